/*
 * Loads one assistant's details through TeamPresenter and shows them in two places: the header
 * views bound from the layout and a DoctorDetailsHeaderView attached to the list, with the
 * patients as list rows. The assistant id comes from the launching intent and is also saved in
 * SPUtil, from which refresh() reads it back. The page counter drives paging: pull-to-refresh and
 * an "ok" result from ChoosePatientActivity reset it to 1 so the next response replaces the rows,
 * and load-more raises it so the response is appended. mHeaderView is created in initViews and
 * mPresenter in initContent, and the listeners and callbacks set up earlier use both.
 */
package com.bravero.china_r.activity.team;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravero.china_r.R;
import com.bravero.china_r.http.CInterface;
import com.bravero.china_r.activity.BaseActivity;
import com.bravero.china_r.activity.PatientInfoActivity;
import com.bravero.china_r.adapter.DoctorDetailsAdapter;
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
import com.bravero.china_r.tools.DoctorDetailsHeaderView;
import com.bravero.china_r.utils.GlideUtils;
import com.bravero.china_r.utils.SPUtil;
import com.bravero.china_r.utils.ToastUtil;
import com.bravero.china_r.view.Iview.ITeamView;
import com.bravero.china_r.view.init.MySpringView;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one assistant's doctor details and a paged patient list. Of the ITeamView callbacks only
 * updateAssistantDoctorDetailList and onError (a failed load-more gives its page back) do any work;
 * the others are left empty.
 */
public class DoctorDetailsActivity extends BaseActivity implements ITeamView, AdapterView.OnItemClickListener {

    @Bind({R.id.Tv_doctor_name})
    TextView TvDoctorName;
    @Bind({R.id.iv_left})
    RelativeLayout mIvLeft;
    @Bind({R.id.tv_title_mid})
    TextView mTvTitleMid;
    @Bind({R.id.tv_title_right})
    TextView mTvTitleRight;
    @Bind(R.id.springview_doctor_details)
    MySpringView springviewDoctorDetails;
    @Bind({R.id.lv_doctordetails_list})
    ListView mLvList;
    @Bind({R.id.ll_header_layout1})
    RelativeLayout mRlHeaderLayout;
    @Bind({R.id.iv_doctor_header})
    ImageView ivDoctorHeader;
    @Bind({R.id.tv_team_people_num})
    TextView tvTeamPeopleNum;
    @Bind({R.id.tv_service_huanzhe_num})
    TextView tvServiceHuanzheNum;
    @Bind({R.id.tv_doctor_zhicheng})
    TextView mTvJobName;
    @Bind({R.id.ll_num})
    LinearLayout mLllayout;
    @Bind({R.id.doctor_details_layout})
    LinearLayout mLlMain;
    @Bind({R.id.header_line})
    View line;
    @Bind(R.id.tv_doctor_month1)
    TextView mTvMonth;
    @Bind(R.id.tv_month)
    TextView mTvTitleMonth;
    @Bind(R.id.tv_year)
    TextView mTvTitleYear;

    /**
     * This list is handed to the adapter in initContent, and updateAssistantDoctorDetailList
     * changes it in place before notifying. It must therefore never be swapped for a new list
     * object.
     */
    private List<AssistantDoctorDetailsBean.AssistantDetailsBean> mArrayList = new ArrayList<AssistantDoctorDetailsBean.AssistantDetailsBean>();
    private DoctorDetailsAdapter mAdapter;
    /**
     * Holds the 1-based page of the last request. Example: two load-mores take it 1, 2, 3; if the
     * page-3 request fails, onError puts it back to 2, so the next load-more asks for page 3
     * again.
     */
    private int page = 1;
    private ITeamPresenter mPresenter;
    private String AssistantId; //助教id
    private DoctorDetailsHeaderView mHeaderView;

    @Override
    protected int getResId() {
        return R.id.ll_doctor_details;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_doctor_details;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        AssistantId = getIntent().getStringExtra("AssistantId");
        // The id is stored under the same key so refresh() can read it back after a return from
        // ChoosePatientActivity.
        SPUtil.put(mContext,"AssistantId",AssistantId);
        mIvLeft.setVisibility(View.VISIBLE);
        mTvTitleMid.setText(getResources().getString(R.string.title_doctor_details));
        mTvTitleRight.setVisibility(View.VISIBLE);
        mTvTitleRight.setText(getResources().getString(R.string.update_assistant));
        mLllayout.setVisibility(View.VISIBLE);
        // setheader only needs springviewDoctorDetails, which was bound above. Its refresh
        // listeners call mPresenter, which is created later in initContent.
        setheader();
        // mHeaderView has to exist before setListener registers its callback and before any
        // response arrives, because updateAssistantDoctorDetailList writes into it.
        mHeaderView = new DoctorDetailsHeaderView(mContext, mLvList);
        mHeaderView.setHeader(mLlMain, springviewDoctorDetails);
        mLvList.setOnItemClickListener(this);
    }

    @Override
    protected void setListener() {
        // This callback opens the same screen, with the same "id" extra, as the ll_header_layout1
        // case in onViewClicked.
        mHeaderView.setClickListener(new DoctorDetailsHeaderView.OnMainClickListener() {
            @Override
            public void onItem() {
                startActivity(new Intent(DoctorDetailsActivity.this, AssistantInfoActivity.class).putExtra("id", AssistantId));
            }
        });
    }

    @Override
    protected void initContent() {
        mPresenter = new TeamPresenter(this);
        // Requests page 1 for the id from the intent. The response is handled in
        // updateAssistantDoctorDetailList.
        mPresenter.doctorDetails(this, AssistantId, String.valueOf(page));
        // The adapter wraps mArrayList itself, so later responses only have to change that list
        // and call notifyDataSetChanged.
        mAdapter = new DoctorDetailsAdapter(mArrayList, this);
        mLvList.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onError(Object object) {
        // Only load-more failures are undone. A failed first load or refresh leaves page at 1.
        if (page > 1) {
            page--;
        }
    }

    private void setheader() {
        springviewDoctorDetails.setHeader(new DefaultHeader(this));
        springviewDoctorDetails.setFooter(new DefaultFooter(this));
        springviewDoctorDetails.setListener(new SpringView.OnFreshListener() {

            @Override
            public void onRefresh() {
                // The reset happens before the request so that the response's page == 1 check
                // clears the old rows instead of appending to them.
                page = 1;
                mPresenter.doctorDetails(mContext, AssistantId, String.valueOf(page));
                // The spring view is closed as soon as the request is sent, without waiting for
                // the response.
                springviewDoctorDetails.onFinishFreshAndLoad();
            }

            @Override
            public void onLoadmore() {
                // The counter is raised before the request, so both the request and the page check
                // in the response use the new value.
                ++page;
                mPresenter.doctorDetails(mContext, AssistantId, String.valueOf(page));
                springviewDoctorDetails.onFinishFreshAndLoad();
            }
        });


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
        // Rows are replaced on page 1 and appended on later pages. The doctor fields are rewritten
        // on every response, including later pages.
        if (assistantDoctorDetailsBean != null) {
            if (assistantDoctorDetailsBean.getPatient_list() != null) {
                if (page == 1) {
                    mArrayList.clear();
                }
                mArrayList.addAll(assistantDoctorDetailsBean.getPatient_list());
                mAdapter.notifyDataSetChanged();

            }

            // Name, title, patient count and avatar go to the bound header views and to
            // mHeaderView alike, so the two copies stay in step.
            TvDoctorName.setText(assistantDoctorDetailsBean.getDoctor_name());
            mTvJobName.setText("职称：" + assistantDoctorDetailsBean.getJob_title());
            tvServiceHuanzheNum.setText(assistantDoctorDetailsBean.getPatient_count());
            // The avatar value is a path that gets appended to CInterface.BASE_URL.
            GlideUtils.loadImage(mContext, CInterface.BASE_URL + assistantDoctorDetailsBean.getAvatar(), ivDoctorHeader);
            mHeaderView.setmTvName(assistantDoctorDetailsBean.getDoctor_name());
            mHeaderView.setmTvJobName("职称：" + assistantDoctorDetailsBean.getJob_title());
            mHeaderView.setmTvPatientNum(assistantDoctorDetailsBean.getPatient_count());
            mHeaderView.setmHeader(assistantDoctorDetailsBean.getAvatar());

            // work_years is given in months
            int year = (int) Math.floor(Integer.valueOf(assistantDoctorDetailsBean.getWork_years()) / 12);
            int month = (Integer.valueOf(assistantDoctorDetailsBean.getWork_years())) % 12;
            // Examples: 30 months gives year 2 and month 6, so only the third branch runs. 24
            // gives 2 and 0, the first branch. 5 gives 0 and 5, the second branch. 0 months
            // matches no branch, so the views keep their earlier contents and visibility.
            if (year != 0 && month == 0) {
                mHeaderView.setmTvYear(String.valueOf(year));
                mHeaderView.setMonthDisplay(false);
                mHeaderView.setTvMonth(String.valueOf(month));
                tvTeamPeopleNum.setText(String.valueOf(year));
                mTvTitleMonth.setVisibility(View.GONE);
                mTvMonth.setVisibility(View.GONE);

            }
            // Months only: the year number and its label are hidden here.
            if (month != 0 && year == 0) {
                mHeaderView.setTvMonth(String.valueOf(month));
                mHeaderView.setYearDisplay(false);
                mHeaderView.setmTvYear(String.valueOf(year));
                mTvMonth.setText(String.valueOf(month));
                mTvTitleYear.setVisibility(View.GONE);
                tvTeamPeopleNum.setVisibility(View.GONE);

            }
            // This branch makes mTvTitleMonth, mTvTitleYear and both header parts visible; it does
            // not change the visibility of mTvMonth or tvTeamPeopleNum.
            if (year != 0 && month != 0) {
                mHeaderView.setmTvYear(String.valueOf(year));
                mHeaderView.setTvMonth(String.valueOf(month));
                tvTeamPeopleNum.setText(String.valueOf(year));
                mTvMonth.setText(String.valueOf(month));
                mTvTitleMonth.setVisibility(View.VISIBLE);
                mTvTitleYear.setVisibility(View.VISIBLE);
                mHeaderView.setYearDisplay(true);
                mHeaderView.setMonthDisplay(true);
            }


            // An empty later page shows the no-data toast. page keeps its raised value, so the
            // next load-more asks for the page after it.
            if (page > 1 && (assistantDoctorDetailsBean.getPatient_list() == null || assistantDoctorDetailsBean.getPatient_list().size() == 0)) {
                ToastUtil.showToast(getResources().getString(R.string.no_data));
            }
        }
    }

    @Override
    public void assistantInstor(AssistantIndexBean indexBean) {

    }

    @Override
    public void modifyLabel(SuccessBean successBean) {

    }

    @OnClick({R.id.iv_left, R.id.tv_title_right, R.id.ll_header_layout1})
    public void onViewClicked(View view) {
        // These three ids are the ones wired to this method in DoctorDetailsActivity$$ViewBinder.
        // Any other id falls through with no action.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_title_right:
                // Uses request code 3, which is the same number onActivityResult compares against
                // resultCode.
                startActivityForResult(new Intent(DoctorDetailsActivity.this, ChoosePatientActivity.class).putExtra("id", AssistantId), 3);
                break;
            case R.id.ll_header_layout1:
                startActivity(new Intent(DoctorDetailsActivity.this, AssistantInfoActivity.class).putExtra("id", AssistantId));
                break;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the list has a header view at position 0
        AssistantDoctorDetailsBean.AssistantDetailsBean bean = mArrayList.get(position - 1);
        // Each row opens PatientInfoActivity with that row's patient_id.
        startActivity(new Intent(this, PatientInfoActivity.class).putExtra("patient_id", bean.getPatient_id()));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode, so any activity started from here that returns code 3 with
        // a "title" of "ok" triggers a reload, whatever request code it was started with.
        switch (resultCode) {
            case 3:
                if (data != null) {
                    String result = data.getStringExtra("title");
                    if ("ok".equals(result)) {
                        refresh();
                    }
                }
                break;
        }
    }

    /**
     * Reloads from page 1 using the id saved by initViews, so the response replaces the rows. If
     * nothing was saved, SPUtil returns the default empty string.
     */
    private void refresh() {
        String assistantid = (String) SPUtil.get(mContext, "AssistantId", "");
        page = 1;
        mPresenter.doctorDetails(this, assistantid, String.valueOf(page));
    }
}
