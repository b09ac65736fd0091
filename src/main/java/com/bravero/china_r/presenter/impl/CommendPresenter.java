/*
 * Connects a shared screen to CommendModel for area lists, job-title lists and image upload. Each
 * request goes out with an anonymous callback that casts the Object result to AreaBean,
 * JobTitleBean or ImageBean and hands it to ICommendView, or sends the error to onError.
 */
package com.bravero.china_r.presenter.impl;

import android.content.Context;

import com.bravero.china_r.bean.AreaBean;
import com.bravero.china_r.bean.ImageBean;
import com.bravero.china_r.bean.JobTitleBean;
import com.bravero.china_r.model.Imodel.ICommendModel;
import com.bravero.china_r.model.Imodel.IModel;
import com.bravero.china_r.model.impl.CommendModel;
import com.bravero.china_r.presenter.IPersenter.ICommendPresenter;
import com.bravero.china_r.view.Iview.ICommendView;

import java.io.File;

public class CommendPresenter implements ICommendPresenter{

    private ICommendView commendView;
    private ICommendModel commendModel;


    public CommendPresenter(ICommendView commendView) {
        this.commendView = commendView;
        commendModel = new CommendModel();
    }

    @Override
    public void getArea(Context context) {
        commendModel.getArea(context, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
                commendView.updateGetArea((AreaBean) success);
            }

            @Override
            public void OnError(Object error) {
                commendView.onError(error);
            }
        });
    }

    @Override
    public void getJobTitle(Context context) {
        commendModel.getJobTitle(context, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
                commendView.updateGetJobTitle((JobTitleBean) success);
            }

            @Override
            public void OnError(Object error) {
                commendView.onError(error);
            }
        });
    }

    @Override
    public void updateImage(Context context,File file, final int code) {
        commendModel.updateImage(context, file, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
                commendView.updateImage((ImageBean) success,code);
            }

            @Override
            public void OnError(Object error) {
                commendView.onError(error);
            }
        });
    }
}
