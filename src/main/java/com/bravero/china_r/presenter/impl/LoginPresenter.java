/*
 * Connects a login screen to LoginModel for logging in by telephone, registering a doctor, and
 * requesting verification codes for registration or login. Each method forwards its arguments with
 * an anonymous IModel.AsyncCallback. That callback casts the success Object to LoginBean,
 * SuccessBean or GetCodeBean for the matching ILoginView method, and routes any error to
 * loginView.onError.
 */
package com.bravero.china_r.presenter.impl;

import android.content.Context;

import com.bravero.china_r.bean.GetCodeBean;
import com.bravero.china_r.bean.LoginBean;
import com.bravero.china_r.bean.SuccessBean;
import com.bravero.china_r.model.Imodel.ILoginModel;
import com.bravero.china_r.model.Imodel.IModel;
import com.bravero.china_r.model.impl.LoginModel;
import com.bravero.china_r.presenter.IPersenter.ILoginPresenter;
import com.bravero.china_r.view.Iview.ILoginView;

public class LoginPresenter implements ILoginPresenter{
    private ILoginView loginView;
    private ILoginModel loginModel;

    public LoginPresenter(ILoginView loginView) {
        this.loginView = loginView;
        loginModel = new LoginModel();
    }

    @Override
    public void login(Context context, String telephone) {
        // Delegates to the model's loginApp. Only the telephone is sent, and no verification code
        // is passed with it here.
        loginModel.loginApp(context, telephone, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
                loginView.updateLogin((LoginBean) success);
            }

            @Override
            public void OnError(Object error) {
                // The error Object goes to the view without inspection or conversion.
                loginView.onError(error);
            }
        });
    }

    @Override
    public void regist(Context context,String job_title,String years, String telephone,String doctor_name,String sex,String age,String province,String city,String area,String hospital) {
        // Ten String fields go by position. This order must match the model's regist signature,
        // which the compiler cannot check for arguments of the same type.
        loginModel.regist(context, job_title, years, telephone, doctor_name, sex, age, province, city, area, hospital, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
                loginView.updateRegist((SuccessBean) success);
            }

            @Override
            public void OnError(Object error) {
                loginView.onError(error);
            }
        });
    }

    @Override
    public void getregisterCode(Context context, String telephone) {
        loginModel.getregisterCode(context, telephone, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
                // Both code requests report through updateCode with a GetCodeBean, so the callback
                // alone does not tell the view whether a registration code or a login code
                // arrived.
                loginView.updateCode((GetCodeBean) success);
            }

            @Override
            public void OnError(Object error) {
                loginView.onError(error);
            }
        });
    }

    @Override
    public void getloginCode(Context context, String telephone) {
        // Same flow as getregisterCode, differing only in which model method is called.
        loginModel.getloginCode(context, telephone, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
                loginView.updateCode((GetCodeBean) success);

            }

            @Override
            public void OnError(Object error) {
                loginView.onError(error);

            }
        });
    }

}
