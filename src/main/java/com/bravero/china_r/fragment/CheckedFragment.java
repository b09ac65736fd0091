/*
 * Shows a paged, pull-to-refresh list of patients fetched through the admin presenter with a fixed
 * audit-state filter. Pulling down resets to page one and clears the list, and pulling up asks for
 * the next page. updatePatientAudit appends the results, sets a count label on the hosting
 * activity and finishes the spring animation. onError rolls the page back and shows the no-network
 * panel. The list field is shared with the adapter, so it is only changed in place, and tapping a
 * row opens patient details for that row's patient id.
 */
package com.bravero.china_r.fragment;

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
import com.bravero.china_r.activity.PatientInfoActivity;
import com.bravero.china_r.activity.mine.PatientCheckActivity;
import com.bravero.china_r.adapter.PatientCheckAdapter;
import com.bravero.china_r.bean.CertificationInfoBean;
import com.bravero.china_r.bean.DoctorCodeBean;
import com.bravero.china_r.bean.DoctorInComeBean;
import com.bravero.china_r.bean.DoctorNoticeBean;
import com.bravero.china_r.bean.DoctorsInfoBean;
import com.bravero.china_r.bean.IncomeInfoBean;
import com.bravero.china_r.bean.MyIndexBean;
import com.bravero.china_r.bean.PatientAuditBean;
import com.bravero.china_r.bean.SuccessBean;
import com.bravero.china_r.fragment.base.BaseLazyFragment;
import com.bravero.china_r.presenter.IPersenter.IAdminPresenter;
import com.bravero.china_r.presenter.impl.AdminPresenter;
import com.bravero.china_r.utils.NetWorkUtils;
import com.bravero.china_r.utils.ToastUtil;
import com.bravero.china_r.view.Iview.IAdminView;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

public class CheckedFragment extends BaseLazyFragment implements IAdminView, AdapterView.OnItemClickListener {

    @Bind(R.id.lv_checked_list)
    ListView lvCheckedList;
    @Bind(R.id.springview_checked)
    SpringView springviewChecked;
    @Bind(R.id.tv_no_data)
    TextView tvNoData;
    @Bind(R.id.tv_no_net)
    TextView tvNoNet;
    @Bind(R.id.rl_no_data_net)
    RelativeLayout rlNoData;
    @Bind(R.id.tv_refresh_btn)
    TextView tvRefre;
    private IAdminPresenter iAdminPresenter;
    private PatientCheckAdapter mAdapter;
    /**
     * Passed unchanged as the audit-state argument on every fetch; nothing in this class changes
     * it.
     */
    private String audit_state = "1";
    /**
     * One-based page number. Refresh resets it to 1, load-more raises it and a failed load-more
     * steps it back. updatePatientAudit reads it to tell "first page empty" from "no more pages".
     */
    private int page = 1;
    /**
     * This is the same list object the adapter renders. Adding or clearing here and then calling
     * notifyDataSetChanged is how the list view updates, so reassigning the field would detach it
     * from the adapter.
     */
    private List<PatientAuditBean.PatientListBean> mArrayList = new ArrayList<>();
    /**
     * Count label found on the hosting activity in onAttach; it stays null when the host is
     * another activity.
     */
    TextView mTvCheck;

    public CheckedFragment() {
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_checked;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListener() {
        springviewChecked.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Clearing before the page-one request makes the reply replace the list instead of
                // being appended to stale rows.
                if (mArrayList.size() > 0) {
                    mArrayList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                iAdminPresenter.getPatientAudit(getActivity(), getDoctorId(), audit_state, String.valueOf(page));
            }

            @Override
            public void onLoadmore() {
                // Raised before the request. If the request fails, onError steps it back, so the
                // next pull-up asks for the same page again.
                page++;
                iAdminPresenter.getPatientAudit(getActivity(), getDoctorId(), audit_state, String.valueOf(page));
            }
        });
    }

    public void setmArrayList(List<PatientAuditBean.PatientListBean> mArrayList) {
        // Inside this method the parameter shadows the field, so the size checks below look at the
        // incoming batch, not the whole list. An empty batch shows the no-data or the no-network
        // text depending on current connectivity.
        this.mArrayList.addAll(mArrayList);
        mAdapter.notifyDataSetChanged();
        if (mArrayList != null) {
            if (mArrayList.size() == 0 && NetWorkUtils.isNetworkAvailable(getActivity())) {
                rlNoData.setVisibility(View.VISIBLE);
                tvNoData.setVisibility(View.VISIBLE);
                tvNoNet.setVisibility(View.GONE);
            } else if (mArrayList.size() == 0 && !NetWorkUtils.isNetworkAvailable(getActivity())) {
                rlNoData.setVisibility(View.VISIBLE);
                tvNoData.setVisibility(View.GONE);
                tvNoNet.setVisibility(View.VISIBLE);
            } else {
                if (null != rlNoData) {
                    rlNoData.setVisibility(View.GONE);
                }
            }

        }
    }

    @Override
    protected void initView() {
        // The new adapter is built on this same list, so rows left over from an earlier view are
        // dropped to avoid showing them again.
        mArrayList.clear();
        lvCheckedList.setOnItemClickListener(this);
        springviewChecked.setHeader(new DefaultHeader(getActivity()));
        springviewChecked.setFooter(new DefaultFooter(getActivity()));
        mAdapter = new PatientCheckAdapter(mArrayList, getActivity());
        lvCheckedList.setAdapter(mAdapter);
        iAdminPresenter = new AdminPresenter(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(getActivity(), PatientInfoActivity.class);
        // Position i indexes mArrayList directly, matching the adapter built on the same list.
        intent.putExtra("patient_id", mArrayList.get(i).getPatient_id());
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @Override
    public void updateDoctorInfo(DoctorsInfoBean bean) {

    }

    @Override
    public void updateModifyDoctorInfo(SuccessBean bean) {

    }

    @Override
    public void updateAddCertification(SuccessBean bean) {

    }

    @Override
    public void updateModifyCertification(SuccessBean bean) {

    }

    @Override
    public void updateLookCertification(CertificationInfoBean bean) {

    }

    @Override
    public void updateDoctorCode(DoctorCodeBean bean) {

    }

    @Override
    public void updateDoctorIncome(DoctorInComeBean bean) {

    }

    @Override
    public void updatePatientAudit(PatientAuditBean bean) {
        // Hides the empty/error panel first; it is shown again below only when page one comes back
        // empty.
        rlNoData.setVisibility(View.GONE);
        if (bean != null) {
            mTvCheck.setText("（" + bean.getAudit_count() + "）");
            if (bean.getPatient_list().size() > 0) {
                mArrayList.addAll(bean.getPatient_list());
                mAdapter.notifyDataSetChanged();
            }
            // The page number tells the two empty cases apart. For example, page 3 returning zero
            // rows only shows a toast and keeps the rows already shown, while page 1 returning
            // zero rows shows the no-data text.
            if (page > 1 && bean.getPatient_list().size() == 0) {
                ToastUtil.showToast("没有更多数据");
            }
            if (page == 1 && bean.getPatient_list().size() == 0) {
                rlNoData.setVisibility(View.VISIBLE);
                tvNoData.setVisibility(View.VISIBLE);
                tvNoNet.setVisibility(View.GONE);
            }
        }
        // Runs whether or not bean is null, so the refresh header or load footer stops spinning in
        // either case.
        springviewChecked.onFinishFreshAndLoad();
    }

    @Override
    public void onError(Object msg) {
        // Undoes the increment from onLoadmore. For example, a failed load of page 4 leaves page
        // at 3, and page 1 is not lowered.
        if (page > 1) {
            page--;
        }
        springviewChecked.onFinishFreshAndLoad();
        // The no-network text is shown on any error, even when rows from earlier pages are still
        // listed.
        rlNoData.setVisibility(View.VISIBLE);
        tvNoNet.setVisibility(View.VISIBLE);
        tvNoData.setVisibility(View.GONE);
    }

    @Override
    public void updateDoctorNews(DoctorNoticeBean bean) {

    }

    @Override
    public void bindCart(SuccessBean bean) {

    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        if (context instanceof PatientCheckActivity) {
            mTvCheck = (TextView) ((PatientCheckActivity) context).findViewById(R.id.tv_checked_num);
        }
    }

    @OnClick(R.id.tv_refresh_btn)
    public void onViewClicked() {
        // With rows already listed the button only hides the panel; with none it re-requests the
        // current page value.
        if (mArrayList.size() > 0) {
            rlNoData.setVisibility(View.GONE);
        } else {
            iAdminPresenter.getPatientAudit(getActivity(), getDoctorId(), audit_state, String.valueOf(page));
        }
    }

    @Override
    public void patientAudit(SuccessBean bean) {

    }

    @Override
    public void myIndex(MyIndexBean bean) {

    }

    @Override
    public void getMoney(SuccessBean bean) {

    }

    @Override
    public void doctorAudit(SuccessBean bean) {

    }

    @Override
    public void incomeInfo(IncomeInfoBean bean) {

    }

    @Override
    public void updateModifyAssistantDoctor(SuccessBean bean) {

    }


}
