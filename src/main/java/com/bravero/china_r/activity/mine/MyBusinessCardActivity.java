/*
 * Shows a doctor's business card for the doctor id from getDoctorId. initViews reads the hospital
 * name from preferences and requests the doctor's info. initContent separately requests the
 * doctor's code data. The two results arrive through two different callbacks and fill different
 * views. updateDoctorInfo writes the area plus hospital text, the name and the job title.
 * updateDoctorCode loads the avatar and two QR images and sets a combined name and title line.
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
import com.bravero.china_r.http.CInterface;
import com.bravero.china_r.presenter.IPersenter.IAdminPresenter;
import com.bravero.china_r.presenter.impl.AdminPresenter;
import com.bravero.china_r.utils.GlideUtils;
import com.bravero.china_r.utils.SPUtil;
import com.bravero.china_r.view.Iview.IAdminView;
import com.bravero.china_r.view.init.ImageViewPlus;
import com.socks.library.KLog;

/**
 * 我的名片
 */
public class MyBusinessCardActivity extends BaseActivity implements IAdminView {
    @Bind(R.id.iv_left)
    RelativeLayout mRlLeft;
    @Bind(R.id.tv_title_mid)
    TextView mTvTitleMid;
    @Bind(R.id.iv_header)
    ImageViewPlus mIvHeader;
    @Bind(R.id.tv_mybusiness_name_zhicheng)
    TextView mTvMybusinessNameZhicheng;
    @Bind(R.id.iv_qr_cord)
    ImageViewPlus mTvQrCord;
    @Bind(R.id.tv_hospital_name)
    TextView tv_hospital_name;
    @Bind(R.id.iv_qr_cord1)
    ImageViewPlus mTvQrCord1;
    @Bind(R.id.tv_mybusiness_name)
    TextView tv_mybusiness_name;
    @Bind(R.id.tv_mybusiness_zhicheng)
    TextView tv_mybusiness_zhicheng;
    @Bind(R.id.tv_hospital_name1)
    TextView tv_hospital_name1;

    /**
     * Used only for getDoctorCode in initContent.
     */
    private IAdminPresenter presenter;
  /**
   * A second AdminPresenter on the same activity, used only for the doctorInfo request.
   */
  private IAdminPresenter iAdminPresenter;//医生

    /**
     * Read once in initViews, before the doctorInfo request is sent, and appended after the two
     * area names in updateDoctorInfo.
     */
    String hospital="";
    /**
     * areaFirstName, areaSecondName, name and zhicheng stay null until updateDoctorInfo sets
     * them.
     */
    String areaFirstName;
    String areaSecondName ;
    String name;
    String zhicheng;

    @Override
    protected int getResId() {
        return R.id.ll_my_business_card;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_mybusiness_card;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mRlLeft.setVisibility(View.VISIBLE);
        mTvTitleMid.setText("我的名片");

        presenter = new AdminPresenter(this);
        // The cast assumes the value stored under USERHOSPITAL is a String.
        hospital = (String)SPUtil.get(getApplication(),"USERHOSPITAL","");


        iAdminPresenter = new AdminPresenter(this);
        // This request and getDoctorCode fill different views, so their results can arrive in
        // either order.
        iAdminPresenter.doctorInfo(mContext,getDoctorId());
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initContent() {
        // The doctor id is requested again here, and the result is handled by updateDoctorCode.
        presenter.getDoctorCode(this,getDoctorId());
    }


    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left://回退
                finish();
                break;
        }
    }


    /**
     * Errors are ignored, so a failed request leaves its views as inflated.
     */
    @Override
    public void onError(Object o) {

    }

    @Override
    public void updateDoctorInfo(DoctorsInfoBean doctorsInfoBean) {
        // A null bean leaves the four name fields and all text views unchanged.
        if (doctorsInfoBean!=null){
            areaFirstName = doctorsInfoBean.getArea_first_name();
            areaSecondName = doctorsInfoBean.getArea_second_name();
            name = doctorsInfoBean.getDoctor_name();
            zhicheng = doctorsInfoBean.getJob_title();
            KLog.e("TAG","获取到的医院信息"+areaFirstName+areaSecondName+hospital);
            // The parts are joined with no separator, so "A", "B" and "C" give "ABC", and a null
            // part prints as the text null.
            tv_hospital_name.setText(areaFirstName+areaSecondName+hospital);
            tv_mybusiness_name.setText(name);
            tv_mybusiness_zhicheng.setText(zhicheng);
            // Both hospital text views receive the same string.
            tv_hospital_name1.setText(areaFirstName+areaSecondName+hospital);
        }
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
        // Nothing is shown unless the bean is non-null and its OK() check passes.
        if (codeBean != null && codeBean.OK()) {
            // BASE_URL is prepended, so the avatar value is treated as a path relative to it. For
            // example, "up/a.png" becomes BASE_URL + "up/a.png".
            GlideUtils.loadRoundHeader(this, CInterface.BASE_URL + codeBean.getAvatar(), mIvHeader);
            GlideUtils.loadRound(this, CInterface.BASE_URL + codeBean.getImage_url(), mTvQrCord);
            // The same QR image URL is loaded into both QR views.
            GlideUtils.loadRound(this, CInterface.BASE_URL + codeBean.getImage_url(), mTvQrCord1);
            // Name and job title are joined by one space, so "A" and "B" show as "A B".
            mTvMybusinessNameZhicheng.setText(codeBean.getName() + " " + codeBean.getJob_title());
        }
    }

    /**
     * This callback and the ones below it do nothing on this screen.
     */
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

    /**
     * Income info is never requested here, so this callback is empty as well.
     */
    @Override
    public void incomeInfo(IncomeInfoBean incomeInfoBean) {

    }
}
