/*
 * Shows one paged patient list in a mode chosen by the "param" argument. Modes "1" and "0" fetch
 * bound-patient pages through presenter.bindPatient under a clickable summary header, while
 * "question" and "data_error" fetch abnormal-patient pages through presenter.abnormalPatient.
 * Requests start from initData, pull-to-refresh, load-more, the retry button and the "fragment"
 * broadcast. Replies come back through the IPatientView callbacks, which append rows, toggle the
 * no-data/no-network panel and stop the SpringView animation. page and the two row lists are
 * shared by all these paths, and since the presenter is created in initView, every request path
 * needs initView to have run.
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

public class KidneyFragment extends BaseLazyFragment implements View.OnClickListener,IPatientView {
    /**
     * Bundle keys under which newsInstance stores the mode string and the doctor id.
     */
    private static final String ARG_PARAMS= "param1";// 参数
    /**
     * Mode string. Any value other than "1", "0", "question" or "data_error" falls to the default
     * branches, which send no request and set no adapter.
     */
    private String param;
    private static final String ID = "id";


    @Bind(R.id.ll_main)
    LinearLayout llMain;
    @Bind(R.id.ll_data)
    LinearLayout llData;
    @Bind(R.id.ll_test)
    LinearLayout llTest;
    @Bind(R.id.tv_data_error)//数据异常数量
    TextView tvDataError;
    @Bind(R.id.tv_test_error)//未测量数量
            TextView tvTestError;
    @Bind(R.id.tv_question)//反馈提问数量
            TextView tvQuestion;
    @Bind(R.id.lv_patient)
    ListView lvPatient;
    @Bind(R.id.srv_view)
    MySpringView srvView;
    @Bind(R.id.tv_no_data)//无数据
            TextView tvNoData;
    @Bind(R.id.tv_no_net)//无网络
            TextView tvNoNet;
    @Bind(R.id.rl_no_data_net)//无数据或无网络
            RelativeLayout rlNoData;
    @Bind(R.id.tv_refresh_btn)//无数据或无网络刷新按钮
            TextView tvRefre;

    private int pagNum;//一共多少页
    /**
     * Abnormal-list filter passed to abnormalPatient. It starts as "1", initData sets it to "3" in
     * "question" mode, and the broadcast replaces it.
     */
    private String tag = "1";
    private String doctor_id;//医生id
    /**
     * 1-based page number, sent as a string. It is reset to 1 by initData, refresh and the
     * broadcast, raised by load-more, and lowered by onError when above 1.
     */
    private int page = 1;// 页数
    /**
     * Rows collected across pages for modes "1" and "0". Each reply appends to it, so it must be
     * cleared whenever page returns to 1.
     */
    private List<BindPatientBean.PatientListBean> beanList = new ArrayList<>();
    /**
     * The same accumulation for the "question" and "data_error" modes.
     */
    private List<AbnormalPatientBean.PatientListBean> patientListBeen = new ArrayList<>();
    private IPatientPresenter presenter;
    private HeaderView headerView;
    /**
     * Only set in modes "1" and "0", and updateBindPatient writes to it, so those modes depend on
     * it being assigned in initData.
     */
    private PatientListAdapter adapter;//适配异常未测量
    private AbnormalPatientListAdapter patientListAdapter;
    private Receive receive;

    public KidneyFragment() {
        // Required empty public constructor
    }

    /**
     * Packs both values into the fragment's arguments Bundle, which onCreate reads back. For
     * example, newsInstance("data_error", id) yields the abnormal-data list for that doctor.
     */
    public static KidneyFragment newsInstance(String param,String id) {
        //创建fragment的方法，接受两个参数param，id
        KidneyFragment kidneyFragment = new KidneyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAMS, param);
        args.putString(ID, id);
        kidneyFragment.setArguments(args);
        return kidneyFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, param and doctor_id stay null.
        if (getArguments() != null) {
            param = getArguments().getString(ARG_PARAMS);
            doctor_id = getArguments().getString(ID);
        }
        // Registered on the activity for action "fragment" for the span from onCreate to
        // onDestroy, where the same receiver is unregistered.
        receive = new Receive();
        IntentFilter filter = new IntentFilter();
        filter.addAction("fragment");
        getActivity().registerReceiver(receive, filter);
    }


    /**
     * A "fragment" broadcast replaces tag with its "tag" extra and reloads the abnormal list from
     * page 1 in the "question" and "data_error" modes.
     */
    class Receive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter is the abnormal lists' own: the bound and unbound lists keep their rows.
            if ("1".equals(param) || "0".equals(param)) {
                return;
            }
            // Both lists are cleared before page 1 is requested, so the new filter's rows are not
            // appended after the old filter's rows.
            tag = intent.getStringExtra("tag");
            page = 1;
            if (beanList.size() > 0) {
                beanList.clear();
            }
            if(patientListBeen.size() >0){
                patientListBeen.clear();
            }
            presenter.abnormalPatient(getContext(), doctor_id,getIsLeader(),tag,"","2","",String.valueOf(page));
            // A tab not shown yet has no abnormal adapter until initData runs, so the broadcast
            // sets one on lvPatient.
            if (patientListAdapter == null && lvPatient != null) {
                patientListAdapter = new AbnormalPatientListAdapter(getContext());
                lvPatient.setAdapter(patientListAdapter);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate on the same activity.
        if (receive != null) {
            getActivity().unregisterReceiver(receive);
        }

    }

    /**
     * This layout must contain every id the ViewBinder looks up.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_comment;
    }

    @Override
    protected void initData() {
        // Starting again at page 1 with empty lists means the first reply fills the list from
        // scratch.
        page = 1;//重置当前页
        if (beanList.size() > 0) {
            beanList.clear();
        }
        if(patientListBeen.size() >0){
            patientListBeen.clear();
        }

        switch (param){
            // Bound-patient list with bind state "1". The request goes out before the adapter and
            // header are created, and updateBindPatient uses both.
            case "1":
                llMain.setOnClickListener(this);
                presenter.bindPatient(getContext(),getIsLeader(),doctor_id,"1","2","",String.valueOf(page));
                adapter = new PatientListAdapter(getContext());
                lvPatient.setAdapter(adapter);

                headerView = new HeaderView(getContext(),lvPatient);
                headerView.setHeader(llMain,srvView);
                break;
            // Bind state "0" hides the data-error and not-measured blocks in both the layout and
            // the header, leaving only the feedback count.
            case "0":
                llData.setVisibility(View.GONE);
                llTest.setVisibility(View.GONE);
                llMain.setOnClickListener(this);

                headerView = new HeaderView(getContext(),lvPatient);
                headerView.setTestVibilityOrGone(View.GONE);
                headerView.setDataVibilityOrGone(View.GONE);
                headerView.setHeader(llMain,srvView);

                presenter.bindPatient(getContext(),getIsLeader(),doctor_id,"0","2","",String.valueOf(page));
                adapter = new PatientListAdapter(getContext());
                lvPatient.setAdapter(adapter);

                break;
            case "question"://反馈提问
                llMain.setVisibility(View.GONE);
                // "question" is the feedback list: tag "3" and every bind state, as refresh and load-more ask.
                tag = "3";
                presenter.abnormalPatient(getContext(), doctor_id,getIsLeader(),"3","","2","",String.valueOf(page));
                patientListAdapter = new AbnormalPatientListAdapter(getContext());
                lvPatient.setAdapter(patientListAdapter);
                break;
            // Uses the current tag, which is still "1" here unless a broadcast has already changed
            // it.
            case "data_error":
                llMain.setVisibility(View.GONE);
                presenter.abnormalPatient(getContext(), doctor_id,getIsLeader(),tag,"","2","",String.valueOf(page));
                patientListAdapter = new AbnormalPatientListAdapter(getContext());
                lvPatient.setAdapter(patientListAdapter);
                break;
            default:
                break;
        }

        // headerView is only assigned in modes "1" and "0". Its click opens the same screens as a
        // click on llMain: "1" opens data_error and "0" opens question.
        if(headerView != null){
            headerView.setClickListener(new HeaderView.OnMainClickListener() {
                @Override
                public void onItem() {
                    switch (param){
                        case "1":
                            AbnormalRemindActivity.openActivity(getActivity(),"data_error",doctor_id,"1",1);
                            break;
                        case "0":
                            AbnormalRemindActivity.openActivity(getActivity(),"question",doctor_id,"0",1);
                            break;
                        default:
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
        // All request paths in this fragment go through this presenter, which reports back to this
        // fragment as IPatientView.
        presenter = new PatientPresenter(this);
        tvRefre.setOnClickListener(this);
    }

    /**
     * Refresh starts from page 1 with empty lists. Load-more asks for the next page, and the
     * callbacks report an empty later page with a toast rather than by showing the panel.
     */
    @Override
    protected void setListener() {
        srvView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                if (beanList.size() > 0) {
                    beanList.clear();
                }
                if(patientListBeen.size() >0){
                    patientListBeen.clear();
                }

                switch (param) {
                    case "1":
                        presenter.bindPatient(getContext(), getIsLeader(), doctor_id, "1", "2", "", String.valueOf(page));
                        break;
                    case "0":
                        presenter.bindPatient(getContext(), getIsLeader(), doctor_id, "0", "2", "", String.valueOf(page));
                        break;
                    case "question"://反馈提问
                    case "data_error":
                        // Both list modes reload with the current tag: "3" for "question", otherwise
                        // "1" until the broadcast changes it.
                        presenter.abnormalPatient(getContext(), doctor_id, getIsLeader(), tag, "", "2", "", String.valueOf(page));
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onLoadmore() {
                // Raised before the request is sent. If that request fails, onError lowers it
                // again.
                page ++;

                switch (param) {
                    case "1":
                        presenter.bindPatient(getContext(),getIsLeader(),doctor_id,"1","2","",String.valueOf(page));
                        break;
                    case "0":
                        presenter.bindPatient(getContext(),getIsLeader(),doctor_id,"0","2","",String.valueOf(page));
                        break;
                    case "question"://反馈提问
                    case "data_error":
                        presenter.abnormalPatient(getContext(), doctor_id,getIsLeader(),tag,"","2","",String.valueOf(page));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binder nulls every bound view, so a presenter callback arriving after this point
        // finds srvView null and returns, and the receiver leaves lvPatient alone.
        ButterKnife.unbind(this);
    }

    /**
     * llMain opens the abnormal-remind screen for modes "1" and "0". The retry button only hides
     * the panel when rows are already shown, and otherwise asks for the current page again.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_main://主节点点击跳转
                switch (param) {
                    case "1":
                        AbnormalRemindActivity.openActivity(getActivity(),"data_error",doctor_id,"1",1);
                        break;
                    case "0":
                        AbnormalRemindActivity.openActivity(getActivity(),"question",doctor_id,"0",1);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.tv_refresh_btn://刷新按钮
                switch (param) {
                    case "1":
                        // For example, if loading page 1 fails, beanList is empty and page 1 is
                        // requested again. If loading page 3 fails, onError has already stepped
                        // page back to 2, rows exist, and only the panel is hidden.
                        if(beanList.size()>0){
                            rlNoData.setVisibility(View.GONE);
                        }else{
                            presenter.bindPatient(getContext(),getIsLeader(),doctor_id,"1","2","",String.valueOf(page));
                        }

                        break;
                    case "0":
                        if(beanList.size()>0){
                            rlNoData.setVisibility(View.GONE);
                        }else{
                            presenter.bindPatient(getContext(),getIsLeader(),doctor_id,"0","2","",String.valueOf(page));
                        }

                        break;
                    case "question":// 反馈提问列表
                        if(patientListBeen.size()>0){
                            rlNoData.setVisibility(View.GONE);
                        }else{
                            // The literal "3" is the same filter that initData stores in tag for
                            // this mode.
                            presenter.abnormalPatient(getContext(), doctor_id,getIsLeader(),"3","","2","",String.valueOf(page));
                        }
                        break;
                    case "data_error":// 数据异常列表
                        if(patientListBeen.size()>0){
                            rlNoData.setVisibility(View.GONE);
                        }else{
                            presenter.abnormalPatient(getContext(), doctor_id,getIsLeader(),tag,"","2","",String.valueOf(page));
                        }
                        break;
                    default:
                        break;
                }
                break;
        }

    }


    @Override
    public void onError(Object object) {
        // A null srvView means the view was unbound, so there is nothing left to update.
        if (srvView == null) {
            return;
        }
        srvView.onFinishFreshAndLoad();//关闭下拉
        // Shows the panel with the no-network text and hides the no-data text.
        rlNoData.setVisibility(View.VISIBLE);
        tvNoNet.setVisibility(View.VISIBLE);
        tvNoData.setVisibility(View.GONE);
        // A failed load-more steps page back, so the next one asks for that page again.
        if (page > 1) {
            page--;
        }
    }

    /**
     * This fragment only sends bindPatient and abnormalPatient requests, so this and the other
     * IPatientView callbacks it does not need are left empty.
     */
    @Override
    public void updateGetPatientIndex(PatientIndexBean patientIndexBean) {

    }

    /**
     * Copies the statistics into both the layout counters and the header, then appends the page's
     * rows to beanList and hands the whole list to the adapter.
     */
    @Override
    public void updateBindPatient(BindPatientBean bindPatientBean) {
        if (srvView == null) {
            return;
        }
        if(bindPatientBean != null){
            BindPatientBean.StatisticBean bean = bindPatientBean.getStatistic();
            // Integer.parseInt throws if the page count is not a decimal integer.
            pagNum = Integer.parseInt(bindPatientBean.getPagesum());
            tvDataError.setText(bean.getAbnormal());
            tvTestError.setText(bean.getNot_measure());
            tvQuestion.setText(bean.getFeedback());

            headerView.setTvData(bean.getAbnormal());
            headerView.setTvTest(bean.getNot_measure());
            headerView.setTvQuestion(bean.getFeedback());

        }

        if(bindPatientBean.getPatient_list() != null){
            // Rows are appended, so page 2 follows page 1, and the adapter gets the full
            // accumulated list on every reply.
            beanList.addAll(bindPatientBean.getPatient_list());//用户列表
            adapter.setBindList(beanList);
            adapter.notifyDataSetChanged();
            rlNoData.setVisibility(View.GONE);//隐藏无数据或无网络节点
        }

        // The empty-list checks run after the panel was hidden above, so an empty page 1 ends with
        // the no-data panel shown, while an empty later page only shows a toast.
        if(page > 1 && bindPatientBean.getPatient_list() != null && bindPatientBean.getPatient_list().size() == 0){
            ToastUtil.showToast("没有更多数据");
        }else if(page == 1 && bindPatientBean.getPatient_list() != null && bindPatientBean.getPatient_list().size() == 0){
            rlNoData.setVisibility(View.VISIBLE);//显示无数据或无网络节点
            tvNoData.setVisibility(View.VISIBLE);
            tvNoNet.setVisibility(View.GONE);
        }

        // The item listener is set again on every reply. A tap opens the patient's detail screen
        // with the row's id.
        if(adapter != null){
            adapter.setItemClickListener(new PatientListAdapter.OnCommentItemClickListener() {
                @Override
                public void onItem(String id) {
                    PatientInfoActivity.openActivity(getActivity(),id);
                }
            });
        }


        // Stopping the refresh or load animation last keeps it running until the list and panel
        // are updated.
        srvView.onFinishFreshAndLoad();//关闭下拉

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
     * Unlike updateBindPatient, rows are only appended when the page is non-empty. An empty page
     * follows the same toast-or-panel rule, keyed on page.
     */
    @Override
    public void abnormalPatient(AbnormalPatientBean abnormalPatientBean) {
        if (srvView == null) {
            return;
        }
        // A reply without a list changes no rows. patientListAdapter must already exist, set
        // either by initData or by the receiver.
        if (abnormalPatientBean.getPatient_list() != null && abnormalPatientBean.getPatient_list().size() > 0) {
            patientListBeen.addAll(abnormalPatientBean.getPatient_list());//用户列表
            patientListAdapter.setBindList(patientListBeen);
            patientListAdapter.notifyDataSetChanged();
            rlNoData.setVisibility(View.GONE);//隐藏无数据或无网络节点
        }

        // For example, an empty page 1 shows the no-data panel, while an empty page 4 from
        // load-more only shows the toast and keeps the current rows.
        if(page > 1 && abnormalPatientBean.getPatient_list() != null && abnormalPatientBean.getPatient_list().size() == 0){
            ToastUtil.showToast("没有更多数据");
        }else if(page == 1 && abnormalPatientBean.getPatient_list() != null && abnormalPatientBean.getPatient_list().size() == 0){
            rlNoData.setVisibility(View.VISIBLE);//显示无数据或无网络节点
            tvNoData.setVisibility(View.VISIBLE);
            tvNoNet.setVisibility(View.GONE);
        }

        // The listener is set again on each reply, and a tap opens the patient detail screen for
        // the row's id.
        if(patientListAdapter != null){
            patientListAdapter.setItemClickListener(new AbnormalPatientListAdapter.OnCommentItemClickListener() {
                @Override
                public void onItem(String id) {
                    PatientInfoActivity.openActivity(getActivity(),id);
                }
            });
        }


        // The animation is stopped whether or not rows arrived.
        srvView.onFinishFreshAndLoad();//关闭下拉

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
