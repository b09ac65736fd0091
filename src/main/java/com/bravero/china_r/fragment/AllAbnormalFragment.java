/*
 * Shows one of four patient lists in a pull-to-refresh list, picked by the "param" argument. "1"
 * and "0" load bound patients through presenter.bindPatient into a PatientListAdapter, with a
 * HeaderView showing summary counts. "question" and "data_error" load abnormal patients through
 * presenter.abnormalPatient into an AbnormalPatientListAdapter. The presenter answers through the
 * IPatientView callbacks updateBindPatient and abnormalPatient, which append rows page by page and
 * toggle the no-data/no-network panel; onError steps the page back. initView must create the
 * presenter before initData, the refresh listener or the "abnormalfragment" broadcast receiver
 * call it; the receiver reloads the abnormal lists with a new tag and bind flag.
 */
package com.bravero.china_r.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bravero.china_r.R;
import com.bravero.china_r.activity.AbnormalRemindActivity;
import com.bravero.china_r.activity.PatientActivity;
import com.bravero.china_r.activity.PatientInfoActivity;
import com.bravero.china_r.adapter.AbnormalPatientListAdapter;
import com.bravero.china_r.adapter.PatientListAdapter;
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
import com.bravero.china_r.fragment.base.BaseLazyFragment;
import com.bravero.china_r.presenter.IPersenter.IPatientPresenter;
import com.bravero.china_r.presenter.impl.PatientPresenter;
import com.bravero.china_r.tools.HeaderView;
import com.bravero.china_r.tools.LoginInfo;
import com.bravero.china_r.utils.ToastUtil;
import com.bravero.china_r.view.Iview.IPatientView;
import com.bravero.china_r.view.init.MySpringView;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the IPatientView callbacks updateBindPatient, abnormalPatient and onError act on results;
 * the other callbacks are left empty.
 */
public class AllAbnormalFragment extends BaseLazyFragment implements View.OnClickListener, IPatientView {

    private static final String ARG_PARAM1 = "param1";
    @Bind(R.id.ll_main)
    LinearLayout llMain;
    @Bind(R.id.ll_data)
    LinearLayout llData;
    @Bind(R.id.ll_test)
    LinearLayout llTest;
    @Bind(R.id.tv_data_error)
    TextView tvDataError;
    @Bind(R.id.tv_test_error)
    TextView tvTestError;
    @Bind(R.id.tv_question)
    TextView tvQuestion;
    @Bind(R.id.lv_patient)
    ListView lvPatient;
    @Bind(R.id.srv_view)
    MySpringView srvView;
    @Bind(R.id.tv_no_data)
    TextView tvNoData;
    @Bind(R.id.tv_no_net)
    TextView tvNoNet;
    @Bind(R.id.rl_no_data_net)
    RelativeLayout rlNoData;
    @Bind(R.id.tv_refresh_btn)
    TextView tvRefre;

    /**
     * Created in initData only for the "1" and "0" modes, so it stays null for the abnormal lists.
     */
    private HeaderView headerView;
    /**
     * Mode string chosen at creation. Each request, header tap and click dispatches on it: "1",
     * "0", "question" or "data_error".
     */
    private String param;
    /**
     * Taken from the stored login info, not from the fragment arguments.
     */
    private String doctor_id;
    private IPatientPresenter presenter;
    /**
     * Accumulated bound-patient rows across pages; the page-1 response or a refresh empties it.
     */
    private List<BindPatientBean.PatientListBean> beanList = new ArrayList<>();
    private PatientListAdapter adapter;
    private int pagNum;
    /**
     * Filter sent to abnormalPatient. It starts at "1", initData sets it to "3" for "question",
     * and the broadcast can replace it.
     */
    private String tag = "1";
    /**
     * One-based page index sent as a string with every request. Load-more raises it, refresh
     * resets it to 1, and onError lowers it after a failed later page.
     */
    private int page = 1;
    private static final String ID = "id";
    private AbnormalPatientListAdapter patientListAdapter;
    private Receive receive;
    /**
     * Bind flag sent to abnormalPatient. It is read from the "bind" argument and can be replaced
     * by the broadcast.
     */
    private String isBindFlag;
    /**
     * Accumulated abnormal-patient rows, handled with the same page rules as beanList.
     */
    private List<AbnormalPatientBean.PatientListBean> patientListBeen = new ArrayList<>();

    public AllAbnormalFragment() {
        // Required empty public constructor
    }

    /**
     * Packs the mode, an id and the bind flag into the arguments bundle. onCreate reads the mode
     * and the flag back from there.
     */
    public static AllAbnormalFragment newsInstance(String param, String id, String isBind) {
        AllAbnormalFragment patientFragment = new AllAbnormalFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param);
        args.putString(ID, id);
        args.putString("bind", isBind);
        patientFragment.setArguments(args);
        return patientFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Mode and flag are read only when arguments exist; doctor_id is set in the same branch.
        if (getArguments() != null) {
            param = getArguments().getString(ARG_PARAM1);
            doctor_id = LoginInfo.doctorId(getContext());
            isBindFlag = getArguments().getString("bind");
        }
        // Registered on the host activity here and unregistered in onDestroy, so the pair spans
        // the fragment's whole life.
        receive = new Receive();
        IntentFilter filter = new IntentFilter();
        filter.addAction("abnormalfragment");
        getActivity().registerReceiver(receive, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receive != null) {
            getActivity().unregisterReceiver(receive);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_comment;
    }

    @Override
    protected void setListener() {
        // Refresh and load-more both use the same mode dispatch as initData. Refresh restarts at
        // page 1 with both lists empty; load-more asks for the next page, leaving the rows in
        // place so the response appends to them.
        srvView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                if(beanList.size() > 0){
                    beanList.clear();
                }
                if(patientListBeen.size() > 0){
                    patientListBeen.clear();
                }
                switch (param) {
                    case "1":
                        presenter.bindPatient(getContext(), getIsLeader(), doctor_id, "1", "", "", String.valueOf(page));
                        break;
                    case "0":
                        presenter.bindPatient(getContext(), getIsLeader(), doctor_id, "0", "", "", String.valueOf(page));
                        break;
                    case "question":
                    case "data_error":
                        presenter.abnormalPatient(getContext(), doctor_id, getIsLeader(), tag, isBindFlag, "", "", String.valueOf(page));
                        break;
                }
            }

            @Override
            public void onLoadmore() {
                // The page is raised before the request. If it fails, onError lowers it again, so
                // the next load-more repeats that page.
                page++;
                switch (param) {
                    case "1":
                        presenter.bindPatient(getContext(), getIsLeader(), doctor_id, "1", "", "", String.valueOf(page));
                        break;
                    case "0":
                        presenter.bindPatient(getContext(), getIsLeader(), doctor_id, "0", "", "", String.valueOf(page));
                        break;
                    case "question":
                    case "data_error":
                        presenter.abnormalPatient(getContext(), doctor_id, getIsLeader(), tag, isBindFlag, "", "", String.valueOf(page));
                        break;
                }
            }
        });
        // The header tap is wired only if headerView already exists, which means initData ran in
        // mode "1" or "0".
        if (headerView != null) {
            headerView.setClickListener(new HeaderView.OnMainClickListener() {
                @Override
                public void onItem() {
                    // In mode "1" the header opens the abnormal-remind screen for data errors; in
                    // mode "0" it opens the question list.
                    switch (param) {
                        case "1":
                            AbnormalRemindActivity.openActivity(getActivity(), "data_error", doctor_id, "1", 0);
                            break;
                        case "0":
                            PatientActivity.openActivity(getActivity(), "question", doctor_id);
                            break;
                    }
                }
            });
        }
    }

    /**
     * Sets up the adapter and header for the current mode and requests page 1. Clearing both lists
     * first means a re-run starts from an empty list rather than appending to old rows.
     */
    @Override
    protected void initData() {
        page = 1;
        if(beanList.size() > 0){
            beanList.clear();
        }
        if(patientListBeen.size() > 0){
            patientListBeen.clear();
        }
        switch (param) {
            case "1":
                llMain.setOnClickListener(this);
                presenter.bindPatient(getContext(), getIsLeader(), doctor_id, "1", "", "", String.valueOf(page));
                adapter = new PatientListAdapter(getContext());
                lvPatient.setAdapter(adapter);
                headerView = new HeaderView(getContext(), lvPatient);
                headerView.setHeader(llMain, srvView);
                break;
            case "0":
                // Mode "0" hides the data and test summaries, both in the layout and in the header
                // copy.
                llData.setVisibility(View.GONE);
                llTest.setVisibility(View.GONE);
                llMain.setOnClickListener(this);
                headerView = new HeaderView(getContext(), lvPatient);
                headerView.setDataVibilityOrGone(View.GONE);
                headerView.setTestVibilityOrGone(View.GONE);
                headerView.setHeader(llMain, srvView);
                presenter.bindPatient(getContext(), getIsLeader(), doctor_id, "0", "", "", String.valueOf(page));
                adapter = new PatientListAdapter(getContext());
                lvPatient.setAdapter(adapter);
                break;
            case "question":
                // The abnormal modes drop the summary block, since they show no counts.
                llMain.setVisibility(View.GONE);
                // tag becomes "3", so refresh and load-more ask for the same list.
                tag = "3";
                presenter.abnormalPatient(getContext(), doctor_id, getIsLeader(), "3", isBindFlag, "", "", String.valueOf(page));
                patientListAdapter = new AbnormalPatientListAdapter(getContext());
                lvPatient.setAdapter(patientListAdapter);
                break;
            case "data_error":
                llMain.setVisibility(View.GONE);
                // Uses the current tag, which is "1" unless a broadcast changed it before this
                // ran.
                presenter.abnormalPatient(getContext(), doctor_id, getIsLeader(), tag, isBindFlag, "", "", String.valueOf(page));
                patientListAdapter = new AbnormalPatientListAdapter(getContext());
                lvPatient.setAdapter(patientListAdapter);
                break;
        }
    }

    @Override
    protected void initView() {
        srvView.setHeader(new DefaultHeader(getContext()));
        srvView.setFooter(new DefaultFooter(getContext()));
        // Every request in this fragment goes through this presenter, so it has to exist before
        // any of them is sent.
        presenter = new PatientPresenter(this);
        tvRefre.setOnClickListener(this);
    }

    /**
     * The summary block opens the matching patient screen. The retry button hides the panel if
     * rows are already held; otherwise it asks again for the current page.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_main:
                switch (param) {
                    case "1":
                        PatientActivity.openActivity(getActivity(), "data_error", doctor_id);
                        break;
                    case "0":
                        PatientActivity.openActivity(getActivity(), "question", doctor_id);
                        break;
                }
                break;
            case R.id.tv_refresh_btn:
                switch (param) {
                    case "1":
                        if(beanList.size() > 0){
                            rlNoData.setVisibility(View.GONE);
                        }else{
                            presenter.bindPatient(getContext(), getIsLeader(), doctor_id, "1", "", "", String.valueOf(page));
                        }
                        break;
                    case "0":
                        if(beanList.size() > 0){
                            rlNoData.setVisibility(View.GONE);
                        }else{
                            presenter.bindPatient(getContext(), getIsLeader(), doctor_id, "0", "", "", String.valueOf(page));
                        }
                        break;
                    case "question":
                        if(patientListBeen.size() > 0){
                            rlNoData.setVisibility(View.GONE);
                        }else{
                            presenter.abnormalPatient(getContext(), doctor_id, getIsLeader(), "3", isBindFlag, "", "", String.valueOf(page));
                        }
                        break;
                    case "data_error":
                        if(patientListBeen.size() > 0){
                            rlNoData.setVisibility(View.GONE);
                        }else{
                            presenter.abnormalPatient(getContext(), doctor_id, getIsLeader(), tag, isBindFlag, "", "", String.valueOf(page));
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Ends the spinner and shows the panel in its no-network state, hiding the no-data text.
     */
    @Override
    public void onError(Object object) {
        srvView.onFinishFreshAndLoad();
        rlNoData.setVisibility(View.VISIBLE);
        tvNoNet.setVisibility(View.VISIBLE);
        tvNoData.setVisibility(View.GONE);
        // A failed load-more steps page back, so the next one asks for that page again.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void updateGetPatientIndex(PatientIndexBean patientIndexBean) {

    }

    /**
     * Fills the three summary counts, both in the layout and in the header, from the statistic
     * part of the response. It also records the page total parsed from pagesum.
     */
    @Override
    public void updateBindPatient(BindPatientBean bindPatientBean) {
        if (bindPatientBean != null) {
            BindPatientBean.StatisticBean bean = bindPatientBean.getStatistic();
            pagNum = Integer.parseInt(bindPatientBean.getPagesum());
            tvDataError.setText(bean.getAbnormal());
            tvTestError.setText(bean.getNot_measure());
            tvQuestion.setText(bean.getFeedback());
            headerView.setTvData(bean.getAbnormal());
            headerView.setTvTest(bean.getNot_measure());
            headerView.setTvQuestion(bean.getFeedback());
        }
        if (bindPatientBean.getPatient_list() != null) {
            // A page-1 answer replaces the rows, while later pages append. For example, 20 rows
            // plus a page-2 answer of 10 rows gives 30.
            if(page == 1){
                beanList.clear();
            }
            beanList.addAll(bindPatientBean.getPatient_list());
            adapter.setBindList(beanList);
            adapter.notifyDataSetChanged();
            rlNoData.setVisibility(View.GONE);
        }
        // An empty later page means the end of the list and shows a toast saying there is no more
        // data. An empty first page shows the panel with its no-data text.
        if (page > 1 && bindPatientBean.getPatient_list() != null && bindPatientBean.getPatient_list().size() == 0) {
            ToastUtil.showToast("没有更多数据");
        }else if(page == 1 && bindPatientBean.getPatient_list() != null && bindPatientBean.getPatient_list().size() == 0){
            rlNoData.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.VISIBLE);
            tvNoNet.setVisibility(View.GONE);
        }
        if (adapter != null) {
            // The row listener is set again on each response. Tapping a row opens the patient's
            // details by that row's id.
            adapter.setItemClickListener(new PatientListAdapter.OnCommentItemClickListener() {
                @Override
                public void onItem(String id) {
                    PatientInfoActivity.openActivity(getActivity(), id);
                }
            });
        }
        // Ends the pull or load animation once the response has been applied.
        srvView.onFinishFreshAndLoad();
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

    /**
     * Same paging flow as updateBindPatient, but for the abnormal rows and adapter, and with no
     * summary counts.
     */
    @Override
    public void abnormalPatient(AbnormalPatientBean abnormalPatientBean) {
        if (abnormalPatientBean.getPatient_list() != null) {
            if(page == 1){
                patientListBeen.clear();
            }
            patientListBeen.addAll(abnormalPatientBean.getPatient_list());
            patientListAdapter.setBindList(patientListBeen);
            patientListAdapter.notifyDataSetChanged();
            rlNoData.setVisibility(View.GONE);
        }
        if (page > 1 && abnormalPatientBean.getPatient_list() != null && abnormalPatientBean.getPatient_list().size() == 0) {
            ToastUtil.showToast("没有更多数据");
        }else if(page == 1 && abnormalPatientBean.getPatient_list() != null && abnormalPatientBean.getPatient_list().size() == 0){
            rlNoData.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.VISIBLE);
            tvNoNet.setVisibility(View.GONE);
        }
        if (patientListAdapter != null) {
            patientListAdapter.setItemClickListener(new AbnormalPatientListAdapter.OnCommentItemClickListener() {
                @Override
                public void onItem(String id) {
                    PatientInfoActivity.openActivity(getActivity(), id);
                }
            });
        }
        srvView.onFinishFreshAndLoad();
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

    /**
     * Handles the "abnormalfragment" broadcast by restarting the abnormal list at page 1 with the
     * sent filter.
     */
    class Receive extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter is the abnormal lists' own: the bound and unbound lists keep their rows.
            if ("1".equals(param) || "0".equals(param)) {
                return;
            }
            // The tag and bind extras replace the stored values, so later refresh and load-more
            // requests ask for the same filtered list.
            tag = intent.getStringExtra("tag");
            isBindFlag = intent.getStringExtra("bind");
            page = 1;
            // Both lists are emptied so the page-1 answer starts from nothing.
            if(beanList.size() > 0){
                beanList.clear();
            }
            if(patientListBeen.size() > 0){
                patientListBeen.clear();
            }
            presenter.abnormalPatient(getContext(), doctor_id, getIsLeader(), tag, isBindFlag, "", "", String.valueOf(page));
            // A tab not shown yet has no abnormal adapter until initData runs, so one is created
            // here for the rows.
            if (patientListAdapter == null) {
                patientListAdapter = new AbnormalPatientListAdapter(getContext());
                lvPatient.setAdapter(patientListAdapter);
            }
        }
    }
}
