/*
 * Screen for viewing and editing a patient's eight min/max limits: systolic, diastolic,
 * ultrafiltration and weight. openActivity starts it for a result with a patient id and a tag.
 * initViews binds the views, creates the presenter and requests the current values, which come
 * back through updatePatientParam and fill the edit fields. Save trims the fields, runs two
 * ApplyStringUtils checks and, after the user confirms in a dialog, sends the values through
 * modifyPatientParam. updateModifyPatientParam then acts on the tag, and onActivityResult passes a
 * "success" result from the next screen back to the caller.
 */
package com.bravero.china_r.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravero.china_r.R;
import com.bravero.china_r.activity.team.ChooseAssistantActivity;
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
import com.bravero.china_r.tools.ApplyStringUtils;
import com.bravero.china_r.utils.ToastUtil;
import com.bravero.china_r.view.Iview.IPatientView;

public class SettingParamActivity extends BaseActivity implements IPatientView {

    @Bind(R.id.iv_left)
    RelativeLayout ivLeft;
    @Bind(R.id.tv_title_mid)
    TextView tvTitleMid;
    @Bind(R.id.edit_shrink_min)
    EditText editShrinkMin;
    @Bind(R.id.edit_shrink)
    EditText editShrink;
    @Bind(R.id.edit_pull_min)
    EditText editPullMin;
    @Bind(R.id.edit_pull_max)
    EditText editPullMax;
    @Bind(R.id.edit_di)
    EditText editDi;
    @Bind(R.id.edit_top)
    EditText editTop;
    @Bind(R.id.edit_weight_di)
    EditText editWeightDi;
    @Bind(R.id.edit_weight_top)
    EditText editWeightTop;
    /**
     * Created in initViews. Both the load and the save requests go through it, and it reports back
     * through the update methods of this class.
     */
    private IPatientPresenter presenter;
    private String patient_id;
    /**
     * These eight fields hold the trimmed inputs from the latest save click. They are fields
     * rather than locals because the dialog's confirm callback runs later and reads them from
     * here.
     */
    private String systolic_min = "";
    private String systolic_max = "";
    private String diastolic_min = "";
    private String diastolic_max = "";
    private String ultrafiltration_min = "";
    private String ultrafiltration_max = "";
    private String weight_min = "";
    private String weight_max = "";
    private CustomDialog customDialog;
    /**
     * Read from the intent. After a successful save, only "SETTING_NEXT" or "SETTING_BACK" changes
     * navigation; with any other value the screen stays open after the toast.
     */
    private String tag;

    /**
     * 输入内容超过6个字符时，以省略号方式显示
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        // Captured in beforeTextChanged so that onTextChanged can check its length.
        private CharSequence temp;// 监听前的文本内容

        /**
         * 编辑框内容改变前
         */
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1,
                                      int i2) {
            temp = charSequence;
        }

        /**
         * 编辑框内容改变的时候
         */
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1,
                                  int i2) {
            // When the captured text is longer than 6 characters, editShrinkMin is switched to end
            // ellipsizing and its text is set again.
            if (temp.length() > 6) {
                editShrinkMin.setEllipsize(TextUtils.TruncateAt.END);
                editShrinkMin.setText(charSequence);
            }
        }


        /**
         * 编辑框内容改变后
         */
        @Override
        public void afterTextChanged(Editable editable) {
        }

    };

    /**
     * 打开该页面的方法
     *
     * @param activity 上下文对象
     * @param id       患者id
     */
    public static void openActivity(Activity activity, String id, String tag) {
        // The caller gets this screen's result under request code 6. onActivityResult below sets
        // RESULT_OK with title "success" when the next step succeeds.
        Intent intent = new Intent(activity, SettingParamActivity.class);
        intent.putExtra("patient_id", id);
        intent.putExtra("tag", tag);
        activity.startActivityForResult(intent, 6);
    }

    @Override
    protected int getResId() {
        return R.id.ll_setting_param;
    }

    @Override
    protected int getContentView() {
        //键盘弹出时调整布局大小
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return R.layout.activity_setting_param;
    }

    @Override
    protected void initViews() {
        // Must run before ivLeft or any other @Bind field is used, because it fills them through
        // the binder.
        ButterKnife.bind(this);
        ivLeft.setVisibility(View.VISIBLE);
        tvTitleMid.setText("患者参数设置");
        // Both extras are null if the starting intent lacks them. openActivity always puts them.
        patient_id = getIntent().getStringExtra("patient_id");
        tag = getIntent().getStringExtra("tag");
        presenter = new PatientPresenter(this);
        customDialog = new CustomDialog(this);

        // The response goes to updatePatientParam, which writes all eight edit fields.
        presenter.patientParam(mContext, patient_id);

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initContent() {

    }

    @OnClick({R.id.tv_cancel, R.id.tv_save, R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_save:

                // The values are read again on every save click, so the confirm callback sends
                // what was on screen when save was pressed.
                systolic_min = editShrinkMin.getText().toString().trim();
                systolic_max = editShrink.getText().toString().trim();
                diastolic_min = editPullMin.getText().toString().trim();
                diastolic_max = editPullMax.getText().toString().trim();
                ultrafiltration_min = editDi.getText().toString().trim();
                ultrafiltration_max = editTop.getText().toString().trim();
                weight_min = editWeightDi.getText().toString().trim();
                weight_max = editWeightTop.getText().toString().trim();
                /**
                 * 校验参数，通过后弹窗确认保存
                 */
                boolean XueYaisEmpty = ApplyStringUtils.XueYaJiIsEmpty(systolic_min, systolic_max, diastolic_min, diastolic_max, ultrafiltration_min, ultrafiltration_max, weight_min, weight_max);
                // The dialog is shown only when both checks return false. If either returns true,
                // this click does nothing more in this method.
                boolean isEmpty = ApplyStringUtils.ParameterSettingsisEmpty(systolic_min, systolic_max, diastolic_min, diastolic_max,
                        ultrafiltration_min, ultrafiltration_max, weight_min, weight_max);

                if (!isEmpty && !XueYaisEmpty) {
                    // The same dialog is reused on every save click, and init attaches a fresh
                    // listener each time.
                    customDialog.setDismissButton(CustomDialog.Type.TEXTVIEW);
                    customDialog.show();
                    customDialog.init("您确定要保存该患者参数吗？", "", "取消", "确定", new CustomDialog.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(CustomDialog dialog, CustomDialog.Type type) {
                            // LEFT only closes the dialog, leaving the edits unsaved. RIGHT sends
                            // all eight values with patient_id.
                            switch (type) {
                                case LEFT:
                                    customDialog.dismiss();
                                    break;
                                case RIGHT:
                                    /**
                                     * 调用修改患者参数网络请求
                                     */

                                    presenter.modifyPatientParam(SettingParamActivity.this, patient_id, systolic_min, systolic_max,
                                            diastolic_min, diastolic_max, ultrafiltration_min, ultrafiltration_max,
                                            weight_min, weight_max);

                                    // Closes the dialog right away. The outcome arrives later in
                                    // updateModifyPatientParam.
                                    customDialog.dismiss();
                                    break;
                            }
                        }
                    });

                }
                break;
            // The back arrow behaves like cancel: it finishes without setting a result.
            case R.id.iv_left:
                finish();
                break;
        }
    }

    @Override
    public void onError(Object error) {

    }

    @Override
    public void updateGetPatientIndex(PatientIndexBean patientIndexBean) {

    }

    @Override
    public void updateBindPatient(BindPatientBean bindPatientBean) {

    }

    @Override
    public void updatePatientInfo(PatientDetailsBean detailsBean) {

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
        // With a null response, the fields keep whatever they already showed.
        if (patientParam != null) {
            editShrinkMin.setText(patientParam.getSystolic_min());
            editShrink.setText(patientParam.getSystolic_max());
            editPullMin.setText(patientParam.getDiastolic_min());
            editPullMax.setText(patientParam.getDiastolic_max());
            editDi.setText(patientParam.getUltrafiltration_min());
            editTop.setText(patientParam.getUltrafiltration_max());
            editWeightDi.setText(patientParam.getWeight_min());
            editWeightTop.setText(patientParam.getWeight_max());
        }
    }

    @Override
    public void updateModifyPatientParam(SuccessBean successBean) {

        // Only errmsg "ok" counts as success. Any other value gives no navigation and no toast
        // here.
        if (successBean.getErrmsg().equals("ok")) {
            switch (tag) {
                case "SETTING_NEXT"://设置参数后点击下一页
                    // Request code 7. The patient id goes to the next screen under the "title"
                    // key, not "patient_id".
                    startActivityForResult(new Intent(this, ChooseAssistantActivity.class).putExtra("title", patient_id), 7);
                    break;
                case "SETTING_BACK":
                    finish();
                    break;
            }


            // Shown in both branches, including the one that has just called finish.
            ToastUtil.showToast("设置成功");
        }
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
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and clears the bound view fields through the binder's unbind.
        ButterKnife.unbind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only resultCode is checked, so any child that returns RESULT_OK with title "success"
        // triggers this. The only child started here is ChooseAssistantActivity under code 7.
        switch (resultCode) {
            case RESULT_OK:
                if (data != null) {
                    String result = data.getStringExtra("title");
                    if ("success".equals(result)) {
                        // Passes the success on to whoever started this screen under code 6, so a
                        // completed next step closes both screens.
                        Intent intent = new Intent();
                        intent.putExtra("title", "success");
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
                break;

        }
    }
}
