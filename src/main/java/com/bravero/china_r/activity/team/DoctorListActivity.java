/*
 * Shows a paged list of assistant doctors for one label, and opens a detail screen when a row is
 * tapped. The label comes from the "id" extra, with an optional "title" extra. initViews binds the
 * views and asks a TeamPresenter for page 1. The presenter's result arrives through
 * updateAssistantList, which appends rows to mArrayList, or through onError, which shows the
 * no-network panel. Pull-to-refresh, load-more and the refresh button share the page counter, the
 * row list and the adapter: refresh resets page to 1 and clears the rows before asking again,
 * while load-more increments page. Of the ITeamView callbacks, only updateAssistantList and
 * onError do any work here.
 */
package com.bravero.china_r.activity.team;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravero.china_r.R;
import com.bravero.china_r.activity.BaseActivity;
import com.bravero.china_r.adapter.DoctorListAdapter;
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
import com.bravero.china_r.utils.StringUtils;
import com.bravero.china_r.utils.ToastUtil;
import com.bravero.china_r.view.Iview.ITeamView;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

public class DoctorListActivity extends BaseActivity implements ITeamView ,AdapterView.OnItemClickListener{


    @Bind(R.id.iv_left)
    RelativeLayout mRlLeft;
    @Bind(R.id.tv_title_mid)
    TextView mTvTitleMid;
    @Bind(R.id.lv_doctor_list)
    ListView mLvList;
    @Bind(R.id.springview_team)
    SpringView mSpringView;
    /**
     * Title from the launching intent; when it is empty or absent, the layout's own title text
     * stays.
     */
    private String mTitle;

    /**
     * 无数据、网络
     */
    @Bind(R.id.rl_no_data_net)
    RelativeLayout mRlNoDataNoNet;
    @Bind(R.id.tv_no_data)
    TextView mTvNoData;
    @Bind(R.id.tv_no_net)
    TextView mTvNoNet;
    @Bind(R.id.tv_refresh_btn)
    TextView mTvRefresh;
    /**
     * Built in initContent over mArrayList itself, so clearing or appending to that list changes
     * the ListView after notifyDataSetChanged.
     */
    DoctorListAdapter mAdapter;
    private ITeamPresenter iTeamPresenter;
    private String lableId;
    /**
     * Rows of every page loaded since the last refresh, in load order; onItemClick indexes it by
     * row position.
     */
    List<AssistantListsBean.AssistantListBean> mArrayList = new ArrayList<>();
    /**
     * 1-based number of the most recently requested page; it is sent to the presenter as a string.
     */
    int page = 1;

    @Override
    protected int getResId() {
        return R.id.ll_doctor_list;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_doctor_list;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // getStringExtra returns null for a missing extra, so lableId can reach the presenter as
        // null.
        mTitle = getIntent().getStringExtra("title");
        lableId = getIntent().getStringExtra("id");
        mLvList.setOnItemClickListener(this);
        mRlLeft.setVisibility(View.VISIBLE);

        if (!StringUtils.isEmpty(mTitle)) {
            mTvTitleMid.setText(mTitle);
        }
        // The presenter receives this activity as its view; its results come back through the
        // ITeamView callbacks below.
        iTeamPresenter = new TeamPresenter(this);
        // The first request always asks for page 1 for the current doctor and label.
        iTeamPresenter.assistantList(mContext, getDoctorId(), lableId, String.valueOf(page));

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
                // The page advances before the request; if it fails, onError steps back, e.g. a
                // failed page 3 leaves page at 2, so the next load-more asks for 3 again.
                page++;
                iTeamPresenter.assistantList(mContext, getDoctorId(), lableId, String.valueOf(page));
                // Stops the header and footer animation as soon as the request is sent; the rows
                // show up later through updateAssistantList.
                mSpringView.onFinishFreshAndLoad();
            }
        });
    }

    @Override
    protected void initContent() {
        mAdapter = new DoctorListAdapter(mArrayList, mContext);
        mLvList.setAdapter(mAdapter);

    }

    @OnClick({R.id.tv_refresh_btn, R.id.iv_left})
    public void onViewClicked(View view) {
        // Both bound controls call here, and the view id picks the action.
        switch (view.getId()) {
            case R.id.tv_refresh_btn:
                refresh();
                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }



    private void refresh() {
        // Order matters: page returns to 1 and the old rows are cleared and redrawn before page 1
        // is requested. The reply is then appended to an empty list, and the empty-first-page
        // check in updateAssistantList applies to it.
        page = 1;
        mArrayList.clear();
        mAdapter.notifyDataSetChanged();
        iTeamPresenter.assistantList(mContext, getDoctorId(), lableId, String.valueOf(page));

        mSpringView.onFinishFreshAndLoad();
    }

    /**
     * Any error shows the shared panel with the no-network text and hides the no-data text. A
     * failed load-more gives its page back, so the next one asks for it again.
     */
    @Override
    public void onError(Object object) {
        if (page > 1) {
            page--;
        }
        mRlNoDataNoNet.setVisibility(View.VISIBLE);
        mTvNoData.setVisibility(View.GONE);
        mTvNoNet.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateTeamIndex(TeamIndexBean teamIndexBean) {

    }

    @Override
    public void updateAssistantDoctorDetailList(AssistantDoctorDetailsBean assistantDoctorDetailsBean) {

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
        // Any response hides the shared panel first; it is shown again below only for an empty
        // first page.
        mRlNoDataNoNet.setVisibility(View.GONE);

        if (assistantListsBean != null) {
            if (assistantListsBean.getAssistant_list() != null) {

                // Rows are appended, never replaced, so pages build up until refresh clears them.
                mArrayList.addAll(assistantListsBean.getAssistant_list());
                mAdapter.notifyDataSetChanged();
            }
        }
        // Only an empty (or missing) first page shows the no-data panel; an empty later page
        // leaves the existing rows in place.
        if ((assistantListsBean.getAssistant_list() == null || assistantListsBean.getAssistant_list().size() == 0) && page == 1) {

            mRlNoDataNoNet.setVisibility(View.VISIBLE);
            mTvNoData.setVisibility(View.VISIBLE);
        }

        // pagesum is parsed as a decimal integer, and a non-numeric value throws
        // NumberFormatException. The toast appears only when the requested page is past the last
        // page and brought no rows, e.g. pagesum "3", page 4 and an empty list.
        if (Integer.valueOf(assistantListsBean.getPagesum()) < page ) {
            if( assistantListsBean.getAssistant_list() == null || assistantListsBean.getAssistant_list().size() ==0) {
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

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // The ListView position indexes mArrayList directly; the detail screen receives only
            // the assistant id, as the "AssistantId" extra.
            AssistantListsBean.AssistantListBean bean = mArrayList.get(i);
            startActivity(new Intent(this, DoctorDetailsActivity.class).putExtra("AssistantId", bean.getAssistant_id()));

    }
}
