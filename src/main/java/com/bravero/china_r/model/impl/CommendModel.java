/*
 * Fetches shared lookup lists and uploads images. The area and job-title lists are requested by
 * posting an empty map through RequestManager.postJson, and each bean reaches the callback only
 * when its OK() holds. updateImage sends a File through RequestManager.postImage and passes on any
 * non-null ImageBean. Errors from the request layer go to OnError, and the class holds no state.
 */
package com.bravero.china_r.model.impl;

import android.content.Context;

import com.bravero.china_r.bean.AreaBean;
import com.bravero.china_r.bean.ImageBean;
import com.bravero.china_r.bean.JobTitleBean;
import com.bravero.china_r.http.RequestCallBack;
import com.bravero.china_r.manager.RequestManager;
import com.bravero.china_r.model.Imodel.ICommendModel;
import com.bravero.china_r.model.Imodel.IModel;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;

import okhttp3.Call;

public class CommendModel implements ICommendModel
{
    @Override
    public void getArea(final Context context, final IModel.AsyncCallback callback)
    {
        // No parameters are added, so every call sends the same request.
        HashMap<String, Object> hashMap = new HashMap<>();
        RequestManager.postJson(hashMap, "/universal/area_hospital", new RequestCallBack(context, false) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                AreaBean bean = new Gson().fromJson(response, AreaBean.class);
                if (bean!=null&&bean.OK()){
                    callback.OnSuccess(bean);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                callback.OnError(e);
            }
        });
    }

    @Override
    public void getJobTitle(final Context context, final IModel.AsyncCallback callback)
    {
        HashMap<String, Object> hashMap = new HashMap<>();
        // Like getArea, this call passes false to RequestCallBack and posts an empty map.
        RequestManager.postJson(hashMap, "/universal/job_title", new RequestCallBack(context, false) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                JobTitleBean bean = new Gson().fromJson(response, JobTitleBean.class);
                if (bean!=null&&bean.OK()){
                    callback.OnSuccess(bean);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                callback.OnError(e);
            }
        });
    }

    @Override
    public void updateImage(Context context, File file, IModel.AsyncCallback callback)
    {
        // The no-argument RequestCallBack is used here, so neither a Context nor a flag is given
        // to the base callback, unlike the other calls.
        RequestManager.postImage(file, "/universal/upload_image", new RequestCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                ImageBean imageBean = new Gson().fromJson(response, ImageBean.class);
                // OK() is not checked, so any non-null ImageBean reaches OnSuccess, and the caller
                // must check it.
                if (imageBean!=null){
                    callback.OnSuccess(imageBean);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                callback.OnError(e);
            }
        });
    }
}
