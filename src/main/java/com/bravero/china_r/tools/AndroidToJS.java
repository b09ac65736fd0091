/*
 * Bridges a WebView page to native screens. Page script calls each @JavascriptInterface method
 * with one string, and all but submitAdvice pass that string to an activity's openActivity along
 * with a fixed tag. submitAdvice turns the string into a modify or add request and sends it
 * through RequestManager. When the server answers errcode 0 with errmsg ok, it shows a toast and
 * finishes the host activity. The host activity is the only shared state: it is the launch
 * context, it holds the intent tag that picks the parse mode, and it is the screen closed on
 * success.
 */
package com.bravero.china_r.tools;

import android.app.Activity;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.bravero.china_r.activity.AddAdviceActivity;
import com.bravero.china_r.activity.SettingParamActivity;
import com.bravero.china_r.activity.mine.WebViewActivity;
import com.bravero.china_r.bean.AddAdvieInfo;
import com.bravero.china_r.bean.ModifyAdviceInfo;
import com.bravero.china_r.http.RequestCallBack;
import com.bravero.china_r.manager.RequestManager;
import com.bravero.china_r.utils.StringUtils;
import com.bravero.china_r.utils.ToastUtil;
import com.google.gson.Gson;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * H5与原生交互
 */
public class AndroidToJS {

    /**
     * Host activity given at construction and never reassigned, so every call launches from this
     * screen, reads its tag and may finish it.
     */
    private Activity activity;

    public AndroidToJS(Activity activity) {
        this.activity = activity;
    }

    /**
     * 帮助详情
     *
     * @param string
     */
    @JavascriptInterface
    public void helpDetail(String string) {
        WebViewActivity.openActivity(activity, "WEB_HELP", string);
    }

    /**
     * 联系客服
     *
     * @param string
     */
    @JavascriptInterface
    public void contactCustomer(String string) {
        WebViewActivity.openActivity(activity, "WEB_HELP_CONTACT", string);
    }

    /**
     * 联系患者
     *
     * @param string
     */
    @JavascriptInterface
    public void contactPatient(String string) {

        // No patient id is known on this path, so the last argument is empty.
        AddAdviceActivity.openActivity(activity, "WEB_CONTACT_PATIENT", string, "");
    }

    /**
     * 设置参数
     *
     * @param string
     */
    @JavascriptInterface
    public void setParameters(String string) {
        SettingParamActivity.openActivity(activity, string, "SETTING_BACK");
    }

    /**
     * 增加建议--建议列表
     *
     * @param string
     */
    @JavascriptInterface
    public void adviceList(String string) {
        // Takes the text between the first "patient_id=" and any second one, so
        // "list?patient_id=42" gives "42". The string must contain the marker, or index 1 does not
        // exist and the call fails with ArrayIndexOutOfBoundsException.
        String patient_id = string.split("patient_id=")[1];
        AddAdviceActivity.openActivity(activity, "WEB_PATIENT", string, patient_id);
    }

    @JavascriptInterface
    public void adviceDetail(String string) {

        AddAdviceActivity.openActivity(activity, "WEB_CHANGE_ADVICE", string,"");
    }

    @JavascriptInterface
    public void goBack(String string) {
        // Logs the raw string at error level under tag "result", then opens the same change screen
        // as adviceDetail.
        Log.e("result", string);
        AddAdviceActivity.openActivity(activity, "WEB_CHANGE_ADVICE", string,"");
    }

    /**
     * 修改患者建议，给HTML医生填写建议返回数据
     *
     * @param string
     */
    @JavascriptInterface
    public void submitAdvice(String string) {
        setData(string);
    }

    //id&advice
    //patient_id&doctor_id&advice
    private void setData(String conutData) {
        // The change form (tag WEB_CHANGE_ADVICE) sends two parts and the add form three, so the
        // split stops there and an advice may contain "&". Trailing empty fields are kept, so
        // "3&5&" gives three parts and a blank add. Any other count is ignored without feedback.
        boolean change = "WEB_CHANGE_ADVICE".equals(activity.getIntent().getStringExtra("tag"));
        String[] res = conutData.split("&", change ? 2 : 3);
        if (res.length == 2) {
            //修改
            ModifyAdviceInfo info = new ModifyAdviceInfo();
            info.setId(res[0]);
            info.setAdvice(res[1]);
            String json = new Gson().toJson(info);
            RequestManager requestManager = new RequestManager();
            // Success needs both errcode "0" and errmsg "ok". optString yields an empty string for
            // a missing key, so any other reply is dropped silently and the screen stays open.
            // Only a body that is not JSON reaches the catch.
            requestManager.postModifyAdvice(json, new RequestCallBack() {
                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                }

                @Override
                public void onResponse(String response) {
                    super.onResponse(response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String errcode = jsonObject.optString("errcode");
                        String errmsg = jsonObject.optString("errmsg");
                        if ("0".equals(errcode) && "ok".equals(errmsg)) {
                            ToastUtil.showToast("修改成功！");
                            // Closes the host activity, the same one whose tag chose this branch.
                            activity.finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else if (res.length == 3) {
            //添加
            if (StringUtils.isEmpty(res[2])) {

                ToastUtil.showToast("请填写建议");
            } else {
                AddAdvieInfo info = new AddAdvieInfo();
                info.setPatient_id(res[0]);
                info.setDoctor_id(res[1]);
                info.setAdvice(res[2]);
                String json = new Gson().toJson(info);
                RequestManager requestManager = new RequestManager();
                // Same success rule as the change request: the toast and finish happen only for
                // errcode "0" with errmsg "ok".
                requestManager.postAddAdavice(json, new RequestCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                    }

                    @Override
                    public void onResponse(String response) {
                        super.onResponse(response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String errcode = jsonObject.optString("errcode");
                            String errmsg = jsonObject.optString("errmsg");
                            if ("0".equals(errcode) && "ok".equals(errmsg)) {
                                ToastUtil.showToast("提交成功！");
                                activity.finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }
}
