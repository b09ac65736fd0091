/*
 * Shows one paged list of patients for the logged-in doctor, with the mode chosen by the param
 * argument. Modes "1" and "0" fetch lists through bindPatient and show counts in a header, while
 * "question" and "data_error" fetch lists through abnormalPatient, filtered by tag. Refresh and
 * load-more on the spring view reset or advance page and ask the presenter again; its answers
 * arrive through the IPatientView callbacks, which append rows to beanList or patientListBeen and
 * hand the whole list to the matching adapter. onError and the empty-page checks switch the
 * no-data/no-network panel, and tv_refresh_btn retries. A broadcast with action "abnormalfragment"
 * changes the tag and bind filter of an abnormal list and reloads it from page 1.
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
 * 我所管理下的透析患者
 *
 */
public class DialysisAbnormalFragment extends BaseLazyFragment implements View.OnClickListener, IPatientView {

    /**
     * These are Bundle keys shared by newsInstance and onCreate, while the bind flag uses the
     * literal key "bind" in both places.
     */
    private static final String ARG_PARAMS = "param1";
    private static final String TAG = "tag";
    private static final String ID = "id";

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
     * Created in initView; every list request goes through it, and its answers come back through
     * the IPatientView methods below.
     */
    private IPatientPresenter presenter;
    private String doctor_id;
    /**
     * Bind filter passed to abnormalPatient; it starts from the "bind" argument and is replaced by
     * each broadcast.
     */
    private String isBindFlag;
    /**
     * PatientListAdapter serves modes "1" and "0", and AbnormalPatientListAdapter serves
     * "question" and "data_error"; each mode's response handler uses only its own adapter.
     */
    private PatientListAdapter adapter;
    private AbnormalPatientListAdapter patientListAdapter;

    private String param;
    /**
     * Filter sent to abnormalPatient; "data_error" keeps this default of "1" unless a broadcast
     * changes it.
     */
    private String tag = "1";
    private HeaderView headerView;
    private int pagNum;
    /**
     * Page number sent as a string with every request. The response handlers compare it with 1 to
     * choose between the empty-list panel and the no-more-rows toast.
     */
    private int page = 1;
    private Receive receive;

    /**
     * Rows collected across pages for modes "1" and "0"; the list is cleared whenever page goes
     * back to 1.
     */
    private List<BindPatientBean.PatientListBean> beanList = new ArrayList<>();
    /**
     * Rows collected across pages for "question" and "data_error"; it is cleared together with
     * beanList.
     */
    private List<AbnormalPatientBean.PatientListBean> patientListBeen = new ArrayList<>();

    /**
     * Stores param, id and the bind flag in the arguments, so they are kept when the fragment is
     * re-created. param must be "1", "0", "question" or "data_error" for the mode switches below
     * to act.
     */
    public static DialysisAbnormalFragment newsInstance(String param, String id, String isBind) {
        DialysisAbnormalFragment dialysisFragment = new DialysisAbnormalFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAMS, param);
        args.putString(ID, id);
        args.putString("bind", isBind);
        dialysisFragment.setArguments(args);
        return dialysisFragment;
    }

    /**
     * Reads the arguments, but takes doctor_id from the stored login info rather than from the id
     * argument. It then registers the receiver on the host activity, and onDestroy unregisters
     * that same instance through the receive field.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param = getArguments().getString(ARG_PARAMS);
            doctor_id = LoginInfo.doctorId(getContext());
            isBindFlag = getArguments().getString("bind");
        }
        receive = new Receive();
        IntentFilter filter = new IntentFilter();
        filter.addAction("abnormalfragment");
        getActivity().registerReceiver(receive,filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receive != null)
            getActivity().unregisterReceiver(receive);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_comment;
    }

    /**
     * Creates the presenter and a default PatientListAdapter. initData needs the presenter set
     * here first, and it replaces the adapter in every mode it handles.
     */
    @Override
    protected void initView() {
        // The default header and footer give the spring view its pull-down and pull-up indicators,
        // which call the listener set in setListener.
        srvView.setHeader(new DefaultHeader(getContext()));
        srvView.setFooter(new DefaultFooter(getContext()));
        presenter = new PatientPresenter(this);
        adapter = new PatientListAdapter(getContext());
        lvPatient.setAdapter(adapter);
        tvRefre.setOnClickListener(this);
    }

    @Override
    protected void setListener() {
        srvView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 and empties both row lists, because the response
                // handlers append rows rather than replace them.
                page = 1;
                if (beanList.size() > 0)
                    beanList.clear();
                if (patientListBeen.size() > 0)
                    patientListBeen.clear();
                // The bindPatient modes take their bind flag from param itself. The abnormal modes
                // send the current tag and isBindFlag, which a broadcast may have changed since
                // initData.
                switch (param){
                    case "1":
                        presenter.bindPatient(getContext(), getIsLeader(), doctor_id, "1", "4", "", String.valueOf(page));
                        break;
                    case "0":
                        presenter.bindPatient(getContext(), getIsLeader(), doctor_id, "0", "4", "", String.valueOf(page));
                        break;
                    case "question":
                    case "data_error":
                        presenter.abnormalPatient(getContext(), doctor_id, getIsLeader(), tag, isBindFlag, "4", "", String.valueOf(page));
                        break;
                }
            }

            @Override
            public void onLoadmore() {
                // Load-more asks for the next page, and the response appends to the same list. For
                // example, after pages 1 and 2 a swipe sends "3", and page 3's rows follow the
                // first two pages' rows.
                page++;
                switch (param){
                    case "1":
                        presenter.bindPatient(getContext(), getIsLeader(), doctor_id, "1", "4", "", String.valueOf(page));
                        break;
                    case "0":
                        presenter.bindPatient(getContext(), getIsLeader(), doctor_id, "0", "4", "", String.valueOf(page));
                        break;
                    case "question":
                    case "data_error":
                        presenter.abnormalPatient(getContext(), doctor_id, getIsLeader(), tag, isBindFlag, "4", "", String.valueOf(page));
                        break;
                }
            }
        });
    }

    /**
     * Starts a fresh load for the mode: it resets paging, picks the header and adapter, and sends
     * the first request. Modes "1" and "0" make the ll_main summary block clickable and build a
     * HeaderView over lvPatient that repeats the counts. The abnormal modes hide that block and
     * build no HeaderView.
     */
    @Override
    protected void initData() {
        page = 1;
        if (beanList.size() > 0)
            beanList.clear();
        if (patientListBeen.size() > 0)
            patientListBeen.clear();
        switch (param) {
            case "1":
                llMain.setOnClickListener(this);
                presenter.bindPatient(getContext(), getIsLeader(), doctor_id, "1","4", "", String.valueOf(page));
                adapter = new PatientListAdapter(getContext());
                lvPatient.setAdapter(adapter);
                headerView = new HeaderView(getContext(), lvPatient);
                headerView.setHeader(llMain, srvView);
                break;
            case "0":
                // Mode "0" hides ll_data and ll_test in the layout and the matching parts of the
                // header, so only the question count stays visible.
                llData.setVisibility(View.GONE);
                llTest.setVisibility(View.GONE);
                llMain.setOnClickListener(this);
                headerView = new HeaderView(getContext(), lvPatient);
                headerView.setDataVibilityOrGone(View.GONE);
                headerView.setTestVibilityOrGone(View.GONE);
                headerView.setHeader(llMain, srvView);
                presenter.bindPatient(getContext(), getIsLeader(), doctor_id, "0", "4","", String.valueOf(page));
                adapter = new PatientListAdapter(getContext());
                lvPatient.setAdapter(adapter);
                break;
            case "question":
                llMain.setVisibility(View.GONE);
                // "question" is the feedback list: tag "3", also for refresh and load-more.
                tag = "3";
                presenter.abnormalPatient(getContext(), doctor_id, getIsLeader(), "3", isBindFlag, "4", "", String.valueOf(page));
                patientListAdapter = new AbnormalPatientListAdapter(getContext());
                lvPatient.setAdapter(patientListAdapter);
                break;
            case "data_error":
                llMain.setVisibility(View.GONE);
                presenter.abnormalPatient(getContext(), doctor_id, getIsLeader(), tag, isBindFlag, "4", "", String.valueOf(page));
                patientListAdapter = new AbnormalPatientListAdapter(getContext());
                lvPatient.setAdapter(patientListAdapter);
                break;
        }
        // Only modes "1" and "0" create headerView, so only they get this header click, which
        // opens the same screens as tapping ll_main.
        if (headerView != null) {
            headerView.setClickListener(new HeaderView.OnMainClickListener() {
                @Override
                public void onItem() {
                    switch (param) {
                        case "1":
                            PatientActivity.openActivity(getActivity(), "data_error", doctor_id);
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
     * Tapping ll_main opens PatientActivity on the other list: mode "1" opens "data_error" and
     * mode "0" opens "question".
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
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
            // Retry only sends a request when no rows have loaded; otherwise it just hides the
            // panel. It reuses the current page, so after a failed first load it asks for page 1
            // again.
            case R.id.tv_refresh_btn:
                switch (param) {
                    case "1":
                        if (beanList.size() > 0)
                            rlNoData.setVisibility(View.GONE);
                        else
                            presenter.bindPatient(getContext(), getIsLeader(), doctor_id, "1", "4","", String.valueOf(page));
                        break;
                    case "0":
                        if (beanList.size() > 0)
                            rlNoData.setVisibility(View.GONE);
                        else
                            presenter.bindPatient(getContext(), getIsLeader(), doctor_id, "0", "4","", String.valueOf(page));
                        break;
                    case "question":
                        if (patientListBeen.size() > 0)
                            rlNoData.setVisibility(View.GONE);
                        else
                            presenter.abnormalPatient(getContext(), doctor_id, getIsLeader(), "3", isBindFlag, "4", "", String.valueOf(page));
                        break;
                    case "data_error":
                        if (patientListBeen.size() > 0)
                            rlNoData.setVisibility(View.GONE);
                        else
                            presenter.abnormalPatient(getContext(), doctor_id, getIsLeader(), tag, isBindFlag, "4", "", String.valueOf(page));
                        break;
                }
                break;
        }
    }

    /**
     * Stops the spinner and shows the panel in its no-network state, hiding the no-data text.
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
     * Handles bindPatient answers for modes "1" and "0". It writes the statistic counts into both
     * the layout and the header, appends the page's rows, and decides the empty state from page
     * and row count.
     */
    @Override
    public void updateBindPatient(BindPatientBean bindPatientBean) {
        if (bindPatientBean != null) {
            BindPatientBean.StatisticBean bean = bindPatientBean.getStatistic();
            pagNum = Integer.parseInt(bindPatientBean.getPagesum());
            tvDataError.setText(bean.getAbnormal());
            tvTestError.setText(bean.getNot_measure());
            tvQuestion.setText(bean.getFeedback());
            // headerView is set here because modes "1" and "0", the only ones that create it, are
            // also the only ones that call bindPatient.
            headerView.setTvData(bean.getAbnormal());
            headerView.setTvTest(bean.getNot_measure());
            headerView.setTvQuestion(bean.getFeedback());
        }
        if (bindPatientBean.getPatient_list() != null){
            beanList.addAll(bindPatientBean.getPatient_list());
            adapter.setBindList(beanList);
            adapter.notifyDataSetChanged();
            rlNoData.setVisibility(View.GONE);
        }
        // An empty page after the first shows a toast and keeps the rows already shown, while an
        // empty first page shows the panel with the no-data text. A null list triggers neither
        // branch.
        if (page > 1 && bindPatientBean.getPatient_list() != null && bindPatientBean.getPatient_list().size() == 0) {
            ToastUtil.showToast("没有更多数据");
        } else if (page == 1 && bindPatientBean.getPatient_list() != null && bindPatientBean.getPatient_list().size() == 0) {
            rlNoData.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.VISIBLE);
            tvNoNet.setVisibility(View.GONE);
        }
        // The click listener is set again on every response; tapping a row opens
        // PatientInfoActivity with that row's id.
        if (adapter != null) {
            adapter.setItemClickListener(new PatientListAdapter.OnCommentItemClickListener() {
                @Override
                public void onItem(String id) {
                    PatientInfoActivity.openActivity(getActivity(), id);
                }
            });
        }
        // Runs last, so the refresh or load-more indicator stops only after the rows and panels
        // are updated.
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
     * Follows the same flow as updateBindPatient for the abnormal lists, but with no counts,
     * appending to patientListBeen and showing it through patientListAdapter. That adapter is set
     * either by initData or by the receiver.
     */
    @Override
    public void abnormalPatient(AbnormalPatientBean abnormalPatientBean) {
        if (abnormalPatientBean.getPatient_list() != null) {
            patientListBeen.addAll(abnormalPatientBean.getPatient_list());
            patientListAdapter.setBindList(patientListBeen);
            patientListAdapter.notifyDataSetChanged();
            rlNoData.setVisibility(View.GONE);
        }
        if (page > 1 && abnormalPatientBean.getPatient_list() != null && abnormalPatientBean.getPatient_list().size() == 0) {
            ToastUtil.showToast("没有更多数据");
        } else if (page == 1 && abnormalPatientBean.getPatient_list() != null && abnormalPatientBean.getPatient_list().size() == 0) {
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
     * Reloads an abnormal list when a broadcast with action "abnormalfragment" arrives carrying
     * "tag" and "bind" extras. Both extras replace the fields, so later refreshes and load-mores
     * use the new filter as well.
     */
    class Receive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter is the abnormal lists' own: the bound and unbound lists keep their rows.
            if ("1".equals(param) || "0".equals(param)) {
                return;
            }
            // A missing extra gives null, and null is then sent as the filter.
            tag = intent.getStringExtra("tag");
            isBindFlag = intent.getStringExtra("bind");
            // Restarts at page 1 and clears both lists, so the new filter's rows don't mix with
            // the old ones.
            page = 1;
            if (beanList.size() > 0)
                beanList.clear();
            if (patientListBeen.size() > 0)
                patientListBeen.clear();
            presenter.abnormalPatient(getContext(), doctor_id, getIsLeader(), tag, isBindFlag, "4", "", String.valueOf(page));
            // A tab not shown yet has no abnormal adapter until initData runs, so a broadcast
            // sets a new AbnormalPatientListAdapter on the list.
            if (patientListAdapter == null){
                patientListAdapter = new AbnormalPatientListAdapter(getContext());
                lvPatient.setAdapter(patientListAdapter);
            }
        }
    }
}
