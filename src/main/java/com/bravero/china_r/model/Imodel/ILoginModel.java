/*
 * Declares the login-side network calls; each takes a context and reports its outcome through the
 * IModel.AsyncCallback passed last, not through a return value.
 */
package com.bravero.china_r.model.Imodel;

import android.content.Context;

/**
 * 登录、注册请求
 */
public interface ILoginModel {

    void loginApp(Context context, String telephone, IModel.AsyncCallback callback);

    /**
     * Location goes as three area id levels, first to third, all as strings.
     */
    void regist(Context context, String job_title, String work_years, String telephone, String name, String sex, String age, String area_first_id, String area_second_id, String area_third_id, String hospital, IModel.AsyncCallback callback);

    void getregisterCode(Context context, String telephone, IModel.AsyncCallback callback);

    void getloginCode(Context context, String telephone, IModel.AsyncCallback callback);
}
