/*
 * Shows the patients under one label in a pull-to-refresh, paged list and opens a patient's
 * details on tap. The label id and name come from the launching intent. Every fetch goes through
 * the presenter with that label id and the current page, and results return through the
 * IPatientView callbacks: updatePatientList appends rows and onError shows the no-network panel.
 * The page counter and patientList are shared by the refresh, load-more, resume and result paths.
 * Each reset sets page to 1 and clears the list before asking for page 1, while load-more raises
 * page and appends.
 */
package com.bravero.china_r.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravero.china_r.R;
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

public class PatientLabelListActivity extends BaseActivity implements IPatientView{

    @Bind(R.id.iv_left)
    RelativeLayout ivLeft;
    @Bind(R.id.tv_title_mid)
    TextView tvTitleMid;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.lv_label)
    ListView lvLabel;
    @Bind(R.id.spr_label)
    SpringView sprLabel;
    @Bind(R.id.bt_add_patient)
    Button bt_add_patient;
    @Bind(R.id.tv_no_data)
    TextView tvNoData;
    @Bind(R.id.tv_no_net)
    TextView tvNoNet;
    @Bind(R.id.rl_no_data_net)
    RelativeLayout rlNoData;

    private IPatientPresenter presenter;

    private SearchListAdapter searchAdapter;
    private int code;
    /**
     * One-based page number sent with each list request; load-more raises it, refresh and onResume
     * set it back to 1, and updatePatientList reads it to tell a first page from a later one.
     */
    private int page = 1;
    private String label_id ;
    /**
     * Holds every row loaded so far across pages; updatePatientList gives this same list to the
     * adapter.
     */
    private List<PatientListsBean.PatientListBean> patientList = new ArrayList<>();

    private String label_name;

    @Override
    protected int getResId() {
        return R.id.ll_label;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_patient_label_list;
    }

    /**
     * Starts this screen with the label id used in every list request and the name shown as the
     * title.
     */
    public static void openActivity(Activity activity, String label_id, String label_name){
        Intent intent = new Intent(activity, PatientLabelListActivity.class);
        intent.putExtra("label_id" , label_id);
        intent.putExtra("label_name" , label_name);
        activity.startActivity(intent);
    }
    @Override
    protected void initViews() {
        // Binding has to come first, since the lines below read the bound views.
        ButterKnife.bind(this);
        label_id = getIntent().getStringExtra("label_id");
        label_name = getIntent().getStringExtra("label_name");
        ivLeft.setVisibility(View.VISIBLE);//显示返回键
        tvTitleMid.setText(label_name);
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("添加患者");
        bt_add_patient.setVisibility(View.GONE);
        sprLabel.setHeader(new DefaultHeader(this));
        sprLabel.setFooter(new DefaultFooter(this));
        // The presenter reports back through this activity's IPatientView methods.
        presenter = new PatientPresenter(this);
        searchAdapter = new SearchListAdapter(this);
        lvLabel.setAdapter(searchAdapter);

    }

    @Override
    protected void setListener() {
        sprLabel.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {//刷新
                page = 1;
                // Clearing here keeps page 1 results from being appended after the old rows, and
                // the adapter is told at once so the stale rows vanish while the request runs.
                if(patientList.size() > 0){
                    patientList.clear();
                    searchAdapter.notifyDataSetChanged();
                }
                presenter.patientList(PatientLabelListActivity.this , getDoctorId(), getIsLeader(), label_id, "", String.valueOf(page));
            }

            @Override
            public void onLoadmore() {//加载
                // Raising page before the request makes updatePatientList treat an empty answer as
                // the end of data: going from page 2 to 3 and getting no rows gives the toast, not
                // the empty panel.
                page++;
                presenter.patientList(PatientLabelListActivity.this , getDoctorId(), getIsLeader(), label_id, "", String.valueOf(page));

            }
        });
    }

    @Override
    protected void initContent() {
        // A tapped row hands back a patient id, which is passed to the details screen as
        // patient_id.
        searchAdapter.setItemClickListener(new SearchListAdapter.OnCommentItemClickListener() {
            @Override
            public void onItem(String id) {
                startActivity(new Intent(PatientLabelListActivity.this , PatientInfoActivity.class).
                        putExtra("patient_id" , id));
            }
        });


    }

    /**
     * Reloads from page 1 each time the screen becomes visible, so a patient added on the add
     * screen shows up on return; presenter and searchAdapter must already exist from initViews.
     */
    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        patientList.clear();
        searchAdapter.notifyDataSetChanged();
        presenter.patientList(this , getDoctorId(), getIsLeader(), label_id, "", String.valueOf(page));
    }

    @OnClick({R.id.iv_left , R.id.tv_title_right, R.id.tv_refresh_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_refresh_btn:
                // If rows are already shown, the button only hides the panel; with no rows it asks
                // again for the current page.
                if(patientList.size() > 0){
                    rlNoData.setVisibility(View.GONE);
                }else {
                    presenter.patientList(this , getDoctorId(), getIsLeader(), label_id, "", String.valueOf(page));
                }
                break;
            case R.id.tv_title_right:
                // Opens the add-patient screen for this label; onResume reloads the list when this
                // screen comes back.
                AddPatientListActivity.openActivity(this , label_id);

                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }

    /**
     * Stops the refresh or load-more animation and switches the panel to its no-network text; rows
     * already in patientList stay.
     */
    @Override
    public void onError(Object object) {
        sprLabel.onFinishFreshAndLoad();
        rlNoData.setVisibility(View.VISIBLE);
        tvNoNet.setVisibility(View.VISIBLE);
        tvNoData.setVisibility(View.GONE);
    }

    /**
     * Only updatePatientList and onError act on this screen; the other IPatientView callbacks are
     * left empty here.
     */
    @Override
    public void updateGetPatientIndex(PatientIndexBean patientIndexBean) {

    }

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

    /**
     * Rows are appended, not replaced, so callers reset patientList before asking for page 1.
     */
    @Override
    public void updatePatientList(PatientListsBean patientListsBean) {
        if(patientListsBean.getPatient_list() != null && patientListsBean.getPatient_list().size()>0){
            patientList.addAll(patientListsBean.getPatient_list());
            searchAdapter.setBindList(patientList);
            searchAdapter.notifyDataSetChanged();
            rlNoData.setVisibility(View.GONE);
        }
        // A null or empty page past the first means the end of data: only a toast is shown and the
        // existing rows stay.
        if(page > 1 && (patientListsBean.getPatient_list() == null || patientListsBean.getPatient_list().size() == 0) ){
            ToastUtil.showToast("没有更多数据");
        }
        // A null or empty first page shows the panel with its no-data text and hides the
        // no-network text.
        if(page == 1 && (patientListsBean.getPatient_list() == null || patientListsBean.getPatient_list().size() == 0) ){
            rlNoData.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.VISIBLE);
            tvNoNet.setVisibility(View.GONE);
        }
        // Runs on every outcome so the header or footer stops spinning.
        sprLabel.onFinishFreshAndLoad();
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
