/*
 * Login-screen callbacks for SMS code, registration and login results, plus the inherited onError.
 */
package com.bravero.china_r.view.Iview;

import com.bravero.china_r.bean.GetCodeBean;
import com.bravero.china_r.bean.LoginBean;
import com.bravero.china_r.bean.SuccessBean;

/**
 * 登录
 */

public interface ILoginView extends IView {

    void updateCode(GetCodeBean getCodeBean);//获取短信验证码

    void updateRegist(SuccessBean successBean);//注册

    void updateLogin(LoginBean loginBean);//登录
}
