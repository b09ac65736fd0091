/*
 * Handles sign-in and sign-up requests. Each method posts a phone number or registration fields to
 * a /login path through RequestManager.postJson and decodes the reply with Gson into a bean for
 * the IModel.AsyncCallback. Only loginApp has a side effect: when OK() holds, it saves the raw
 * reply text through LoginInfo.setLoginBean. The two code requests pass their GetCodeBean on only
 * when OK() holds, while login and registration pass any non-null bean. Errors reported through
 * onError go to OnError.
 */
package com.bravero.china_r.model.impl;

import android.content.Context;

import com.bravero.china_r.bean.GetCodeBean;
import com.bravero.china_r.bean.LoginBean;
import com.bravero.china_r.bean.SuccessBean;
import com.bravero.china_r.http.RequestCallBack;
import com.bravero.china_r.manager.RequestManager;
import com.bravero.china_r.model.Imodel.ILoginModel;
import com.bravero.china_r.model.Imodel.IModel;
import com.bravero.china_r.tools.LoginInfo;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.Call;

public class LoginModel implements ILoginModel
{
    @Override
    public void loginApp(Context context, String telephone, final IModel.AsyncCallback callback)
    {
        // Sends only the telephone key. Nothing else is put in this request's map.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("telephone", telephone);
        RequestManager.postJson(hashMap, "/login/login", new RequestCallBack(context, true) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                LoginBean bean = new Gson().fromJson(response, LoginBean.class);
                // OnSuccess fires for any non-null bean, even when OK() is false, so the caller
                // also sees failed logins and must check the bean.
                if (bean!=null){
                    callback.OnSuccess(bean);
                }
                // Keep the login data for later sessions
                if (bean != null && bean.OK()) {
                    // The raw response string is stored, not the decoded bean. It is stored only
                    // after OnSuccess has returned, so code inside OnSuccess that reads LoginInfo
                    // still sees the earlier login data.
                    LoginInfo.setLoginBean(context, response);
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
    public void regist(Context context, String job_title, String work_years, String telephone, String name,String sex,String age,String area_first_id,String area_second_id,String area_third_id,String hospital,final IModel.AsyncCallback callback)
    {
        // These keys differ from modifyDoctorInfo: this method uses name and hospital, where that
        // one uses doctor_name and hospital_id. The two request bodies are therefore not
        // interchangeable.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("job_title", job_title);
        hashMap.put("work_years", work_years);

        hashMap.put("telephone", telephone);
        hashMap.put("name", name);

        hashMap.put("sex", sex);
        hashMap.put("age", age);
        hashMap.put("area_first_id", area_first_id);
        hashMap.put("area_second_id", area_second_id);
        hashMap.put("area_third_id",area_third_id);
        hashMap.put("hospital",hospital);
        RequestManager.postJson(hashMap, "/login/registered", new RequestCallBack(context, true) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                SuccessBean bean = new Gson().fromJson(response, SuccessBean.class);
                // Any non-null SuccessBean is passed on, so the caller decides whether
                // registration succeeded.
                if (bean!=null){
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
    public void getregisterCode(Context context, String telephone, final IModel.AsyncCallback callback)
    {

        // This request body is the same as getloginCode's, and the two differ only in path. If the
        // GetCodeBean is null or fails OK(), no callback fires at all.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("telephone", telephone);
        RequestManager.postJson(hashMap, "/login/get_register_code", new RequestCallBack(context, true) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                GetCodeBean bean = new Gson().fromJson(response, GetCodeBean.class);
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
    public void getloginCode(Context context, String telephone, final IModel.AsyncCallback callback)
    {
        // Same single telephone key as the registration code request, sent to the login-code path.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("telephone", telephone);
        RequestManager.postJson(hashMap, "/login/get_login_code", new RequestCallBack(context, true) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                GetCodeBean bean = new Gson().fromJson(response, GetCodeBean.class);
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
}
