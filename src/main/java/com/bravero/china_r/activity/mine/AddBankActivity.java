/*
 * Drives a withdraw screen that can switch to an add-bank-card form within the same activity. The
 * available balance arrives as the string extra "amount". A withdraw request passes input checks,
 * then a confirm dialog, and only then goes to AdminPresenter, whose results come back through the
 * IAdminView callbacks bindCart and getMoney. A card-bound flag kept through LoginInfo, "0"
 * meaning none, decides whether confirming a withdraw submits it or swaps the layout to the card
 * form.
 */
package com.bravero.china_r.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravero.china_r.R;
import com.bravero.china_r.activity.BaseActivity;
import com.bravero.china_r.bean.CertificationInfoBean;
import com.bravero.china_r.bean.DoctorCodeBean;
import com.bravero.china_r.bean.DoctorInComeBean;
import com.bravero.china_r.bean.DoctorNoticeBean;
import com.bravero.china_r.bean.DoctorsInfoBean;
import com.bravero.china_r.bean.IncomeInfoBean;
import com.bravero.china_r.bean.MyIndexBean;
import com.bravero.china_r.bean.PatientAuditBean;
import com.bravero.china_r.bean.SuccessBean;
import com.bravero.china_r.dialog.CustomDialog;
import com.bravero.china_r.presenter.IPersenter.IAdminPresenter;
import com.bravero.china_r.presenter.impl.AdminPresenter;
import com.bravero.china_r.tools.LoginInfo;
import com.bravero.china_r.utils.StringUtils;
import com.bravero.china_r.utils.ToastUtil;
import com.bravero.china_r.view.Iview.IAdminView;

public class AddBankActivity extends BaseActivity implements IAdminView{
    @Bind(R.id.iv_left)
    RelativeLayout mRlLeft;
    @Bind(R.id.tv_title_mid)
    TextView mTvTitleMid;
    @Bind(R.id.tv_bank_cardNum)
    EditText mEtBankCardNum;
    @Bind(R.id.btn_sure_add)
    Button mBtnSureAdd;
    @Bind(R.id.tv_bank_name)
    EditText mEtBankName;
    @Bind(R.id.et_withdraw_money)
    EditText mEtWithdrawMoney;
    @Bind(R.id.tv_show_balance)
    TextView mTvShowBalance;
    @Bind(R.id.btn_withdraw)
    Button mBtnWithdraw;
    @Bind(R.id.ll_withdraw)
    LinearLayout mLlWithdraw;
    @Bind(R.id.ll_add_bank)
    LinearLayout mLlAddBank;
    private LoginInfo loginInfo;
    private IAdminPresenter iAdminPresenter;
    /**
     * Available balance as passed in the intent; it is parsed as an int when compared and when the
     * new balance is computed.
     */
    private String amount;
    /**
     * Shared by setWithdraw and AddBankCard; each call re-inits it with its own text and listener,
     * and the success callbacks dismiss it.
     */
    private CustomDialog customDialog;
    private String isBindBankcard;
    /**
     * Withdraw amount captured at the check in onViewClicked and reused when the dialog is
     * confirmed.
     */
    private String money;

    @Override
    protected int getResId() {
        return R.id.ll_add_bank;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_add_bank;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mRlLeft.setVisibility(View.VISIBLE);
        // Seeds the stored card flag from the login bean each time the screen opens, so the login
        // data replaces any value set on an earlier visit.
        LoginInfo.setIsBankCard(mContext, LoginInfo.getLoginBean(mContext).getIs_bind_bankcard());
        amount = getIntent().getStringExtra("amount");
        mTvTitleMid.setText("提现");
        // The screen opens in withdraw mode; the add-card form stays hidden until confirming a
        // withdraw finds no card.
        mLlWithdraw.setVisibility(View.VISIBLE);
        mLlAddBank.setVisibility(View.GONE);
        mTvShowBalance.setText("可用余额" + amount + "元");
        customDialog = new CustomDialog(mContext);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initContent() {
        // The presenter gets this activity as its view, so its results arrive in the callbacks
        // below.
        iAdminPresenter = new AdminPresenter(this);
    }


    @OnClick({R.id.btn_sure_add, R.id.iv_left, R.id.btn_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure_add:
                String bank = mEtBankName.getText().toString().trim();
                String bankCard = mEtBankCardNum.getText().toString().trim();

                if (StringUtils.isEmpty(bank)) {
                    ToastUtil.showToast("请输入银行");
                    break;
                } else if (StringUtils.isEmpty(bankCard)) {
                    ToastUtil.showToast("请输入银行卡号");
                    break;
                } else {
                    AddBankCard(bank, bankCard);
                    break;
                }
            case R.id.iv_left:
                AddBankActivity.this.finish();
                break;
            case R.id.btn_withdraw:
                isBindBankcard = LoginInfo.getIsBankCard(mContext);
                money = mEtWithdrawMoney.getText().toString().trim();
                if (StringUtils.isEmpty(money)) {
                    ToastUtil.showToast("请输入提现金额");
                    break;
                } else if (Integer.valueOf(money) > Integer.valueOf(amount)) {
                    ToastUtil.showToast("提现金额不能大于可用余额");
                    break;
                } else{
                    // A flag of "0" means no card is bound, so the dialog text invites adding one
                    // instead of confirming the withdraw.
                    if ("0".equals(isBindBankcard)) {
                        setWithdraw(getResources().getString(R.string.add_bank));
                    }else {
                        setWithdraw(getResources().getString(R.string.tixian_tishi));
                    }

                }
        }
    }

    /**
     * On the right button the card flag is re-read. A flag of "0" swaps the title and layout to
     * the add-card form. Otherwise the amount is checked again and the request goes to the
     * presenter, and the dialog stays open until getMoney reports success. The left button only
     * dismisses.
     */
    private void setWithdraw(String str) {
        customDialog.setDismissButton(CustomDialog.Type.TEXTVIEW);
        customDialog.show();
        customDialog.init(str, "", "取消", "确定", new CustomDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(CustomDialog dialog, CustomDialog.Type type) {
                switch (type) {
                    case RIGHT:
                        isBindBankcard = LoginInfo.getIsBankCard(mContext);
                        if ("0".equals(isBindBankcard)) {
                            customDialog.dismiss();
                            mTvTitleMid.setText("添加银行卡");
                            mLlAddBank.setVisibility(View.VISIBLE);
                            mLlWithdraw.setVisibility(View.GONE);
                            break;
                        }else if (Integer.valueOf(money) > Integer.valueOf(amount)) {
                            ToastUtil.showToast("提现金额不能大于可用余额");
                            break;
                        } else {
                                iAdminPresenter.getMoney(mContext, getDoctorId(), money);
                            }
                        break;
                    case LEFT:
                        customDialog.dismiss();
                        break;
                }
            }
        });
    }


    /**
     * The right button sends the doctor id, bank name and card number to the presenter. The dialog
     * closes only through the bindCart callback on success or through the left button.
     */
    private void AddBankCard(final String bank, final String bankCardNum) {
        customDialog.setDismissButton(CustomDialog.Type.TEXTVIEW);
        customDialog.show();
        customDialog.init(mContext.getResources().getString(R.string.add_bank_tishi), "", "取消", "添加", new CustomDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(CustomDialog dialog, CustomDialog.Type type) {
                switch (type) {
                    case RIGHT:
                        iAdminPresenter.bindCart(mContext, getDoctorId(), bank, bankCardNum);
                        break;
                    case LEFT:
                        customDialog.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * IAdminView requires these callbacks; this screen leaves them with empty bodies.
     */
    @Override
    public void updateDoctorInfo(DoctorsInfoBean doctorsInfoBean) {

    }

    @Override
    public void updateModifyDoctorInfo(SuccessBean successBean) {

    }

    @Override
    public void updateAddCertification(SuccessBean successBean) {

    }

    @Override
    public void updateModifyCertification(SuccessBean successBean) {

    }

    @Override
    public void updateLookCertification(CertificationInfoBean certificationInfoBean) {

    }

    @Override
    public void updateDoctorCode(DoctorCodeBean codeBean) {

    }

    @Override
    public void updateDoctorIncome(DoctorInComeBean doctorInComeBean) {

    }

    @Override
    public void updatePatientAudit(PatientAuditBean patientAuditBean) {

    }

    @Override
    public void updateDoctorNews(DoctorNoticeBean doctorNoticeBean) {

    }

    @Override
    public void bindCart(SuccessBean successBean) {
        // A null bean is ignored without a message. Success needs errcode 0 and errmsg "ok". The
        // flag is then stored as "1", so the next withdraw confirm submits instead of asking for a
        // card, and the layout returns to withdraw mode.
        if (successBean != null) {
            if (successBean.getErrcode() == 0 && "ok".equals(successBean.getErrmsg())) {
                ToastUtil.showToast("添加银行卡成功");
                customDialog.dismiss();
                LoginInfo.setIsBankCard(mContext, "1");
                mTvTitleMid.setText("提现");
                mLlWithdraw.setVisibility(View.VISIBLE);
                mLlAddBank.setVisibility(View.GONE);
                mTvShowBalance.setText("可用余额" + amount + "元");
            } else {
                ToastUtil.showToast("添加银行卡失败");
            }
        }
    }

    @Override
    public void patientAudit(SuccessBean successBean) {

    }

    @Override
    public void myIndex(MyIndexBean indexBean) {

    }

    /**
     * Also bound to the withdraw button; the binder calls it right after onViewClicked(View), and
     * its body is empty.
     */
    @OnClick(R.id.btn_withdraw)
    public void onViewClicked() {

    }

    @Override
    public void getMoney(SuccessBean successBean) {
        if (successBean != null) {
            if (successBean.getErrcode() == 0 && successBean.getErrmsg().equals("ok")) {
                ToastUtil.showToast("提现成功");
                customDialog.dismiss();
                // New balance is amount minus the entered sum, e.g. 100 − 30 gives 70; it is set
                // just before the activity finishes.
                String money = String.valueOf(Integer.valueOf(amount) - Integer.valueOf(mEtWithdrawMoney.getText().toString().trim()));
                mTvShowBalance.setText("可用余额"+money+"元");
                AddBankActivity.this.finish();
            } else {
                ToastUtil.showToast("提现失败");
            }
        }
    }

    /**
     * Errors reported by the presenter produce no message here.
     */
    @Override
    public void onError(Object error) {

    }

    @Override
    public void doctorAudit(SuccessBean successBean) {

    }

    @Override
    public void incomeInfo(IncomeInfoBean incomeInfoBean) {

    }

    @Override
    public void updateModifyAssistantDoctor(SuccessBean successBean) {

    }
}
