/*
 * Runs a two-tab screen for patients awaiting audit and patients already audited. Each tab tap
 * swaps in a fresh fragment for that tab inside one transaction. It then asks the admin presenter
 * for the first page of patients in the matching audit state. The reply arrives through
 * updatePatientAudit, which sets both tab counts and passes the patient list to whichever fragment
 * is currently held. The two fragment fields are the state shared between the click handler and
 * that callback.
 */
package com.bravero.china_r.activity.mine;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravero.china_r.R;
import com.bravero.china_r.activity.BaseActivity;
import com.bravero.china_r.bean.CertificationInfoBean;
import com.bravero.china_r.bean.DoctorCodeBean;
import com.bravero.china_r.bean.DoctorInComeBean;
import com.bravero.china_r.bean.DoctorNoticeBean;
import com.bravero.china_r.bean.DoctorsInfoBean;
import com.bravero.china_r.bean.IncomeInfoBean;
import com.bravero.china_r.bean.MyIndexBean;
import com.bravero.china_r.bean.PatientAuditBean;
import com.bravero.china_r.bean.SuccessBean;
import com.bravero.china_r.fragment.CheckedFragment;
import com.bravero.china_r.fragment.NoCheckFragment;
import com.bravero.china_r.presenter.IPersenter.IAdminPresenter;
import com.bravero.china_r.presenter.impl.AdminPresenter;
import com.bravero.china_r.view.Iview.IAdminView;

import java.util.ArrayList;
import java.util.List;

/**
 * 患者信息审核
 */
public class PatientCheckActivity extends BaseActivity implements IAdminView {

    @Bind(R.id.iv_left)
    RelativeLayout mIvLeft;
    @Bind(R.id.tv_title_mid)
    TextView mTvTitleMid;
    @Bind(R.id.tv_no_check)
    TextView mTvNoCheck;
    @Bind(R.id.tv_checked)
    TextView mTvChecked;
    @Bind(R.id.tv_patient_check_left)
    TextView mTvPatientCheckLeft;
    @Bind(R.id.tv_patient_check_right)
    TextView mTvPatientCheckRight;
    @Bind(R.id.ll_no_check)
    LinearLayout mLlNoCheck;
    @Bind(R.id.ll_checked)
    LinearLayout mLlChecked;
    @Bind(R.id.tv_no_check_num)
    TextView mTvNoCheckNum;
    @Bind(R.id.tv_checked_num)
    TextView mTvCheckNum;

    /**
     * After any tab tap at most one of these is non-null, because hideFragment nulls both before
     * the new one is made; at start only noCheckFragment is set.
     */
    private CheckedFragment checkedFragment;
    private NoCheckFragment noCheckFragment;
    private IAdminPresenter presenter;
    private FragmentManager fragmentManager;
    /**
     * A new transaction is begun on every tap, since a committed FragmentTransaction cannot be
     * committed again.
     */
    private FragmentTransaction fragmentTransaction;
    private List<PatientAuditBean.PatientListBean> mArrayList = new ArrayList<>();
    /**
     * Only the first page is ever requested, as this value never changes.
     */
    public static final String page = "1";
    /**
     * Audit-state codes sent to the presenter: "1" for audited, "0" for awaiting audit.
     */
    public static final String CHECK_STATE = "1",UN_CHECK_STATE="0";

    @Override
    protected int getResId() {
        return R.id.ll_patient_check;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_patient_check;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mIvLeft.setVisibility(View.VISIBLE);
        mTvTitleMid.setText("患者信息审核");
        // Both fields are overwritten on every tap, so the transaction committed here is never
        // touched again.
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // The awaiting-audit tab is the starting tab, so it is marked and coloured before its
        // fragment is committed.
        mLlNoCheck.setSelected(true);
        mTvNoCheck.setTextColor(getResources().getColor(R.color.color_19C35C));
        mTvNoCheckNum.setTextColor(getResources().getColor(R.color.color_19C35C));
        noCheckFragment = new NoCheckFragment();
        fragmentTransaction.replace(R.id.framelayout_content, noCheckFragment);
        fragmentTransaction.commit();
        // The presenter is created here, so initContent, which sends the first request, needs
        // initViews to have run before it.
        presenter = new AdminPresenter(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initContent() {
        presenter.getPatientAudit(this, getDoctorId(), UN_CHECK_STATE,page);
    }

    @OnClick({R.id.iv_left, R.id.ll_no_check, R.id.ll_checked})
    public void onViewClicked(View view) {
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            // Tapping the tab already shown still rebuilds its fragment and sends a new request.
            case R.id.ll_no_check:
                hideFragment(fragmentTransaction);
                noCheckFragment = new NoCheckFragment();
                fragmentTransaction.replace(R.id.framelayout_content, noCheckFragment);
                fragmentTransaction.commit();
                // The request goes out after the commit, so its reply finds the new fragment's
                // views made.
                presenter.getPatientAudit(this, getDoctorId(), UN_CHECK_STATE,page);
                // The selected tab's indicator takes color_19C35C and its label and count turn the
                // same colour, while the other tab's indicator takes color_F1F1F1 and its texts
                // take color_333; the checked case mirrors this.
                mTvPatientCheckLeft.setBackgroundResource(R.color.color_19C35C);
                mTvPatientCheckRight.setBackgroundResource(R.color.color_F1F1F1);
                mTvNoCheck.setTextColor(getResources().getColor(R.color.color_19C35C));
                mTvNoCheckNum.setTextColor(getResources().getColor(R.color.color_19C35C));
                mTvChecked.setTextColor(getResources().getColor(R.color.color_333));
                mTvCheckNum.setTextColor(getResources().getColor(R.color.color_333));
                break;
            case R.id.ll_checked:
                // hideFragment must run before the new fragment is assigned, because it nulls both
                // fields; in the reverse order the new fragment would be forgotten and never
                // receive data.
                hideFragment(fragmentTransaction);
                checkedFragment = new CheckedFragment();
                fragmentTransaction.replace(R.id.framelayout_content, checkedFragment);
                fragmentTransaction.commit();
                presenter.getPatientAudit(this, getDoctorId(), CHECK_STATE,page);
                mTvPatientCheckLeft.setBackgroundResource(R.color.color_F1F1F1);
                mTvPatientCheckRight.setBackgroundResource(R.color.color_19C35C);
                mTvNoCheck.setTextColor(getResources().getColor(R.color.color_333));
                mTvNoCheckNum.setTextColor(getResources().getColor(R.color.color_333));
                mTvChecked.setTextColor(getResources().getColor(R.color.color_19C35C));
                mTvCheckNum.setTextColor(getResources().getColor(R.color.color_19C35C));
                break;
        }
    }

    /**
     * Queues the removals, which take effect when the caller commits this same transaction, and
     * forgets the removed fragments so that no later reply is handed to them.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (noCheckFragment != null) transaction.remove(noCheckFragment);
        if (checkedFragment != null) transaction.remove(checkedFragment);
        noCheckFragment = null;
        checkedFragment = null;
    }

    /**
     * Failures are ignored here, so counts and lists keep their last values.
     */
    @Override
    public void onError(Object object) {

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
        // A null bean leaves the counts and fragments as they were.
        if (patientAuditBean != null) {
            // Both counts are set from every reply, whichever state was requested, and wrapped in
            // full-width parentheses: a notaudit_count of 5 shows as "（5）".
            mTvNoCheckNum.setText("（" + patientAuditBean.getNotaudit_count() + "）");
            mTvCheckNum.setText("（" + patientAuditBean.getAudit_count() + "）");
            // An empty list is not passed on, so the new fragment keeps whatever it shows before
            // any data arrives.
            if (patientAuditBean.getPatient_list().size() > 0) {
                // The fragment of the tab shown gets the list, whichever tab the request was made
                // for.
                if (checkedFragment != null)
                    checkedFragment.setmArrayList(patientAuditBean.getPatient_list());
                if (noCheckFragment != null)
                    noCheckFragment.setmArrayList(patientAuditBean.getPatient_list());
            }
        }

    }

    @Override
    public void updateDoctorNews(DoctorNoticeBean doctorNoticeBean) {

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
}
