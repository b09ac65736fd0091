/*
 * Shows the doctor's notices as a paged list with pull-to-refresh and load-more, fetched through
 * an admin presenter that answers through the IAdminView callbacks, of which only onError and
 * updateDoctorNews do anything here. The shared page counter decides what a reply does: page 1
 * replaces the list, and later pages append to it. Tapping a notice opens a patient detail,
 * patient info or web page according to its audit state. A successful result from the detail
 * screen reloads page 1.
 */
package com.bravero.china_r.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravero.china_r.R;
import com.bravero.china_r.activity.BaseActivity;
import com.bravero.china_r.activity.PatientInfoActivity;
import com.bravero.china_r.adapter.NoticeAdapter;
import com.bravero.china_r.bean.CertificationInfoBean;
import com.bravero.china_r.bean.DoctorCodeBean;
import com.bravero.china_r.bean.DoctorInComeBean;
import com.bravero.china_r.bean.DoctorNoticeBean;
import com.bravero.china_r.bean.DoctorsInfoBean;
import com.bravero.china_r.bean.IncomeInfoBean;
import com.bravero.china_r.bean.MyIndexBean;
import com.bravero.china_r.bean.PatientAuditBean;
import com.bravero.china_r.bean.SuccessBean;
import com.bravero.china_r.presenter.IPersenter.IAdminPresenter;
import com.bravero.china_r.presenter.impl.AdminPresenter;
import com.bravero.china_r.utils.StringUtils;
import com.bravero.china_r.utils.ToastUtil;
import com.bravero.china_r.view.Iview.IAdminView;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的 通知
 */
public class NoticeActivity extends BaseActivity implements IAdminView, AdapterView.OnItemClickListener {

    @Bind(R.id.ll_notice)
    LinearLayout llNotice;
    @Bind(R.id.rl_no_data_net)
    RelativeLayout mRlNoData;
    @Bind(R.id.iv_left)
    RelativeLayout mRlLeft;
    @Bind(R.id.tv_title_mid)
    TextView mTvTitleMid;
    @Bind(R.id.lv_notice_list)
    ListView mLvList;
    @Bind(R.id.springview_notice)
    SpringView mSpringView;
    @Bind(R.id.tv_no_data)
    TextView mTvNoData;
    @Bind(R.id.tv_no_net)
    TextView mTvNoNet;
    @Bind(R.id.tv_refresh_btn)
    TextView mTvRefreshBtn;

    private NoticeAdapter mAdapter;
    private IAdminPresenter iAdminPresenter;
    /**
     * The adapter is built over this very list, so every change to the list is followed by
     * notifyDataSetChanged to show it.
     */
    private List<DoctorNoticeBean.NoticeBean> mArrayList = new ArrayList<>();
    /**
     * One-based page number, sent as a string; the refresh paths reset it to 1 and each load-more
     * raises it by one.
     */
    private int page = 1;

    @Override
    protected int getResId() {
        return R.id.ll_notice;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mRlLeft.setVisibility(View.VISIBLE);
        mTvTitleMid.setText("我的通知");

        iAdminPresenter = new AdminPresenter(this);
        iAdminPresenter.doctorNews(mContext, getDoctorId(), String.valueOf(page));

        mAdapter = new NoticeAdapter(mArrayList, mContext);
        mLvList.setAdapter(mAdapter);
        mLvList.setOnItemClickListener(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initContent() {
        mSpringView.setHeader(new DefaultHeader(this));
        mSpringView.setFooter(new DefaultFooter(this));
        // Both handlers close the header or footer right after sending the request, without
        // waiting for the reply.
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Clearing before the request empties the screen at once; the page-1 reply then
                // fills the list again.
                mArrayList.clear();
                mAdapter.notifyDataSetChanged();
                iAdminPresenter.doctorNews(mContext, getDoctorId(), String.valueOf(page));
                mSpringView.onFinishFreshAndLoad();
            }

            @Override
            public void onLoadmore() {
                // Raising page first makes the request ask for the next page, and makes
                // updateDoctorNews append rather than replace because page is no longer 1.
                page++;
                iAdminPresenter.doctorNews(mContext, getDoctorId(), String.valueOf(page));
                mSpringView.onFinishFreshAndLoad();
            }
        });
    }

    @OnClick({R.id.tv_refresh_btn, R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_refresh_btn:
                refresh();
                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }


    @Override
    public void onError(Object msg) {
        // Any failure shows the shared panel with its no-network text; the list already loaded is
        // left untouched.
        mRlNoData.setVisibility(View.VISIBLE);
        mTvNoData.setVisibility(View.GONE);
        mTvNoNet.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateDoctorInfo(DoctorsInfoBean doctorsInfoBean) {

    }

    @Override
    public void updateModifyDoctorInfo(SuccessBean successBean) {

    }

    @Override
    public void updateAddCertification(SuccessBean successBean) {

    }

    @Override
    public void updateModifyCertification(SuccessBean successBean) {

    }

    @Override
    public void updateLookCertification(CertificationInfoBean certificationInfoBean) {

    }

    @Override
    public void updateDoctorCode(DoctorCodeBean codeBean) {

    }

    @Override
    public void updateDoctorIncome(DoctorInComeBean doctorInComeBean) {

    }

    @Override
    public void updatePatientAudit(PatientAuditBean patientAuditBean) {

    }

    @Override
    public void updateDoctorNews(DoctorNoticeBean doctorNoticeBean) {
        // The panel is hidden first, so a success after an earlier failure takes the error view
        // away even when the bean is null.
        mRlNoData.setVisibility(View.GONE);
        if (doctorNoticeBean != null) {
            if (page == 1) mArrayList.clear();
            if (doctorNoticeBean.getNotice() != null) {
                mArrayList.addAll(doctorNoticeBean.getNotice());
            }
            mAdapter.notifyDataSetChanged();
            // The toast fires when a page past the server's page total comes back non-null and
            // empty, for example pagesum "3" with page 4 and no notices; pagesum is parsed only
            // when getNotice is non-null, because the && stops earlier.
            if (doctorNoticeBean.getNotice() != null && Integer.valueOf(doctorNoticeBean.getPagesum()) < page && doctorNoticeBean.getNotice().size() == 0)
                ToastUtil.showToast(getResources().getString(R.string.no_data));
            // The empty panel shows only for an empty first page; an empty later page keeps the
            // items already listed.
            if (page == 1 && mArrayList.size() == 0) {
                mRlNoData.setVisibility(View.VISIBLE);
                mTvNoData.setVisibility(View.VISIBLE);
                mTvNoNet.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void bindCart(SuccessBean successBean) {

    }

    @Override
    public void patientAudit(SuccessBean successBean) {

    }

    @Override
    public void myIndex(MyIndexBean indexBean) {

    }

    @Override
    public void getMoney(SuccessBean successBean) {

    }

    @Override
    public void doctorAudit(SuccessBean successBean) {

    }

    @Override
    public void incomeInfo(IncomeInfoBean incomeInfoBean) {

    }

    @Override
    public void updateModifyAssistantDoctor(SuccessBean successBean) {

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes mArrayList directly, and audit_state picks the target: "0" opens the
        // patient details for result with request code 6, "1" opens patient info, any other state
        // opens the web address if it is non-empty, and otherwise the tap does nothing.
        DoctorNoticeBean.NoticeBean bean = mArrayList.get(position);
        if ("0".equals(bean.getAudit_state()))
            startActivityForResult(new Intent(this, PatientDetailsActivity.class).putExtra("patient_id", bean.getPatient_id()).putExtra("apply_id", bean.getApply_id()), 6);
        else if ("1".equals(bean.getAudit_state()))
            startActivity(new Intent(this, PatientInfoActivity.class).putExtra("patient_id", bean.getPatient_id()));
        else if (!StringUtils.isEmpty(bean.getWeb_address()))
            WebViewActivity.openActivity(this, "WEB_NOTICE", bean.getWeb_address());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, not requestCode: any RESULT_OK whose "title" extra equals
        // "success" reloads the first page, and in this class a result is requested only from
        // onItemClick.
        switch (resultCode) {
            case RESULT_OK:
                if (data != null) {
                    String result = data.getStringExtra("title");
                    if ("success".equals(result)) refresh();
                }
                break;
        }
    }

    /**
     * Unlike pull-to-refresh, this leaves the old items on screen until the page-1 reply arrives
     * and updateDoctorNews clears them.
     */
    private void refresh() {
        page = 1;
        iAdminPresenter.doctorNews(mContext, getDoctorId(), String.valueOf(page));
    }
}
