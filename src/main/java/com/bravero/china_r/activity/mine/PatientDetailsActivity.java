/*
 * Shows one patient's details and lets the doctor reject or approve that patient's application.
 * initViews binds the views and reads patient_id and apply_id from the starting intent,
 * initContent asks PatientPresenter for the patient record, and updatePatientInfo fills the text
 * fields and avatar from the reply. tv_pass and tv_post set flag and send an audit through
 * AdminPresenter, and the shared doctorAudit callback uses flag to either finish with a result or
 * open SettingParamActivity and swap llSave for btnNext. A RESULT_OK reply titled "success" from a
 * child screen is passed on to this screen's caller.
 */
package com.bravero.china_r.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravero.china_r.R;
import com.bravero.china_r.activity.BaseActivity;
import com.bravero.china_r.activity.SettingParamActivity;
import com.bravero.china_r.bean.AbnormalPatientBean;
import com.bravero.china_r.bean.BindPatientBean;
import com.bravero.china_r.bean.CertificationInfoBean;
import com.bravero.china_r.bean.DoctorCodeBean;
import com.bravero.china_r.bean.DoctorInComeBean;
import com.bravero.china_r.bean.DoctorNoticeBean;
import com.bravero.china_r.bean.DoctorsInfoBean;
import com.bravero.china_r.bean.DoctorsRecommendBean;
import com.bravero.china_r.bean.IncomeInfoBean;
import com.bravero.china_r.bean.LabelsBean;
import com.bravero.china_r.bean.LabelsInfoBean;
import com.bravero.china_r.bean.MyIndexBean;
import com.bravero.china_r.bean.PatientAuditBean;
import com.bravero.china_r.bean.PatientDetailsBean;
import com.bravero.china_r.bean.PatientIndexBean;
import com.bravero.china_r.bean.PatientListsBean;
import com.bravero.china_r.bean.PatientParam;
import com.bravero.china_r.bean.RecommendsInfoBean;
import com.bravero.china_r.bean.SuccessBean;
import com.bravero.china_r.http.CInterface;
import com.bravero.china_r.presenter.IPersenter.IAdminPresenter;
import com.bravero.china_r.presenter.IPersenter.IPatientPresenter;
import com.bravero.china_r.presenter.impl.AdminPresenter;
import com.bravero.china_r.presenter.impl.PatientPresenter;
import com.bravero.china_r.utils.GlideUtils;
import com.bravero.china_r.utils.ToastUtil;
import com.bravero.china_r.view.Iview.IAdminView;
import com.bravero.china_r.view.Iview.IPatientView;
import com.bravero.china_r.view.init.ImageViewPlus;

public class PatientDetailsActivity extends BaseActivity implements IPatientView, IAdminView {
    @Bind(R.id.iv_left)
    RelativeLayout mRlLeft;
    @Bind(R.id.tv_title_mid)
    TextView mTvTitleMid;
    @Bind(R.id.iv_header)
    ImageViewPlus mIvHeader;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_info_gender)
    TextView mTvGender;
    @Bind(R.id.tv_info_shenfen)
    TextView mTvShenfen;
    @Bind(R.id.tv_info_zhong)
    TextView mTvWeight;
    @Bind(R.id.tv_info_age)
    TextView mTvAge;
    @Bind(R.id.tv_info_card)
    TextView mTvCard;
    @Bind(R.id.tv_info_phone)
    TextView mTvPhone;
    @Bind(R.id.tv_info_adress)
    TextView mTvAdress;
    @Bind(R.id.ll_patient_details)
    LinearLayout llPatientDetails;
    @Bind(R.id.ll_save)
    LinearLayout llSave;
    @Bind(R.id.btn_next)
    Button btnNext;
    /**
     * Both presenters are built with this activity as their view, so their replies arrive in the
     * callbacks below.
     */
    private IPatientPresenter presenter;
    private String patient_id;
    /**
     * apply_id is only sent with doctorAudit, while patient_id is used both for loading details
     * and for opening SettingParamActivity; either is null when the starting intent lacks that
     * extra.
     */
    private String apply_id;
    private IAdminPresenter adminPresenter;
    /**
     * Records which audit button was pressed last: 0 before any, 1 for tv_pass, 2 for tv_post.
     * doctorAudit reads it because both requests share that one callback.
     */
    private int flag = 0;

    @Override
    protected int getResId() {
        return R.id.ll_patient_details;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_patientdetails;
    }

    @Override
    protected void initViews() {
        // Binding must come first, since every bound field is null until it runs and the next line
        // already uses mRlLeft.
        ButterKnife.bind(this);
        mRlLeft.setVisibility(View.VISIBLE);
        mTvTitleMid.setText("患者详情");
        patient_id = getIntent().getStringExtra("patient_id");
        apply_id = getIntent().getStringExtra("apply_id");
        // initContent calls presenter, so it relies on this assignment having happened in
        // initViews first.
        presenter = new PatientPresenter(this);
        adminPresenter = new AdminPresenter(this);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initContent() {
        presenter.patientInfo(this, patient_id);
    }

    @OnClick({R.id.tv_pass, R.id.tv_post, R.id.btn_next, R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Sends status "3" with flag 1, and the matching callback shows "拒绝成功", returns
            // result code 5 and closes the screen.
            case R.id.tv_pass:
                flag = 1;
                adminPresenter.doctorAudit(this, apply_id, "3");
                break;
            case R.id.tv_post:
                // Sends status "2" with flag 2 so that doctorAudit takes the approve branch.
                flag = 2;
                adminPresenter.doctorAudit(this, apply_id, "2");
                break;
            case R.id.btn_next:
                SettingParamActivity.openActivity(this, patient_id, "SETTING_BACK");
                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any child that finishes with RESULT_OK and title
        // "success" closes this screen too.
        switch (resultCode) {
            case RESULT_OK:
                // The result is forwarded only when the child set title to exactly "success"; any
                // other title, or no data, keeps this screen open.
                if (data != null) {
                    String result = data.getStringExtra("title");
                    if ("success".equals(result)) {
                        Intent intent = new Intent();
                        intent.putExtra("title", "success");
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * Both view interfaces must be implemented in full, yet only updatePatientInfo and doctorAudit
     * act on their result; every other callback, this one included, leaves the screen unchanged.
     */
    @Override
    public void updateGetPatientIndex(PatientIndexBean patientIndexBean) {

    }

    @Override
    public void updateBindPatient(BindPatientBean bindPatientBean) {

    }

    @Override
    public void updatePatientInfo(PatientDetailsBean patientDetailsBean) {
        // A null bean, or one whose OK() is false, leaves all fields as they were, with no message
        // shown.
        if (patientDetailsBean != null) {
            if (patientDetailsBean.OK()) {
                // The avatar URL is BASE_URL with the returned avatar path appended directly; no
                // separator is inserted between them.
                GlideUtils.loadImage(this, CInterface.BASE_URL + patientDetailsBean.getAvatar(), mIvHeader);
                // Only name and illness time are prefixed with a label; the remaining fields get
                // the raw returned values.
                mTvName.setText("姓名：" + patientDetailsBean.getName());
                mTvTime.setText("患病时间：" + patientDetailsBean.getSick_time());
                mTvGender.setText(patientDetailsBean.getSex());
                mTvShenfen.setText(patientDetailsBean.getIdentity());
                mTvWeight.setText(patientDetailsBean.getWeight());
                mTvAge.setText(patientDetailsBean.getAge());
                mTvCard.setText(patientDetailsBean.getId_number());
                mTvPhone.setText(patientDetailsBean.getTelephone());
                mTvAdress.setText(patientDetailsBean.getAddress());
            }
        }
    }

    @Override
    public void updateDoctorRecommend(DoctorsRecommendBean doctorsRecommendBean) {

    }

    @Override
    public void updateDoctorRecommendInfo(RecommendsInfoBean recommendsInfoBean) {

    }

    @Override
    public void updateAddRecommend(SuccessBean successBean) {

    }

    @Override
    public void updateModifyRecommend(SuccessBean successBean) {

    }

    @Override
    public void updatePatientParam(PatientParam patientParam) {

    }

    @Override
    public void updateModifyPatientParam(SuccessBean successBean) {

    }

    @Override
    public void updatePatientLable(LabelsBean labelsBean) {

    }

    @Override
    public void updateAddPatientLable(SuccessBean successBean) {

    }

    @Override
    public void updateGetLableInfo(LabelsInfoBean labelsInfoBean) {

    }

    @Override
    public void updateModifyLable(SuccessBean successBean) {

    }

    @Override
    public void updatePatientList(PatientListsBean patientListsBean) {

    }

    @Override
    public void abnormalPatient(AbnormalPatientBean abnormalPatientBean) {

    }

    @Override
    public void patientBackList(PatientListsBean patientListsBean) {

    }

    @Override
    public void patientAddLabel(SuccessBean successBean) {

    }

    @Override
    public void webAddAdavice(SuccessBean successBean) {

    }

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
    public void updateModifyAssistantDoctor(SuccessBean successBean) {

    }

    /**
     * Errors passed in from either presenter are dropped, so a failed load leaves the details
     * blank and a failed audit leaves the buttons as they were.
     */
    @Override
    public void onError(Object object) {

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
    public void myIndex(MyIndexBean indexBean) {

    }

    @Override
    public void getMoney(SuccessBean successBean) {

    }

    @Override
    public void doctorAudit(SuccessBean successBean) {
        // Only an errmsg equal to "ok" triggers anything; any other reply is ignored without a
        // message, and flag keeps its value until the next button press.
        if (successBean.getErrmsg().equals("ok")) {
            // Only flag 1 takes the reject path; flag 2, and also the initial 0, take the approve
            // path.
            if (flag == 1) {
                ToastUtil.showToast("拒绝成功");
                Intent intent = new Intent();
                // 5 differs from RESULT_OK (-1) and RESULT_CANCELED (0), so a caller checking
                // resultCode sees a rejection as its own case.
                setResult(5, intent);
                finish();
            } else {
                ToastUtil.showToast("通过成功");
                // Unlike the reject path, the screen stays open: SettingParamActivity opens with
                // "SETTING_NEXT", llSave is hidden and btnNext is shown, so a later visit goes
                // through btnNext with "SETTING_BACK".
                SettingParamActivity.openActivity(this, patient_id, "SETTING_NEXT");
                llSave.setVisibility(View.GONE);
                btnNext.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void incomeInfo(IncomeInfoBean incomeInfoBean) {

    }
}
