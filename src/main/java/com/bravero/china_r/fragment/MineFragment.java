/*
 * Shows the signed-in doctor's personal page: avatar, name with job title, hospital, certification
 * icons and leader-only rows. Values saved in SharedPreferences under headerUrl, USERNAME, USERJOB
 * and USERHOSPITAL take priority over the login bean when they are non-empty and differ from it.
 * initView asks an AdminPresenter for index data, and the answer arrives through the myIndex
 * callback, which updates the notice and audit badges. If the account is marked deleted, myIndex
 * opens a blocking re-login dialog. Row clicks open activities, and a successful return from the
 * personal-info screen re-reads the saved values into the header.
 */
package com.bravero.china_r.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravero.china_r.R;
import com.bravero.china_r.activity.MainActivity;
import com.bravero.china_r.activity.mine.HelpWebActivity;
import com.bravero.china_r.activity.mine.MyBusinessCardActivity;
import com.bravero.china_r.activity.mine.MyIncomeActivity;
import com.bravero.china_r.activity.mine.NoticeActivity;
import com.bravero.china_r.activity.mine.PatientCheckActivity;
import com.bravero.china_r.activity.mine.PersonalInfoActivity;
import com.bravero.china_r.activity.mine.SettingActivity;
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
import com.bravero.china_r.fragment.base.BaseLazyFragment;
import com.bravero.china_r.http.CInterface;
import com.bravero.china_r.presenter.IPersenter.IAdminPresenter;
import com.bravero.china_r.presenter.impl.AdminPresenter;
import com.bravero.china_r.tools.LoginInfo;
import com.bravero.china_r.utils.GlideUtils;
import com.bravero.china_r.utils.SPUtil;
import com.bravero.china_r.utils.StringUtils;
import com.bravero.china_r.utils.ToastUtil;
import com.bravero.china_r.view.Iview.IAdminView;
import com.bravero.china_r.view.init.ImageViewPlus;

public class MineFragment extends BaseLazyFragment implements IAdminView{


    /**
     * These ids must match the ones looked up in MineFragment$$ViewBinder; the fields are null
     * before binding and again after onDestroyView.
     */
    @Bind(R.id.tv_title_mid)
    TextView mTvTitleMid;
    @Bind(R.id.iv_mydoctor_header)
    ImageViewPlus mIvHeader;
    @Bind(R.id.Tv_doctor_name)
    TextView mTvName;
    @Bind(R.id.tv_doctor_zhicheng)
    TextView mTvJobName;
    @Bind(R.id.rl_my_card)
    RelativeLayout rlMyCard;
    @Bind(R.id.rl_my_shouru)
    RelativeLayout rlMyShouru;
    @Bind(R.id.rl_my_help)
    RelativeLayout rlMyHelp;
    @Bind(R.id.tv_my_huanzhe_num)
    TextView mTvCheckNum;
    @Bind(R.id.rl_my_huanzhe)
    RelativeLayout rlMyHuanzhe;
    @Bind(R.id.tv_my_tongzhi_num)
    TextView mTvNotifyNum;
    @Bind(R.id.iv_details_right)
    ImageView mIvCertification;
    @Bind(R.id.iv_renzheng)
    ImageView mTvCertification1;
    @Bind(R.id.rl_mine_notice)
    RelativeLayout mRlNotice;
    /**
     * Holds the dialog built by showDialog; each call replaces it.
     */
    private CustomDialog customDialog;
    private IAdminPresenter iAdminPresenter;
    /**
     * Holds the latest is_certified value from myIndex; the certification icons in initView follow
     * the login bean instead.
     */
    private String is_certified;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        mTvTitleMid.setText("我的");

        // This view is passed to the presenter, so the result of myIndex comes back through this
        // class's myIndex callback below.
        iAdminPresenter = new AdminPresenter(this);
        iAdminPresenter.myIndex(getActivity(), getDoctorId());

        // Avatar choice: a saved headerUrl is used only if it is non-empty and differs from the
        // login avatar, otherwise the login avatar is used. For example, saved "a.png" and login
        // "b.png" load BASE_URL + "a.png"; saved "" loads BASE_URL + "b.png".
        String url = LoginInfo.getLoginBean(getActivity()).getAvatar();
        if (!StringUtils.isEmpty((String) SPUtil.get(getActivity(), "headerUrl", ""))) {
            if (!url.equals(SPUtil.get(getActivity(), "headerUrl", ""))) {
                GlideUtils.loadImage(getActivity(), CInterface.BASE_URL + SPUtil.get(getActivity(), "headerUrl", ""), mIvHeader);
            }else {
                GlideUtils.loadImage(getActivity(), CInterface.BASE_URL + url, mIvHeader);
            }
        }else {
            GlideUtils.loadImage(getActivity(), CInterface.BASE_URL + url, mIvHeader);
        }
        String name = (String) SPUtil.get(getActivity(), "USERNAME", "");
        String jobTitle = (String) SPUtil.get(getActivity(), "USERJOB", "");
        String hospital = (String) SPUtil.get(getActivity(), "USERHOSPITAL", "");

        // All three alternatives require a non-empty stored name and a non-empty stored job title,
        // and between them cover the stored name, the stored job title or both differing from the
        // login values. When this holds, the stored name and title are shown; otherwise the login
        // name and title. Either way they are joined with a space.
        if (!"".equals(name)&&!name.equals(LoginInfo.getLoginBean(getActivity()).getName())&&!"".equals(jobTitle)
                &&!jobTitle.equals(LoginInfo.getLoginBean(getActivity()).getJob_title())
                ||!"".equals(name)&&!name.equals(LoginInfo.getLoginBean(getActivity()).getName())&&!"".equals(jobTitle)
                &&jobTitle.equals(LoginInfo.getLoginBean(getActivity()).getJob_title())
                ||!"".equals(name)&&name.equals(LoginInfo.getLoginBean(getActivity()).getName())&&!"".equals(jobTitle)
                &&!jobTitle.equals(LoginInfo.getLoginBean(getActivity()).getJob_title())) {
            // Example: saved name "Li" equals the login name, but saved title "Chief" differs from
            // login "Attending", so the third alternative holds and "Li Chief" is shown. When both
            // saved values match the login, the else branch shows the same text from the login
            // bean.
            mTvName.setText(name + " " + jobTitle);
        }else {
            mTvName.setText(LoginInfo.getLoginBean(getActivity()).getName() + " " + LoginInfo.getLoginBean(getActivity()).getJob_title());
        }
        // A saved hospital wins only when it is non-empty and differs from the login hospital; in
        // every other case the login hospital is shown.
        if (!"".equals(hospital)&&!hospital.equals(LoginInfo.getLoginBean(getActivity()).getHospital())) {
            mTvJobName.setText(hospital);
        }else {
            mTvJobName.setText(LoginInfo.getLoginBean(getActivity()).getHospital());
        }


        // Only the exact string "1" shows the two certification icons; null or any other value
        // hides both.
        if("1".equals(LoginInfo.getLoginBean(getActivity()).getIs_certification())){
            mIvCertification.setVisibility(View.VISIBLE);
            mTvCertification1.setVisibility(View.VISIBLE);
        }else {
            mTvCertification1.setVisibility(View.GONE);
            mIvCertification.setVisibility(View.GONE);
        }

        // getIsLeader "1" shows the card, income and patient rows and "0" hides them; any other
        // value leaves their visibility as set in the layout.
        if ("1".equals(getIsLeader())) {
            rlMyCard.setVisibility(View.VISIBLE);
            rlMyShouru.setVisibility(View.VISIBLE);
            rlMyHuanzhe.setVisibility(View.VISIBLE);
        } else if ("0".equals(getIsLeader())) {
            rlMyCard.setVisibility(View.GONE);
            rlMyShouru.setVisibility(View.GONE);
            rlMyHuanzhe.setVisibility(View.GONE);
        }

    }


    /**
     * Left empty because click handling is installed by the generated binder.
     */
    @Override
    protected void setListener() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binder's unbind, which nulls every view field, so no code may touch those
        // fields after this point.
        ButterKnife.unbind(this);
    }

    /**
     * The seven ids match the listeners set in the binder. Every case either starts an activity
     * or, for help, calls HelpWebActivity.openActivity.
     */
    @OnClick({R.id.rl_my_header_layout,R.id.rl_my_card, R.id.rl_my_shouru, R.id.rl_my_help, R.id.rl_my_huanzhe,R.id.rl_mine_notice,R.id.rl_mine_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_my_card:
                startActivity(new Intent(getActivity(), MyBusinessCardActivity.class));
                break;
            case R.id.rl_my_shouru:
                startActivity(new Intent(getActivity(), MyIncomeActivity.class));
                break;
            case R.id.rl_my_help:
                HelpWebActivity.openActivity(getActivity());
                break;
            case R.id.rl_my_huanzhe:
                startActivity(new Intent(getActivity(), PatientCheckActivity.class));
                break;
            case R.id.rl_mine_notice:
                startActivity(new Intent(getActivity(), NoticeActivity.class));
                break;
            case R.id.rl_mine_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.rl_my_header_layout:
                // Request code 1; onActivityResult does not check it and relies on the "result"
                // extra instead.
                startActivityForResult(new Intent(getActivity(), PersonalInfoActivity.class),1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the extra is checked, not requestCode or resultCode. Here the saved values are
        // shown directly, with no fallback to the login bean, so an empty saved hospital leaves
        // the hospital text empty.
        if(data!=null&&"成功".equals(data.getStringExtra("result"))){
            String names= (String) SPUtil.get(getActivity(),"USERNAME","");
            String jobTitles= (String) SPUtil.get(getActivity(),"USERJOB","");
            String hospitals= (String) SPUtil.get(getActivity(),"USERHOSPITAL","");
            String headers = (String) SPUtil.get(getContext(), "headerUrl", "");
            mTvName.setText(names+" "+jobTitles);
            mTvJobName.setText(hospitals);
            GlideUtils.loadImage(getActivity(), CInterface.BASE_URL + headers, mIvHeader);
        }

    }

    /**
     * The IAdminView callbacks with empty bodies ignore their results; of the callbacks in this
     * class, only myIndex acts on what it receives.
     */
    @Override
    public void onError(Object object) {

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
        if (indexBean != null) {
            // Any value other than the string "0", including null, shows the notice badge; the
            // count itself is not written to it.
            if (!"0".equals(indexBean.getNotice_count())) {
                mTvNotifyNum.setVisibility(View.VISIBLE);
            } else {
                mTvNotifyNum.setVisibility(View.GONE);
            }
            // When the count is "0", the text is left unchanged, so an earlier non-zero count
            // stays on screen.
            if (!"0".equals(indexBean.getAudit_count())) {
                mTvCheckNum.setText(indexBean.getAudit_count());
            }
            is_certified = indexBean.getIs_certified();
            // An is_deleted value of "1" means the account is gone; the dialog below forces the
            // user through re-login.
            if ("1".equals(indexBean.getIs_deleted())) {
                showDialog();
            }
        }
    }

    @Override
    public void getMoney(SuccessBean successBean) {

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

    /**
     * Shows a dialog that cannot be dismissed by the back key or an outside touch; only the RIGHT
     * button type has an action. That action clears the four saved profile keys, removes the login
     * entry, and restarts MainActivity in a new task with the old task cleared. Any other button
     * type falls through the switch and does nothing.
     */
    private void showDialog() {
        customDialog = new CustomDialog(getContext());
        customDialog.setDismissButton(CustomDialog.Type.TEXTVIEW);
        customDialog.setDismissButton(CustomDialog.Type.LEFT);// 设置取消按钮的样式
        customDialog.setCanceledOnTouchOutside(false);// 设置点击对话框外，对话框不dismiss
        customDialog.show();
        customDialog.init("账号信息已注销，请重新登录", "", "", "重新登录", new CustomDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(CustomDialog dialog, CustomDialog.Type type) {
                switch (type) {
                    case RIGHT:
                        // Blanking these keys makes initView fall back to the login bean's values
                        // on the next sign-in.
                        SPUtil.put(getContext(),"headerUrl","");
                        SPUtil.put(getContext(),"USERNAME","");
                        SPUtil.put(getContext(),"USERJOB","");
                        SPUtil.put(getContext(),"USERHOSPITAL","");
                        SPUtil.remove(getContext(),"login");
                        ToastUtil.showToast("退出成功");
                        startActivity(new Intent(getContext(), MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        break;
                }
            }
        });
        customDialog.setCancelable(false);// 设置点击返回键不dismiss
    }


}
