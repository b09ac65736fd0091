/*
 * Lists the labels fetched by the team presenter's doctorLable request and lets the user open one
 * or add a new one. The request is sent on every onResume, on pull-to-refresh and on the refresh
 * button. updateDoctorLable either refills mArrayList under a fresh adapter or shows the empty
 * panel, and onError shows that panel with the no-network text. Tapping a row opens
 * DoctorListActivity for that label; the right title text opens AddLabelActivity, and returning
 * resumes this screen, which reloads the list.
 */
package com.bravero.china_r.activity.team;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravero.china_r.R;
import com.bravero.china_r.activity.BaseActivity;
import com.bravero.china_r.adapter.AssistantLableAdapter;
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
import com.bravero.china_r.view.Iview.ITeamView;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

public class AssistantLabelActivity extends BaseActivity implements ITeamView, AdapterView.OnItemClickListener {
    @Bind(R.id.iv_left)
    RelativeLayout ivLeft;
    @Bind(R.id.tv_title_mid)
    TextView tvTitleMid;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.lv_assistantalable)
    ListView lvAssistantalable;
    @Bind(R.id.springview_assistantalable)
    SpringView springviewAssistantalable;
    @Bind(R.id.tv_title_left)
    TextView tvTitleLeft;
    /**
     * The adapter and onItemClick share this list, so a row position indexes it directly.
     */
    private List<LabelsBean.LabelBean> mArrayList;
    private AssistantLableAdapter mAdapter;
    private ITeamPresenter persenter;
    @Bind(R.id.iv_title_search)
    ImageView ivTitleSearch;
    @Bind(R.id.tv_no_data)
    TextView mTvNoData;
    @Bind(R.id.tv_no_net)
    TextView mTvNoNet;
    @Bind(R.id.rl_no_data_net)
    RelativeLayout mRlNoData;
    @Bind(R.id.tv_refresh_btn)
    TextView mTvRefreshBtn;


    public AssistantLabelActivity() {
        // Created here so that onResume can clear it before any data has arrived.
        mArrayList = new ArrayList<>();
    }

    @Override
    protected int getResId() {
        return R.id.ll_assistantlabel;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_assistantlabel;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // The empty/no-network panel starts hidden; only updateDoctorLable and onError show it.
        mRlNoData.setVisibility(View.GONE);
        tvTitleMid.setText("助理标签");
        tvTitleRight.setText("添加标签");
        tvTitleRight.setVisibility(View.VISIBLE);
        ivLeft.setVisibility(View.VISIBLE);
        springviewAssistantalable.setHeader(new DefaultHeader(this));
        // Both the pull-to-refresh listener and onResume call persenter, so it must exist before
        // either of them runs.
        persenter = new TeamPresenter(this);
    }

    @Override
    protected void setListener() {
        lvAssistantalable.setOnItemClickListener(this);
        springviewAssistantalable.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down refresh repeats the same request that onResume sends.
                persenter.doctorLable(AssistantLabelActivity.this,getDoctorId());
            }

            // Left empty, so pulling up loads nothing more.
            @Override
            public void onLoadmore() {

            }
        });
    }

    @Override
    protected void initContent() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the list and notifying the existing adapter empties the visible rows right
        // away, so old labels do not stay on screen while the new request runs. On the first
        // resume mAdapter is still null, so the notify is skipped.
        mArrayList.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        persenter.doctorLable(this,getDoctorId());
    }

    @OnClick({R.id.tv_refresh_btn, R.id.iv_left, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_refresh_btn:
                persenter.doctorLable(this,getDoctorId());
                break;
            case R.id.iv_left:
                onBackPressed();
                break;
            case R.id.tv_title_right:
                // No result is awaited here; the list is refreshed by onResume when this screen
                // comes back.
                startActivity(new Intent(this, AddLabelActivity.class));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onError(Object o) {
        // Uses the same panel as the empty case but with the no-network text; the refresh button
        // inside it sends doctorLable again.
        mRlNoData.setVisibility(View.VISIBLE);
        mTvNoData.setVisibility(View.GONE);
        mTvNoNet.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateTeamIndex(TeamIndexBean bean) {

    }

    @Override
    public void updateDoctorLable(LabelsBean bean) {
        // A non-empty result replaces the list contents and builds a new adapter over the same
        // mArrayList; for example, three labels give three rows and hide the panel. A null bean or
        // zero labels shows the panel with the no-data text instead.
        if(bean != null && bean.getLabel().size() != 0){
            mArrayList.clear();
            mArrayList.addAll(bean.getLabel());
            mAdapter = new AssistantLableAdapter(mArrayList,this);
            lvAssistantalable.setAdapter(mAdapter);
            mRlNoData.setVisibility(View.GONE);
        }else {
            mRlNoData.setVisibility(View.VISIBLE);
            mTvNoData.setVisibility(View.VISIBLE);
            mTvNoNet.setVisibility(View.GONE);
        }
        // Runs in both branches, so the pull-to-refresh header closes whatever the result.
        springviewAssistantalable.onFinishFreshAndLoad();
    }

    @Override
    public void updateAddDoctorLable(SuccessBean bean) {

    }

    @Override
    public void updateGetLableInfo(LabelsInfoBean bean) {

    }

    @Override
    public void modifyLabel(SuccessBean bean) {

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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position matches mArrayList because the adapter was built over this same list.
        LabelsBean.LabelBean labelBean = mArrayList.get(position);
        // DoctorListActivity receives the label name under "title" and the label id under "id".
        startActivity(new Intent(this, DoctorListActivity.class).putExtra("title", labelBean.getLabel_name()).putExtra("id", labelBean.getLabel_id()));
    }
}
