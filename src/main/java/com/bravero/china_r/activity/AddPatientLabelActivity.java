/*
 * Lets the doctor type a new patient label and submit it after a confirm dialog. A click on the
 * add button reads and trims the text, rejects blank input with a toast, and otherwise opens
 * CustomDialog; only its right button sends the label to the presenter, together with the doctor
 * id from LoginInfo. The presenter answers through IPatientView, where only onError and
 * updateAddPatientLable act: a reply whose errmsg is exactly "ok" closes both the dialog and the
 * screen. initViews must run before any click, since it creates the presenter and the dialog that
 * the handlers use.
 */
package com.bravero.china_r.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravero.china_r.R;
import com.bravero.china_r.bean.AbnormalPatientBean;
import com.bravero.china_r.bean.BindPatientBean;
import com.bravero.china_r.bean.DoctorsRecommendBean;
import com.bravero.china_r.bean.LabelsBean;
import com.bravero.china_r.bean.LabelsInfoBean;
import com.bravero.china_r.bean.PatientDetailsBean;
import com.bravero.china_r.bean.PatientIndexBean;
import com.bravero.china_r.bean.PatientListsBean;
import com.bravero.china_r.bean.PatientParam;
import com.bravero.china_r.bean.RecommendsInfoBean;
import com.bravero.china_r.bean.SuccessBean;
import com.bravero.china_r.dialog.CustomDialog;
import com.bravero.china_r.presenter.IPersenter.IPatientPresenter;
import com.bravero.china_r.presenter.impl.PatientPresenter;
import com.bravero.china_r.tools.LoginInfo;
import com.bravero.china_r.utils.StringUtils;
import com.bravero.china_r.utils.ToastUtil;
import com.bravero.china_r.view.Iview.IPatientView;

public class AddPatientLabelActivity extends BaseActivity implements IPatientView{
    @Bind(R.id.iv_left)
    RelativeLayout ivLeft;
    @Bind(R.id.tv_title_mid)
    TextView tvTitleMid;
    @Bind(R.id.et_label_text)
    EditText etLabelText;
    @Bind(R.id.btn_add_sure)
    Button btnAddSure;
    private CustomDialog customDialog;
    private IPatientPresenter presenter;
    /**
     * Holds the last trimmed input taken by setData; the dialog's confirm button reads this field
     * at the moment it is pressed, not a copy made when the dialog opened.
     */
    private String content="";

    /**
     * 打开该页面
     * @param mActivity 来源页面
     */
    public  static final void openActivity(Activity mActivity){
        Intent intent = new Intent(mActivity,AddPatientLabelActivity.class);
        mActivity.startActivity(intent);
    }
    @Override
    protected int getResId() {
        return R.id.ll_add_label;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_add_label;
    }

    @Override
    protected void initViews() {
        // Binding has to come before the next lines, which touch the bound views; it also attaches
        // the click handlers.
        ButterKnife.bind(this);
        ivLeft.setVisibility(View.VISIBLE);
        tvTitleMid.setText("添加标签");
        presenter = new PatientPresenter(this);
        customDialog = new CustomDialog(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initContent() {

    }
    @OnClick({R.id.btn_add_sure, R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_sure:
                setData();
                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }

    /**
     * Example: "  diabetes " becomes "diabetes" before the emptiness check and before it is sent.
     */
    private void setData() {
        content = etLabelText.getText().toString().trim();
        if (StringUtils.isEmpty(content)){
            ToastUtil.showToast("请输入标签内容");
        }else {

            customDialog.setDismissButton(CustomDialog.Type.TEXTVIEW);
            customDialog.show();
            customDialog.init(getResources().getString(R.string.add_label_tishi), "", "取消", "确定", new CustomDialog.OnCustomDialogClickListener() {
                @Override
                public void onClick(CustomDialog dialog, CustomDialog.Type type) {
                    switch (type){

                        // Cancel only closes the dialog; nothing is sent.
                        case LEFT:
                            customDialog.dismiss();
                            break;
                        // Confirm sends the request but leaves the dialog open; it is dismissed in
                        // updateAddPatientLable only when the reply is ok.
                        case RIGHT:
                            presenter.addPatientLable(AddPatientLabelActivity.this,LoginInfo.doctorId(AddPatientLabelActivity.this),content);

                            break;
                    }
                }
            });
        }
    }

    /**
     * Every failure gets the same network toast, whatever object is passed; the dialog and the
     * input stay as they were, so confirm can be pressed again.
     */
    @Override
    public void onError(Object object) {
        ToastUtil.showToast("请检查您的网络");
    }

    /**
     * This screen's only request is addPatientLable; apart from updateAddPatientLable, the
     * callbacks from here to webAddAdavice do nothing.
     */
    @Override
    public void updateGetPatientIndex(PatientIndexBean patientIndexBean) {

    }

    @Override
    public void updateBindPatient(BindPatientBean bindPatientBean) {

    }

    @Override
    public void updatePatientInfo(PatientDetailsBean patientDetailsBean) {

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

    /**
     * Success needs a non-null reply whose errmsg equals "ok" exactly, with matching case; the
     * dialog is then dismissed before finish(). Any other reply only shows the failure toast and
     * leaves the dialog open.
     */
    @Override
    public void updateAddPatientLable(SuccessBean successBean) {
        if (successBean != null) {
            if (successBean.getErrmsg().equals("ok")) {
                ToastUtil.showToast("添加成功");
                customDialog.dismiss();
                finish();
            } else {
                ToastUtil.showToast("添加失败");
            }
        } else {
            ToastUtil.showToast("添加失败");
        }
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

    /**
     * The bulk add of patients to a label reports here, but this screen never makes that request.
     */
    @Override
    public void patientAddLabel(SuccessBean successBean) {

    }

    @Override
    public void webAddAdavice(SuccessBean successBean) {

    }
}
