/*
 * Shows one of four patient lists for a doctor, chosen by the param argument: bound ("1") or
 * unbound ("0") patients with a summary header of counts, or the "question" and "data_error"
 * abnormal lists. initView creates the presenter, so it must run before initData, which resets
 * paging and sends the first request; setListener wires pull-to-refresh and load-more to further
 * presenter requests. Responses come back through IPatientView, where updateBindPatient and
 * abnormalPatient append rows, refresh the adapter and switch the empty/no-network panel. The page
 * number and tag filter are shared by every request, and a "fragment" broadcast can change tag and
 * reload the abnormal lists.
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
 * Of the IPatientView callbacks, only updateBindPatient, abnormalPatient and onError do anything
 * here; the rest have empty bodies.
 */
public class ChestFragment extends BaseLazyFragment implements View.OnClickListener, IPatientView {

    /**
     * Keys for the two arguments that newsInstance writes and onCreate reads back.
     */
    private static final String ARG_PARAMS = "param1";
    private static final String ID = "id";
    /**
     * Selects the list; every switch handles "1", "0", "question" and "data_error", and for any
     * other value initData sends no request and builds no adapter.
     */
    private String param;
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

    private IPatientPresenter presenter;
    private PatientListAdapter adapter;
    private AbnormalPatientListAdapter patientListAdapter;
    private Receive receive;

    /**
     * Page number sent with every request, starting at 1; initData, refresh and broadcasts set it
     * back to 1, load-more raises it and onError lowers it.
     */
    private int page = 1;
    /**
     * Abnormal-list filter passed as the fourth argument of abnormalPatient; it starts at "1",
     * becomes "3" in mode "question" and is replaced by each broadcast.
     */
    private String tag = "1";
    /**
     * Page count parsed from each bound-patient response.
     */
    private int pagNum;
    private HeaderView headerView;
    private String doctor_id;
    /**
     * Rows gathered across pages for modes "1" and "0"; every page-1 request clears it first, so a
     * reload does not append to old rows.
     */
    private List<BindPatientBean.PatientListBean> beanList = new ArrayList<>();
    /**
     * The same accumulator for the "question" and "data_error" lists.
     */
    private List<AbnormalPatientBean.PatientListBean> patientListBeen = new ArrayList<>();

    /**
     * Stores both strings in the arguments Bundle, which Android keeps when it recreates the
     * fragment, so onCreate can read them back.
     */
    public static ChestFragment newsInstance(String param, String id) {
        ChestFragment chestFragment = new ChestFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAMS, param);
        args.putString(ID,id);
        chestFragment.setArguments(args);
        return chestFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param = getArguments().getString(ARG_PARAMS);
            doctor_id = getArguments().getString(ID);
        }


        //注册广播接收者
        IntentFilter filter = new IntentFilter();
        // Registered on the host activity for the "fragment" action; onDestroy unregisters it from
        // the same activity, and the two calls must stay paired.
        filter.addAction("fragment");
        receive = new Receive();
        getActivity().registerReceiver(receive, filter);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_comment;
    }

    @Override
    protected void initData() {
        // Starts over from page 1 with empty row lists, so running initData again shows only fresh
        // results.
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
                // The fourth argument is the mode's own value, "1" here and "0" below; "3", "" and
                // the page follow in every bindPatient call.
                presenter.bindPatient(getContext(),getIsLeader(),doctor_id,"1","3","",String.valueOf(page));
                adapter = new PatientListAdapter(getContext());
                lvPatient.setAdapter(adapter);
                //初始化头部
                headerView = new HeaderView(getContext(),lvPatient);
                headerView.setHeader(llMain,srvView);
                break;
            case "0":
                // Mode "0" hides the data and test rows in the layout and asks the header to hide
                // them as well, so only the question count remains visible.
                llData.setVisibility(View.GONE);
                llTest.setVisibility(View.GONE);
                llMain.setOnClickListener(this);
                headerView = new HeaderView(getContext(),lvPatient);
                headerView.setDataVibilityOrGone(View.GONE);
                headerView.setTestVibilityOrGone(View.GONE);
                headerView.setHeader(llMain,srvView);
                presenter.bindPatient(getContext(),getIsLeader(),doctor_id,"0","3","",String.valueOf(page));
                adapter = new PatientListAdapter(getContext());
                lvPatient.setAdapter(adapter);
                break;
            case "question":
                // The abnormal lists have no summary header, so llMain is hidden and headerView
                // stays null.
                llMain.setVisibility(View.GONE);
                // "question" is the feedback list: tag "3" and every bind state, as refresh and load-more ask.
                tag = "3";
                presenter.abnormalPatient(getContext(),doctor_id,getIsLeader(),"3","","3","",String.valueOf(page));
                patientListAdapter = new AbnormalPatientListAdapter(getContext());
                lvPatient.setAdapter(patientListAdapter);
                break;
            case "data_error":
                llMain.setVisibility(View.GONE);
                // Sends the current tag, which is "1" unless a broadcast has already replaced it.
                presenter.abnormalPatient(getContext(),doctor_id,getIsLeader(),tag,"","3","",String.valueOf(page));
                patientListAdapter = new AbnormalPatientListAdapter(getContext());
                lvPatient.setAdapter(patientListAdapter);
                break;
        }

        // Header clicks open the same screens as clicks on llMain in onClick: "data_error" from
        // mode "1" and "question" from mode "0".
        if (headerView!= null){
            headerView.setClickListener(new HeaderView.OnMainClickListener() {
                @Override
                public void onItem() {
                    switch (param) {
                        case "1":
                            AbnormalRemindActivity.openActivity(getActivity(), "data_error", doctor_id,"1", 2);
                            break;
                        case "0":
                            AbnormalRemindActivity.openActivity(getActivity(), "question", doctor_id,"0", 2);
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receive != null) {
            // Unregisters from the activity it was registered on in onCreate.
            getActivity().unregisterReceiver(receive);
        }
    }

    @Override
    protected void initView() {
        // The presenter made here is used by initData, refresh, load-more and retry, so this must
        // run before any of them; tvRefre is the retry button inside the empty/no-network panel.
        srvView.setHeader(new DefaultHeader(getContext()));
        srvView.setFooter(new DefaultFooter(getContext()));
        presenter = new PatientPresenter(this);
        tvRefre.setOnClickListener(this);
    }

    @Override
    protected void setListener() {
        srvView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Repeats the request part of initData but keeps the existing adapters; clearing
                // the lists first makes the response replace the rows rather than extend them.
                page = 1;
                if (beanList.size() > 0) {
                    beanList.clear();
                }
                if (patientListBeen.size() > 0) {
                    patientListBeen.clear();
                }
                switch (param) {
                    case "1":
                        presenter.bindPatient(getContext(),getIsLeader(),doctor_id,"1","3","",String.valueOf(page));
                        break;
                    case "0":
                        presenter.bindPatient(getContext(),getIsLeader(),doctor_id,"0","3","",String.valueOf(page));
                        break;
                    case "question":
                    case "data_error":
                        // Mode "question" also sends tag here, which initData set to "3", so its
                        // refreshes match its first load.
                        presenter.abnormalPatient(getContext(),doctor_id,getIsLeader(),tag,"","3","",String.valueOf(page));
                        break;
                }
            }

            @Override
            public void onLoadmore() {
                // page advances before the request, and onError steps it back, so after a failure
                // the next load-more asks for the same page.
                page++;
                switch (param) {
                    case "1":
                        presenter.bindPatient(getContext(),getIsLeader(),doctor_id,"1","3","",String.valueOf(page));
                        break;
                    case "0":
                        presenter.bindPatient(getContext(),getIsLeader(),doctor_id,"0","3","",String.valueOf(page));

                        break;
                    case "question":
                    case "data_error":
                        presenter.abnormalPatient(getContext(),doctor_id,getIsLeader(),tag,"","3","",String.valueOf(page));
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; only llMain and the retry button register this
        // fragment as their listener.
        switch (view.getId()) {
            case R.id.ll_main:
                switch (param) {
                    case "1":
                        AbnormalRemindActivity.openActivity(getActivity(), "data_error", doctor_id, "1", 2);
                        break;
                    case "0":
                        AbnormalRemindActivity.openActivity(getActivity(), "question", doctor_id,"0", 2);
                        break;

                }
                break;
            case R.id.tv_refresh_btn:
                switch (param) {
                    case "1":
                        // Retry sends a request only when no rows are loaded; if rows exist it
                        // just hides the panel and keeps them. The current page is sent, so after
                        // a failed first load it asks for page 1 again.
                        if (beanList.size() > 0) {
                            rlNoData.setVisibility(View.GONE);
                        } else {
                            presenter.bindPatient(getContext(),getIsLeader(),doctor_id,"1","3","",String.valueOf(page));
                        }
                        break;
                    case "0":
                        if (beanList.size() > 0) {
                            rlNoData.setVisibility(View.GONE);
                        } else {
                            presenter.bindPatient(getContext(),getIsLeader(),doctor_id,"0","3","",String.valueOf(page));
                        }
                        break;
                    case "question":
                        if (patientListBeen.size() > 0) {
                            rlNoData.setVisibility(View.GONE);
                        } else {
                            // Sends "3" and "" like the first load of mode "question".
                            presenter.abnormalPatient(getContext(),doctor_id,getIsLeader(),"3","","3","",String.valueOf(page));
                        }
                        break;
                    case "data_error":
                        if (patientListBeen.size() > 0) {
                            rlNoData.setVisibility(View.GONE);
                        } else {
                            presenter.abnormalPatient(getContext(),doctor_id,getIsLeader(),tag,"","3","",String.valueOf(page));
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void onError(Object object) {
        // Stops the spinner and shows the panel in its no-network form, replacing any no-data
        // text.
        srvView.onFinishFreshAndLoad();
        rlNoData.setVisibility(View.VISIBLE);
        tvNoNet.setVisibility(View.VISIBLE);
        tvNoData.setVisibility(View.GONE);
        // A failed load-more steps page back, so the next one asks for that page again.
        if (page > 1) {
            page--;
        }
    }

    /**
     * Left empty: this fragment never calls a presenter method other than bindPatient and
     * abnormalPatient, and the same holds for the empty callbacks below.
     */
    @Override
    public void updateGetPatientIndex(PatientIndexBean patientIndexBean) {

    }

    @Override
    public void updateBindPatient(BindPatientBean bindPatientBean) {
        if (bindPatientBean != null) {
            // Counts from the statistic block fill both the layout's text views and the header's
            // copies; pagesum must be a numeric string or parseInt throws NumberFormatException.
            BindPatientBean.StatisticBean bean = bindPatientBean.getStatistic();
            pagNum = Integer.parseInt(bindPatientBean.getPagesum());
            tvDataError.setText(bean.getAbnormal());
            tvTestError.setText(bean.getNot_measure());
            tvQuestion.setText(bean.getFeedback());
            headerView.setTvData(bean.getAbnormal());
            headerView.setTvTest(bean.getNot_measure());
            headerView.setTvQuestion(bean.getFeedback());
        }
        // Rows are appended: after initData or refresh, which clear beanList, the list holds page
        // 1 only, and after each load-more it holds every page so far.
        if (bindPatientBean.getPatient_list() != null) {
            beanList.addAll(bindPatientBean.getPatient_list());
            adapter.setBindList(beanList);
            adapter.notifyDataSetChanged();
            rlNoData.setVisibility(View.GONE);
        }
        // An empty page 1 means no patients and shows the no-data panel; an empty later page only
        // shows a toast and keeps earlier rows. Example: page 2 returns 0 rows, so the toast
        // appears, page stays 2 and the next load-more asks for page 3.
        if (page > 1 && bindPatientBean.getPatient_list() != null && bindPatientBean.getPatient_list().size() == 0) {
            //没有更多数据了
            ToastUtil.showToast("没有更多数据");
        } else if (page == 1 && bindPatientBean.getPatient_list() != null && bindPatientBean.getPatient_list().size() == 0) {
            //暂无数据
            rlNoData.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.VISIBLE);
            tvNoNet.setVisibility(View.GONE);
        }
        // The listener is set again on every response; a row click opens the patient detail screen
        // with the id the adapter passes.
        if (adapter!=null){
            adapter.setItemClickListener(new PatientListAdapter.OnCommentItemClickListener() {
                @Override
                public void onItem(String id) {
                    PatientInfoActivity.openActivity(getActivity(),id);
                }
            });
        }
        // The pull gesture is ended only after the list and panel have been updated.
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
        // Same flow as updateBindPatient, but for the abnormal lists, without counts or a page
        // total.
        if (abnormalPatientBean.getPatient_list()!= null){
            patientListBeen.addAll(abnormalPatientBean.getPatient_list());
            patientListAdapter.setBindList(patientListBeen);
            patientListAdapter.notifyDataSetChanged();
            rlNoData.setVisibility(View.GONE);
        }
        if (page > 1 && abnormalPatientBean.getPatient_list() != null && abnormalPatientBean.getPatient_list().size() == 0) {
            //没有更多数据了
            ToastUtil.showToast("没有更多数据");
        } else if (page == 1 && abnormalPatientBean.getPatient_list() != null && abnormalPatientBean.getPatient_list().size() == 0) {
            //暂无数据
            rlNoData.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.VISIBLE);
            tvNoNet.setVisibility(View.GONE);
        }
        if (patientListAdapter!= null){
            patientListAdapter.setItemClickListener(new AbnormalPatientListAdapter.OnCommentItemClickListener() {
                @Override
                public void onItem(String id) {
                    PatientInfoActivity.openActivity(getActivity(),id);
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
     * Handles "fragment" broadcasts. It takes the "tag" extra as the new filter, restarts at page
     * 1 and reloads through abnormalPatient in modes "question" and "data_error". It creates the
     * abnormal adapter if this fragment had none, as in a tab not shown yet.
     */
    class Receive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter is the abnormal lists' own: the bound and unbound lists keep their rows.
            if ("1".equals(param) || "0".equals(param)) {
                return;
            }
            // If the intent has no "tag" extra, getStringExtra gives null and that null is sent as
            // the filter.
            tag = intent.getStringExtra("tag");
            // Like a refresh, the reload starts at page 1 with both lists emptied, so rows from
            // the old filter do not mix with the new ones.
            page = 1;
            if (beanList.size() > 0) {
                beanList.clear();
            }
            if (patientListBeen.size() > 0) {
                patientListBeen.clear();
            }
            presenter.abnormalPatient(getContext(),doctor_id,getIsLeader(),tag,"","3","",String.valueOf(page));
            if (patientListAdapter== null){
                patientListAdapter = new AbnormalPatientListAdapter(getContext());
                lvPatient.setAdapter(patientListAdapter);
            }
        }
    }
}
