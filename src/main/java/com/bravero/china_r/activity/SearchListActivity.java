/*
 * Result screen for a search keyword: it asks IPatientPresenter for pages of patients and shows
 * them in a list with pull-to-refresh and load-more. The tag extra picks the request and adapter:
 * "mainSearch" calls patientList and fills SearchListAdapter from patientList, while "1" and "0"
 * call bindPatient with that value and fill PatientListAdapter from beanList. The presenter
 * answers through updatePatientList, updateBindPatient or onError. These append results, show the
 * empty or no-network state and stop the SpringView animation. The page field is shared by all
 * requests and callbacks, and it decides whether a reply replaces or extends the list.
 */
package com.bravero.china_r.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravero.china_r.R;
import com.bravero.china_r.adapter.PatientListAdapter;
import com.bravero.china_r.adapter.SearchListAdapter;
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
import com.bravero.china_r.presenter.IPersenter.IPatientPresenter;
import com.bravero.china_r.presenter.impl.PatientPresenter;
import com.bravero.china_r.utils.ToastUtil;
import com.bravero.china_r.view.Iview.IPatientView;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果界面
 */
public class SearchListActivity extends BaseActivity implements IPatientView{

    @Bind(R.id.iv_left)
    RelativeLayout ivLeft;
    @Bind(R.id.tv_title_mid)
    TextView tvTitleMid;
    @Bind(R.id.ll_main)
    LinearLayout llMain;
    @Bind(R.id.lv_patient)
    ListView lvPatient;
    @Bind(R.id.srv_view)
    SpringView srvView;
    @Bind(R.id.tv_no_data)
    TextView tvNoData;
    @Bind(R.id.tv_no_net)
    TextView tvNoNet;
    @Bind(R.id.rl_no_data_net)
    RelativeLayout rlNoData;
    @Bind(R.id.tv_refresh_btn)
    TextView tvRefre;

    /**
     * Selects the request path; only "mainSearch", "1" and "0" send any request, and any other
     * value loads nothing.
     */
    private String tag;
    private String name;//搜索关键词
    /**
     * Sent as a string with every request; 1 means a fresh list, and higher values mean load-more.
     */
    private int page = 1;
    private PatientListAdapter bindListAdapter;
    private SearchListAdapter searchAdapter;
    /**
     * Collects mainSearch results across pages; only onRefresh clears it.
     */
    private List<PatientListsBean.PatientListBean> patientList = new ArrayList<>();
    /**
     * Collects bindPatient results; updateBindPatient clears it when a page-1 reply arrives.
     */
    private List<BindPatientBean.PatientListBean> beanList = new ArrayList<>();
    private IPatientPresenter presenter;

    /**
     * 打开活动
     *
     * @param activity
     */
    public static final void openActivity(Activity activity,String tag,String keyWord) {
        // initViews reads both extras back under the same keys.
        Intent intent = new Intent(activity, SearchListActivity.class);
        intent.putExtra("tag",tag);
        intent.putExtra("name",keyWord);
        activity.startActivity(intent);
    }

    @Override
    protected int getResId() {
        return R.id.ll_search_list;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_search_list;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        ivLeft.setVisibility(View.VISIBLE);
        llMain.setVisibility(View.GONE);
        tvTitleMid.setText("搜索结果");
        tag=getIntent().getStringExtra("tag");
        name=getIntent().getStringExtra("name");
        // The presenter receives this activity as its view, so its replies come back through the
        // IPatientView callbacks below.
        presenter=new PatientPresenter(this);
        // The header and footer give the pull-down and pull-up gestures that call onRefresh and
        // onLoadmore.
        srvView.setHeader(new DefaultHeader(this));
        srvView.setFooter(new DefaultFooter(this));
    }

    @Override
    protected void setListener() {
        // Pull-down starts again at page 1; load-more asks for the next page.
        srvView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Clearing patientList at once empties the visible mainSearch list. searchAdapter
                // exists only for mainSearch, hence the null check. beanList is cleared later by
                // updateBindPatient when the page-1 reply arrives.
                patientList.clear();
                if (searchAdapter != null) searchAdapter.notifyDataSetChanged();
                switch (tag){
                    case "mainSearch":
                        // Same arguments as in initContent with page reset to 1, so a refresh
                        // repeats the first query.
                        presenter.patientList(SearchListActivity.this,getDoctorId(),getIsLeader(),"",name,String.valueOf(page));
                        break;
                    case "1":
                        presenter.bindPatient(SearchListActivity.this,getIsLeader(),getDoctorId(),"1","",name,String.valueOf(page));
                        break;
                    case "0":
                        presenter.bindPatient(SearchListActivity.this,getIsLeader(),getDoctorId(),"0","",name,String.valueOf(page));
                        break;
                }
            }
            @Override
            public void onLoadmore() {
                // Incremented before the request so the reply handlers see page > 1 and append;
                // for example, after the first load page goes from 1 to 2, and page 2 is
                // requested.
                page++;
                switch (tag){
                    case "mainSearch":
                        presenter.patientList(SearchListActivity.this,getDoctorId(),getIsLeader(),"",name,String.valueOf(page));
                        break;
                    case "1":
                        presenter.bindPatient(SearchListActivity.this,getIsLeader(),getDoctorId(),"1","",name,String.valueOf(page));
                        break;
                    case "0":
                        presenter.bindPatient(SearchListActivity.this,getIsLeader(),getDoctorId(),"0","",name,String.valueOf(page));
                        break;
                }
            }
        });
    }

    @Override
    protected void initContent() {
        // page is still 1 here, so the first reply is treated as a fresh list. Each tag pairs one
        // request with the adapter its callback fills.
        switch (tag){
            case "mainSearch":
                presenter.patientList(SearchListActivity.this,getDoctorId(),getIsLeader(),"",name,String.valueOf(page));
                searchAdapter=new SearchListAdapter(this);
                lvPatient.setAdapter(searchAdapter);
                break;
            case "1":
                presenter.bindPatient(SearchListActivity.this,getIsLeader(),getDoctorId(),"1","",name,String.valueOf(page));
                bindListAdapter=new PatientListAdapter(this);
                lvPatient.setAdapter(bindListAdapter);
                break;
            case "0":
                presenter.bindPatient(SearchListActivity.this,getIsLeader(),getDoctorId(),"0","",name,String.valueOf(page));
                bindListAdapter=new PatientListAdapter(this);
                lvPatient.setAdapter(bindListAdapter);
                break;
        }
    }

    @OnClick({R.id.tv_refresh_btn, R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_refresh_btn:
                switch (tag){
                    case "mainSearch":
                        // When rows are already loaded the button only hides the empty-state
                        // panel; with nothing loaded it repeats the request for the current page.
                        if (patientList.size() > 0) {
                            rlNoData.setVisibility(View.GONE);
                        } else {
                            presenter.patientList(SearchListActivity.this,getDoctorId(),getIsLeader(),"",name,String.valueOf(page));
                        }
                        break;
                    case "1":
                        // "1" and "0" both fill beanList, so both check its size.
                        if (beanList.size() > 0) {
                            rlNoData.setVisibility(View.GONE);
                        } else {
                            presenter.bindPatient(this,getIsLeader(),getDoctorId(),"1","",name,String.valueOf(page));
                        }
                        break;
                    case "0":
                        if (beanList.size() > 0) {
                            rlNoData.setVisibility(View.GONE);
                        } else {
                            presenter.bindPatient(this,getIsLeader(),getDoctorId(),"0","",name,String.valueOf(page));
                        }
                        break;
                }
                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }

    /**
     * This screen reacts only to list replies and errors; the other IPatientView callbacks below
     * do nothing here.
     */
    @Override
    public void updateGetPatientIndex(PatientIndexBean patientIndexBean) {

    }

    @Override
    public void updateBindPatient(BindPatientBean bindPatientBean) {
        // a missing reply or list counts as an empty result
        boolean isEmpty = bindPatientBean == null || bindPatientBean.getPatient_list() == null || bindPatientBean.getPatient_list().size() == 0;
        // A page-1 reply replaces the rows so a refresh does not stack on old ones, while later
        // pages append; for example, page 1 with 10 rows and then page 2 with 10 leaves 20 rows.
        if (bindPatientBean != null) {
            if (page == 1 && beanList.size() != 0) {
                beanList.clear();
            }
            if (!isEmpty) beanList.addAll(bindPatientBean.getPatient_list());
            // The adapter is handed beanList after every non-null reply, and notifyDataSetChanged
            // redraws it.
            bindListAdapter.setBindList(beanList);
            bindListAdapter.notifyDataSetChanged();
            rlNoData.setVisibility(View.GONE);
        }
        // An empty page after the first only shows a toast and keeps the rows. An empty first page
        // shows the no-data panel with the no-network text hidden. A null reply skips the block
        // above but still reaches this check.
        if (page > 1 && isEmpty) {
            ToastUtil.showToast("没有更多数据");
        } else if (page == 1 && isEmpty) {
            rlNoData.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.VISIBLE);
            tvNoNet.setVisibility(View.GONE);
        }
        // The row listener is set again on every reply; the clicked id goes to PatientInfoActivity
        // as the patient_id extra.
        bindListAdapter.setItemClickListener(new PatientListAdapter.OnCommentItemClickListener() {
            @Override
            public void onItem(String id) {
                startActivity(new Intent(SearchListActivity.this,PatientInfoActivity.class).putExtra("patient_id",id));
            }
        });
        // Reached on every path through this method, so the refresh or load-more indicator stops
        // after each reply.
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

    /**
     * Every non-empty response is appended to patientList (cleared on refresh), which the adapter
     * shows and the refresh button checks. A null or empty list leaves the adapter unchanged.
     */
    @Override
    public void updatePatientList(PatientListsBean patientListsBean) {
        if(patientListsBean.getPatient_list()!=null&&patientListsBean.getPatient_list().size()>0){
            patientList.addAll(patientListsBean.getPatient_list());
            searchAdapter.setBindList(patientList);
            searchAdapter.notifyDataSetChanged();
            rlNoData.setVisibility(View.GONE);
        }
        // a missing list counts as an empty result
        boolean isEmpty = patientListsBean.getPatient_list() == null || patientListsBean.getPatient_list().size() == 0;
        // Same empty handling as for bound patients: a toast after the first page, and the no-data
        // panel on page 1.
        if (page > 1 && isEmpty) {
            ToastUtil.showToast("没有更多数据");
        } else if (page == 1 && isEmpty) {
            rlNoData.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.VISIBLE);
            tvNoNet.setVisibility(View.GONE);
        }
        // Rows open PatientInfoActivity with the clicked id as patient_id.
        searchAdapter.setItemClickListener(new SearchListAdapter.OnCommentItemClickListener() {
            @Override
            public void onItem(String id) {
                startActivity(new Intent(SearchListActivity.this,PatientInfoActivity.class).putExtra("patient_id",id));
            }
        });
        srvView.onFinishFreshAndLoad();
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

    @Override
    public void onError(Object msg) {
        // Stops the indicator and shows the panel with the no-network text. Rows already loaded
        // stay in their adapter, and the refresh button re-requests only when its list is empty.
        srvView.onFinishFreshAndLoad();
        rlNoData.setVisibility(View.VISIBLE);
        tvNoNet.setVisibility(View.VISIBLE);
        tvNoData.setVisibility(View.GONE);
    }
}
