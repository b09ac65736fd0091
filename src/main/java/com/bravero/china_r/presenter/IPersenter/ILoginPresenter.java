/*
 * Declares the login screen actions; unlike ILoginModel, these take no callback and return
 * nothing.
 */
package com.bravero.china_r.presenter.IPersenter;

import android.content.Context;

/**
 * 登录、注册
 */
public interface ILoginPresenter {

    void login(Context context, String telephone);

    void regist(Context context, String job_title, String years, String telephone, String doctor_name, String sex, String age, String province, String city, String area, String hospital);

    void getregisterCode(Context context, String telephone);

    void getloginCode(Context context, String telephone);
}
