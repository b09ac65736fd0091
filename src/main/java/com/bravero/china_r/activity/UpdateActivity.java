/*
 * Shows an update dialog, using the description text and download url passed by SplashActivity.
 * Confirm always opens the url with ACTION_VIEW and finishes. Cancel does the same when mustUpdate
 * is true and otherwise continues to MainActivity. Touches outside the dialog and the back key are
 * both blocked, so the two buttons are the only way forward.
 */
package com.bravero.china_r.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import com.bravero.china_r.R;
import com.bravero.china_r.dialog.CustomDialog;
import com.socks.library.KLog;

public class UpdateActivity extends BaseActivity {

    private CustomDialog customDialog;
    private String url = "";
    boolean mustUpdate = false;
    private String text = "";


    @Override
    protected int getResId() {
        return R.id.rl_update;
    }

    @Override
    protected int getContentView() {


        return R.layout.activity_update;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        // Defaults to false when the extra is missing. url and text become null if their extras
        // are absent.
        mustUpdate = intent.getBooleanExtra("mustUpdate", false);
        url = intent.getStringExtra("url");
        text = intent.getStringExtra("text");
        customDialog = new CustomDialog(this);
        showUpdateDialog();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initContent() {

    }

    private void showUpdateDialog() {

        /**
         * 更新弹窗，不允许点击空白处或返回键关闭
         */

        customDialog.setDismissButton(CustomDialog.Type.TEXTVIEW);
        customDialog.show();
        // Together with setCancelable(false) and onKeyDown below, this keeps the user from closing
        // the dialog without choosing a button.
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.init(text, "", "取消", "确定", new CustomDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(CustomDialog dialog, CustomDialog.Type type) {
                switch (type) {
                    case LEFT:
                        // For a forced update, cancel acts like confirm, so there is no path to
                        // MainActivity.
                        if (mustUpdate) {
                            KLog.e("TAG","需要强制更新!");
                            /**
                             * 强制更新时取消也跳转下载网页
                             */
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                            finish();
                        } else {
                            startActivity(new Intent(UpdateActivity.this, MainActivity.class));
                            finish();
                        }
                        // Only this branch dismisses the dialog explicitly. RIGHT relies on
                        // finish.
                        customDialog.dismiss();
                        break;
                    case RIGHT:
                        KLog.e("TAG","确认更新跳转网页"+url);
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                        finish();
                        break;
                }
            }
        });
    }

    /**
     * 屏蔽返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so it never reaches the default handling that
        // would close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
