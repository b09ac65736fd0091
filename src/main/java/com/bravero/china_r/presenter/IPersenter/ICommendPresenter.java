/*
 * Declares the requests for area and job-title lists and for uploading an image file tagged with a
 * caller-chosen code.
 */
package com.bravero.china_r.presenter.IPersenter;

import android.content.Context;

import com.bravero.china_r.model.Imodel.IModel;

import java.io.File;

public interface ICommendPresenter extends IModel {
    void getArea(Context context);
    void getJobTitle(Context context);
    void updateImage(Context context, File file, int code);

}
