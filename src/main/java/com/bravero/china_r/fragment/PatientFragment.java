/*
 * Shows a doctor's patient dashboard: header counts (total, bound, unbound, abnormal, unmeasured,
 * feedback) above a paged patient list with pull-to-refresh and load-more. initView picks the
 * title from the leader flag, creates the adapter, header view and presenter, and requests the
 * current page. setListener then wires refresh, row and header clicks and needs adapter and
 * headerView to exist already. The presenter answers through updateGetPatientIndex or onError,
 * which add rows to beanList, fill in the counts and switch the no-data / no-network panel.
 */
package com.bravero.china_r.fragment;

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
import com.bravero.china_r.activity.PatientActivity;
import com.bravero.china_r.activity.PatientInfoActivity;
import com.bravero.china_r.activity.PatientLabelActivity;
import com.bravero.china_r.activity.SearchActivity;
import com.bravero.china_r.adapter.CommentListAdapter;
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
import com.bravero.china_r.fragment.base.BaseLazyFragment;
import com.bravero.china_r.presenter.IPersenter.IPatientPresenter;
import com.bravero.china_r.presenter.impl.PatientPresenter;
import com.bravero.china_r.tools.HeaderView;
import com.bravero.china_r.tools.LoginInfo;
import com.bravero.china_r.utils.SPUtil;
import com.bravero.china_r.utils.ToastUtil;
import com.bravero.china_r.view.Iview.IPatientView;
import com.bravero.china_r.view.init.MySpringView;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

public class PatientFragment extends BaseLazyFragment implements IPatientView {
    @Bind(R.id.tv_patient_count)
    TextView tvPatientCount;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.tv_bind_person)
    TextView tvBindPerson;
    @Bind(R.id.tv_unbind_person)
    TextView tvUnbindPerson;
    @Bind(R.id.iv_error)
    ImageView ivError;
    @Bind(R.id.tv_data_error)
    TextView tvDataError;
    @Bind(R.id.tv_test_error)
    TextView tvTestError;
    @Bind(R.id.tv_question)
    TextView tvQuestion;
    @Bind(R.id.lv_patient)
    ListView lvPatient;
    @Bind(R.id.srv_view)
    MySpringView springView;
    @Bind(R.id.ll_main)
    LinearLayout llMain;
    @Bind(R.id.tv_no_data)
    TextView tvNoData;
    @Bind(R.id.tv_no_net)
    TextView tvNoNet;
    @Bind(R.id.rl_no_data_net)
    RelativeLayout rlNoData;
    @Bind(R.id.tv_refresh_btn)
    TextView tvRefre;
    @Bind(R.id.tv_title_mid)
    TextView tvTitleMid;
    @Bind(R.id.tv_title_right)
    TextView tvRightTitle;
    /**
     * Receives beanList again on every successful load, so it always shows every page fetched
     * since the last refresh.
     */
    private CommentListAdapter adapter;


    /**
     * The 1-based page number last requested, sent to the presenter as a string. Pull-to-refresh
     * resets it to 1, and so does the retry button when no rows are loaded. A failed load-more
     * steps it back, so the next one asks for that page again.
     */
    private int page = 1;
    private IPatientPresenter presenter;
    private HeaderView headerView;
    /**
     * Rows from every loaded page in order; only pull-to-refresh empties it, and
     * updateGetPatientIndex appends to it.
     */
    private List<PatientIndexBean.PatientListBean> beanList = new ArrayList<>();
    private CustomDialog customDialog;


    @Override
    protected int setLayoutId() {

        return R.layout.fragment_patient;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListener() {

        // The header drives onRefresh (pull down) and the footer drives onLoadmore (pull up).
        springView.setHeader(new DefaultHeader(getContext()));
        springView.setFooter(new DefaultFooter(getContext()));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page = 1;

                // Clearing before the request stops the first page's response from being appended
                // after the old rows; adapter must already exist, so initView has to have run.
                if (beanList != null && beanList.size() > 0) {//清空数据
                    beanList.clear();
                    adapter.notifyDataSetChanged();
                }
                presenter.getPatientIndex(getContext(), getDoctorId(), getIsLeader(), String.valueOf(page));
            }

            @Override
            public void onLoadmore() {
                // For example, with pages 1 and 2 shown, pulling up asks for page 3; if that
                // fails, onError moves page back to 2.
                page = page + 1;
                presenter.getPatientIndex(getContext(), getDoctorId(), getIsLeader(), String.valueOf(page));
                // The footer is closed at once, without waiting for the response;
                // updateGetPatientIndex and onError close it again when the response arrives.
                springView.onFinishFreshAndLoad();
            }
        });
        // A row tap opens the detail screen for that row's id.
        adapter.setItemClickListener(new CommentListAdapter.OnCommentItemClickListener() {
            @Override
            public void onItem(String id) {
                PatientInfoActivity.openActivity(getActivity(), id);
            }
        });
        // The list header's tap opens the same "data_error" screen as the ll_main block in
        // onViewClicked.
        headerView.setClickListener(new HeaderView.OnMainClickListener() {
            @Override
            public void onItem() {
                PatientActivity.openActivity(getActivity(), "data_error", getDoctorId());
            }
        });

    }

    @Override
    protected void initView() {
        // When the stored flag is "0", the label button is hidden and the alternate title is used;
        // any other value, including null, shows the button.
        if ("0".equals(LoginInfo.isLeader(getContext()))) {//判断医生是否是组长
            tvTitleMid.setText(getString(R.string.sun_Assistantname));
            tvRightTitle.setVisibility(View.GONE);
        } else {
            tvRightTitle.setVisibility(View.VISIBLE);
            tvTitleMid.setText(getString(R.string.sun_name));
        }
        // The label text is set in both branches; it only shows when the branch above made the
        // view visible.
        tvRightTitle.setText("患者标签");
        adapter = new CommentListAdapter(getContext());
        lvPatient.setAdapter(adapter);

        headerView = new HeaderView(getContext(), lvPatient);
        headerView.setHeader(llMain, springView);
        presenter = new PatientPresenter(this);
        // First load of the dashboard; the response arrives through updateGetPatientIndex or
        // onError.
        presenter.getPatientIndex(getContext(), getDoctorId(), getIsLeader(), String.valueOf(page));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the fields listed in the binder's unbind, so no view field may be used after this
        // point.
        ButterKnife.unbind(this);

    }

    /**
     * The ids match the listeners set by the binder. rl_bind and rl_unbind open the same list
     * screen with "1" and "0" as its type argument.
     */
    @OnClick({R.id.iv_search, R.id.rl_bind, R.id.ll_main, R.id.rl_unbind, R.id.tv_refresh_btn, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                SearchActivity.openActivity(getActivity(), "mainSearch");
                break;
            case R.id.rl_bind:
                PatientActivity.openActivity(getActivity(), "1", getDoctorId());
                break;
            case R.id.rl_unbind:
                PatientActivity.openActivity(getActivity(), "0", getDoctorId());
                break;
            case R.id.ll_main:
                PatientActivity.openActivity(getActivity(), "data_error", getDoctorId());
                break;
            case R.id.tv_title_right:
                PatientLabelActivity.openActivity(getActivity());
                break;
            case R.id.tv_refresh_btn:
                // If rows are already loaded, retry only hides the panel and keeps them; otherwise
                // it asks again for page 1.
                if (beanList.size() > 0) {
                    rlNoData.setVisibility(View.GONE);
                } else {
                    page = 1;
                    presenter.getPatientIndex(getContext(), getDoctorId(), getIsLeader(), String.valueOf(page));
                }

                break;
        }
    }

    //账号注销
    private void showDialog() {
        // Shows a blocking notice; it cannot be cancelled, not even by touching outside, so the
        // right-hand button is the way out.
        customDialog = new CustomDialog(getContext());

        customDialog.setDismissButton(CustomDialog.Type.TEXTVIEW);
        customDialog.setDismissButton(CustomDialog.Type.LEFT);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
        customDialog.init("账号信息已注销，请重新登录", "", "", "重新登录", new CustomDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(CustomDialog dialog, CustomDialog.Type type) {
                switch (type) {
                    case RIGHT:
                        // The right button blanks the cached profile values and removes the login
                        // entry before restarting at MainActivity.
                        SPUtil.put(getContext(), "headerUrl", "");
                        SPUtil.put(getContext(), "USERNAME", "");//清空姓名
                        SPUtil.put(getContext(), "USERJOB", "");//清空职位
                        SPUtil.put(getContext(), "USERHOSPITAL", "");//清空医院
                        SPUtil.remove(getContext(), "login");//清除登录状态
                        ToastUtil.showToast("退出成功");
                        Intent intent = new Intent(getContext(), MainActivity.class);
                        // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot return
                        // to screens opened under the removed login.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        break;
                }
            }
        });
        customDialog.setCancelable(false);
    }

    @Override
    public void onError(Object object) {

        // Only a load-more failure steps back: a failed page 3 sets page to 2, so the next pull-up
        // asks for page 3 again; page 1 stays 1.
        if (page > 1) {
            page--;
        }
        springView.onFinishFreshAndLoad();
        // The failure variant of the panel shows the no-network text and the retry button and
        // hides the no-data text.
        rlNoData.setVisibility(View.VISIBLE);//无数据
        tvNoNet.setVisibility(View.VISIBLE);
        tvRefre.setVisibility(View.VISIBLE);
        tvNoData.setVisibility(View.GONE);
    }


    @Override
    public void updateGetPatientIndex(PatientIndexBean patientIndexBean) {
        if (patientIndexBean != null) {
            // A deleted account opens the logout dialog, but the counts and rows below are still
            // filled in.
            if ("1".equals(patientIndexBean.getIs_deleted())) {
                showDialog();
            }
            //头部指标
            PatientIndexBean.StatisticBean bean = patientIndexBean.getStatistic();
            if (bean != null) {
                // The three head counts get a "人" suffix; the abnormal, unmeasured and feedback
                // values are set as returned, in the top area and again in the list header.
                tvPatientCount.setText(bean.getTotal() + "人");
                tvBindPerson.setText(bean.getBind() + "人");
                tvUnbindPerson.setText(bean.getUnbind() + "人");
                tvDataError.setText(bean.getAbnormal());
                tvTestError.setText(bean.getNot_measure());
                tvQuestion.setText(bean.getFeedback());

                //列表头部指标
                headerView.setTvData(bean.getAbnormal());
                headerView.setTvTest(bean.getNot_measure());
                headerView.setTvQuestion(bean.getFeedback());
            }
            // Any non-null list, even an empty one, hides the panel; the branch below shows it
            // again when page 1 came back empty.
            if (patientIndexBean.getPatient_list() != null) {
                beanList.addAll(patientIndexBean.getPatient_list());
                adapter.setObjectList(beanList);
                adapter.notifyDataSetChanged();
                rlNoData.setVisibility(View.GONE);

            }
            // Page 3 with zero rows only shows the "no more data" toast and page stays 3, so the
            // next pull-up asks for page 4. Page 1 with zero rows shows the no-data panel with the
            // retry button.
            int listSize = patientIndexBean.getPatient_list() == null ? 0 : patientIndexBean.getPatient_list().size();
            if (page > 1 && listSize == 0) {
                ToastUtil.showToast("没有更多数据");
            } else if (page == 1 && listSize == 0) {
                rlNoData.setVisibility(View.VISIBLE);//无数据
                tvNoData.setVisibility(View.VISIBLE);
                tvNoNet.setVisibility(View.GONE);
                tvRefre.setVisibility(View.VISIBLE);
            }
            // Closes whichever of refresh or load-more is open, since either one can have started
            // this request.
            springView.onFinishFreshAndLoad();
        }
    }

    /**
     * This screen only calls getPatientIndex on the presenter, so this and the remaining
     * IPatientView callbacks are left empty.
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

}
