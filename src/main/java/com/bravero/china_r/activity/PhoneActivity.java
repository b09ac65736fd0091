/*
 * Collects a phone number confirmed by an SMS code and hands it back to the screen that opened
 * this one for a result. A tap on the code button validates the number, asks the presenter for a
 * code and starts a 30 second countdown that blocks repeat requests. updateCode stores the code
 * and phone carried in the server reply. Confirm succeeds only when the typed number is a mobile
 * number, a code has been received, the typed code equals the stored one and the number still
 * matches the one the code was sent to; then the phone goes back in the result intent and the
 * screen closes.
 */
package com.bravero.china_r.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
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
import com.bravero.china_r.utils.StringUtils;
import com.bravero.china_r.utils.ToastUtil;
import com.bravero.china_r.utils.VerifyUtils;
import com.bravero.china_r.view.Iview.ILoginView;

public class PhoneActivity extends BaseActivity implements ILoginView {

    @Bind(R.id.iv_left)
    RelativeLayout ivLeft;
    @Bind(R.id.tv_title_mid)
    TextView tvTitleMid;
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.edit_code)
    EditText editCode;
    @Bind(R.id.tv_code)
    TextView tvCode;

    /**
     * Request code from the launching intent, also passed as the result code to setResult.
     */
    private int requestCode;

    private ILoginPresenter presenter;
    private CountDownTimer downTimer;//倒计时
    /**
     * False while the countdown runs, which makes code-button taps do nothing until onFinish sets
     * it back.
     */
    private boolean isDownTime = true;//是否倒计时结束
    private String code = "";//返回验证码
    /**
     * Stays empty until a successful updateCode, so confirm refuses to proceed before a code has
     * come back.
     */
    private String backPhone = "";//成功返回手机号
    private String getPhone = "";//回显手机号

    //请求手机号
    public static void openResultActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, PhoneActivity.class);
        intent.putExtra("requestCode", requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getResId() {
        return R.id.ll_phone;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_phone;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        ivLeft.setVisibility(View.VISIBLE);//显示返回键
        tvTitleMid.setText("手机号");
        requestCode = getIntent().getIntExtra("requestCode",0);
        // An optional title extra prefills the phone field; openResultActivity puts no such extra,
        // so the field starts empty when launched that way.
        getPhone = getIntent().getStringExtra("title");
        if(!StringUtils.isEmpty(getPhone)){
            editPhone.setText(getPhone);
        }
        presenter = new LoginPresenter(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initContent() {
        // Runs 30000 ms in steps of 1000 ms; each tick shows whole seconds left by integer
        // division, so 12400 ms left shows 12.
        downTimer = new CountDownTimer(30000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCode.setText(millisUntilFinished/1000 + "秒后重新获取");
                tvCode.setTextColor(getResources().getColor(R.color.color_666));
                tvCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.stroke_gray_style));
                isDownTime = false;
            }

            @Override
            public void onFinish() {
                tvCode.setText("获取验证码");
                tvCode.setTextColor(getResources().getColor(R.color.color_2E9F44));
                tvCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.stroke_green_style));
                isDownTime = true;
            }
        };

    }

    @OnClick({R.id.iv_left, R.id.tv_code,R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_code://获取验证码
                if(StringUtils.isEmpty(editPhone.getText().toString().trim())){
                    ToastUtil.showToast("请输入手机号");
                    return;
                }
                if(!VerifyUtils.isMobileNumber(editPhone.getText().toString().trim())){
                    ToastUtil.showToast("请输入正确的手机号");
                    return;
                }
                String phone = editPhone.getText().toString().trim();
                    // During a countdown the tap is ignored without a message; the timer starts
                    // right after the request is sent, not after the reply.
                    if (isDownTime) {
                        presenter.getregisterCode(this, phone);
                        downTimer.start();
                    }
                break;

            case R.id.tv_login://点击确认

                if(StringUtils.isEmpty(editPhone.getText().toString().trim())){
                    ToastUtil.showToast("请输入手机号");
                    return;
                }
                if(!VerifyUtils.isMobileNumber(editPhone.getText().toString().trim())){
                    ToastUtil.showToast("请输入正确的手机号");
                    return;
                }
                if(backPhone.equals("")){
                    ToastUtil.showToast("请获取先获取验证码");
                    return;
                }

                if (StringUtils.isEmpty(editCode.getText().toString().trim())) {
                    ToastUtil.showToast("请输入验证码");
                    return;
                }
                // The typed code is compared with the one stored from the server reply; confirm
                // sends no request of its own.
                if(!editCode.getText().toString().trim().equals(code)){
                    ToastUtil.showToast("请输入正确的验证码");
                    return;
                }

                // Catches an edit made after the code was sent: a code sent to one number with the
                // field then changed to another ends here with the mismatch toast.
                if(!backPhone.equals(editPhone.getText().toString().trim())){
                    ToastUtil.showToast("两次手机号不一致，请重新输入");
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("phone",backPhone);
                    // The caller receives the phone under the phone key, with a result code equal
                    // to the request code it passed in.
                    setResult(requestCode,intent);
                    finish();
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Any failed request only shows the network toast; a countdown already started keeps running.
     */
    @Override
    public void onError(Object object) {


        ToastUtil.showToast("请检查您的网络");


    }

    @Override
    public void updateLogin(LoginBean loginBean) {

    }

    /**
     * A failed reply leaves code and backPhone as they were.
     */
    @Override
    public void updateCode(GetCodeBean codeBean) {
        if(codeBean.OK()){
            code = codeBean.getCode();
            backPhone = codeBean.getTelephone();
            ToastUtil.showToast("发送成功");
        }else {
            ToastUtil.showToast("发送失败");
        }
    }

    @Override
    public void updateRegist(SuccessBean successBean) {

    }
}
