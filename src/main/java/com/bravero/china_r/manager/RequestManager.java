/*
 * Helpers that send requests through OkHttpUtils and report to a RequestCallBack. Methods that
 * take a path build the URL as CInterface.BASE_URL + path, so they expect the bare path constants.
 * The two advice methods instead use constants that already hold the full URL. postJson builds the
 * JSON body from a map, postCertify and the label and advice methods take ready-made JSON text,
 * and postImage sends a file.
 */
package com.bravero.china_r.manager;

import android.util.Log;

import com.bravero.china_r.http.CInterface;
import com.bravero.china_r.http.RequestCallBack;
import com.socks.library.KLog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送请求
 */
public class RequestManager {


    /**
     * 以Json的方式访问接口
     * @param params
     * @param path
     * @param callBack
     */
    public static void postJson(Map<String, Object> params, String path, RequestCallBack callBack) {
        // A null or empty map still sends {}; an entry that JSONObject rejects is logged and left
        // out.
        JSONObject jsonObject = new JSONObject();
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                try {
                    jsonObject.put(entry.getKey(), entry.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
        KLog.e("url+json",path+"||"+jsonObject.toString());
        // e.g. path CInterface.LOGIN gives BASE_URL + "/login/login"; an absolute constant such as
        // CHECK would repeat the base address.
        String url = CInterface.BASE_URL+path;
        OkHttpUtils.postJson()
                .json(jsonObject.toString())
                .url(url)
                .build()
                .execute(callBack);
    }

    /**
     * 向服务器上传文件
     * @param file
     * @param path
     * @param callBack
     */
    public static void postImage(File file,String path, RequestCallBack callBack){
        // Same BASE_URL rule as postJson, e.g. path CInterface.UPDATE_IMAGE.
        String url = CInterface.BASE_URL+path;
        // The file itself becomes the request body, with no other fields alongside it.
        OkHttpUtils.postFile()
                .file(file)
                .url(url)
                .build()
                .execute(callBack);
    }

    /**
     * 以Json的方式访问认证接口
     * @param params
     * @param path
     * @param callBack
     */
    public static void postCertify(String params, String path, RequestCallBack callBack){
        Log.e("ss",params);
        String url = CInterface.BASE_URL+path;
        // params is sent unchanged, so the caller must supply valid JSON text.
        OkHttpUtils.postJson()
                .json(params)
                .url(url)
                .build().execute(callBack);
    }

    /**
     * 添加反馈
     * @param params
     * @param callBack
     */
    public void postAddAdavice(String params,RequestCallBack callBack){
        // An instance method, so callers need a RequestManager object; the URL is already absolute
        // and gets no prefix.
        OkHttpUtils.postJson()
                .json(params)
                .url(CInterface.WEB_UP_ADD_ADVICE)
                .build().execute(callBack);
    }


    /**
     * 修改反馈
     * @param params
     * @param callBack
     */
    public void postModifyAdvice(String params,RequestCallBack callBack){
        OkHttpUtils.postJson()
                .json(params)
                .url(CInterface.WEB_MODIFY_ADVICE)
                .build().execute(callBack);
    }


    /**
     * 删除标签
     * @param params
     * @param callBack
     */
    public static void postDeleteLabel(String params, RequestCallBack callBack){
        // Adds the base address here because the DELETE_LABEL constant is relative.
        OkHttpUtils.postJson()
                .json(params)
                .url(CInterface.BASE_URL + CInterface.DELETE_LABEL)
                .build()
                .execute(callBack);
    }


}
