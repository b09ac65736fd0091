/*
 * Shows the details of one reward income record. initViews binds the views, reads the record id
 * from the intent, creates an AdminPresenter with this activity as its IAdminView and requests
 * incomeInfo for that id. The incomeInfo callback then writes the amount, voucher number, state
 * and time into four text views. Every other IAdminView callback is empty on this screen.
 */
package com.bravero.china_r.activity.mine;

import android.view.View;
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
import com.bravero.china_r.presenter.IPersenter.IAdminPresenter;
import com.bravero.china_r.presenter.impl.AdminPresenter;
import com.bravero.china_r.view.Iview.IAdminView;

public class IncomeDetaisActivity extends BaseActivity implements IAdminView {
    @Bind(R.id.iv_left)
    RelativeLayout mRlLeft;
    @Bind(R.id.tv_title_mid)
    TextView mTvTitleMid;
    @Bind(R.id.tv_incomedetails_money)
    TextView mTvMoney;//收入金额
    @Bind(R.id.tv_incomedetais_number)
    TextView mTvNumber;//凭证号
    @Bind(R.id.tv_state)
    TextView mTvState;//处理状态
    @Bind(R.id.tv_incomedetais_time)
    TextView mTvTime;//交易时间



    private IAdminPresenter iAdminPresenter;//管理员
    /**
     * The "" default is replaced in initViews by the intent extra, which is null when the extra is
     * absent.
     */
    private String incomeId = "";


    /**
     * Returns a view id inside the layout, unlike getContentView, which returns a layout resource.
     */
    @Override
    protected int getResId() {
        return R.id.ll_income_layout;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_incomedetais;
    }

    @Override
    protected void initViews() {
        // Binding must come first, because the bound fields are null until ButterKnife.bind runs.
        ButterKnife.bind(this);
        mRlLeft.setVisibility(View.VISIBLE);
        mTvTitleMid.setText("打赏明细");
        // The record id is read from the extra keyed "title". It is passed to the presenter
        // unchanged, even when it is null.
        incomeId = getIntent().getStringExtra("title");

        iAdminPresenter = new AdminPresenter(this);
        iAdminPresenter.incomeInfo(mContext,incomeId);

    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initContent() {
    }


    /**
     * Only the back view is handled; any other id falls through the switch and does nothing.
     */
    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left://回退
                finish();
                break;
        }
    }


    @Override
    public void incomeInfo(IncomeInfoBean incomeInfoBean) {
        // A null bean leaves all four text views as the layout inflated them.
        if (incomeInfoBean!=null){
            // The amount is prefixed with "+ ", so an amount of 12.5 is shown as "+ 12.5".
            mTvMoney.setText("+ "+incomeInfoBean.getAmount());
            mTvNumber.setText(incomeInfoBean.getTicket_number());
            mTvState.setText(incomeInfoBean.getType());
            mTvTime.setText(incomeInfoBean.getTime());
        }
    }




    /**
     * Errors are ignored, so a failed request leaves the details blank.
     */
    @Override
    public void onError(Object o) {

    }

    /**
     * None of the callbacks from here down does anything on this screen, because only incomeInfo
     * is requested.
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

    }

    @Override
    public void patientAudit(SuccessBean successBean) {

    }

    @Override
    public void updateModifyAssistantDoctor(SuccessBean successBean) {

    }

    @Override
    public void myIndex(MyIndexBean indexBean) {

    }

    @Override
    public void getMoney(SuccessBean successBean) {

    }

    @Override
    public void doctorAudit(SuccessBean successBean) {

    }
}
