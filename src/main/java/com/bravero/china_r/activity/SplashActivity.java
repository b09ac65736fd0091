/*
 * Splash screen that asks the server whether a newer app version exists, then opens UpdateActivity
 * or MainActivity. initContent starts checkUpdate, whose network callback stores the update text
 * and url and posts a message to handler. handler sets isUpdate and mustUpdate, then checked. A
 * Timer polls every 100 ms starting after 2000 ms and acts only once checked is true. The screen
 * therefore stays at least two seconds and until the check has an outcome; the volatile flags
 * carry the main thread's writes to the timer thread.
 */
package com.bravero.china_r.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.bravero.china_r.R;
import com.bravero.china_r.bean.CheckUpBean;
import com.bravero.china_r.http.CInterface;
import com.bravero.china_r.utils.APKVersionCodeUtils;
import com.bravero.china_r.utils.ToastUtil;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class SplashActivity extends BaseActivity {

    private long nowSeconds;
    /**
     * The three message codes map the server's answer onto the isUpdate and mustUpdate flags in
     * handleMessage.
     */
    private static final int NEED_UPDATE_MUST = 100;
    private static final int NEED_UPDATE = 101;
    private static final int GETSUCCESS = 102;
    // 主线程写、计时线程读
    volatile boolean mustUpdate = false;
    volatile boolean isUpdate = false;
    // 版本检查已有结果（成功、出错或数据有误）
    volatile boolean checked = false;
    private volatile String text = "";
    private volatile String url = "";


    /**
     * Created without a Looper argument, so messages are handled on the looper of the thread
     * building the activity, which is the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case NEED_UPDATE_MUST:
                    isUpdate = true;
                    mustUpdate = true;
                    break;
                case NEED_UPDATE:
                    isUpdate = true;
                    mustUpdate = false;
                    break;
                case GETSUCCESS:
                    isUpdate = false;
                    break;
            }
            // checked is written after the flags. Because all are volatile, once the timer sees
            // checked true it also sees the matching isUpdate and mustUpdate.
            checked = true;
        }
    };

    @Override
    protected int getResId() {
        return R.id.ll_splash_layout;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initViews() {
        Calendar c = Calendar.getInstance();
        /**
         *获取当前时间（秒）
         */
        nowSeconds = (c.getTimeInMillis() / 1000);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initContent() {
        checkUpdate();

        //使用延时包装下，让他成为一个异步进行的过程：至少等两秒，且等到版本检查有了结果
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Returning without cancelling keeps the task polling every 100 ms. If no outcome
                // ever arrives, the splash screen stays.
                if (!checked) {
                    return;
                }
                // Cancelling first makes the navigation below happen only once, even though the
                // timer was scheduled to repeat.
                cancel();
                KLog.e("TAG", "isUpdate" + isUpdate);

                // Example: need_update "1" and forced_update "0" post NEED_UPDATE, giving isUpdate
                // true and mustUpdate false, so UpdateActivity opens with a cancel that leads on
                // to MainActivity.
                if (isUpdate) {
                    Intent intent = new Intent(SplashActivity.this, UpdateActivity.class);
                    intent.putExtra("mustUpdate", mustUpdate);
                    intent.putExtra("url", url);
                    intent.putExtra("text", text);
                    KLog.e("TAG", "mustUpdate" + mustUpdate + "//url" + url + "//text" + text);
                    startActivity(intent);
                    finish();
                } else {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }
            }
        }, 2000, 100);


    }

    private void checkUpdate() {
        /**
         * 检查更新：从远程端获取版本信息，判断是否需要更新
         **/
        String appVersoin = "" + APKVersionCodeUtils.getVerName(this);
        KLog.e("TAG", "这是版本号：" + appVersoin);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("version_num", appVersoin);
        params.put("system", "2");
        KLog.e("TAG", appVersoin + "//" + CInterface.CHECK);

        // The callbacks set checked directly in the error and bad-data cases. Otherwise they go
        // through handler, which sets it.
        CInterface.postJson(params, CInterface.CHECK, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                KLog.e("TAG", "onError" + e.toString());
                // A network failure leaves isUpdate false, so the timer moves on to MainActivity.
                checked = true;
            }

            @Override
            public void onResponse(String response) {

                // Gson returns null for an empty response body, which takes the else branch below.
                CheckUpBean checkUpBean = new Gson().fromJson(response, CheckUpBean.class);
                if (checkUpBean != null) {
                    KLog.e("TAG", "handler里面的数据" + response);
                    KLog.e("TAG", "判断是否需要更新" + checkUpBean.getNeed_update());
                    KLog.e("TAG", "判断是否需要强制更新" + checkUpBean.getForced_update());
                    // Only the exact string "1" means an update. Any other value takes the
                    // no-update path.
                    if (checkUpBean.getNeed_update().equals("1")) {
                        if (checkUpBean.getForced_update().equals("1")) {

                            KLog.e("TAG", "需要更新，强制");
                            // text and url are written before the message is posted, so both are
                            // set by the time checked becomes true.
                            text = checkUpBean.getDescription();
                            url = checkUpBean.getApp_url();
                            handler.sendEmptyMessage(NEED_UPDATE_MUST);
                        } else {
                            KLog.e("TAG", "需要更新，但不强制");
                            text = checkUpBean.getDescription();
                            url = checkUpBean.getApp_url();
                            handler.sendEmptyMessage(NEED_UPDATE);
                        }
                    } else {
                        KLog.e("TAG", "不需要更新");
                        handler.sendEmptyMessage(GETSUCCESS);
                    }
                } else {
                    ToastUtil.showToast(SplashActivity.this, "服务器数据有误!");
                    KLog.e("TAG", "错误返回结果：" + response);
                    // Bad data also ends the wait with isUpdate false, so the app continues to
                    // MainActivity.
                    checked = true;
                }
            }
        });

    }
}
