/*
 * Shows one team assistant's profile: avatar, name, job title, length of service and personal
 * details. initViews binds the views, shows the back button, sets the title and reads the
 * assistant id from the launching intent's "id" extra. initContent then creates a TeamPresenter
 * with this activity as its ITeamView and asks it for that assistant's info. Of the ITeamView
 * callbacks, only updateAssitantInfo fills the screen, and the back button closes the activity.
 */
package com.bravero.china_r.activity.team;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravero.china_r.R;
import com.bravero.china_r.http.CInterface;
import com.bravero.china_r.activity.BaseActivity;
import com.bravero.china_r.bean.AssistantDoctorDetailsBean;
import com.bravero.china_r.bean.AssistantIndexBean;
import com.bravero.china_r.bean.AssistantListsBean;
import com.bravero.china_r.bean.AssistantsInfoBean;
import com.bravero.china_r.bean.LabelsBean;
import com.bravero.china_r.bean.LabelsInfoBean;
import com.bravero.china_r.bean.SuccessBean;
import com.bravero.china_r.bean.TeamIndexBean;
import com.bravero.china_r.presenter.IPersenter.ITeamPresenter;
import com.bravero.china_r.presenter.impl.TeamPresenter;
import com.bravero.china_r.utils.GlideUtils;
import com.bravero.china_r.view.Iview.ITeamView;
import com.bravero.china_r.view.init.ImageViewPlus;

public class AssistantInfoActivity extends BaseActivity implements ITeamView {

    /**
     * Assistant id from the intent's "id" extra; it is null if the extra was not supplied, and it
     * is passed unchanged to the presenter.
     */
    private String AssistantId;
    private ITeamPresenter iTeamPresenter;

    @Bind(R.id.iv_left)
    RelativeLayout mRlLeft;
    @Bind(R.id.tv_title_left)
    TextView mTvTitleLeft;
    @Bind(R.id.tv_title_mid)
    TextView mTvTitleMid;
    @Bind(R.id.iv_team_header)
    ImageViewPlus mIvTeamHeader;
    @Bind(R.id.tv_item_name)
    TextView mTvItemName;
    @Bind(R.id.ll_team_name)
    LinearLayout mLlTeamName;
    @Bind(R.id.tv_item_job)
    TextView mTvJobName;
    @Bind(R.id.tv_item_time)
    TextView mTvJobTime;
    @Bind(R.id.tv_info_gender)
    TextView mTvInfoGender;
    @Bind(R.id.tv_info_age)
    TextView mTvInfoAge;
    @Bind(R.id.tv_info_card)
    TextView mTvInfoCard;
    @Bind(R.id.tv_info_phone)
    TextView mTvInfoPhone;
    @Bind(R.id.tv_info_adress)
    TextView mTvInfoAdress;
    @Bind(R.id.tv_info_label)
    TextView mTvInfoLabel;
    @Bind(R.id.tv_info_hospital)
    TextView mTvInfoHospital;

    @Override
    protected int getResId() {
        return R.id.ll_assistant_info;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_assistant_info;
    }

    @Override
    protected void initViews() {
        // Must come before the field uses below, because the bound fields are null until binding.
        ButterKnife.bind(this);
        mRlLeft.setVisibility(View.VISIBLE);
        mTvTitleMid.setText("助理信息");
        // Read here so that initContent, which sends it to the presenter, sees the value; this
        // relies on initViews running before initContent.
        AssistantId = getIntent().getStringExtra("id");
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initContent() {
        // This activity is passed in as the ITeamView; of its callbacks, only updateAssitantInfo
        // changes what the screen shows.
        iTeamPresenter = new TeamPresenter(this);
        iTeamPresenter.assitantInfo(mContext,AssistantId);
    }

    /**
     * Left empty, so after a failure the views keep the text they had from the layout.
     */
    @Override
    public void onError(Object o) {

    }

    /**
     * This and the other empty ITeamView callbacks do nothing on this screen.
     */
    @Override
    public void updateTeamIndex(TeamIndexBean bean) {

    }

    @Override
    public void updateDoctorLable(LabelsBean bean) {

    }

    @Override
    public void updateAddDoctorLable(SuccessBean bean) {

    }

    @Override
    public void updateGetLableInfo(LabelsInfoBean bean) {

    }

    @Override
    public void updateModifyLable(SuccessBean bean) {

    }

    @Override
    public void updateDeleteDoctor(SuccessBean bean) {

    }

    @Override
    public void updateDoctorState(TextView textView, SuccessBean bean) {

    }

    @Override
    public void updateAddAssitant(SuccessBean bean) {

    }

    @Override
    public void updateModifyAssitant(SuccessBean bean) {

    }

    @Override
    public void updateAssitantInfo(AssistantsInfoBean assistantsInfoBean) {
        // A null bean leaves every view as it was.
        if(assistantsInfoBean != null){
            // The avatar value is appended to CInterface.BASE_URL, so it is treated as a path
            // relative to that base.
            GlideUtils.loadImage(mContext, CInterface.BASE_URL+assistantsInfoBean.getAvatar(),mIvTeamHeader);
            mTvItemName.setText(assistantsInfoBean.getName());
            mTvJobName.setText(assistantsInfoBean.getJob_title());
            // work_years is given in months
            int year = (int)Math.floor(Integer.valueOf(assistantsInfoBean.getWork_years()) / 12);
            // The division is between ints, so the quotient is already whole. For example, 27
            // months gives year 2 and month 3, shown as 2年3个月. Integer.valueOf throws
            // NumberFormatException on a non-numeric string.
            int month = Integer.valueOf(assistantsInfoBean.getWork_years()) % 12;
            // At most one of the three branches matches. When both parts are 0, none matches and
            // mTvJobTime keeps whatever text it had. Example: 24 months gives year 2 and month 0,
            // so only the second branch runs and shows 2年.
            if(year != 0 && month != 0){
                mTvJobTime.setText(String.valueOf(year) + "年" + String.valueOf(month) + "个月");
            }
            if(year != 0 && month == 0){
                mTvJobTime.setText(String.valueOf(year) + "年");
            }
            if(year == 0 && month != 0){
                mTvJobTime.setText(String.valueOf(month) + "个月");
            }
            // The remaining fields are shown exactly as the bean returns them, with no formatting.
            mTvInfoGender.setText(assistantsInfoBean.getSex());
            mTvInfoAge.setText(assistantsInfoBean.getAge());
            mTvInfoCard.setText(assistantsInfoBean.getId_number());
            mTvInfoAdress.setText(assistantsInfoBean.getAddress());
            mTvInfoLabel.setText(assistantsInfoBean.getLabel_text());
            mTvInfoHospital.setText(assistantsInfoBean.getHospital_text());
            mTvInfoPhone.setText(assistantsInfoBean.getTelephone());
        }
    }

    @Override
    public void updateBindPatitent(SuccessBean bean) {

    }

    @Override
    public void updateUnBindPatitent(SuccessBean bean) {

    }

    @Override
    public void updateAssistantList(AssistantListsBean bean) {

    }

    @Override
    public void updateAssistantDoctorDetailList(AssistantDoctorDetailsBean bean) {

    }

    @Override
    public void assistantInstor(AssistantIndexBean bean) {

    }

    @Override
    public void modifyLabel(SuccessBean bean) {

    }

    /**
     * Only iv_left is routed here, through the generated binder, and tapping it closes the screen
     * with finish.
     */
    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
