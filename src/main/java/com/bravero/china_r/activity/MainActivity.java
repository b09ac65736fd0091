/*
 * Phone-and-code login screen. The user requests a verification code, and the presenter answers
 * through updateCode, which stores the code and the phone it was sent to. A login tap compares the
 * typed code and phone with those stored values before asking the presenter to log in. updateLogin
 * reports the result and, on success, saves a login flag and opens MainContentActivity; initViews
 * reads that flag so later launches skip this screen. A 30-second CountDownTimer locks the code
 * button between requests through isDownTime, and back must be pressed twice within two seconds to
 * exit.
 */
package com.bravero.china_r.activity;

import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravero.china_r.R;
import com.bravero.china_r.bean.GetCodeBean;
import com.bravero.china_r.bean.LoginBean;
import com.bravero.china_r.bean.SuccessBean;
import com.bravero.china_r.presenter.IPersenter.ILoginPresenter;
import com.bravero.china_r.presenter.impl.LoginPresenter;
import com.bravero.china_r.utils.SPUtil;
import com.bravero.china_r.utils.StringUtils;
import com.bravero.china_r.utils.ToastUtil;
import com.bravero.china_r.utils.VerifyUtils;
import com.bravero.china_r.view.Iview.ILoginView;

import java.util.Date;

public class MainActivity extends BaseActivity implements ILoginView {

    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.edit_code)
    EditText editCode;
    @Bind(R.id.tv_code)
    TextView tvCode;
    @Bind(R.id.tv_login)
    TextView tvLogin;
    @Bind(R.id.tv_apply)
    TextView tvApply;
    @Bind(R.id.rl_main_layout)
    RelativeLayout mRlLayout;
    private CountDownTimer downTimer;
    /**
     * True while no countdown runs: onTick sets it false and onFinish sets it true, and a tv_code
     * tap only requests a code while it is true.
     */
    private boolean isDownTime = true;
    /**
     * code and backPhone stay empty until a successful updateCode; while backPhone is empty, login
     * asks the user to request a code first.
     */
    private String code = "";
    private String backPhone = "";
    private ILoginPresenter presenter;
    /**
     * Time in milliseconds of the last back press that showed the exit hint. It starts at 0, so
     * the first press always shows the hint.
     */
    private long longTime;
    private WindowManager.LayoutParams layoutParams;

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        presenter = new LoginPresenter(this);
        // A stored login key means an earlier login succeeded, so this screen opens the main
        // content and closes itself.
        if (SPUtil.contains(MainActivity.this, "login")) {
            MainContentActivity.openActivity(MainActivity.this);
            finish();
        }
    }

    @Override
    protected void setListener() {


    }

    @Override
    protected void initContent() {
        //每秒走一次，总共是30s
        downTimer = new CountDownTimer(30000, 1000) {

            public void onTick(long millisUntilFinished) {

                // Integer division turns the remaining milliseconds into whole seconds, e.g. 29500
                // ms shows 29.
                tvCode.setText(millisUntilFinished / 1000 + "秒后重新获取");
                tvCode.setTextColor(getResources().getColor(R.color.color_666));
                tvCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.stroke_gray_style));
                isDownTime = false;
            }

            public void onFinish() {
                tvCode.setText("获取验证码");
                tvCode.setTextColor(getResources().getColor(R.color.color_19C35C));
                tvCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.stroke_green_style));
                isDownTime = true;
            }
        };

    }

    @OnClick({R.id.tv_code, R.id.tv_login, R.id.tv_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                if (StringUtils.isEmpty(editPhone.getText().toString().trim())) {
                    ToastUtil.showToast("请输入手机号");
                    return;
                }

                if (!VerifyUtils.isMobileNumber(editPhone.getText().toString().trim())) {
                    ToastUtil.showToast("请输入正确的手机号");
                    return;
                }
                String phone = editPhone.getText().toString().trim();
                // While the countdown runs the tap is ignored silently; otherwise the code request
                // is sent and the timer starts at once, without waiting for the presenter's reply.
                if (isDownTime) {
                    presenter.getloginCode(this, phone);
                    downTimer.start();
                }
                break;
            case R.id.tv_login:

                if (StringUtils.isEmpty(editPhone.getText().toString().trim())) {
                    ToastUtil.showToast("请输入手机号");
                    return;
                }

                if (!VerifyUtils.isMobileNumber(editPhone.getText().toString().trim())) {
                    ToastUtil.showToast("请输入正确的手机号");
                    return;
                }

                if (backPhone.equals("")) {
                    ToastUtil.showToast("请获取先获取验证码");
                    return;
                }
                if (StringUtils.isEmpty(editCode.getText().toString().trim())) {
                    ToastUtil.showToast("请输入验证码");
                    return;
                }
                // The typed code must equal the stored one, and the current phone must equal the
                // phone the code was sent to, so editing the number after requesting a code blocks
                // login.
                if (editCode.getText().toString().trim().equals(code)) {
                    if (backPhone.equals(editPhone.getText().toString().trim())) {
                        presenter.login(MainActivity.this, editPhone.getText().toString().trim());
                    } else {
                        ToastUtil.showToast("两次手机号不一致，请重新输入");
                    }
                } else {
                    ToastUtil.showToast("请输入正确的验证码");
                }
                break;
            case R.id.tv_apply:
                ApplyActivity.openActivity(MainActivity.this);
                break;
        }
    }

    @Override
    public void updateCode(GetCodeBean codeBean) {
        if (codeBean.OK()) {
            code = codeBean.getCode();
            backPhone = codeBean.getTelephone();
            ToastUtil.showToast("发送成功");
        } else {
            ToastUtil.showToast("发送失败");
        }

    }

    @Override
    public void updateRegist(SuccessBean successBean) {

    }

    @Override
    public void updateLogin(LoginBean loginBean) {

        // Errcodes 7, 11 and 12 get their own messages (not registered, under review, review
        // rejected); other codes show nothing here. The OK check below runs separately from this
        // switch.
        switch (loginBean.getErrcode()) {
            case 7:
                ToastUtil.showToast("账号未注册");
                break;
            case 11:
                ToastUtil.showToast("账号正在审核");
                break;
            case 12:
                ToastUtil.showToast("账号未通过审核");
                break;
        }
        if (loginBean.OK()) {


            // Saving this flag makes initViews skip the login screen on later launches.
            SPUtil.put(this, "login", true);
            ToastUtil.showToast("登录成功");

            MainContentActivity.openActivity(MainActivity.this);
            finish();
        }
    }

    @Override
    public void onError(Object object) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    @Override
    protected int getResId() {
        return R.id.ll_main_activity;
    }

    @Override
    protected int getContentView() {
        // Adjust-resize lets the window shrink when the keyboard opens, keeping the input fields
        // and buttons visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return R.layout.activity_main;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            return super.onKeyDown(keyCode, event);
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {

            long now = new Date().getTime();
            // A press more than 2000 ms after the last hint shows the hint again and consumes the
            // key. For example, presses at 10000 and 11500 ms exit, while presses at 10000 and
            // 12500 ms show the hint twice.
            if (now - longTime > 2000) {
                ToastUtil.showToast("再按一次退出程序！");
                longTime = now;
                return true;
            }
            System.exit(0);
        }
        return super.onKeyDown(keyCode, event);
    }

}
