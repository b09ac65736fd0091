/*
 * Shows a doctor's income for one chosen year-month: three totals and a paged list of income
 * records. On setup it formats the current month, shows it and asks the presenter for page 1. The
 * presenter answers through updateDoctorIncome, which writes the totals into both the screen and
 * the list header and fills the shared record list behind the adapter. The page and getTime fields
 * are shared state: refresh, pull-to-refresh and the month dialog reset page to 1, load-more
 * raises it, and updateDoctorIncome clears the list only when page is 1. Tapping a record opens
 * its detail screen, and the withdraw button passes on the displayed balance.
 */
package com.bravero.china_r.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravero.china_r.R;
import com.bravero.china_r.activity.BaseActivity;
import com.bravero.china_r.adapter.MyIncomeAdapter;
import com.bravero.china_r.bean.CertificationInfoBean;
import com.bravero.china_r.bean.DoctorCodeBean;
import com.bravero.china_r.bean.DoctorInComeBean;
import com.bravero.china_r.bean.DoctorNoticeBean;
import com.bravero.china_r.bean.DoctorsInfoBean;
import com.bravero.china_r.bean.IncomeInfoBean;
import com.bravero.china_r.bean.MyIndexBean;
import com.bravero.china_r.bean.PatientAuditBean;
import com.bravero.china_r.bean.SuccessBean;
import com.bravero.china_r.cantants.Cantants;
import com.bravero.china_r.dialog.IncomeTimeDialog;
import com.bravero.china_r.dialog.WorkYearsDialog;
import com.bravero.china_r.presenter.IPersenter.IAdminPresenter;
import com.bravero.china_r.presenter.impl.AdminPresenter;
import com.bravero.china_r.tools.HeaderView;
import com.bravero.china_r.tools.IncomeHeaderView;
import com.bravero.china_r.utils.TimeUtils;
import com.bravero.china_r.utils.ToastUtil;
import com.bravero.china_r.view.Iview.IAdminView;
import com.bravero.china_r.view.init.MySpringView;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MyIncomeActivity extends BaseActivity implements IAdminView {
    @Bind(R.id.tv_title_right)
    TextView mTvRight;
    @Bind(R.id.iv_left)
    RelativeLayout mRlLeft;
    @Bind(R.id.tv_income_notmentioned_money)
    TextView mTvNotmentionedMoney;
    @Bind(R.id.tv_income_withdraw_money)
    TextView mTvWithdrawMoney;
    @Bind(R.id.tv_income_total_money)
    TextView mTvTotalMoney;
    @Bind(R.id.tv_income_time)
    TextView mTvTime;
    @Bind(R.id.lv_income_list)
    ListView mLvList;
    @Bind(R.id.springview_income)
    MySpringView mSpringView;
    @Bind(R.id.ll_income_layout)
    LinearLayout mLlMain;
    @Bind(R.id.iv_income_time)
    ImageView mIvTime;
    @Bind(R.id.tv_title_mid)
    TextView mTvTitleMid;
    private IAdminPresenter mPresenter;

    /**
     * The adapter holds this same list object, so it is changed in place and never replaced.
     */
    private List<DoctorInComeBean.RecordBean> mArrayList = new ArrayList<>();
    /**
     * The 1-based page requested next; updateDoctorIncome reads it to decide whether to replace or
     * append records.
     */
    private int page = 1;
    private MyIncomeAdapter mAdapter;
    private IncomeHeaderView mHeaderView;
    private Date date;
    /**
     * The selected month as displayed text; it is sent unchanged as the period for every income
     * request.
     */
    private String getTime = "";
    IncomeTimeDialog mDialog;
    /**
     * Holds the current date and is passed to Cantants.time to build the month choices in the
     * picker.
     */
    private Calendar selectedDate;
    int year;

    @Override
    protected int getResId() {
        return R.id.ll_my_income_layout;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_income;
    }

    @Override
    protected void initViews() {
        // Must come before any bound field is used below.
        ButterKnife.bind(this);
        mRlLeft.setVisibility(View.VISIBLE);
        mTvTitleMid.setText("我的收入");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("提现");

        mPresenter = new AdminPresenter(this);
        mHeaderView = new IncomeHeaderView(mContext, mLvList);
        mHeaderView.setHeader(mLlMain, mSpringView);
        selectedDate = Calendar.getInstance();
        selectedDate.get(Calendar.YEAR);
        date = new Date(System.currentTimeMillis());
        // The same formatted string is shown in the label and the header, and is used as the
        // request period, so all three stay in step.
        getTime = TimeUtils.YM_ZH_SDF.format(date);
        mTvTime.setText(getTime);
        mHeaderView.setmTvShowTime(getTime);
        // First load, for the current month.
        refresh(getTime);
    }

    @Override
    protected void setListener() {
        // Tapping the header opens the same month picker as the calendar icon.
        mHeaderView.setClickListener(new HeaderView.OnMainClickListener() {
            @Override
            public void onItem() {
                Time();
            }
        });
        mLvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list has a header row, so record rows start after it.
                int index = position - mLvList.getHeaderViewsCount();
                // Skips taps on the header (index -1) and on rows past the data; with one header,
                // position 3 opens record 2.
                if (index >= 0 && index < mArrayList.size()) {
                    // The income ID is passed under the "title" extra key.
                    startActivity(new Intent(MyIncomeActivity.this, IncomeDetaisActivity.class).putExtra("title", mArrayList.get(index).getIncome_id()));
                }
            }
        });
        mSpringView.setHeader(new DefaultHeader(this));
        mSpringView.setFooter(new DefaultFooter(this));
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes updateDoctorIncome clear the list instead of appending to
                // it.
                page = 1;
                mPresenter.doctorIncome(mContext, getDoctorId(), getTime, String.valueOf(page));
                // Ends the spring animation right after the request is issued, not when
                // updateDoctorIncome runs.
                mSpringView.onFinishFreshAndLoad();
            }

            @Override
            public void onLoadmore() {
                // Raised before the request, so the next response is appended; for example page 1
                // becomes 2.
                page++;
                mPresenter.doctorIncome(mContext, getDoctorId(), getTime, String.valueOf(page));
                mSpringView.onFinishFreshAndLoad();
            }
        });
    }

    @Override
    protected void initContent() {
        // Must run before a response arrives, since updateDoctorIncome calls notifyDataSetChanged
        // on mAdapter.
        mAdapter = new MyIncomeAdapter(mArrayList, this);
        mLvList.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.tv_title_right, R.id.iv_income_time, R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_title_right:
                //提现
                startActivity(new Intent(this, AddBankActivity.class).putExtra("amount", mTvNotmentionedMoney.getText().toString()));
                break;
            case R.id.iv_income_time:
                Time();
                break;
        }
    }

    private void Time() {
        // The month now shown becomes the picker's preselected value.
        String time = mTvTime.getText().toString().trim();
        mDialog = new IncomeTimeDialog(this);
        mDialog.setTimeList(Cantants.time(selectedDate), Cantants.work_mothIncome(), time);
        mDialog.setOnWorkYearsListener(new WorkYearsDialog.OnWorkYearsListener() {
            @Override
            public void onWorkYears(String time, String month) {
                mHeaderView.setmTvShowTime(time);
                mTvTime.setText(time);
                getTime = time;
                refresh(getTime);
            }
        });
    }

    /**
     * The parameter shadows the field of the same name; callers pass the field itself.
     */
    private void refresh(String getTime) {
        page = 1;
        mPresenter.doctorIncome(mContext, getDoctorId(), getTime, String.valueOf(page));
    }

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
        // Each total is written twice, to the screen's TextViews and to the header's copies, so
        // both places show the same figures.
        if (doctorInComeBean != null) {
            mTvNotmentionedMoney.setText(doctorInComeBean.getBalance());
            mTvWithdrawMoney.setText("已提现金额：" + doctorInComeBean.getWithdraw() + "元");
            mTvTotalMoney.setText("合计金额：" + doctorInComeBean.getLump_sum() + "元");
            mHeaderView.setmTvNotmentionedMoney(doctorInComeBean.getBalance());
            mHeaderView.setmTvTotalMoney("合计金额：" + doctorInComeBean.getLump_sum() + "元");
            mHeaderView.setmTvWithdrawMoney("已提现金额：" + doctorInComeBean.getWithdraw() + "元");
        }
        if (doctorInComeBean == null) {
            return;
        }
        // A null record list leaves the current rows untouched; page 1 replaces them and later
        // pages append.
        if (doctorInComeBean.getRecord() != null) {
            if (page == 1) {
                mArrayList.clear();
            }
            mArrayList.addAll(doctorInComeBean.getRecord());
            mAdapter.notifyDataSetChanged();
        }
        // pagesum arrives as a string; a non-numeric value makes Integer.valueOf throw. The toast
        // shows only past the last page with no rows, e.g. pagesum 3, page 4 and an empty record
        // list.
        if (Integer.valueOf(doctorInComeBean.getPagesum()) < page) {
            if (doctorInComeBean.getRecord() == null || doctorInComeBean.getRecord().size() == 0) {
                ToastUtil.showToast(getResources().getString(R.string.no_data));
            }
        }
    }

    /**
     * This and the other empty IAdminView callbacks ignore their results here, so a failed request
     * leaves the totals and list as they were.
     */
    @Override
    public void updatePatientAudit(PatientAuditBean patientAuditBean) {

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
