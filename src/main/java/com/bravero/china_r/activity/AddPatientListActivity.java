/*
 * Lists the patients returned for a label, lets the doctor tick some or all of them, and after a
 * confirm dialog asks the presenter to add the chosen patients to that label. The label id arrives
 * as the labelId extra and goes with every list request and with the final patientAddLabel call.
 * Pages are fetched through presenter.patientBackList with the doctor id, an empty string and the
 * page number. initContent loads page 1, pull-to-refresh restarts at page 1 and clears the rows,
 * and load-more raises page first. Replies append to patientList in patientBackList, checkbox
 * events rebuild patientIds, and setData reads patientIds.
 */
package com.bravero.china_r.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravero.china_r.R;
import com.bravero.china_r.adapter.PatientBackListAdapter;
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
import com.bravero.china_r.dialog.CustomDialog;
import com.bravero.china_r.presenter.IPersenter.IPatientPresenter;
import com.bravero.china_r.presenter.impl.PatientPresenter;
import com.bravero.china_r.tools.ToolUtils;
import com.bravero.china_r.utils.StringUtils;
import com.bravero.china_r.utils.ToastUtil;
import com.bravero.china_r.view.Iview.IPatientView;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加患者
 */
public class AddPatientListActivity extends BaseActivity implements IPatientView{
    @Bind(R.id.iv_left)
    RelativeLayout ivLeft;
    @Bind(R.id.tv_title_mid)
    TextView tvTitleMid;
    @Bind(R.id.tv_title_right)
    TextView tvRight;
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
    private IPatientPresenter presenter;
    private PatientBackListAdapter listAdapter;
    private List<PatientListsBean.PatientListBean> patientList = new ArrayList<>();
    private CustomDialog customDialog;
    /**
     * A 1-based page number sent as a string; patientBackList compares it with 1 to tell a first
     * load from a load-more.
     */
    private int page = 1;
    /**
     * Read from the labelId extra in initViews; getStringExtra yields null when the caller gave
     * none.
     */
    private String label_id;
    /**
     * Selection string built by ToolUtils.getPatientIds; an empty value means no patient is chosen and
     * blocks setData.
     */
    private String patientIds="";
    /**
     * 打开添加患者页面
     * @param mActivity 来源页面
     * @param labelId 标签id
     */
    public static void openActivity(Activity mActivity,String labelId){
        Intent intent = new Intent(mActivity,AddPatientListActivity.class);
        intent.putExtra("labelId",labelId);
        mActivity.startActivity(intent);
    }
    @Override
    protected int getResId() {
        return R.id.ll_label;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_patient_label_list;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        label_id = getIntent().getStringExtra("labelId");
        ivLeft.setVisibility(View.VISIBLE);
        tvTitleMid.setText("添加患者");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("全选");
        // The header and footer give SpringView its pull-down refresh and pull-up load-more views;
        // the listener that reacts to them is set in setListener.
        sprLabel.setHeader(new DefaultHeader(this));
        sprLabel.setFooter(new DefaultFooter(this));
        presenter = new PatientPresenter(this);
        listAdapter = new PatientBackListAdapter(this);
        lvLabel.setAdapter(listAdapter);
        customDialog = new CustomDialog(this);
    }

    @Override
    protected void setListener() {
        sprLabel.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadmore() {
                // page rises before the request, so the reply arrives with page > 1, and an empty
                // page then gives the "no more data" toast rather than the empty panel.
                page++;
                //获取某个标签下的患者列表
                presenter.patientBackList(AddPatientListActivity.this,getDoctorId(),"",label_id, String.valueOf(page));

            }
        });
        listAdapter.setCheckListener(new PatientBackListAdapter.OnCheckListener() {
            @Override
            public void onItem(int position, boolean check) {
                // Each tick or untick replaces patientIds with what ToolUtils builds from the
                // list, the position and the new state.
                patientIds = ToolUtils.getPatientIds(patientList,position,check);
            }
        });
    }
    @OnClick({R.id.bt_add_patient, R.id.tv_refresh_btn,R.id.iv_left,R.id.tv_title_right})
     public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_add_patient:
                setData();
                break;
            case R.id.tv_refresh_btn:
                refresh();
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_title_right:
                // Each item model is flagged and the selection rebuilt; notifyDataSetChanged redraws
                // the checkboxes.
                for (int i =0;i<patientList.size();i++){
                    // patientIds ends as the result of the last call; on an empty list the loop
                    // never runs and the old selection stays.
                    patientIds = ToolUtils.getPatientIds(patientList, i, true);
                }
                listAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 刷新页面数据
     */
    private void refresh() {
        // Going back to page 1 makes the next reply take the first-load branch in patientBackList.
        page = 1;
        // The reloaded rows come unticked, so nothing stays chosen.
        patientIds = "";
        if (patientList.size() > 0) {
            patientList.clear();
            listAdapter.notifyDataSetChanged();
        }
        presenter.patientBackList(AddPatientListActivity.this,getDoctorId(),"",label_id, String.valueOf(page));
    }

    /**
     * 给所选患者添加标签
     */
    private void setData() {
        // A blank selection stops here with a toast, and no dialog opens.
        if (StringUtils.isEmpty(patientIds)){
            ToastUtil.showToast("请选择患者");
        }else {

            customDialog.setDismissButton(CustomDialog.Type.TEXTVIEW);
            customDialog.show();
            customDialog.init(getResources().getString(R.string.add_patient), "", "取消", "确定", new CustomDialog.OnCustomDialogClickListener() {
                @Override
                public void onClick(CustomDialog dialog, CustomDialog.Type type) {
                    switch (type){

                        case LEFT:
                            customDialog.dismiss();
                            break;
                        // Confirm sends label_id and patientIds as they are at that moment; the
                        // dialog stays open until patientAddLabel answers.
                        case RIGHT:
                            presenter.patientAddLabel(AddPatientListActivity.this,label_id,patientIds);
                            break;
                    }
                }
            });
        }
    }

    @Override
    protected void initContent() {
        //获取某个标签下的患者列表

        presenter.patientBackList(AddPatientListActivity.this,getDoctorId(),"",label_id, String.valueOf(page));
    }

    @Override
    public void onError(Object object) {
        // Ends SpringView's refresh or load animation first, then shows the no-network panel with
        // its refresh button and hides the no-data text.
        sprLabel.onFinishFreshAndLoad();
        rlNoData.setVisibility(View.VISIBLE);
        tvNoNet.setVisibility(View.VISIBLE);
        tvRefre.setVisibility(View.VISIBLE);
        tvNoData.setVisibility(View.GONE);
    }

    /**
     * Of the presenter's callbacks, only onError, patientBackList and patientAddLabel act here;
     * this one and the other empty ones do nothing.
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

    @Override
    public void updatePatientList(PatientListsBean patientListsBean) {

    }

    @Override
    public void abnormalPatient(AbnormalPatientBean abnormalPatientBean) {

    }

    @Override
    public void patientBackList(PatientListsBean patientListsBean) {
        // Only a non-empty page is appended; the adapter shows the accumulated list.
        if (patientListsBean!=null&&patientListsBean.getPatient_list().size()>0) {
            patientList.addAll(patientListsBean.getPatient_list());

            listAdapter.setBindList(patientList);
            listAdapter.notifyDataSetChanged();
            rlNoData.setVisibility(View.GONE);
        }
        // Examples: page 1 with 0 rows shows the empty panel with the no-data text and the refresh
        // button; page 3 with 0 rows only shows the toast and keeps the rows already listed; page
        // 2 with 5 rows was appended above and hits neither branch. A null reply skips all of
        // these.
        if (patientListsBean != null && page > 1 && patientListsBean.getPatient_list().size() == 0) {

            ToastUtil.showToast("没有更多数据");
        }else if (patientListsBean != null && page == 1&&patientListsBean.getPatient_list().size()==0){
            rlNoData.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.VISIBLE);
            tvNoNet.setVisibility(View.GONE);
            tvRefre.setVisibility(View.VISIBLE);
        }
        // Runs for every reply, null included, so the pull animation is ended each time.
        sprLabel.onFinishFreshAndLoad();
    }

    @Override
    public void patientAddLabel(SuccessBean successBean) {
        // Success also closes the screen; each failure path only dismisses the dialog, keeping the
        // list and the ticks so the doctor can try again.
        if (successBean!=null) {
            if (successBean.getErrmsg().equals("ok")) {
                ToastUtil.showToast("添加成功");
                customDialog.dismiss();
                finish();
            }else {
                ToastUtil.showToast("添加失败");
                customDialog.dismiss();
            }
        }else {
            ToastUtil.showToast("添加失败");
            customDialog.dismiss();
        }
    }

    @Override
    public void webAddAdavice(SuccessBean successBean) {

    }

}
