/*
 * Callback for OkHttpUtils requests that reads the response body as a string and can show a
 * loading dialog while the request runs. It turns network failures and known errcode values in the
 * JSON reply into toasts. Whichever of onError, onResponse or onAfter runs first dismisses the
 * dialog and clears the field, so the later ones find nothing to close. Without a Context, no
 * dialog or toast appears.
 */
package com.bravero.china_r.http;

import android.app.Dialog;
import android.content.Context;

import com.bravero.china_r.dialog.LoadingDialog;
import com.bravero.china_r.utils.LogUtils;
import com.bravero.china_r.utils.ToastUtil;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 字符串请求
 */
public class RequestCallBack extends Callback<String>{

    private boolean mShowBar;
    private Context mContext;
    private Dialog mDialog;
    /**
     * Leaves mContext null, which turns off the toasts and the dialog.
     */
    public RequestCallBack(){

    }
    /**
     * When showBar is true and context is non-null, the dialog shows during construction. Build the
     * callback just before sending the request.
     */
    public RequestCallBack(Context context,boolean showBar){
        mContext = context;
        mShowBar = showBar;
        if(mShowBar&&context!=null){
            mDialog = LoadingDialog.showWaitDialog(context,"",true,true);
            mDialog.show();
        }
    }
    @Override
    public String parseNetworkResponse(Response response) throws Exception {
     // An OkHttp body can be read only once, so this string is the only copy passed on to
     // onResponse.
     return response.body().string();
    }

    @Override
    public void onError(Call call, Exception e) {
        if(mContext!=null){
            ToastUtil.showToast(mContext,"请检查您的网络");
        }
        if (mDialog!=null&&mDialog.isShowing()){
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    public void onResponse(String response) {
        LogUtils.d(response);
        // Runs on every reply, successful or not; only the errcode values listed in showErrorMsg
        // produce a toast.
        showErrorMsg(response);
        if (mDialog!=null){
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    public void onAfter() {
        super.onAfter();
        if (mDialog!=null&&mDialog.isShowing()){
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * 通用错误信息提示
     * @param msg
     */
    private void showErrorMsg(String msg){
        if(mContext!=null){
            try {
                JSONObject jsonObject = new JSONObject(msg);
                // optInt yields 0 when errcode is missing or not numeric, so such replies fall
                // through the switch with no toast; e.g. {"errcode":13} shows 操作失败. A body that is
                // not JSON throws, and the exception is only logged.
                int errcode = jsonObject.optInt("errcode");
                switch (errcode){
                    case 1:
                        ToastUtil.showToast(mContext,"您的登录已过期，请重新登录");
                        break;
                    case 4:
                        ToastUtil.showToast(mContext,"请求失败，请重试");
                        break;
                    case 11:
                        ToastUtil.showToast(mContext,"未找到信息");
                        break;
                    case 12:
                    case 13:
                    case 14:
                        ToastUtil.showToast(mContext,"操作失败");
                        break;
                    case 15:
                        ToastUtil.showToast(mContext,"已经存在记录信息");
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
