/*
 * Shows one of four patient lists, chosen by the param argument. Modes "1" and "0" ask the
 * presenter for bound patients and add a clickable header that opens the other abnormal list;
 * "question" and "data_error" ask for abnormal patients and fill an AbnormalPatientListAdapter.
 * The presenter answers through the IPatientView callbacks, and only abnormalPatient and onError
 * act on an answer here. page, tag and isBindFlag are shared state read by initData, the
 * pull-to-refresh listener, the retry button and a broadcast receiver that swaps the abnormal
 * filters. initView must run before initData and setListener, since it creates the presenter and
 * sets up the spring view.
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
 * Registers its receiver in onCreate and removes it in onDestroy, both on the hosting activity, so
 * both calls must reach the same activity.
 */
public class ChestAbnormalFragment extends BaseLazyFragment implements View.OnClickListener,IPatientView {

    /**
     * Argument keys written by newsInstance. onCreate reads the mode back through ARG_PARAMS and
     * the bind flag through the literal key "bind".
     */
    private static final String ARG_PARAMS = "param1";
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


    private String isBindFlag;// 绑定标识
    private String param;
    /**
     * Filter sent with abnormal requests. It stays "1" in "data_error" mode until a broadcast
     * replaces it, and initData sets it to "3" in "question" mode.
     */
    private String tag = "1";
    /**
     * Current page, counted from 1. initData, refresh and the receiver reset it to 1, load-more
     * raises it and onError lowers it. Example: two load-mores take it to 3, and if that request
     * fails it drops back to 2.
     */
    private int page = 1;// pag 页码
    private int pagNum;

    private String doctor_id;
    /**
     * Rows for modes "1" and "0", while patientListBeen below holds the rows for the abnormal
     * modes. onClick checks the mode's list to decide whether the retry button only hides the
     * empty panel.
     */
    private List<BindPatientBean.PatientListBean> beanList = new ArrayList<>();
    private List<AbnormalPatientBean.PatientListBean> patientListBeen = new ArrayList<>();
    private PatientListAdapter adapter;
    private AbnormalPatientListAdapter patientListAdapter;
    private IPatientPresenter presenter;
    private HeaderView headerView;
    private Receive receive;

    //提供有参数的构造方法
    public static ChestAbnormalFragment newsInstance(String param,String id,String isBind) {
        // The three strings travel in the fragment's arguments, which is where onCreate reads them
        // back.
        ChestAbnormalFragment chestFragment = new ChestAbnormalFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PARAMS, param);
        bundle.putString(ID,id);
        bundle.putString("bind",isBind);
        chestFragment.setArguments(bundle);
        return chestFragment;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments param stays null, and the switch on it in initData then throws
        // NullPointerException, so the fragment must be built through newsInstance. doctor_id
        // comes from the saved login, not from the arguments.
        if (getArguments() != null) {
            param = getArguments().getString(ARG_PARAMS);
            doctor_id = LoginInfo.doctorId(getContext());
            isBindFlag = getArguments().getString("bind");
        }
        // Only broadcasts with the action "abnormalfragment" reach Receive.
        IntentFilter filter = new IntentFilter();
        filter.addAction("abnormalfragment");
        receive = new Receive();
        getActivity().registerReceiver(receive,filter);

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_comment;
    }

    @Override
    protected void initData() {

        // Each run starts again from page 1 with empty lists, so calling it again reloads the list
        // rather than appending to it.
        page = 1;
        if (beanList.size() > 0) {
            beanList.clear();
        }
        if (patientListBeen.size() > 0) {
            patientListBeen.clear();
        }
        // presenter must already exist here; it is created in initView.
        switch (param) {// 标识绑定
            case "1":
                llMain.setOnClickListener(this);
                presenter.bindPatient(getContext(),getIsLeader(),doctor_id,"1","3",
                        "", String.valueOf(page));
                adapter = new PatientListAdapter(getContext());
                lvPatient.setAdapter(adapter);
                headerView = new HeaderView(getContext(),lvPatient);
                headerView.setHeader(llMain,srvView);
                break;
            case "0":
                // Mode "0" hides the data and test rows both in the layout and in the header built
                // from it.
                llData.setVisibility(View.GONE);
                llTest.setVisibility(View.GONE);
                llMain.setOnClickListener(this);
                headerView = new HeaderView(getContext(),lvPatient);
                headerView.setDataVibilityOrGone(View.GONE);
                headerView.setTestVibilityOrGone(View.GONE);
                headerView.setHeader(llMain,srvView);
                presenter.bindPatient(getContext(),getIsLeader(),doctor_id,"0",
                        "3","", String.valueOf(page));
                adapter = new PatientListAdapter(getContext());
                lvPatient.setAdapter(adapter);
                break;
            case "question":
                // Both abnormal modes hide the header block and use the abnormal adapter. No
                // HeaderView is created in these modes, so headerView stays null and no header
                // click listener is set.
                llMain.setVisibility(View.GONE);
                // "question" is the feedback list: tag "3", also for refresh and load-more.
                tag = "3";
                presenter.abnormalPatient(getContext(),doctor_id,getIsLeader(),"3",
                        isBindFlag,"3","",String.valueOf(page));
                patientListAdapter = new AbnormalPatientListAdapter(getContext());
                lvPatient.setAdapter(patientListAdapter);
                break;
            case "data_error":
                llMain.setVisibility(View.GONE);
                // tag here is "1" unless a broadcast has already replaced it.
                presenter.abnormalPatient(getContext(),doctor_id,getIsLeader(),tag,
                        isBindFlag,"3","",String.valueOf(page));
                patientListAdapter = new AbnormalPatientListAdapter(getContext());
                lvPatient.setAdapter(patientListAdapter);
                break;
        }

        if (headerView != null) {
            // A header click sends mode "1" to the data_error list and mode "0" to the question
            // list, the same as a click on ll_main in onClick.
            headerView.setClickListener(new HeaderView.OnMainClickListener() {
                @Override
                public void onItem() {  // 头布局点击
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
    public void onDestroy() {
        super.onDestroy();
        // receive is set in onCreate, so this check fails only if onCreate did not run.
        // Unregistering on the activity matches the registerReceiver call there.
        if (receive != null) {
            getActivity().unregisterReceiver(receive);
        }
    }

    @Override
    protected void initView() {
        // The header and footer let the spring view show pull-to-refresh and load-more. The
        // presenter gets this fragment, so its results come back through the IPatientView
        // callbacks.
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
                // Refresh does what initData does without rebuilding adapters: page 1, lists
                // cleared, then the same request for the mode.
                page = 1;
                if (beanList.size() > 0) {
                    beanList.clear();
                }
                if (patientListBeen.size() > 0) {
                    patientListBeen.clear();
                }
                switch (param){
                    case "1":
                        presenter.bindPatient(getContext(),getIsLeader(),doctor_id,"1",
                                "3","", String.valueOf(page));
                        break;
                    case "0":
                        presenter.bindPatient(getContext(),getIsLeader(),doctor_id,"0",
                                "3","", String.valueOf(page));
                        break;
                    // Both abnormal modes refresh with tag, which initData sets to "3" for "question".
                    case "question":
                    case "data_error":
                        presenter.abnormalPatient(getContext(),doctor_id,getIsLeader(),tag,
                                isBindFlag,"3","",String.valueOf(page));
                        break;
                }
            }

            @Override
            public void onLoadmore() {
                // page is raised before the request so that it asks for the next page; if the
                // request fails, onError lowers it again.
                page++;
                switch (param){
                    case "1":
                        presenter.bindPatient(getContext(),getIsLeader(),doctor_id,"1",
                                "3","", String.valueOf(page));
                        break;
                    case "0":
                        presenter.bindPatient(getContext(),getIsLeader(),doctor_id,"0",
                                "3","", String.valueOf(page));
                        break;
                    case "question":
                    case "data_error":
                        presenter.abnormalPatient(getContext(),doctor_id,getIsLeader(),tag,
                                isBindFlag,"3","",String.valueOf(page));
                        break;
                }

            }

        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_refresh_btn:
                // The retry button only hides the empty panel when the mode's list already has
                // rows. Otherwise it repeats the request for the current page, with page as
                // onError left it.
                switch (param) {
                    case "1":
                        if (beanList.size() > 0) {
                            rlNoData.setVisibility(View.GONE);
                        } else {
                            presenter.bindPatient(getContext(),getIsLeader(),doctor_id,"1",
                                    "3","", String.valueOf(page));
                        }
                        break;
                    case "0":
                        if (beanList.size() > 0) {
                            rlNoData.setVisibility(View.GONE);
                        } else {
                            presenter.bindPatient(getContext(),getIsLeader(),doctor_id,"0",
                                    "3","", String.valueOf(page));
                        }
                        break;
                    case "question":
                        if (patientListBeen.size() > 0) {
                            rlNoData.setVisibility(View.GONE);
                        } else {
                            // The retry in "question" passes a fixed "3" where refresh and
                            // load-more pass tag, so a tag set by the receiver is not used for
                            // this request.
                            presenter.abnormalPatient(getContext(),doctor_id,getIsLeader(),
                                    "3",isBindFlag,"3","",String.valueOf(page));
                        }
                        break;
                    case "data_error":
                        if (patientListBeen.size() > 0) {
                            rlNoData.setVisibility(View.GONE);
                        } else {
                            presenter.abnormalPatient(getContext(),doctor_id,getIsLeader(),tag,
                                    isBindFlag,"3","",String.valueOf(page));
                        }
                        break;
                }
                break;
            // Clicks on ll_main open PatientActivity for the other list: "1" leads to data_error
            // and "0" to question. The abnormal modes hide ll_main, so they do nothing here.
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
        }
    }

    @Override
    public void onError(Object object) {
        // Stops the refresh or load animation first, then shows the no-network text in the empty
        // panel in place of the no-data text.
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
    public void updateGetPatientIndex(PatientIndexBean indexBean) {
    }

    @Override
    public void updateBindPatient(BindPatientBean bindPatientBean) {
    }

    @Override
    public void updatePatientInfo(PatientDetailsBean detailsBean) {
    }

    @Override
    public void updateDoctorRecommend(DoctorsRecommendBean recommendBean) {
    }

    @Override
    public void updateDoctorRecommendInfo(RecommendsInfoBean infoBean) {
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
        // A null list leaves the rows and the panel as they are; the only other step that runs is
        // stopping the spring view at the end.
        if (abnormalPatientBean.getPatient_list() != null) {
            // Page 1 replaces the rows and later pages append to them. Example: 10 rows on page 1,
            // then 5 on page 2, gives 15 rows.
            if (page==1){
                patientListBeen.clear();
            }
            patientListBeen.addAll(abnormalPatientBean.getPatient_list());
            patientListAdapter.setBindList(patientListBeen);
            patientListAdapter.notifyDataSetChanged();
            rlNoData.setVisibility(View.GONE);
        }
        // An empty answer after page 1 keeps the rows and only shows a toast. An empty page 1
        // shows the no-data panel again, undoing the hide just above, because that hide already
        // ran for the non-null list.
        if (page>1 && abnormalPatientBean.getPatient_list() != null && abnormalPatientBean.getPatient_list().size()==0){
            ToastUtil.showToast("没有更多数据");
        } else if (page==1 && abnormalPatientBean.getPatient_list() != null && abnormalPatientBean.getPatient_list().size()==0){
            rlNoData.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.VISIBLE);
            tvNoNet.setVisibility(View.GONE);
        }
        if (patientListAdapter != null) {
            // The item listener is set again on every answer. A tapped row opens
            // PatientInfoActivity with the id the adapter passes.
            patientListAdapter.setItemClickListener(new AbnormalPatientListAdapter.OnCommentItemClickListener() {
                @Override
                public void onItem(String id) {
                    PatientInfoActivity.openActivity(getActivity(), id);
                }
            });
        }
        // Runs on every answer, so the refresh or load indicator stops even when the list is null
        // or empty.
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
     * Handles "abnormalfragment" broadcasts. Each one replaces the filters and reloads page 1 of
     * the abnormal list in modes "question" and "data_error".
     */
    class Receive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter is the abnormal lists' own: the bound and unbound lists keep their rows.
            if ("1".equals(param) || "0".equals(param)) {
                return;
            }
            // Modes "1" and "0" have already returned above. getStringExtra gives null for a
            // missing extra, so a broadcast without "tag" or "bind" sets null filters.
            tag = intent.getStringExtra("tag");
            isBindFlag = intent.getStringExtra("bind");
                page  = 1;
                if (beanList.size()>0){
                    beanList.clear();
                }
                if (patientListBeen.size()>0){
                    patientListBeen.clear();
                }
                // Requests page 1 with the new filters after clearing both lists.
                presenter.abnormalPatient(getContext(),doctor_id,getIsLeader(),tag,isBindFlag,"3","",String.valueOf(page));
                // Creates the adapter only if initData has not set one, so abnormalPatient has an
                // adapter to fill.
                if (patientListAdapter==null){
                    patientListAdapter = new AbnormalPatientListAdapter(getContext());
                    lvPatient.setAdapter(patientListAdapter);
                }
        }
    }
}
