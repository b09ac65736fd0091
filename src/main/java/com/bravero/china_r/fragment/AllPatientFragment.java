/*
 * Shows a doctor's patient list in one of four modes picked by the "param" argument. Modes "1" and
 * "0" load lists through bindPatient, with a statistics header. Modes "question" and "data_error"
 * load lists through abnormalPatient. initView creates the presenter, setListener wires
 * pull-to-refresh and load-more, and initData picks the adapter and requests the first page; the
 * presenter answers through updateBindPatient, abnormalPatient or onError. The page counter, the
 * tag and the two row lists are shared by these callbacks and by a broadcast receiver that reloads
 * the abnormal lists with a new tag.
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
import com.bravero.china_r.utils.ToastUtil;
import com.bravero.china_r.view.Iview.IPatientView;
import com.bravero.china_r.view.init.MySpringView;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有患者
 */
public class AllPatientFragment extends BaseLazyFragment implements View.OnClickListener, IPatientView {
    /**
     * Argument keys under which newsInstance stores the mode and the doctor id for onCreate to
     * read back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ID = "id";

    /**
     * Created in initView. Every request path below calls it, so initView has to run before
     * setListener's callbacks, initData, onClick or the receiver send a request.
     */
    private IPatientPresenter presenter;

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
     * Mode chosen at creation: "1", "0", "question" or "data_error". Each switch below handles
     * only these four values; any other value matches no case and sends no request.
     */
    private String param;
    /**
     * Passed with every bindPatient and abnormalPatient request, for every mode.
     */
    private String doctor_id;
    /**
     * Row adapter for modes "1" and "0" only. It receives beanList itself through setBindList.
     */
    private PatientListAdapter adapter;
    private Receive receive;
    /**
     * Filter value sent to abnormalPatient in "data_error" mode and on pull-to-refresh. It starts
     * at "1" and is replaced by the "tag" extra of each "fragment" broadcast to an abnormal list.
     */
    private String tag = "1";

    /**
     * Row adapter for the two abnormal modes. It receives patientListBeen itself. It is created in
     * initData, or by the receiver if a broadcast arrives first.
     */
    private AbnormalPatientListAdapter patientListAdapter;

    private int pagNum;
    /**
     * 1-based page last requested. Refresh, initData and the receiver reset it to 1, load-more
     * raises it, and onError steps it back after a failed later page.
     */
    private int page = 1;

    /**
     * Rows of modes "1" and "0", filled by updateBindPatient; the next list holds the abnormal
     * modes' rows, filled by abnormalPatient.
     */
    private List<BindPatientBean.PatientListBean> beanList = new ArrayList<>();
    private List<AbnormalPatientBean.PatientListBean> patientListBeen = new ArrayList<>();

    /**
     * Exists only after initData has run in mode "1" or "0". Both setListener and
     * updateBindPatient use it.
     */
    private HeaderView headerView;

    /**
     * Puts the mode and doctor id in the arguments bundle, which Android keeps when it recreates
     * the fragment, so onCreate can read them again.
     */
    public static AllPatientFragment newsInstance(String param, String id) {
        AllPatientFragment patientFragment = new AllPatientFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param);
        args.putString(ID, id);
        patientFragment.setArguments(args);
        return patientFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param = getArguments().getString(ARG_PARAM1);
            doctor_id = getArguments().getString(ID);
        }
        // The receiver is registered on the host activity here and unregistered in onDestroy, so
        // it stays active for the fragment's whole life, not only while the fragment is shown.
        receive = new Receive();
        IntentFilter filter = new IntentFilter();
        filter.addAction("fragment");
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
        // Both callbacks switch on param in the same way as initData. Refresh asks for page 1
        // again; load-more asks for the next page.
        srvView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the reply handlers clear the rows before adding, so a
                // refresh replaces the list instead of appending to it.
                page = 1;
                if (beanList.size() > 0) {
                    beanList.clear();
                }
                if (patientListBeen.size() > 0) {
                    patientListBeen.clear();
                }
                switch (param){
                    case "1":
                        presenter.bindPatient(getContext(), getIsLeader(), doctor_id, "1", "","", String.valueOf(page));
                        break;
                    case "0":
                        presenter.bindPatient(getContext(), getIsLeader(), doctor_id, "0", "","", String.valueOf(page));
                        break;
                    case "question":
                    case "data_error":
                        // Both abnormal modes send the current tag, so a refresh keeps any filter
                        // set by a broadcast. For "question", initData has already set tag to "3".
                        presenter.abnormalPatient(getContext(),doctor_id, getIsLeader(), tag, "", "", "",String.valueOf(page));
                        break;
                }

            }

            @Override
            public void onLoadmore() {
                // The reply appends to the rows, and onError undoes this increment if the request
                // fails. Example: the request for page 2 fails, page drops back to 1, and the next
                // load-more asks for page 2 again.
                page++;

                switch (param){
                    case "1":
                        presenter.bindPatient(getContext(), getIsLeader(), doctor_id, "1", "","", String.valueOf(page));
                        break;
                    case "0":
                        presenter.bindPatient(getContext(), getIsLeader(), doctor_id, "0", "","", String.valueOf(page));
                        break;
                    case "question":
                    case "data_error":
                        presenter.abnormalPatient(getContext(),doctor_id, getIsLeader(), tag, "", "", "",String.valueOf(page));
                        break;
                }
            }
        });

        // The header listener is installed only if headerView already exists when this runs.
        // initData creates headerView for modes "1" and "0".
        if (headerView != null) {
            headerView.setClickListener(new HeaderView.OnMainClickListener() {
                @Override
                public void onItem() {
                    switch (param) {
                        case "1":
                            // A header tap opens the same screens as a tap on llMain in onClick:
                            // mode "1" opens the data_error list, and mode "0" opens the question
                            // list.
                            AbnormalRemindActivity.openActivity(getActivity(), "data_error", doctor_id, "1", 0);
                            break;
                        case "0":
                            AbnormalRemindActivity.openActivity(getActivity(), "question", doctor_id, "0", 0);
                            break;
                    }
                }
            });
        }
    }

    @Override
    protected void initData() {
        // Starts each load from page 1 with empty rows, so the first reply fills the list from
        // scratch.
        page = 1;
        if (beanList.size() > 0) {
            beanList.clear();
        }
        if (patientListBeen.size() > 0) {
            patientListBeen.clear();
        }

        switch (param) {
            case "1":
                llMain.setOnClickListener(this);
                presenter.bindPatient(getContext(), getIsLeader(), doctor_id, "1", "","", String.valueOf(page));
                adapter = new PatientListAdapter(getContext());
                lvPatient.setAdapter(adapter);

                // The header is built over the ListView and given llMain and srvView. The
                // bound-patient reply later writes the three counts both into llMain's TextViews
                // and into this header.
                headerView = new HeaderView(getContext(), lvPatient);
                headerView.setHeader(llMain, srvView);
                break;
            case "0":
                // Mode "0" hides the data block and the test block, both in llMain and in the
                // header, and leaves only the feedback count.
                llData.setVisibility(View.GONE);
                llTest.setVisibility(View.GONE);
                llMain.setOnClickListener(this);
                headerView = new HeaderView(getContext(), lvPatient);

                headerView.setDataVibilityOrGone(View.GONE);
                headerView.setTestVibilityOrGone(View.GONE);
                headerView.setHeader(llMain, srvView);
                presenter.bindPatient(getContext(), getIsLeader(), doctor_id, "0", "","", String.valueOf(page));
                adapter = new PatientListAdapter(getContext());
                lvPatient.setAdapter(adapter);
                break;
            case "question":
                // The abnormal modes hide the statistics panel, because the abnormal-patient reply
                // carries no counts to fill it.
                llMain.setVisibility(View.GONE);
                // "question" is the feedback list: tag "3" and every bind state, as refresh and load-more ask.
                tag = "3";
                presenter.abnormalPatient(getContext(), doctor_id, getIsLeader(), "3", "", "", "",String.valueOf(page));
                patientListAdapter = new AbnormalPatientListAdapter(getContext());
                lvPatient.setAdapter(patientListAdapter);
                break;
            case "data_error":
                llMain.setVisibility(View.GONE);
                // Sends the current tag, which is "1" unless a broadcast changed it before this
                // ran.
                presenter.abnormalPatient(getContext(), doctor_id, getIsLeader(), tag, "", "", "",String.valueOf(page));
                patientListAdapter = new AbnormalPatientListAdapter(getContext());
                lvPatient.setAdapter(patientListAdapter);
                break;
        }

    }

    @Override
    protected void initView() {

        // The header and footer give the SpringView the indicators that the refresh and load-more
        // callbacks in setListener respond to.
        srvView.setHeader(new DefaultHeader(getContext()));
        srvView.setFooter(new DefaultFooter(getContext()));
        presenter = new PatientPresenter(this);
        // The refresh button in the empty-state panel is handled in onClick along with llMain.
        tvRefre.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_main:
                switch (param) {
                    case "1":
                        AbnormalRemindActivity.openActivity(getActivity(), "data_error", doctor_id, "1", 0);
                        break;
                    case "0":
                        AbnormalRemindActivity.openActivity(getActivity(), "question", doctor_id, "0", 0);
                        break;
                }
                break;
            case R.id.tv_refresh_btn:
                switch (param){
                    case "1":
                        // When rows are already shown, the button only hides the empty-state
                        // panel. With no rows it repeats the request for the current page, and
                        // that request's reply or error sets the panel again.
                        if (beanList.size()>0){
                            rlNoData.setVisibility(View.GONE);
                        }else {
                            presenter.bindPatient(getContext(), getIsLeader(), doctor_id, "1", "", "",String.valueOf(page));
                        }
                        break;
                    case "0":
                        if (beanList.size()>0){
                            rlNoData.setVisibility(View.GONE);
                        }else {
                            presenter.bindPatient(getContext(), getIsLeader(), doctor_id, "0", "", "",String.valueOf(page));
                        }
                        break;
                    case "question":
                        if (patientListBeen.size()>0){
                            rlNoData.setVisibility(View.GONE);
                        }else {
                            // Sends "3" directly, the same value initData puts in tag for this
                            // mode.
                            presenter.abnormalPatient(getContext(), doctor_id, getIsLeader(), "3", "", "", "",String.valueOf(page));
                        }
                        break;
                    case "data_error":
                        if (patientListBeen.size()>0){
                            rlNoData.setVisibility(View.GONE);
                        }else {
                            presenter.abnormalPatient(getContext(), doctor_id, getIsLeader(), tag, "", "", "",String.valueOf(page));
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void onError(Object object) {
        // Ends any running refresh or load-more animation and swaps the empty-state panel to its
        // no-network text.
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

    @Override
    public void updateBindPatient(BindPatientBean bindPatientBean) {
        if (bindPatientBean != null) {
            BindPatientBean.StatisticBean bean = bindPatientBean.getStatistic();
            // The page total arrives as a string and is parsed here. A non-numeric value throws
            // NumberFormatException before the rows are handled.
            pagNum = Integer.parseInt(bindPatientBean.getPagesum());
            tvDataError.setText(bean.getAbnormal());
            tvTestError.setText(bean.getNot_measure());
            tvQuestion.setText(bean.getFeedback());

            // The same counts go to the header. headerView is set only by initData in mode "1" or
            // "0", the same modes that request this reply.
            headerView.setTvData(bean.getAbnormal());
            headerView.setTvTest(bean.getNot_measure());
            headerView.setTvQuestion(bean.getFeedback());

        }

        if (bindPatientBean.getPatient_list() != null) {
            // A page-1 reply clears the rows first; later pages append. Example: page 1 returns 10
            // rows and page 2 returns 10 more, so the adapter shows 20.
            if (page == 1) {
                beanList.clear();
            }
            beanList.addAll(bindPatientBean.getPatient_list());
            adapter.setBindList(beanList);
            adapter.notifyDataSetChanged();
            // The panel is hidden whenever a list arrives, and the block below shows it again if
            // the first page came back empty.
            rlNoData.setVisibility(View.GONE);
        }

        if (bindPatientBean.getPatient_list() != null) {
            // An empty page after the first means the list has ended and only shows a toast. An
            // empty first page shows the no-data text instead of the no-network text.
            if (page > 1 && bindPatientBean.getPatient_list().size() == 0) {
                ToastUtil.showToast("\u6ca1\u6709\u66f4\u591a\u6570\u636e");
            } else if (page == 1 && bindPatientBean.getPatient_list().size() == 0) {
                rlNoData.setVisibility(View.VISIBLE);
                tvNoData.setVisibility(View.VISIBLE);
                tvNoNet.setVisibility(View.GONE);
            }
        }

        if (adapter != null) {
            // The click listener is set again on every reply. It opens the patient screen with the
            // id of the tapped row.
            adapter.setItemClickListener(new PatientListAdapter.OnCommentItemClickListener() {
                @Override
                public void onItem(String pat_id) {
                    PatientInfoActivity.openActivity(getActivity(), pat_id);
                }
            });
        }

        // Runs on every reply, with or without rows, so the refresh or load-more animation always
        // stops.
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

    @Override
    public void abnormalPatient(AbnormalPatientBean abnormalPatientBean) {
        // Follows the same steps as updateBindPatient, using patientListBeen and
        // patientListAdapter and without header counts. Page 1 replaces the rows, and later pages
        // append.
        if (abnormalPatientBean.getPatient_list() != null) {
            if (page == 1) {
                patientListBeen.clear();
            }
            patientListBeen.addAll(abnormalPatientBean.getPatient_list());
            patientListAdapter.setBindList(patientListBeen);
            patientListAdapter.notifyDataSetChanged();
            rlNoData.setVisibility(View.GONE);
        }


        if (abnormalPatientBean.getPatient_list() != null) {
            // Same rule as in updateBindPatient: an empty later page shows a toast, and an empty
            // first page shows the no-data panel.
            if (page > 1 && abnormalPatientBean.getPatient_list().size() == 0) {
                ToastUtil.showToast("\u6ca1\u6709\u66f4\u591a\u6570\u636e");
            } else if (page == 1 && abnormalPatientBean.getPatient_list().size() == 0) {
                rlNoData.setVisibility(View.VISIBLE);
                tvNoData.setVisibility(View.VISIBLE);
                tvNoNet.setVisibility(View.GONE);
            }
        }
        if (patientListAdapter != null) {
            patientListAdapter.setItemClickListener(new AbnormalPatientListAdapter.OnCommentItemClickListener() {
                @Override
                public void onItem(String pat_id) {
                    PatientInfoActivity.openActivity(getActivity(), pat_id);
                }
            });
        }

        // Stops the refresh or load-more animation once the reply has been handled.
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
     * Handles broadcasts with the action "fragment". It reloads an abnormal list from page 1 with
     * the filter given in the broadcast's "tag" extra.
     */
    class Receive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter is the abnormal lists' own: the bound and unbound lists keep their rows.
            if ("1".equals(param) || "0".equals(param)) {
                return;
            }
            // getStringExtra returns null when the extra is missing, and that value is stored as
            // it is and sent with later requests.
            tag = intent.getStringExtra("tag");
            // Going back to page 1 and emptying the rows makes the reply replace the list rather
            // than append to the rows of the old filter.
            page = 1;
            if (beanList.size() > 0) {
                beanList.clear();
            }

            if (patientListBeen.size() > 0) {
                patientListBeen.clear();
            }
            presenter.abnormalPatient(getContext(), doctor_id, getIsLeader(), tag, "", "", "",String.valueOf(page));
            // A tab not shown yet has no abnormal adapter until initData runs, so one is created
            // and set on the ListView.
            if (patientListAdapter == null) {
                patientListAdapter = new AbnormalPatientListAdapter(getContext());
                lvPatient.setAdapter(patientListAdapter);
            }
        }
    }
}
