package com.bravero.china_r.model.Imodel;

import android.content.Context;

import java.io.File;

/**
 * 业务层接口层
 */
public interface ICommendModel extends IModel {

    /**
     * 所属地区返回
     * @param context
     * @param callBack
     */
    public void getArea(Context context, AsyncCallback callBack);

    /**
     * 职称列表
     * @param context
     * @param callBack
     */
    void getJobTitle(Context context, AsyncCallback callBack);

    /**
     * 图片上传接口
     * @param context
     * @param file
     * @param callBack
     */
    void updateImage(Context context, File file, AsyncCallback callBack);
}
