/*
 * Shows one patient list for a doctor, in a mode picked by the "param" argument. Modes "1" and "0"
 * request bound-patient pages through presenter.bindPatient and show abnormal, not-measured and
 * feedback counts in a bar and list header. Modes "question" and "data_error" request
 * abnormal-patient pages through presenter.abnormalPatient. Each request sends a page number, and
 * the presenter answers through the IPatientView callbacks, which append rows to the shared lists
 * and end the spring view's animation. onError shows the no-network panel instead. A broadcast
 * receiver, registered in onCreate and unregistered in onDestroy, reloads the abnormal lists with
 * a new tag.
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
 * 类说明：透析患者列表
 */
public class DialysisFragment extends BaseLazyFragment implements View.OnClickListener, IPatientView {

    /**
     * Argument keys: ARG_PARAMS carries the list mode and ID the doctor id passed to every
     * request.
     */
    private static final String ARG_PARAMS = "param1";//传递fragment的参数
    private static final String ID ="id";
    private static final String TAG = "tag";
    /**
     * The mode: "1", "0", "question" or "data_error". Any other string matches no case, so nothing
     * loads. A null mode makes each switch on it throw NullPointerException.
     */
    private String param;
    /**
     * Filter for the abnormal-patient requests. It starts as "1" and is replaced by the "tag"
     * extra of every "fragment" broadcast to an abnormal list.
     */
    private String tag="1";
    private HeaderView headerView;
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
    /**
     * page is the 1-based page of the latest request. The refresh paths set it to 1, load-more
     * raises it, and onError lowers it after a failed load-more.
     */
    private int page=1,pagNum;
    private String doctor_id;
    /**
     * Rows gathered across pages. The same list objects are handed to the adapters, so clearing
     * them here empties what the adapters show on their next redraw.
     */
    private List<BindPatientBean.PatientListBean> beanList=new ArrayList<>();
    private List<AbnormalPatientBean.PatientListBean> patientListBeen=new ArrayList<>();

    /**
     * Keeping both values in the arguments Bundle lets onCreate read them back, also after the
     * system recreates the fragment. For example, newsInstance("1", doctorId) opens the bound list
     * in mode "1".
     */
    public static DialysisFragment newsInstance(String param, String id) {
        DialysisFragment dialysisFragment = new DialysisFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAMS, param);
        args.putString(ID, id);
        dialysisFragment.setArguments(args);
        return dialysisFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Arguments are read before the receiver is registered, so a broadcast that arrives later
        // already sees param and doctor_id.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param = getArguments().getString(ARG_PARAMS);
            doctor_id=getArguments().getString(ID);
        }
        receive=new Receive();
        // Only intents with the action "fragment" reach the receiver. Registration goes through
        // the host activity and is undone in onDestroy.
        IntentFilter filter=new IntentFilter();
        filter.addAction("fragment");
        getActivity().registerReceiver(receive,filter);    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receive != null){
            getActivity().unregisterReceiver(receive);
        }
    }


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_comment;
    }

    @Override
    protected void initView() {

        // The header and footer enable pull-to-refresh and pull-up load-more, which call the
        // listener set in setListener.
        srvView.setHeader(new DefaultHeader(getContext()));
        srvView.setFooter(new DefaultFooter(getContext()));
        // initData, the refresh listener, onClick and the receiver all call this presenter, so it
        // must exist before any of them runs.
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
                // A refresh starts over. It resets page to 1 and clears both lists, so the
                // callback appends page 1 to empty lists instead of doubling rows.
                page = 1;
                if (beanList.size() > 0) {
                    beanList.clear();
                }
                if (patientListBeen.size() > 0) {
                    patientListBeen.clear();
                }
                switch (param) {
                    case "1":
                        presenter.bindPatient(getContext(), getIsLeader(), doctor_id, "1", "4", "", String.valueOf(page));
                        break;
                    case "0":
                        presenter.bindPatient(getContext(), getIsLeader(), doctor_id, "0", "4", "", String.valueOf(page));
                        break;
                    case "question":
                    case "data_error":
                        // Refresh and load-more use the current tag for both abnormal lists ("3" in
                        // "question" mode).
                        presenter.abnormalPatient(getContext(), doctor_id, getIsLeader(), tag, "", "4", "", String.valueOf(page));
                        break;
                }
            }

            @Override
            public void onLoadmore() {
                // page goes up before the request, so the request asks for the next page. If it
                // fails, onError steps it back, for example 3 to 2.
                page++;
                switch (param) {
                    case "1":
                        presenter.bindPatient(getContext(), getIsLeader(), doctor_id, "1", "4", "", String.valueOf(page));
                        break;
                    case "0":
                        presenter.bindPatient(getContext(), getIsLeader(), doctor_id, "0", "4", "", String.valueOf(page));
                        break;
                    case "question":
                    case "data_error":
                        presenter.abnormalPatient(getContext(), doctor_id, getIsLeader(), tag, "", "4", "", String.valueOf(page));
                        break;
                }

            }
        });
    }


    @Override
    protected void initData() {
        // Same reset as a refresh, so the first response also lands in empty lists.
        page = 1;
        if (beanList.size() > 0) beanList.clear();
        if (patientListBeen.size() > 0) patientListBeen.clear();

        switch (param) {
            case "1":
                llMain.setOnClickListener(this);
                presenter.bindPatient(getContext(), getIsLeader(), doctor_id, "1", "4", "", String.valueOf(page));
                // Mode "1" replaces the adapter from initView with a fresh one and adds HeaderView
                // to the list under llMain.
                adapter = new PatientListAdapter(getContext());
                lvPatient.setAdapter(adapter);
                headerView = new HeaderView(getContext(), lvPatient);
                headerView.setHeader(llMain, srvView);
                break;
            case "0":
                // Mode "0" hides the data and test counters both in the bar and in the header
                // view, leaving only the feedback count.
                llData.setVisibility(View.GONE);
                llTest.setVisibility(View.GONE);
                llMain.setOnClickListener(this);
                headerView = new HeaderView(getContext(), lvPatient);
                headerView.setDataVibilityOrGone(View.GONE);
                headerView.setTestVibilityOrGone(View.GONE);
                headerView.setHeader(llMain, srvView);
                presenter.bindPatient(getContext(), getIsLeader(), doctor_id, "0", "4", "", String.valueOf(page));
                adapter = new PatientListAdapter(getContext());
                lvPatient.setAdapter(adapter);
                break;
            case "question":
                // The abnormal modes have no count bar. They put an AbnormalPatientListAdapter on
                // the list, which abnormalPatient fills.
                llMain.setVisibility(View.GONE);
                // "question" is the feedback list: tag "3" and every bind state, as refresh and load-more ask.
                tag = "3";
                presenter.abnormalPatient(getContext(), doctor_id, getIsLeader(), "3", "", "4", "", String.valueOf(page));
                patientListAdapter = new AbnormalPatientListAdapter(getContext());
                lvPatient.setAdapter(patientListAdapter);
                break;
            case "data_error":
                llMain.setVisibility(View.GONE);
                presenter.abnormalPatient(getContext(), doctor_id, getIsLeader(), tag, "", "4", "", String.valueOf(page));
                patientListAdapter = new AbnormalPatientListAdapter(getContext());
                lvPatient.setAdapter(patientListAdapter);
                break;
        }
        // headerView is set only in modes "1" and "0", so only those modes route header clicks.
        // The routing matches the ll_main click in onClick.
        if (headerView != null) {
            headerView.setClickListener(new HeaderView.OnMainClickListener() {
                @Override
                public void onItem() {
                    switch (param) {
                        case "1":
                            // Mode "1" opens the "data_error" list and mode "0" opens the
                            // "question" list. Each passes the doctor id, its own bind state and
                            // the number 3.
                            AbnormalRemindActivity.openActivity(getActivity(), "data_error", doctor_id,"1", 3);
                            break;
                        case "0":
                            AbnormalRemindActivity.openActivity(getActivity(), "question", doctor_id,"0", 3);
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_main:
                //点击横向布局跳转到异常页面
                switch (param) {
                    case "1":
                        AbnormalRemindActivity.openActivity(getActivity(), "data_error", doctor_id, "1", 3);
                        break;
                    case "0":
                        AbnormalRemindActivity.openActivity(getActivity(), "question", doctor_id, "0", 3);
                        break;
                }
                break;
            case R.id.tv_refresh_btn:
                // Retry button: a request is sent only when the mode's list is empty. With rows
                // already loaded, the button only hides the panel.
                switch (param){
                    case "1":
                        if (beanList.size() > 0) {
                            rlNoData.setVisibility(View.GONE);
                        }else
                        presenter.bindPatient(getContext(), getIsLeader(),doctor_id, "1", "4", "", String.valueOf(page));
                        break;
                    case "0":
                        if (beanList.size() > 0) {
                            rlNoData.setVisibility(View.GONE);

                        }else
                        presenter.bindPatient(getContext(),getIsLeader(), doctor_id,"0","4","", String.valueOf(page));
                        break;
                    case "question":
                        if (patientListBeen.size() > 0) {
                            rlNoData.setVisibility(View.GONE);
                        }else
                        presenter.abnormalPatient(getContext(),doctor_id, getIsLeader(),"3", "", "4", "", String.valueOf(page));
                        break;
                    case "data_error":
                        if (patientListBeen.size() > 0) {
                            rlNoData.setVisibility(View.GONE);
                        }else
                        presenter.abnormalPatient(getContext(), doctor_id,getIsLeader(),tag, "", "4", "", String.valueOf(page));
                        break;
                }
                break;
        }

    }

    @Override
    public void updateGetPatientIndex(PatientIndexBean patientIndexBean) {

    }

    @Override
    public void updateBindPatient(BindPatientBean bindPatientBean) {
        //我管理的患者列表

        if (bindPatientBean!=null){
            // The statistics fill the bar's counters and the header's counters with the same three
            // values.
            BindPatientBean.StatisticBean bean=  bindPatientBean.getStatistic();
            // The page count comes from a string. Integer.parseInt throws NumberFormatException if
            // it is not a whole number.
            pagNum=Integer.parseInt(bindPatientBean.getPagesum());
            tvDataError.setText(bean.getAbnormal());
            tvTestError.setText(bean.getNot_measure());
            tvQuestion.setText(bean.getFeedback());
            headerView.setTvData(bean.getAbnormal());
            headerView.setTvTest(bean.getNot_measure());
            headerView.setTvQuestion(bean.getFeedback());
        }

        if (bindPatientBean.getPatient_list()!=null){
           // The new page is appended and the whole accumulated list is handed back to the
           // adapter. After page 2, for example, the adapter holds pages 1 and 2.
           beanList.addAll(bindPatientBean.getPatient_list());
            adapter.setBindList(beanList);
            adapter.notifyDataSetChanged();
            rlNoData.setVisibility(View.GONE);
        }
        // An empty page after page 1 only shows the "no more data" toast and keeps the rows
        // already shown. An empty first page shows the panel with the no-data text.
        if (page>1&&bindPatientBean.getPatient_list()!=null&&bindPatientBean.getPatient_list().size()==0){
            ToastUtil.showToast("没有更多数据");
        }else if (page==1&&bindPatientBean.getPatient_list()!=null&&bindPatientBean.getPatient_list().size()==0){
            rlNoData.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.VISIBLE);
            tvNoNet.setVisibility(View.GONE);
        }
        if (adapter!=null){
            // The listener is set again on every response. A tapped row opens PatientInfoActivity
            // with that row's id.
            adapter.setItemClickListener(new PatientListAdapter.OnCommentItemClickListener() {
                @Override
                public void onItem(String id) {
                    PatientInfoActivity.openActivity(getActivity(),id);

                }
            });
        }
        // Ends whichever animation, refresh or load-more, started the request.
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
        //异常患者
        if (abnormalPatientBean.getPatient_list()!=null){
            patientListBeen.addAll(abnormalPatientBean.getPatient_list());
            patientListAdapter.setBindList(patientListBeen);
            patientListAdapter.notifyDataSetChanged();
            rlNoData.setVisibility(View.GONE);
        }
        if (page>1&&abnormalPatientBean.getPatient_list()!=null&&abnormalPatientBean.getPatient_list().size()==0){
            ToastUtil.showToast("没有更多数据");
        }else if (page==1&&abnormalPatientBean.getPatient_list()!=null&&abnormalPatientBean.getPatient_list().size()==0){
            rlNoData.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.VISIBLE);
            tvNoNet.setVisibility(View.GONE);
        }
        if (patientListAdapter!=null){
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

    @Override
    public void onError(Object object) {
        srvView.onFinishFreshAndLoad();
        // The shared panel is switched to its no-network text, and the retry button reloads from
        // it.
        rlNoData.setVisibility(View.VISIBLE);
        tvNoNet.setVisibility(View.VISIBLE);
        tvNoData.setVisibility(View.GONE);
        // A failed load-more steps page back, so the next one asks for that page again.
        if (page > 1) {
            page--;
        }
    }

    /**
     * Set in onCreate. onDestroy unregisters it only when it is not null.
     */
    private Receive receive;
    /**
     * On a broadcast: take the new tag, go back to page 1, clear both lists, and request the
     * abnormal list in modes "question" and "data_error". A tab not shown yet also gets an
     * abnormal adapter on its list view.
     */
    class Receive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter is the abnormal lists' own: the bound and unbound lists keep their rows.
            if ("1".equals(param) || "0".equals(param)) {
                return;
            }
            // The new tag stays in the field, so later refreshes and load-mores in "data_error"
            // mode, and in "question" mode too, ask with it.
            tag=intent.getStringExtra("tag");
            page = 1;
            if (beanList.size() > 0) {
                beanList.clear();
            }
            if (patientListBeen.size() > 0) {
                patientListBeen.clear();
            }
            presenter.abnormalPatient(getContext(), doctor_id,  getIsLeader(),tag, "", "4", "", String.valueOf(page));
            // The adapter is still null when initData has not run yet, so a broadcast creates it
            // here to show the response it just asked for.
            if(patientListAdapter == null){
                patientListAdapter = new AbnormalPatientListAdapter(getContext());
                lvPatient.setAdapter(patientListAdapter);
            }
        }
    }
}
