/*
 * Settings screen offering the service agreement, an about page and logout. Clicks arrive in
 * onViewClicked, which starts WebViewActivity or AboutActivity, finishes on back, or calls
 * setDelete for logout. setDelete shows the shared CustomDialog built in initViews; confirming
 * clears the stored user profile values and the login entry, then restarts MainActivity in a fresh
 * task.
 */
package com.bravero.china_r.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravero.china_r.R;
import com.bravero.china_r.activity.BaseActivity;
import com.bravero.china_r.activity.MainActivity;
import com.bravero.china_r.dialog.CustomDialog;
import com.bravero.china_r.utils.SPUtil;
import com.bravero.china_r.utils.ToastUtil;

public class SettingActivity extends BaseActivity {
    @Bind(R.id.iv_left)
    RelativeLayout ivLeft;
    @Bind(R.id.tv_title_mid)
    TextView tvTitleMid;
    @Bind(R.id.rl_service)
    RelativeLayout rlService;
    @Bind(R.id.rl_about)
    RelativeLayout rlAbout;
    @Bind(R.id.tv_exitLogin)
    TextView tvExitLogin;
    /**
     * Created once in initViews and reused for every logout prompt, so setDelete must not run
     * before initViews.
     */
    private CustomDialog customDialog;


    @Override
    protected int getResId() {
        return R.id.setting_id;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        customDialog = new CustomDialog(mContext);
        tvTitleMid.setText("设置");
        ivLeft.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initContent() {

    }

    @OnClick({R.id.iv_left, R.id.rl_service, R.id.rl_about, R.id.tv_exitLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_service:
                // The url extra is a relative path rather than a full address.
                startActivity(new Intent(SettingActivity.this, WebViewActivity.class).putExtra("url", "/web/service_agreement").putExtra("tag", "WEB_SERVICE"));
                break;
            case R.id.rl_about:
                startActivity(new Intent(SettingActivity.this, AboutActivity.class));
                break;
            case R.id.tv_exitLogin:
                setDelete();
                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }


    private void setDelete() {
        // The dismiss button type is set and the dialog shown before init fills in the title,
        // button texts and listener, so every prompt reapplies the same text and a fresh listener.
        customDialog.setDismissButton(CustomDialog.Type.TEXTVIEW);
        customDialog.show();
        customDialog.init(mContext.getResources().getString(R.string.exit),
                "", "取消", "确定", new CustomDialog.OnCustomDialogClickListener() {

                    @Override
                    public void onClick(
                            CustomDialog dialog, CustomDialog.Type type
                    ) {
                        switch (type) {
                            case LEFT:
                                // Cancel only closes the dialog; the stored values stay untouched.
                                customDialog.dismiss();
                                break;
                            case RIGHT:
                                // The four profile keys are overwritten with empty strings rather
                                // than removed, so later reads get "" instead of any default,
                                // while "login" is removed outright.
                                SPUtil.put(SettingActivity.this, "headerUrl", "");
                                SPUtil.put(SettingActivity.this, "USERNAME", "");
                                SPUtil.put(SettingActivity.this, "USERJOB", "");
                                SPUtil.put(SettingActivity.this, "USERHOSPITAL", "");
                                SPUtil.remove(SettingActivity.this, "login");
                                ToastUtil.showToast("退出成功");
                                // NEW_TASK with CLEAR_TASK finishes every activity in the task,
                                // this one included, so no finish call is needed and back cannot
                                // return to the logged-in screens.
                                startActivity(new Intent(SettingActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                break;
                        }
                    }
                });
    }
}
