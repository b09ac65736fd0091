/*
 * Shows a pageable, checkable list of patients and turns the user's choice into a string of
 * patient ids. The "title" extra picks the mode. When title is non-empty, the list is fetched with
 * patientBackList, confirming sends the ids to the team presenter, and updateBindPatitent closes
 * the screen on a success reply. When title is empty, the list comes from patientList and
 * confirming opens ChooseAssistantActivity with the ids. Refresh resets page to 1 and clears the
 * list, load-more raises page, and both list callbacks append each reply to mPatientList; check
 * changes and select-all replace patientIds through ToolUtils.getPatientIds.
 */
package com.bravero.china_r.activity.team;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravero.china_r.R;
import com.bravero.china_r.activity.BaseActivity;
import com.bravero.china_r.adapter.DoctorDetailsAdapter;
import com.bravero.china_r.adapter.PatientPermissionsAdapter;
import com.bravero.china_r.bean.AbnormalPatientBean;
import com.bravero.china_r.bean.AssistantDoctorDetailsBean;
import com.bravero.china_r.bean.AssistantIndexBean;
import com.bravero.china_r.bean.AssistantListsBean;
import com.bravero.china_r.bean.AssistantsInfoBean;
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
import com.bravero.china_r.bean.TeamIndexBean;
import com.bravero.china_r.dialog.CustomDialog;
import com.bravero.china_r.presenter.IPersenter.IPatientPresenter;
import com.bravero.china_r.presenter.IPersenter.ITeamPresenter;
import com.bravero.china_r.presenter.impl.PatientPresenter;
import com.bravero.china_r.presenter.impl.TeamPresenter;
import com.bravero.china_r.tools.ToolUtils;
import com.bravero.china_r.utils.StringUtils;
import com.bravero.china_r.utils.ToastUtil;
import com.bravero.china_r.view.Iview.IPatientView;
import com.bravero.china_r.view.Iview.ITeamView;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择患者
 */
public class ChoosePatientActivity extends BaseActivity implements IPatientView, ITeamView {

    @Bind(R.id.iv_left)
    RelativeLayout mRlLeft;
    @Bind(R.id.tv_title_mid)
    TextView mTvTitleMid;
    @Bind(R.id.tv_title_right)
    TextView mTvTitleRight;
    @Bind(R.id.lv_team_list)
    ListView mLvList;
    @Bind(R.id.springview_team)
    SpringView mSpringView;
    @Bind(R.id.btn_choose_sure)
    Button mBtnSure;
    @Bind(R.id.rl_no_data_net)
    RelativeLayout mRlNoDataNONet;
    @Bind(R.id.tv_no_data)
    TextView mTvNoData;
    @Bind(R.id.tv_no_net)
    TextView mTvNoNet;
    @Bind(R.id.tv_refresh_btn)
    TextView mTvRefresh;
    private IPatientPresenter iPatientPresenter;
    private DoctorDetailsAdapter mAdapter;
    private List<AssistantDoctorDetailsBean.AssistantDetailsBean> mArrayList = new ArrayList<>();
    /**
     * Rows shown by mPatientAdapter; each list reply adds to it and only refresh empties it.
     */
    private List<PatientListsBean.PatientListBean> mPatientList = new ArrayList<>();
    private PatientPermissionsAdapter mPatientAdapter;
    /**
     * 1-based page number sent to the presenters as a string; refresh sets it back to 1 and each
     * load-more adds 1, whether or not the server has more pages.
     */
    private int page = 1;
    /**
     * Read from the starting intent's "title" and "id" extras; a non-empty title selects assign
     * mode and becomes the heading, and Assistant_id goes into every list and bind request made
     * here.
     */
    private String title, Assistant_id;
    private CustomDialog customDialog;
    private ITeamPresenter iTeamPresenter;
    private List<String> patientList = new ArrayList<>();
    /**
     * Holds the string ToolUtils.getPatientIds last returned; it starts empty, refresh empties it
     * again, and while empty the confirm button only shows a prompt.
     */
    private String patientIds = "";

    @Override
    protected int getResId() {
        return R.id.rl_choose_patient;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_choose_patient;
    }

    @Override
    protected void initViews() {
        // Must come first, because the bound fields read just below are null until bind fills
        // them.
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        Assistant_id = getIntent().getStringExtra("id");
        mRlLeft.setVisibility(View.VISIBLE);
        mTvTitleRight.setVisibility(View.VISIBLE);
        mTvTitleRight.setText("全选");
        iPatientPresenter = new PatientPresenter(this);
        // Assign mode loads with patientBackList for the current doctor and relabels the confirm
        // button; pick mode loads with patientList. Either way page is still 1, so the first page
        // is requested.
        if (!StringUtils.isEmpty(title)) {
            mTvTitleMid.setText(title);
            mBtnSure.setText("分配权限");
            iPatientPresenter.patientBackList(mContext, getDoctorId(), Assistant_id, "", String.valueOf(page));
        } else {
            mTvTitleMid.setText("选择患者");
            iPatientPresenter.patientList(mContext, Assistant_id, "0", "",
                    "", String.valueOf(page));
        }
        customDialog = new CustomDialog(mContext);
        iTeamPresenter = new TeamPresenter(this);
    }

    @Override
    protected void setListener() {
        mSpringView.setHeader(new DefaultHeader(this));
        mSpringView.setFooter(new DefaultFooter(this));
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadmore() {
                // page is raised before the request so that its reply is appended after the rows
                // already shown; the same title check as in initViews picks the call.
                page++;
                if (!StringUtils.isEmpty(title)) {
                    iPatientPresenter.patientBackList(mContext, getDoctorId(), Assistant_id, "", String.valueOf(page));
                } else {
                    iPatientPresenter.patientList(mContext, Assistant_id, "0", "",
                            "", String.valueOf(page));
                }

                // Ends the header or footer animation right after the request is issued, without
                // waiting for its reply.
                mSpringView.onFinishFreshAndLoad();
            }
        });
    }

    @Override
    protected void initContent() {
        mSpringView.setHeader(new DefaultHeader(this));
        mSpringView.setFooter(new DefaultFooter(this));
        // Refresh and the list callbacks change mPatientList and then call notifyDataSetChanged on
        // this adapter.
        mPatientAdapter = new PatientPermissionsAdapter(mPatientList, this);
        mLvList.setAdapter(mPatientAdapter);
        mPatientAdapter.setCheckListener(new PatientPermissionsAdapter.OnCheckListener() {
            @Override
            public void onItem(int postion, boolean check) {
                // Each tick or untick replaces patientIds with what ToolUtils.getPatientIds builds
                // from mPatientList, the touched position and its new state.
                patientIds = ToolUtils.getPatientIds(mPatientList, postion, check);

            }
        });
    }

    @OnClick({R.id.iv_left, R.id.tv_title_right, R.id.btn_choose_sure, R.id.tv_refresh_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_title_right:
                // Marks every loaded row checked and recomputes the patient ids from them. Rows from later
                // pages arrive unchecked.
                for (int i = 0; i < mPatientList.size(); i++) {
                    patientIds = ToolUtils.getPatientIds(mPatientList, i, true);
                }
                mPatientAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_refresh_btn:
                refresh();
                break;
            case R.id.btn_choose_sure:
                // After a refresh this prompt shows until some row is checked again, since refresh
                // resets patientIds to empty.
                if (StringUtils.isEmpty(patientIds)) {
                    ToastUtil.showToast("请选择患者");
                } else {
                    dialog();

                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode rather than requestCode, so any child returning RESULT_OK with
        // "title" set to "success" makes this screen report result code 3 with "title" = "ok" to
        // its own caller and close; the only child started here is ChooseAssistantActivity with
        // request code 4.
        switch (resultCode) {
            case RESULT_OK:
                String result;
                if (null != data) {
                    result = data.getStringExtra("title");
                    if ("success".equals(result)) {
                        Intent intent = new Intent();
                        intent.putExtra("title", "ok");
                        setResult(3, intent);
                        this.finish();
                    }
                }
                break;
        }

    }

    private void dialog() {
        customDialog.setDismissButton(CustomDialog.Type.TEXTVIEW);
        customDialog.show();
        customDialog.init(mContext.getResources().getString(R.string.Permissions),
                "", "取消", "确定", new CustomDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(CustomDialog dialog, CustomDialog.Type type) {
                        // LEFT only closes the dialog; RIGHT acts on patientIds as it stands when
                        // pressed.
                        switch (type) {
                            case LEFT:
                                customDialog.dismiss();
                                break;
                            case RIGHT:
                                // In assign mode the server call is made and the screen closes in
                                // updateBindPatitent. In pick mode the selected patient ids go to
                                // ChooseAssistantActivity under the "title" extra with request
                                // code 4.
                                if (!StringUtils.isEmpty(title)) {
                                    iTeamPresenter.bindPatitent(mContext, Assistant_id, patientIds);
                                } else {
                                    ToastUtil.showToast("绑定成功");
                                    startActivityForResult(new Intent(ChoosePatientActivity.this,
                                            ChooseAssistantActivity.class).putExtra("title", patientIds), 4);
                                }
                                // The dialog closes in both modes as soon as the request or
                                // navigation starts; in assign mode the screen itself stays open
                                // until the bind reply arrives.
                                customDialog.dismiss();

                                break;
                        }
                    }
                });
    }

    private void refresh() {
        page = 1;
        // The list is cleared here because every reply is appended, so page 1 would otherwise be
        // added after the rows already shown. The reloaded rows arrive unchecked, so nothing is
        // chosen any more.
        mPatientList.clear();
        mPatientAdapter.notifyDataSetChanged();
        patientIds = "";
        if (!StringUtils.isEmpty(title)) {
            iPatientPresenter.patientBackList(mContext, getDoctorId(), Assistant_id, "", String.valueOf(page));
        } else {
            iPatientPresenter.patientList(mContext, Assistant_id, "0", "",
                    "", String.valueOf(page));
        }
        // As in load-more, the animation ends at once rather than when the reply comes.
        mSpringView.onFinishFreshAndLoad();
    }

    /**
     * Shows the shared panel with only the no-network text; the refresh text, whose click calls
     * refresh, is how the user retries. Rows already loaded and the confirm button are left as
     * they were.
     */
    @Override
    public void onError(Object object) {
        mRlNoDataNONet.setVisibility(View.VISIBLE);
        mTvNoData.setVisibility(View.GONE);
        mTvNoNet.setVisibility(View.VISIBLE);
    }

    /**
     * The panel is hidden and the confirm button shown before any check, so a null reply or a null
     * patient list leaves the rows unchanged with the button visible.
     */
    @Override
    public void updatePatientList(PatientListsBean patientListsBean) {
        mRlNoDataNONet.setVisibility(View.GONE);
        mBtnSure.setVisibility(View.VISIBLE);
        if (patientListsBean != null) {
            if (patientListsBean.getPatient_list() != null) {
                mBtnSure.setVisibility(View.VISIBLE);
                mPatientList.addAll(patientListsBean.getPatient_list());
                mPatientAdapter.notifyDataSetChanged();
            }

            // Only an empty first page counts as no data: it shows the panel with the no-data text
            // and hides the confirm button, while an empty later page keeps the rows from earlier
            // pages.
            if (patientListsBean.getPatient_list() != null && patientListsBean.getPatient_list().size() == 0 && page == 1) {
                mRlNoDataNONet.setVisibility(View.VISIBLE);
                mTvNoData.setVisibility(View.VISIBLE);
                mBtnSure.setVisibility(View.GONE);
            }
            // Example: with pagesum 3, a load-more to page 4 that returns no rows gives the
            // no-more-data toast; with pagesum 0 and an empty page 1, both this toast and the
            // no-data panel appear.
            if (patientListsBean.getPatient_list() != null && Integer.valueOf(patientListsBean.getPagesum()) < page && patientListsBean.getPatient_list().size() == 0) {
                ToastUtil.showToast(getResources().getString(R.string.no_data));
            }
        }

    }

    /**
     * This and the other empty-bodied callbacks leave the screen unchanged; only onError,
     * updatePatientList, patientBackList and updateBindPatitent act here.
     */
    @Override
    public void abnormalPatient(AbnormalPatientBean abnormalPatientBean) {

    }

    @Override
    public void patientAddLabel(SuccessBean successBean) {

    }

    /**
     * Same steps as updatePatientList, minus the repeated button show inside the null check.
     */
    @Override
    public void patientBackList(PatientListsBean patientListsBean) {
        mRlNoDataNONet.setVisibility(View.GONE);
        mBtnSure.setVisibility(View.VISIBLE);
        if (patientListsBean != null) {
            if (patientListsBean.getPatient_list() != null) {
                mPatientList.addAll(patientListsBean.getPatient_list());
                mPatientAdapter.notifyDataSetChanged();
            }

            if (patientListsBean.getPatient_list() != null && patientListsBean.getPatient_list().size() == 0 && page == 1) {
                mRlNoDataNONet.setVisibility(View.VISIBLE);
                mTvNoData.setVisibility(View.VISIBLE);
                mBtnSure.setVisibility(View.GONE);
            }
            if (patientListsBean.getPatient_list() != null && Integer.valueOf(patientListsBean.getPagesum()) < page && patientListsBean.getPatient_list().size() == 0) {
                ToastUtil.showToast(getResources().getString(R.string.no_data));
            }
        }

    }

    @Override
    public void updateGetPatientIndex(PatientIndexBean patientIndexBean) {

    }

    /**
     * Not the bind handler used here: updateBindPatitent further down, with the different
     * spelling, handles the assign reply.
     */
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
    public void webAddAdavice(SuccessBean successBean) {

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
    public void updateTeamIndex(TeamIndexBean teamIndexBean) {

    }

    @Override
    public void updateDoctorLable(LabelsBean labelsBean) {

    }

    @Override
    public void updateAddDoctorLable(SuccessBean successBean) {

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

    /**
     * A null reply does nothing. Success needs errcode 0 and errmsg exactly "ok", and then the
     * screen closes without calling setResult; any other reply shows the failure toast and keeps
     * the current selection.
     */
    @Override
    public void updateBindPatitent(SuccessBean successBean) {
        if (successBean != null) {
            if (successBean.getErrcode() == 0 && successBean.getErrmsg().equals("ok")) {
                ToastUtil.showToast(getResources().getString(R.string.fenpei_success));
                finish();
            } else {
                ToastUtil.showToast(getResources().getString(R.string.fenpei_fail));
            }
        }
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

    @Override
    public void modifyLabel(SuccessBean successBean) {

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

    /**
     * Ignored as well; the passed TextView is never touched.
     */
    @Override
    public void updateDoctorState(TextView textView, SuccessBean successBean) {

    }
}
