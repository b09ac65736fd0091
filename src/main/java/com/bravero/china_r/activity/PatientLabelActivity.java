/*
 * Lists the current doctor's patient labels, fetched through a PatientPresenter, in a
 * pull-to-refresh ListView. Tapping a label opens the patients under it, and the title action
 * opens the add-label screen. Each fetch clears mArrayList first and updatePatientLable appends
 * the result, so the list holds only the latest response. onError and an empty result share one
 * panel that shows either the no-network or the no-data text. The list is fetched again in every
 * onResume, and only two of the IPatientView callbacks do anything.
 */
package com.bravero.china_r.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravero.china_r.R;
import com.bravero.china_r.adapter.AssistantLableAdapter;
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
import com.bravero.china_r.view.Iview.IPatientView;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

public class PatientLabelActivity extends BaseActivity implements IPatientView {

    /**
     * Rebuilt on every successful result, always over mArrayList.
     */
    private AssistantLableAdapter mAdapter;
    private IPatientPresenter presenter;
    /**
     * Shared by the adapter and the item click handler, so a ListView position indexes straight
     * into it; it is never reassigned in this class.
     */
    private List<LabelsBean.LabelBean> mArrayList = new ArrayList<>();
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
    @Bind(R.id.tv_no_data)
    TextView tvNoData;
    @Bind(R.id.tv_no_net)
    TextView tvNoNet;
    @Bind(R.id.rl_no_data_net)
    RelativeLayout rlNoData;

    @Bind(R.id.tv_refresh_btn)
    TextView tvRefre;

    //打开activity
    public static final void openActivity(Activity activity) {
        Intent intent = new Intent(activity, PatientLabelActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getResId() {
        return R.id.ll_label;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_patient_lable;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        ivLeft.setVisibility(View.VISIBLE);
        tvTitleMid.setText("患者标签");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("添加标签");
        // The refresh listener, onResume and the refresh button all call this presenter, so it
        // must exist before any of them runs.
        presenter = new PatientPresenter(this);
    }

    @Override
    protected void setListener() {
        //刷新
        sprLabel.setHeader(new DefaultHeader(this));
        sprLabel.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Clearing first keeps the append in updatePatientLable from doubling the labels.
                if (mArrayList != null) {
                    mArrayList.clear();
                }
                presenter.patientLable(PatientLabelActivity.this, getDoctorId());
            }

            // Load-more does nothing; only the header pull triggers a fetch.
            @Override
            public void onLoadmore() {

            }
        });
        //item点击事件
        lvLabel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position matches because the adapter is built over this same list, e.g.
                // tapping row 2 opens mArrayList.get(2).
                String label_id = mArrayList.get(position).getLabel_id();
                String label_name = mArrayList.get(position).getLabel_name();
                PatientLabelListActivity.openActivity(PatientLabelActivity.this, label_id, label_name);

            }
        });
    }

    @Override
    protected void initContent() {

    }
    protected void onResume() {
        super.onResume();
        //重新加载标签
        if(mArrayList.size()>0){
            mArrayList.clear();
        }
        // Fetches on every return to the foreground, including after AddPatientLabelActivity
        // closes, so a new label shows up; the clear above keeps labels from repeating.
        presenter.patientLable(this, getDoctorId());
    }
    @OnClick({R.id.iv_left, R.id.tv_title_right,R.id.tv_refresh_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // With labels on hand the panel is just hidden; only an empty list triggers a new
            // fetch, and since it is already empty no clear is needed first.
            case R.id.tv_refresh_btn:
                //点击刷新
                if(mArrayList.size()>0){
                    rlNoData.setVisibility(View.GONE);
                }else {
                    presenter.patientLable(this, getDoctorId());
                }
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_title_right:
                //添加新标签
                AddPatientLabelActivity.openActivity(this);
                break;
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onError(Object object) {
        // Stops the refresh header and shows the panel with the no-network text, while the list
        // and adapter stay as they were.
        sprLabel.onFinishFreshAndLoad();
        rlNoData.setVisibility(View.VISIBLE);
        tvNoNet.setVisibility(View.VISIBLE);
        tvNoData.setVisibility(View.GONE);
    }

    /**
     * This callback and the other empty ones do nothing on this screen, whose only presenter call
     * is patientLable.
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
        // A null bean or label list adds nothing, so after the clear the list stays empty and the
        // no-data branch below takes over.
        if (labelsBean != null && labelsBean.getLabel() != null) {
            this.mArrayList.addAll(labelsBean.getLabel());
            mAdapter = new AssistantLableAdapter(mArrayList, this);
            lvLabel.setAdapter(mAdapter);
            rlNoData.setVisibility(View.GONE);
        }
        //没有标签时显示无数据
        if (mArrayList.isEmpty()){
            // Example: a response with an empty label list adds 0 items, so the panel is first
            // hidden at the adapter step and then shown again here with the no-data text.
            rlNoData.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.VISIBLE);
            tvNoNet.setVisibility(View.GONE);
        }
        // Runs on every result path so the pull-to-refresh header always closes.
        sprLabel.onFinishFreshAndLoad();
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
