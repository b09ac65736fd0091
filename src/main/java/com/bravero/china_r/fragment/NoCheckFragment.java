/*
 * Shows a paged, pull-to-refresh list of patient audit entries filtered by audit_state, acting as
 * the view that AdminPresenter reports back to. A pull-down or load-more gesture sets page and
 * calls getPatientAudit. The presenter answers through updatePatientAudit, which fills mArrayList,
 * or through onError, which shows the no-network overlay. page and mArrayList are the shared
 * state, and mAdapter draws straight from mArrayList. iAdminPresenter and mAdapter are created
 * only in initView, so the listeners, callbacks and the refresh button all depend on it having run
 * first.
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
import com.bravero.china_r.activity.mine.PatientCheckActivity;
import com.bravero.china_r.activity.mine.PatientDetailsActivity;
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

public class NoCheckFragment extends BaseLazyFragment implements IAdminView, AdapterView.OnItemClickListener {
    @Bind(R.id.lv_nocheck_list)
    ListView lvNocheckList;
    @Bind(R.id.springview_nocheck)
    SpringView springviewNocheck;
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
     * Sent unchanged as the audit filter on every request; refresh resets it to the same value.
     */
    private String audit_state = "0";
    /**
     * One-based page number of the last requested page; refresh gestures reset it to 1 and
     * load-more adds one.
     */
    private int page = 1;
    /**
     * The adapter is built on this exact list, so it is only ever cleared or appended in place and
     * must be followed by notifyDataSetChanged.
     */
    private List<PatientAuditBean.PatientListBean> mArrayList  = new ArrayList<>();
    /**
     * Taken from the host activity's layout in onAttach and updated with the unaudited count; it
     * stays null under any other host.
     */
    TextView  noCheck;
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_no_check;
    }

    @Override
    protected void initData() {

    }

    /**
     * Appends the given rows and picks the overlay from the argument's size, not the accumulated
     * list. For example, an empty argument while online shows the no-data text, an empty argument
     * while offline shows the no-network text, and any rows hide the overlay.
     */
    public void setmArrayList(List<PatientAuditBean.PatientListBean> mArrayList) {
        this.mArrayList.addAll(mArrayList);
        this.mAdapter.notifyDataSetChanged();
        if (mArrayList != null) {
            if (mArrayList.size() == 0 && NetWorkUtils.isNetworkAvailable(getActivity())) {
                rlNoData.setVisibility(View.VISIBLE);
                tvNoData.setVisibility(View.VISIBLE);
                tvNoNet.setVisibility(View.GONE);
            } else if (mArrayList.size() == 0 && !NetWorkUtils.isNetworkAvailable(getActivity())) {
                rlNoData.setVisibility(View.VISIBLE);
                tvNoData.setVisibility(View.GONE);
                tvNoNet.setVisibility(View.VISIBLE);
            } else if (rlNoData != null) {
                rlNoData.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initView() {
        // The list field outlives the view, so stale rows from an earlier view are dropped before
        // the new adapter is attached.
        this.mArrayList.clear();
        lvNocheckList.setOnItemClickListener(this);
        iAdminPresenter = new AdminPresenter(this);
        springviewNocheck.setHeader(new DefaultHeader(getActivity()));
        springviewNocheck.setFooter(new DefaultFooter(getActivity()));
        this.mAdapter = new PatientCheckAdapter(mArrayList, getActivity());
        lvNocheckList.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        springviewNocheck.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Starting over from page 1 and clearing first means the new first page replaces
                // rather than follows old rows.
                page = 1;
                if (mArrayList.size() > 0) {
                    mArrayList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                iAdminPresenter.getPatientAudit(getActivity(), getDoctorId(), audit_state, String.valueOf(page));
            }

            @Override
            public void onLoadmore() {
                // The page is advanced before the request. onError steps it back when the request
                // fails; an empty response keeps it.
                page++;
                iAdminPresenter.getPatientAudit(getActivity(), getDoctorId(), audit_state, String.valueOf(page));
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof PatientCheckActivity) {

            // The count label lives in the activity's layout, not the fragment's, so it is looked
            // up from the activity.
            noCheck =  (TextView) ((PatientCheckActivity) activity).findViewById(R.id.tv_no_check_num);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the generated binder once the view is gone.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.tv_refresh_btn)
    public void onViewClicked() {
        // With rows already loaded, the overlay is only hidden; with none, the current page is
        // requested again as a retry.
        if (mArrayList.size() > 0) {
            rlNoData.setVisibility(View.GONE);
        }else {
            iAdminPresenter.getPatientAudit(getActivity(), getDoctorId(), audit_state, String.valueOf(page));
        }
    }

    @Override
    public void onError(Object error) {
        // Undoes the load-more increment, so the next load-more asks for the same page again. If
        // page 3 fails, page drops to 2 and the next gesture requests 3 again. Page 1 is never
        // lowered.
        if (page > 1) {
            page--;
        }
        // Stops the header or footer animation so the list can be pulled again.
        springviewNocheck.onFinishFreshAndLoad ();
        rlNoData. setVisibility(View. VISIBLE);
        tvNoNet. setVisibility(View. VISIBLE);
        tvNoData. setVisibility(View. GONE);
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
        if (bean != null) {
            // The unaudited total from every response is shown in full-width parentheses on the
            // host's label.
            noCheck.setText("（" + bean .getNotaudit_count() + "）");
            if (bean.getPatient_list().size() > 0) {
                // Page 1 replaces the list while later pages append, so a first page never stacks
                // on old rows.
                if (page == 1) {
                    mArrayList.clear();
                }
                mArrayList.addAll(bean.getPatient_list());
                mAdapter.notifyDataSetChanged();
                rlNoData.setVisibility(View.GONE);
            }
            if (page > 1 && bean.getPatient_list().size() == 0) {
                ToastUtil.showToast("没有更多数据");
            }
            // An empty first page means there are no entries at all, so the list is emptied and
            // the no-data overlay is shown.
            if (page == 1 && bean.getPatient_list().size() == 0) {
                mArrayList.clear();
                mAdapter.notifyDataSetChanged();
                rlNoData.setVisibility(View.VISIBLE);
                tvNoData.setVisibility(View.VISIBLE);
                tvNoNet.setVisibility(View.GONE);
            }
        }
        // Runs for a null bean too, so the refresh or load animation always ends.
        springviewNocheck.onFinishFreshAndLoad ();
    }

    @Override
    public void updateDoctorNews(DoctorNoticeBean bean) {

    }

    @Override
    public void bindCart(SuccessBean bean) {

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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes mArrayList directly, since the list here has no header views.
        Intent intent = new Intent(getActivity() , PatientDetailsActivity. class);
        intent.putExtra("patient_id",mArrayList.get(position).getPatient_id());
        intent.putExtra("apply_id",mArrayList.get(position).getApply_id());
        // Request code 5 is the one onActivityResult checks for to reload the list.
        startActivityForResult(intent,5);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code for request 5, including a cancelled return, triggers a reload.
        switch (requestCode) {
            case 5:
                refresh();
                break;
            default:
                break;
        }
    }

    /**
     * The list is not cleared here; updatePatientAudit clears it when the page-1 response arrives.
     */
    private void refresh() {
        page = 1;
        audit_state = "0";
        iAdminPresenter.getPatientAudit(getActivity(), getDoctorId(), audit_state, String.valueOf(page));
    }
}
