/*
 * Adds a new doctor label or renames an existing one, depending on the LABLEEDIT extra. initViews
 * reads the extras, sets the title and any prefilled text, and creates the dialog and
 * TeamPresenter. The confirm button routes to setData or modifyLabel, and each asks for
 * confirmation in CustomDialog before calling the presenter. The presenter answers through the
 * ITeamView callbacks, and only updateAddDoctorLable and modifyLabel(SuccessBean) act on them:
 * each closes the dialog and, on success, shows a toast and finishes.
 */
package com.bravero.china_r.activity.team;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravero.china_r.R;
import com.bravero.china_r.activity.BaseActivity;
import com.bravero.china_r.bean.AssistantDoctorDetailsBean;
import com.bravero.china_r.bean.AssistantIndexBean;
import com.bravero.china_r.bean.AssistantListsBean;
import com.bravero.china_r.bean.AssistantsInfoBean;
import com.bravero.china_r.bean.LabelsBean;
import com.bravero.china_r.bean.LabelsInfoBean;
import com.bravero.china_r.bean.SuccessBean;
import com.bravero.china_r.bean.TeamIndexBean;
import com.bravero.china_r.dialog.CustomDialog;
import com.bravero.china_r.presenter.IPersenter.ITeamPresenter;
import com.bravero.china_r.presenter.impl.TeamPresenter;
import com.bravero.china_r.utils.StringUtils;
import com.bravero.china_r.utils.ToastUtil;
import com.bravero.china_r.view.Iview.ITeamView;

public class AddLabelActivity extends BaseActivity implements ITeamView {

    @Bind(R.id.iv_left)
    RelativeLayout ivLeft;
    @Bind(R.id.tv_title_mid)
    TextView tvTitleMid;
    @Bind(R.id.et_label_text)
    EditText etLabelText;
    @Bind(R.id.btn_add_sure)
    Button btnAddSure;
    private ITeamPresenter presenter;
    private String content;
    /**
     * Id of the label being edited, taken from the labelid extra and used only by modifyLabel.
     */
    private String label_Id;
    /**
     * Holds the LABLEEDIT extra: "lable" means edit mode, and anything else, including null, means
     * add mode.
     */
    private String flag;
    /**
     * One dialog is reused for both confirmations, and the result callbacks dismiss it.
     */
    private CustomDialog customDialog;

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
        ButterKnife.bind(this);
        ivLeft.setVisibility(View.VISIBLE);
        flag = getIntent().getStringExtra("LABLEEDIT");
        label_Id = getIntent().getStringExtra("labelid");
        content = getIntent().getStringExtra("content");
        // Edit mode prefills the field with the content extra, so the user edits the current name.
        if ("lable".equals(flag)) {
            tvTitleMid.setText("编辑标签");
            etLabelText.setText(content);
        } else {
            tvTitleMid.setText("添加标签");
        }
        customDialog = new CustomDialog(this);
        presenter = new TeamPresenter(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initContent() {

    }

    @Override
    public void onError(Object object) {

    }

    @Override
    public void updateTeamIndex(TeamIndexBean teamIndexBean) {

    }

    @Override
    public void updateDoctorLable(LabelsBean labelsBean) {

    }

    // 添加标签
    @Override
    public void updateAddDoctorLable(SuccessBean successBean) {
        if (successBean != null) {
            // Success needs both errcode 0 and errmsg "ok". Any other reply, or a null bean,
            // leaves the screen open with the typed text.
            if (successBean.getErrcode() == 0 && successBean.getErrmsg().equals("ok")) {
                ToastUtil.showToast("提交成功");
                AddLabelActivity.this.finish();
            }
        }
        // Dismissed in every case, so the confirmation left open by the RIGHT button closes once
        // the answer arrives.
        customDialog.dismiss();
    }

    @Override
    public void updateGetLableInfo(LabelsInfoBean labelsInfoBean) {

    }

    @Override
    public void updateModifyLable(SuccessBean successBean) {

    }

    @Override
    public void updateDeleteDoctor(SuccessBean successBean) {

    }

    @Override
    public void updateDoctorState(TextView textView, SuccessBean successBean) {

    }

    @Override
    public void updateAddAssitant(SuccessBean successBean) {

    }

    @Override
    public void updateModifyAssitant(SuccessBean successBean) {

    }

    @Override
    public void updateAssitantInfo(AssistantsInfoBean assistantsInfoBean) {

    }

    @Override
    public void updateBindPatitent(SuccessBean successBean) {

    }

    @Override
    public void updateUnBindPatitent(SuccessBean successBean) {

    }

    @Override
    public void updateAssistantList(AssistantListsBean assistantListsBean) {

    }

    @Override
    public void updateAssistantDoctorDetailList(AssistantDoctorDetailsBean assistantDoctorDetailsBean) {

    }

    @Override
    public void assistantInstor(AssistantIndexBean indexBean) {

    }

    @OnClick({R.id.iv_left, R.id.btn_add_sure})
    public void onViewClicked(View view) {
        // One handler serves both bound views, and what the confirm button does depends on the
        // mode set in initViews.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_add_sure:
                if ("lable".equals(flag)) {
                    modifyLabel();
                } else {
                    setData();
                }
                break;
        }
    }

    private void setData() {
        // Trimmed first, so input made only of spaces counts as empty and gets a toast before any
        // dialog appears.
        final String labelName = etLabelText.getText().toString().trim();
        if (StringUtils.isEmpty(labelName)) {
            ToastUtil.showToast(getResources().getString(R.string.input_label_name));
        } else {
            customDialog.setDismissButton(CustomDialog.Type.TEXTVIEW);
            customDialog.show();
            customDialog.init(getResources().getString(R.string.add_label_tishi), "", "取消", "确定",
                    new CustomDialog.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(CustomDialog dialog, CustomDialog.Type type) {
                            switch (type) {
                                // Cancel only closes the dialog, and the typed text stays for
                                // another try.
                                case LEFT:
                                    customDialog.dismiss();
                                    break;
                                // Confirming sends the request but leaves the dialog open until
                                // updateAddDoctorLable runs. The name is the one captured when the
                                // add button was pressed.
                                case RIGHT:
                                    presenter.addDoctorLable(mContext, getDoctorId(), labelName);
                                    break;
                            }
                        }
                    });
        }
    }

    private void modifyLabel() {
        // No emptiness check is made here, so the trimmed text is sent even when it is blank.
        final String labelName = etLabelText.getText().toString().trim();
        customDialog.setDismissButton(CustomDialog.Type.TEXTVIEW);
        customDialog.show();
        customDialog.init(getResources().getString(R.string.add_label_tishi), "", "取消", "确定",
                new CustomDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(CustomDialog dialog, CustomDialog.Type type) {
                        switch (type) {
                            case LEFT:
                                customDialog.dismiss();
                                break;
                            case RIGHT:
                                // Sends the stored label id with the new name, and the dialog
                                // stays open until modifyLabel(SuccessBean) runs.
                                presenter.modifyLabel(mContext, label_Id, labelName);
                                break;
                        }
                    }
                });
    }

    // 修改标签
    @Override
    public void modifyLabel(SuccessBean successBean) {
        // This overload by parameter type is the presenter's callback for the rename and follows
        // updateAddDoctorLable: errcode 0 with "ok" closes the screen, and the dialog is dismissed
        // either way.
        if (successBean != null) {
            if (successBean.getErrcode() == 0 && "ok".equals(successBean.getErrmsg())) {
                ToastUtil.showToast("提交成功");
                AddLabelActivity.this.finish();
            }
        }
        customDialog.dismiss();
    }
}
