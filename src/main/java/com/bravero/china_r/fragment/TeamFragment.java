/*
 * Shows a team's summary counts and a paged list of assistants, fetched through a presenter. Loads
 * start from initView, onResume, a pull on the spring view, the retry button, and an OK result
 * from a child screen. The request side and the reply side share the page counter: updateTeamIndex
 * replaces the list on page 1 and appends on later pages, and onError steps a load-more back.
 * setListener uses the header view that initView creates, so initView must run first.
 */
package com.bravero.china_r.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravero.china_r.R;
import com.bravero.china_r.activity.MainActivity;
import com.bravero.china_r.activity.team.AddAssistantActivity;
import com.bravero.china_r.activity.team.AssistantLabelActivity;
import com.bravero.china_r.adapter.TeamAdater;
import com.bravero.china_r.bean.AssistantDoctorDetailsBean;
import com.bravero.china_r.bean.AssistantIndexBean;
import com.bravero.china_r.bean.AssistantListsBean;
import com.bravero.china_r.bean.AssistantsInfoBean;
import com.bravero.china_r.bean.LabelsBean;
import com.bravero.china_r.bean.LabelsInfoBean;
import com.bravero.china_r.bean.SuccessBean;
import com.bravero.china_r.bean.TeamIndexBean;
import com.bravero.china_r.dialog.CustomDialog;
import com.bravero.china_r.fragment.base.BaseLazyFragment;
import com.bravero.china_r.presenter.IPersenter.ITeamPresenter;
import com.bravero.china_r.presenter.impl.TeamPresenter;
import com.bravero.china_r.tools.TeamHeaderView;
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
 * Of the ITeamView callbacks, only updateTeamIndex and onError act here; every other one is empty.
 */
public class TeamFragment extends BaseLazyFragment implements ITeamView {


    @Bind(R.id.iv_left)
    RelativeLayout ivLeft;
    @Bind(R.id.tv_title_left)
    TextView tvTitleLeft;
    @Bind(R.id.tv_title_mid)
    TextView tvTitleMid;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.iv_title_search)
    ImageView ivTitleSearch;
    @Bind(R.id.tv_team_people_num)
    TextView tvTeamPeopleNum;
    @Bind(R.id.tv_service_huanzhe_num)
    TextView tvServiceHuanzheNum;
    @Bind(R.id.lv_team_list)
    ListView lvTeamList;
    /**
     * Only showDialog assigns this.
     */
    private CustomDialog customDialog;
    @Bind(R.id.springview_team)
    MySpringView mSpringView;
    @Bind(R.id.rl_no_data_net)
    RelativeLayout mRlNoDataNoNet;
    @Bind(R.id.tv_no_data)
    TextView mTvNoData;
    @Bind(R.id.tv_no_net)
    TextView mTvNoNet;
    @Bind(R.id.tv_refresh_btn)
    TextView mTvRefresh;
    @Bind(R.id.ll_top_header)
    LinearLayout mLlMain;

    /**
     * Created in initView; refresh dereferences it, so refresh cannot run before initView.
     */
    private ITeamPresenter presenter;
    /**
     * 1-based page of the last request. Page 1 replaces the list, and any later page is appended
     * to it. A failed load-more steps it back.
     */
    private int page = 1;
    /**
     * The adapter holds this same list object, so it must be changed in place and followed by
     * notifyDataSetChanged; assigning a new list would leave the adapter showing the old one.
     */
    private List<TeamIndexBean.AssistantListBean> mArrayList = new ArrayList<>();
    private TeamAdater mAdater;
    private TeamHeaderView headerView;
    private View viewb;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_team;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        tvTitleLeft.setVisibility(View.VISIBLE);
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleMid.setText(getResources().getString(R.string.team_home_title));
        tvTitleLeft.setText(getResources().getString(R.string.left_btn));
        tvTitleRight.setText(getResources().getString(R.string.right_btn));

        // 下拉刷新视图
        mSpringView.setHeader(new DefaultHeader(getActivity()));
        // The footer is what enables pull-up, which calls onLoadmore below.
        mSpringView.setFooter(new DefaultFooter(getActivity()));

        mAdater = new TeamAdater(mArrayList, getActivity());
        lvTeamList.setAdapter(mAdater);
        // 初始化P层
        presenter = new TeamPresenter(this);
        // 初始化头布局
        headerView = new TeamHeaderView(getActivity(), lvTeamList);
        // First load, for page 1.
        refresh();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, so counts and list are fresh when the user returns from
        // a child screen.
        refresh();
    }

    @Override
    protected void setListener() {
        // 下拉更新上拉加载
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The request goes out 1.5 s after the pull, unless the view is gone by then. The
                // spring view is then closed at once, without waiting for the response.
                mSpringView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() == null) {
                            return;
                        }
                        // A pull-down resets to page 1, so the reply clears the list instead of
                        // appending.
                        page = 1;
                        presenter.teamIndex(getContext(), getDoctorId(), getIsLeader(), String.valueOf(page));
                        mSpringView.onFinishFreshAndLoad();
                    }
                }, 1500);
            }

            @Override
            public void onLoadmore() {
                mSpringView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() == null) {
                            return;
                        }
                        // page rises before the request. For example, 2 becomes 3 and "3" is sent;
                        // the reply appends, and a failure sends it back to 2 in onError.
                        page++;
                        presenter.teamIndex(getContext(), getDoctorId(), getIsLeader(), String.valueOf(page));
                        mSpringView.onFinishFreshAndLoad();
                    }
                }, 1500);
            }
        });
        // This needs headerView, which only initView sets.
        headerView.setHeader(mLlMain, mSpringView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls every bound view field, so no view code may run after onDestroyView: the
        // delayed pulls and the replies check getView() first.
        ButterKnife.unbind(this);
    }


    @Override
    public void updateTeamIndex(TeamIndexBean teamIndexBean) {
        // Replies can arrive after onDestroyView has nulled the bound fields, so nothing is
        // touched then.
        if (getView() == null) {
            return;
        }
        // Hides the empty or no-network panel first; the checks below show it again only when they
        // apply.
        mRlNoDataNoNet.setVisibility(View.GONE);
        // 更新视图
        if (teamIndexBean != null) {
            if ("0".equals("1")) {
                showDialog();
            }
            tvTeamPeopleNum.setText(teamIndexBean.getStatistic().getTeam_number());
            tvServiceHuanzheNum.setText(teamIndexBean.getStatistic().getPatient_total());
            headerView.setmTvTeamNum(teamIndexBean.getStatistic().getTeam_number());
            headerView.setmTvPatientNum(teamIndexBean.getStatistic().getPatient_total());
        }
        // 刷新数据
        if (teamIndexBean.getAssistant_list() != null) {
            // Clearing on page 1 only is what makes a refresh replace the rows and a load-more add
            // to them.
            if (page == 1) {
                mArrayList.clear();
            }
            mArrayList.addAll(teamIndexBean.getAssistant_list());
            mAdater.notifyDataSetChanged();
        }
        // 数据为空
        if ((teamIndexBean.getAssistant_list() == null || teamIndexBean.getAssistant_list().size() == 0) && page == 1) {
            mRlNoDataNoNet.setVisibility(View.VISIBLE);
            mTvNoData.setVisibility(View.VISIBLE);
        }
        // 没有更多数据
        if (Integer.parseInt(teamIndexBean.getPagesum()) < page && (teamIndexBean.getAssistant_list() == null || teamIndexBean.getAssistant_list().size() == 0)) {
            ToastUtil.showToast(getResources().getString(R.string.no_data));
        }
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

    }

    @Override
    public void assistantInstor(AssistantIndexBean indexBean) {

    }

    @Override
    public void modifyLabel(SuccessBean successBean) {

    }


    @OnClick({R.id.tv_refresh_btn, R.id.tv_title_left, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_refresh_btn:
                refresh();
                break;
            case R.id.tv_title_left:
                startActivity(new Intent(getActivity(), AssistantLabelActivity.class));
                break;
            case R.id.tv_title_right:
                startActivityForResult(new Intent(getActivity(), AddAssistantActivity.class), 8);
                break;
        }
    }


    @Override
    public void onError(Object o) {
        // The rollback happens before the view check, so the counter stays right even with no
        // view. A failed page 3 returns to 2, and the next pull asks for 3 again; page 1 never
        // drops below 1.
        if (page > 1) {
            page--;
        }
        if (getView() == null) {
            return;
        }
        // Shows the shared panel with the no-network text and hides the no-data text, which may
        // have been left visible.
        mRlNoDataNoNet.setVisibility(View.VISIBLE);
        mTvNoData.setVisibility(View.GONE);
        mTvNoNet.setVisibility(View.VISIBLE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, not request code 8, so any child that returns RESULT_OK with
        // the extra "title" equal to "ok" triggers a reload.
        switch (resultCode) {
            case Activity.RESULT_OK:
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
     * 拉取网络数据
     */
    public void refresh() {
        // Unlike a pull, this sends the request at once, with no 1.5 s delay, and closes the
        // spring view without waiting for the reply.
        page = 1;
        presenter.teamIndex(getContext(), getDoctorId(), getIsLeader(), String.valueOf(page));
        mSpringView.onFinishFreshAndLoad();
    }

    /**
     * 账号已注销，提示重新登录的dialog
     */
    private void showDialog() {
        // A new dialog is built on each call.
        customDialog = new CustomDialog(getContext());
        customDialog.setDismissButton(CustomDialog.Type.TEXTVIEW);
        customDialog.setDismissButton(CustomDialog.Type.LEFT);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
        customDialog.init("账号信息已注销，请重新登录", "", "", "重新登录", new CustomDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(CustomDialog dialog, CustomDialog.Type type) {
                // Only the RIGHT action is handled. It blanks the stored profile values, removes
                // the "login" key, then starts MainActivity in a new task that clears the old one,
                // so the back key cannot return here.
                switch (type) {
                    case RIGHT:
                        SPUtil.put(getContext(), "headerUrl", "");
                        SPUtil.put(getContext(), "USERNAME", "");
                        SPUtil.put(getContext(), "USERJOB", "");
                        SPUtil.put(getContext(), "USERHOSPITAL", "");
                        SPUtil.remove(getContext(), "login");
                        ToastUtil.showToast("退出成功");
                        startActivity(new Intent(getContext(), MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        break;
                }
            }
        });
        // The dialog cannot be dismissed by back or by an outside touch, so the user has to pick
        // an action.
        customDialog.setCancelable(false);

    }
}
