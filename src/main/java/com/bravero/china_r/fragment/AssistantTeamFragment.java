/*
 * Shows the team screen for the current doctor: a header with the leader's avatar, name, title and
 * hospital, above a paged, pull-to-refresh list of assistants, with a fallback panel for the
 * no-data and no-network cases. initView builds the header helper and the presenter and requests
 * page 1. setListener wires refresh, load-more and a tap on the panel, and all of these call
 * assisInstro with the shared page counter. The presenter answers through assistantInstor or
 * onError, which update the list, the header, the leader values cached in SPUtil and the panel.
 * Tapping a row opens that assistant's details.
 */
package com.bravero.china_r.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bravero.china_r.R;
import com.bravero.china_r.http.CInterface;
import com.bravero.china_r.activity.MainActivity;
import com.bravero.china_r.activity.team.AssistantInfoActivity;
import com.bravero.china_r.adapter.AssistantTeamAdapter;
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
import com.bravero.china_r.tools.AssistantTeamHeaderView;
import com.bravero.china_r.utils.GlideUtils;
import com.bravero.china_r.utils.SPUtil;
import com.bravero.china_r.utils.StringUtils;
import com.bravero.china_r.utils.ToastUtil;
import com.bravero.china_r.view.Iview.ITeamView;
import com.bravero.china_r.view.init.ImageViewPlus;
import com.bravero.china_r.view.init.MySpringView;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 类说明：助手团队
 */
public class AssistantTeamFragment extends BaseLazyFragment implements ITeamView, AdapterView.OnItemClickListener{
    /**
     * The bound fields are package-visible because the generated ViewBinder assigns them directly;
     * they hold views only between binding and onDestroyView.
     */
    @Bind(R.id.tv_title_mid)
    TextView mTvTitleMid;
    @Bind(R.id.lv_assistantteam_list)
    ListView mLvList;
    @Bind(R.id.springview_assistant_team)
    MySpringView mSpringView;
    @Bind(R.id.iv_doctor_header)
    ImageViewPlus mIvHeader;
    @Bind(R.id.Tv_doctor_name)
    TextView mTvName;
    @Bind(R.id.iv_renzheng)
    ImageView mIvRenZheng;
    @Bind(R.id.tv_doctor_zhicheng)
    TextView mTvJobTitle;
    @Bind(R.id.ll_num)
    LinearLayout llNum;
    @Bind(R.id.header_line)
    View headerLine;
    @Bind(R.id.iv_details_right)
    ImageView mIvGold;
    @Bind(R.id.iv_right)
    ImageView mIvRight;
    @Bind(R.id.doctor_details_layout)
    LinearLayout mLlHeader;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @Bind(R.id.rl_no_data_net)
    RelativeLayout mRlNoData;
    @Bind(R.id.tv_no_data)
    TextView mTvNoData;
    @Bind(R.id.tv_no_net)
    TextView mTvNoNet;
    @Bind(R.id.tv_refresh_btn)
    TextView mTvRefreshBtn;
    @Bind(R.id.framelayout_team)
    FrameLayout frameLayout;
    @Bind(R.id.iv_assistant_header)
    ImageViewPlus mIvDoctorHeader;
    @Bind(R.id.iv_details_yellow_right)
    ImageView mIvYellow;
    @Bind(R.id.iv_renzheng_icon)
    ImageView mIvNoDataRenZheng;
    @Bind(R.id.Tv_doctor_name_zhuzhi)
    TextView mTvNoDataName;
    @Bind(R.id.tv_doctor_job)
    TextView mTvNoDataYiYuan;
    /**
     * Helper built over mLvList in initView; assistantInstor passes it the same leader data that
     * it shows in the on-screen header.
     */
    private AssistantTeamHeaderView mHeaderView;
    /**
     * Page number starting at 1 and sent as a string; onLoadmore increments it, a failed request
     * steps it back and refresh resets it to 1.
     */
    private int page = 1;
    /**
     * Created in initView and used for every request; its replies come back to this fragment
     * through the ITeamView methods below.
     */
    private ITeamPresenter iTeamPresenter;
    private AssistantTeamAdapter mAdapter;
    /**
     * Backing rows for mAdapter. They are cleared only when page 1 brings rows, appended to for
     * later pages, and read by onItemClick.
     */
    private List<AssistantIndexBean.AssistantListBean> mArraylist = new ArrayList<>();
    private CustomDialog customDialog;

    @Override
    protected int setLayoutId() {
        // Every id bound above must exist in this layout, otherwise binding throws.
        return R.layout.fragment_assistant_team;
    }

    @Override
    protected void initView() {
        mTvTitleMid.setText("团队");
        // These views are hidden because this screen does not use them. The screen starts with the
        // list container visible and the panel hidden.
        llNum.setVisibility(View.GONE);
        mIvRight.setVisibility(View.GONE);
        headerLine.setVisibility(View.GONE);
        mLlNoData.setVisibility(View.GONE);
        frameLayout.setVisibility(View.VISIBLE);
        // Built before the first request, because assistantInstor calls setters on it for every
        // reply.
        mHeaderView = new AssistantTeamHeaderView(getContext(),mLvList);
        mHeaderView.setHeader(mLlHeader,mSpringView);
        mSpringView.setHeader(new DefaultHeader(getContext()));
        mSpringView.setFooter(new DefaultFooter(getContext()));
        // The presenter must exist before the first request for page 1 goes out on the next line.
        iTeamPresenter = new TeamPresenter(this);
        iTeamPresenter.assisInstro(getContext(),getDoctorId(),String.valueOf(page));
        // mArraylist is handed to the adapter; assistantInstor changes that list and then calls
        // notifyDataSetChanged.
        mAdapter = new AssistantTeamAdapter(getContext(),mArraylist);
        mLvList.setAdapter(mAdapter);
        // Row taps are routed to onItemClick, which maps the position into mArraylist.
        mLvList.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        /**
         * 刷新加载
         */
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadmore() {
                // The counter moves before the request so that the reply is treated as that page,
                // and onError steps it back on failure. Example: page 2 becomes 3, the request
                // fails, page returns to 2, and the next load-more asks for 3 again.
                page++;
                iTeamPresenter.assisInstro(getContext(),getDoctorId(),String.valueOf(page));
                // The spring animation ends right away instead of waiting for the reply; the rows
                // arrive later through assistantInstor.
                mSpringView.onFinishFreshAndLoad();
            }
        });
        /**
         * 没有网络时点击事件
         */
        mLlNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh();
            }
        });
    }
    /**
     * 刷新
     */
    private void refresh(){
        // Resetting to 1 makes the next reply replace the rows instead of appending to them.
        page =1;
        iTeamPresenter.assisInstro(getContext(),getDoctorId(),String.valueOf(page));
        mSpringView.onFinishFreshAndLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here the bound view fields are null until the view is bound again, so the replies
        // check getView() first.
        ButterKnife.unbind(this);
    }

    /**
     * 注销dialog
     */
    private void showDialog() {
        customDialog = new CustomDialog(getContext());
        customDialog.setDismissButton(CustomDialog.Type.TEXTVIEW);
        customDialog.setDismissButton(CustomDialog.Type.LEFT);
        // This setting and the setCancelable(false) below keep the dialog open on an outside touch
        // or a cancel, so the user has to choose a button.
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
        customDialog.init("账号信息已注销，请重新登录", "", "", "重新登录", new CustomDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(CustomDialog dialog, CustomDialog.Type type) {
                switch (type) {
                    case LEFT:
                        break;
                    // Clears the cached user values and the login entry, then starts MainActivity
                    // with NEW_TASK and CLEAR_TASK, which removes the existing activities so Back
                    // cannot return to this screen.
                    case RIGHT:
                        SPUtil.put(getContext(), "headerUrl", "");
                        SPUtil.put(getContext(), "USERNAME", "");
                        SPUtil.put(getContext(), "USERJOB", "");
                        SPUtil.put(getContext(), "USERHOSPITAL", "");
                        SPUtil.remove(getContext(), "login");
                        ToastUtil.showToast("退出成功");
                        startActivity(new Intent(getContext(), MainActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        break;
                }
            }
        });
        customDialog.setCancelable(false);
    }

    @Override
    public void onError(Object throwable) {
        // Undoes the load-more increment so the next attempt asks for the same page again; page 1
        // never drops below 1.
        if (page > 1) {
            page--;
        }
        // The counter is corrected even after the view is gone, but the UI updates below need
        // views that are still bound.
        if (getView() == null) {
            return;
        }
        // Shows the panel in its no-network form, together with the refresh button.
        mLlNoData.setVisibility(View.VISIBLE);
        mTvNoData.setVisibility(View.GONE);
        mTvNoNet.setVisibility(View.VISIBLE);
        mTvRefreshBtn.setVisibility(View.VISIBLE);
        // These values were cached by the last successful assistantInstor. Before any success they
        // come back as the empty-string defaults, so the panel shows no name or hospital.
        String headerUrl = (String) SPUtil.get(getContext(), "headerUrl", "");
        String name = (String) SPUtil.get(getContext(), "name", "");
        String yiYuan = (String) SPUtil.get(getContext(), "yiyuan", "");
        String leaderId = (String) SPUtil.get(getContext(),"leaderId","");
        GlideUtils.loadImage(getContext(),CInterface.BASE_URL+headerUrl,mIvDoctorHeader);
        // An empty leaderId leaves both badge views as they were; otherwise only the value "1"
        // shows them.
        if (!StringUtils.isEmpty(leaderId)){
            if(leaderId.equals("1")){
                mIvYellow.setVisibility(View.VISIBLE);
                mIvNoDataRenZheng.setVisibility(View.VISIBLE);
            }else{
                mIvYellow.setVisibility(View.GONE);
                mIvNoDataRenZheng.setVisibility(View.GONE);
            }
        }
        mTvNoDataName.setText(""+name);
        mTvNoDataYiYuan.setText(""+yiYuan);
    }

    /**
     * These ITeamView callbacks stay empty because this screen only issues assisInstro requests.
     */
    @Override
    public void updateTeamIndex(TeamIndexBean teamIndexBean) {

    }

    @Override
    public void updateDoctorLable(LabelsBean labelsBean) {

    }

    @Override
    public void updateAddDoctorLable(SuccessBean addDoctorBean) {

    }

    @Override
    public void updateGetLableInfo(LabelsInfoBean labelInfoBean) {

    }

    @Override
    public void updateModifyLable(SuccessBean successBean) {

    }

    @Override
    public void updateDeleteDoctor(SuccessBean successBean) {

    }

    @Override
    public void updateDoctorState(TextView view, SuccessBean successBean) {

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
    public void updateBindPatitent(SuccessBean bindBean) {

    }

    @Override
    public void updateUnBindPatitent(SuccessBean unBindBean) {

    }

    @Override
    public void updateAssistantList(AssistantListsBean assistantListsBean) {

    }

    @Override
    public void updateAssistantDoctorDetailList(AssistantDoctorDetailsBean detailsBean) {

    }

    @Override
    public void assistantInstor(AssistantIndexBean indexBean) {
        // A reply that arrives after onDestroyView is dropped, because the bound views are null by
        // then.
        if (getView() == null) {
            return;
        }
        if (indexBean != null) {
            // An is_deleted of "1" opens the re-login dialog, but the header, the cache and the
            // list below are still updated.
            if("1".equals(indexBean.getIs_deleted())){
                showDialog();
            }
            GlideUtils.loadImage(getContext(), CInterface.BASE_URL + indexBean.getLeader_info().getAvatar(), mIvHeader);
            mTvName.setText(indexBean.getLeader_info().getLeader_name()+" "+indexBean.getLeader_info().getJob_title());
            mTvJobTitle.setText(indexBean.getLeader_info().getHospital_name());
            // Caches the leader's values so that onError can fill the panel without a successful
            // request.
            SPUtil.put(getActivity(), "headerUrl", indexBean.getLeader_info().getAvatar());
            SPUtil.put(getActivity(), "name",indexBean.getLeader_info().getLeader_name()+" "+indexBean.getLeader_info().getJob_title());
            SPUtil.put(getActivity(), "yiyuan", indexBean.getLeader_info().getHospital_name());
            SPUtil.put(getActivity(), "leaderId", indexBean.getLeader_info().getLeader_id());
            mHeaderView.setmIvHeader(indexBean.getLeader_info().getAvatar());
            mHeaderView.setRenZheng(indexBean.getLeader_info().getLeader_id());
            mHeaderView.setmTvName(indexBean.getLeader_info().getLeader_name()+" "+indexBean.getLeader_info().getJob_title());
            mHeaderView.setmTvAddress(indexBean.getLeader_info().getHospital_name());
            // The badge views appear only for leader id "1"; calling equals here requires
            // getLeader_id() to be non-null.
            if(indexBean.getLeader_info().getLeader_id().equals("1")){
                mIvGold.setVisibility(View.VISIBLE);
                mIvRenZheng.setVisibility(View.VISIBLE);
            }else{
                mIvGold.setVisibility(View.GONE);
                mIvRenZheng.setVisibility(View.GONE);
            }
            // Page 1 replaces the whole list, a later page is appended, and an empty page leaves
            // the current rows in place.
            if(indexBean.getAssistant_list().size()!=0){
                if (page == 1) {
                    mArraylist.clear();
                }
                mLlNoData.setVisibility(View.GONE);
                frameLayout.setVisibility(View.VISIBLE);
                mArraylist.addAll(indexBean.getAssistant_list());
                mAdapter.notifyDataSetChanged();
            }
            // Shows a toast when the requested page is past pagesum and came back empty. Example:
            // with pagesum "3", page 4 with no rows shows the toast, while page 3 with no rows
            // does not, since 3 < 3 is false.
            if (Integer.valueOf(indexBean.getPagesum())<page&&indexBean.getAssistant_list().size()==0){
                ToastUtil.showToast(getResources().getString(R.string.no_data));
            }
            // The panel replaces the list only when page 1 leaves no rows, for example a first
            // load that returns zero assistants. In that case the panel shows the no-data text and
            // this reply's leader details.
            if(page ==1&&mArraylist.size()==0){
                frameLayout.setVisibility(View.GONE);
                mLlNoData.setVisibility(View.VISIBLE);
                mTvNoData.setVisibility(View.VISIBLE);
                mTvNoNet.setVisibility(View.GONE);
                mTvRefreshBtn.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(getContext(),CInterface.BASE_URL+indexBean.getLeader_info().getAvatar(),mIvDoctorHeader);
                if(indexBean.getLeader_info().getLeader_id().equals("1")){
                    mIvYellow.setVisibility(View.VISIBLE);
                    mIvNoDataRenZheng.setVisibility(View.VISIBLE);
                }else{
                    mIvYellow.setVisibility(View.GONE);
                    mIvNoDataRenZheng.setVisibility(View.GONE);
                }
                mTvNoDataName.setText(indexBean.getLeader_info().getLeader_name()+" "+indexBean.getLeader_info().getJob_title());
                mTvNoDataYiYuan.setText(indexBean.getLeader_info().getHospital_name());
            }

        }
    }

    @Override
    public void modifyLabel(SuccessBean successBean) {

    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i maps to index i-1 of mArraylist, so position 0 of the list is not a data row.
        // For example, tapping position 1 opens the first assistant, whose id is passed under the
        // extra "id".
        AssistantIndexBean.AssistantListBean bean = mArraylist.get(i-1);
        startActivity(new Intent(getContext(),AssistantInfoActivity.class).putExtra("id",bean.getAssistant_id()));
    }
}
