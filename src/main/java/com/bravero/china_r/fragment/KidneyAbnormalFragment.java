/*
 * Shows one doctor's patient list in one of four modes chosen by the "param1" argument. Modes "1"
 * and "0" list bound patients through bindPatient, while "question" and "data_error" list abnormal
 * patients through abnormalPatient. initView creates the presenter; initData, the pull-to-refresh
 * listener and the retry button send page-numbered requests. The presenter answers through the
 * IPatientView callbacks, which append rows to beanList or patientListBeen and switch the empty or
 * no-network overlay. page, tag and isBindFlag are shared by all these paths and by a broadcast
 * receiver for action "abnormalfragment", so each request uses whatever values were set last.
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
import butterknife.ButterKnife;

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
 * Serves as the click listener for the summary strip and the retry button, and as the view the
 * presenter reports to.
 */
public class KidneyAbnormalFragment extends BaseLazyFragment implements View.OnClickListener, IPatientView {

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

    private static final String ARG_PARAMS = "param1";

    private String param;
    private IPatientPresenter presenter;
    private Receive receive;
    private HeaderView headerView;
    private PatientListAdapter adapter;
    private AbnormalPatientListAdapter patientListAdapter;

    private static final String ID = "id";
    private String doctor_id;
    /**
     * Abnormal-list filter sent as the tag argument. It is "1" until "question" mode sets "3" or a
     * broadcast replaces it.
     */
    private String tag = "1";
    /**
     * 1-based page sent with every request; initData, pull-down refresh and the broadcast receiver
     * reset it to 1.
     */
    private int page = 1;

    /**
     * Holds the pagesum of the last bound-patient reply, parsed as an int.
     */
    private int pagNum;
    /**
     * Rows gathered across pages in modes "1" and "0"; patientListBeen below plays the same role
     * in the two abnormal modes.
     */
    private List<BindPatientBean.PatientListBean> beanList = new ArrayList<>();
    private List<AbnormalPatientBean.PatientListBean> patientListBeen = new ArrayList<>();

    /**
     * Bind filter passed to abnormalPatient. It starts from the "bind" argument and is later
     * replaced by broadcasts.
     */
    private String isBindFlag;

    /**
     * Packs the mode, id and bind flag into the arguments Bundle under "param1", "id" and "bind".
     * Fragment arguments are kept when Android re-creates the fragment.
     */
    public static KidneyAbnormalFragment newsInstance(String param1,String id,String isBind) {
        KidneyAbnormalFragment kidneyFragment = new KidneyAbnormalFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAMS, param1);
        args.putString(ID, id);
        args.putString("bind",isBind);
        kidneyFragment.setArguments(args);
        return kidneyFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are required: with none, param stays null, and a switch on a null String in
        // initData throws NullPointerException.
        if (getArguments() != null) {
            param = getArguments().getString(ARG_PARAMS);
            // The doctor id is taken from the stored login, not from the Bundle.
            doctor_id = LoginInfo.doctorId(getContext());
            isBindFlag = getArguments().getString("bind");
        }

        // The receiver is registered on the host activity here and removed in onDestroy, so it can
        // fire while the fragment's view is gone; onReceive checks lvPatient for that case.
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
    protected void initData() {
        // Starts over from page 1 with empty lists, so running initData again does not duplicate
        // rows.
        page = 1;
        if (beanList.size() > 0) {
            beanList.clear();
        }
        if (patientListBeen.size() > 0) {
            patientListBeen.clear();
        }
        // Each mode sends its first request and installs its adapter. It relies on the presenter
        // already made in initView.
        switch (param) {
            case "1":
                llMain.setOnClickListener(this);
                presenter.bindPatient(getContext(), getIsLeader(), doctor_id, "1", "2", "", String.valueOf(page));
                adapter = new PatientListAdapter(getContext());
                lvPatient.setAdapter(adapter);
                headerView = new HeaderView(getContext(), lvPatient);
                headerView.setHeader(llMain, srvView);
                break;
            case "0":
                // Mode "0" hides the llData and llTest rows both in the layout and in the header
                // view, leaving the feedback count.
                llData.setVisibility(View.GONE);
                llTest.setVisibility(View.GONE);
                llMain.setOnClickListener(this);
                headerView = new HeaderView(getContext(), lvPatient);
                headerView.setTestVibilityOrGone(View.GONE);
                headerView.setDataVibilityOrGone(View.GONE);
                headerView.setHeader(llMain, srvView);
                presenter.bindPatient(getContext(), getIsLeader(), doctor_id, "0", "2", "", String.valueOf(page));
                adapter = new PatientListAdapter(getContext());
                lvPatient.setAdapter(adapter);
                break;
            case "question":
                // The abnormal modes create no header view, so headerView stays null and the
                // header click below is not wired.
                llMain.setVisibility(View.GONE);
                // "question" is the feedback list: tag "3", also for refresh and load-more.
                tag = "3";
                presenter.abnormalPatient(getContext(), doctor_id, getIsLeader(), "3", isBindFlag, "2", "", String.valueOf(page));
                patientListAdapter = new AbnormalPatientListAdapter(getContext());
                lvPatient.setAdapter(patientListAdapter);
                break;
            case "data_error":
                llMain.setVisibility(View.GONE);
                // Sends the current tag: "1" at first, or whatever a broadcast set.
                presenter.abnormalPatient(getContext(), doctor_id, getIsLeader(), tag, isBindFlag, "2", "", String.valueOf(page));
                patientListAdapter = new AbnormalPatientListAdapter(getContext());
                lvPatient.setAdapter(patientListAdapter);
                break;
        }

        // Header taps go where llMain taps go in onClick: mode "1" opens the data_error list and
        // mode "0" opens the question list.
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

    @Override
    protected void initView() {
        srvView.setHeader(new DefaultHeader(getContext()));
        srvView.setFooter(new DefaultFooter(getContext()));
        // Every request path in initData, the refresh listeners and onClick goes through this
        // presenter.
        presenter = new PatientPresenter(this);
        tvRefre.setOnClickListener(this);
    }

    @Override
    protected void setListener() {
        srvView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down refresh restarts at page 1. The lists are emptied before the
                // request, so the reply's rows are not appended to the old ones.
                page = 1;
                if (beanList.size() > 0) {
                    beanList.clear();
                }
                if (patientListBeen.size() > 0) {
                    patientListBeen.clear();
                }
                switch (param) {
                    case "1":
                        presenter.bindPatient(getContext(), getIsLeader(), doctor_id, "1", "2", "", String.valueOf(page));
                        break;
                    case "0":
                        presenter.bindPatient(getContext(), getIsLeader(), doctor_id, "0", "2", "", String.valueOf(page));
                        break;
                    case "question":
                        // Both abnormal modes send the shared tag; in "question" mode it holds "3"
                        // unless a broadcast changed it.
                        presenter.abnormalPatient(getContext(), doctor_id, getIsLeader(), tag, isBindFlag, "2", "", String.valueOf(page));
                        break;
                    case "data_error":
                        presenter.abnormalPatient(getContext(), doctor_id, getIsLeader(), tag, isBindFlag, "2", "", String.valueOf(page));
                        break;
                }
            }

            @Override
            public void onLoadmore() {
                // The page counter is raised before the request and lowered again if it fails. For
                // example, if page 3 comes back empty, the next load-more asks for page 4.
                page++;
                switch (param) {
                    case "1":
                        presenter.bindPatient(getContext(), getIsLeader(), doctor_id, "1", "2", "", String.valueOf(page));
                        break;
                    case "0":
                        presenter.bindPatient(getContext(), getIsLeader(), doctor_id, "0", "2", "", String.valueOf(page));
                        break;
                    case "question":
                        presenter.abnormalPatient(getContext(), doctor_id, getIsLeader(), tag, isBindFlag, "2", "", String.valueOf(page));
                        break;
                    case "data_error":
                        presenter.abnormalPatient(getContext(), doctor_id, getIsLeader(), tag, isBindFlag, "2", "", String.valueOf(page));
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bound views are null from here on: presenter callbacks then return at once.
        ButterKnife.unbind(this);
    }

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
            // The retry button re-requests only when the current mode's list is empty; with rows
            // present it just hides the overlay. It sends the current page, which onError has
            // already stepped back after a failed load-more.
            case R.id.tv_refresh_btn:
                switch (param) {
                    case "1":
                        if (beanList.size() > 0) {
                            rlNoData.setVisibility(View.GONE);
                        } else {
                            presenter.bindPatient(getContext(), getIsLeader(), doctor_id, "1", "2", "", String.valueOf(page));
                        }
                        break;
                    case "0":
                        if (beanList.size() > 0) {
                            rlNoData.setVisibility(View.GONE);
                        } else {
                            presenter.bindPatient(getContext(), getIsLeader(), doctor_id, "0", "2", "", String.valueOf(page));
                        }
                        break;
                    case "question":
                        if (patientListBeen.size() > 0) {
                            rlNoData.setVisibility(View.GONE);
                        } else {
                            // Here "question" mode always sends "3", whereas refresh and load-more
                            // send the current tag.
                            presenter.abnormalPatient(getContext(), doctor_id, getIsLeader(), "3", isBindFlag, "2", "", String.valueOf(page));
                        }
                        break;
                    case "data_error":
                        if (patientListBeen.size() > 0) {
                            rlNoData.setVisibility(View.GONE);
                        } else {
                            presenter.abnormalPatient(getContext(), doctor_id, getIsLeader(), tag, isBindFlag, "2", "", String.valueOf(page));
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void onError(Object object) {
        if (srvView == null) {
            return;
        }
        // Stops the refresh or load-more animation first, then shows the overlay with the
        // no-network text in place of the no-data text.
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
        if (srvView == null) {
            return;
        }
        if (bindPatientBean != null) {
            BindPatientBean.StatisticBean bean = bindPatientBean.getStatistic();
            // Integer.parseInt throws NumberFormatException if pagesum is null or not a number.
            pagNum = Integer.parseInt(bindPatientBean.getPagesum());
            // The abnormal, not-measured and feedback counts go both to the inline counters and to
            // the header view's copies.
            tvDataError.setText(bean.getAbnormal());
            tvTestError.setText(bean.getNot_measure());
            tvQuestion.setText(bean.getFeedback());

            // headerView is set only in modes "1" and "0", the only modes that request bound
            // patients.
            headerView.setTvData(bean.getAbnormal());
            headerView.setTvTest(bean.getNot_measure());
            headerView.setTvQuestion(bean.getFeedback());
        }

        if (bindPatientBean.getPatient_list() != null) {
            // Rows are appended to beanList, and the adapter is given the whole gathered list. For
            // example, 20 rows on page 1 plus 20 on page 2 show 40.
            beanList.addAll(bindPatientBean.getPatient_list());
            adapter.setBindList(beanList);
            adapter.notifyDataSetChanged();
            rlNoData.setVisibility(View.GONE);
        }

        // An empty page after the first means the end was reached, and a toast is shown. An empty
        // first page shows the no-data overlay instead. Example: 20 rows on page 1 and none on
        // page 2 keep the 20 rows on screen and show the toast.
        if (page > 1 && bindPatientBean.getPatient_list() != null && bindPatientBean.getPatient_list().size() == 0) {
            ToastUtil.showToast("没有更多数据");
        } else if (page == 1 && bindPatientBean.getPatient_list() != null && bindPatientBean.getPatient_list().size() == 0) {
            rlNoData.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.VISIBLE);
            tvNoNet.setVisibility(View.GONE);
        }

        // The item listener is set again on every reply; a tap opens the patient details screen
        // with the row's id.
        if (adapter != null) {
            adapter.setItemClickListener(new PatientListAdapter.OnCommentItemClickListener() {
                @Override
                public void onItem(String id) {
                    PatientInfoActivity.openActivity(getActivity(), id);
                }
            });
        }
        // The spring animation ends only after the list and overlay are updated.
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
        if (srvView == null) {
            return;
        }
        // A reply without a list changes no rows. Non-empty pages are appended and the whole
        // accumulated list is rebound.
        if (abnormalPatientBean.getPatient_list() != null && abnormalPatientBean.getPatient_list().size() > 0) {
            patientListBeen.addAll(abnormalPatientBean.getPatient_list());
            patientListAdapter.setBindList(patientListBeen);
            patientListAdapter.notifyDataSetChanged();
            rlNoData.setVisibility(View.GONE);
        }

        // Same end-of-list rule as updateBindPatient: a toast after page 1, and the no-data
        // overlay on page 1.
        if (page > 1 && abnormalPatientBean.getPatient_list() != null && abnormalPatientBean.getPatient_list().size() == 0) {
            ToastUtil.showToast("没有更多数据");
        } else if (page == 1 && abnormalPatientBean.getPatient_list() != null && abnormalPatientBean.getPatient_list().size() == 0) {
            rlNoData.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.VISIBLE);
            tvNoNet.setVisibility(View.GONE);
        }

        // Item taps open the patient details screen with the row's id.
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
     * Replaces the filter with the broadcast's "tag" and "bind" extras; getStringExtra yields null
     * for a missing extra. It then reloads abnormal patients from page 1 in the abnormal modes.
     */
    class Receive extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter is the abnormal lists' own: the bound and unbound lists keep their rows.
            if ("1".equals(param) || "0".equals(param)) {
                return;
            }
            tag = intent.getStringExtra("tag");
            isBindFlag = intent.getStringExtra("bind");
            page = 1;
            if (beanList.size() > 0) {
                beanList.clear();
            }
            if (patientListBeen.size() > 0) {
                patientListBeen.clear();
            }
            // Reloads from page 1 with the new filter; the reply fills patientListBeen through
            // abnormalPatient.
            presenter.abnormalPatient(getContext(), doctor_id, getIsLeader(), tag, isBindFlag, "2", "", String.valueOf(page));
            // A tab not shown yet has no abnormal adapter until initData runs. One is created
            // here and set on the list view.
            if (patientListAdapter == null && lvPatient != null) {
                patientListAdapter = new AbnormalPatientListAdapter(getContext());
                lvPatient.setAdapter(patientListAdapter);
            }
        }
    }
}
