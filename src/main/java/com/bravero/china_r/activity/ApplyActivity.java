/*
 * Collects the fields of an account application and submits them. initViews binds the views and
 * asks the commend presenter for job titles and the area tree, which come back through
 * updateGetJobTitle and updateGetArea into job_name/job_id and beanList. Each row tap opens a
 * picker whose callback writes both the shown text and the value kept for submission, while the
 * telephone returns from PhoneActivity through onActivityResult. Submitting turns the saved area
 * positions into ids, checks the ten values and calls regist on the login presenter, whose reply
 * lands in updateRegist.
 */
package com.bravero.china_r.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravero.china_r.R;
import com.bravero.china_r.bean.AreaBean;
import com.bravero.china_r.bean.GetCodeBean;
import com.bravero.china_r.bean.ImageBean;
import com.bravero.china_r.bean.JobTitleBean;
import com.bravero.china_r.bean.LoginBean;
import com.bravero.china_r.bean.SuccessBean;
import com.bravero.china_r.cantants.Cantants;
import com.bravero.china_r.dialog.AddressDialog;
import com.bravero.china_r.dialog.JobTitleDialog;
import com.bravero.china_r.dialog.WorkYearsDialog;
import com.bravero.china_r.presenter.IPersenter.ICommendPresenter;
import com.bravero.china_r.presenter.IPersenter.ILoginPresenter;
import com.bravero.china_r.presenter.impl.CommendPresenter;
import com.bravero.china_r.presenter.impl.LoginPresenter;
import com.bravero.china_r.tools.ApplyStringUtils;
import com.bravero.china_r.tools.ToolUtils;
import com.bravero.china_r.utils.StringUtils;
import com.bravero.china_r.utils.ToastUtil;
import com.bravero.china_r.view.Iview.ICommendView;
import com.bravero.china_r.view.Iview.ILoginView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both view interfaces so one screen receives callbacks from two presenters; several of
 * those callbacks are left empty here.
 */
public class ApplyActivity extends BaseActivity implements ICommendView, ILoginView {
    @Bind(R.id.iv_left)
    RelativeLayout ivLeft;
    @Bind(R.id.tv_title_mid)
    TextView tvTitleMid;
    @Bind(R.id.tv_job_title)
    TextView tvJobTitle;
    @Bind(R.id.rl_job_title)
    RelativeLayout rlJobTitle;
    @Bind(R.id.tv_work_years)
    TextView tvWorkYears;
    @Bind(R.id.tv_work_moth)
    TextView tvWorkMoth;
    @Bind(R.id.rl_work_years)
    RelativeLayout rlWorkYears;
    @Bind(R.id.tv_telephone)
    TextView tvTelephone;
    @Bind(R.id.rl_telephone)
    RelativeLayout rlTelephone;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.rl_sex)
    RelativeLayout rlSex;
    @Bind(R.id.tv_age)
    TextView tvAge;
    @Bind(R.id.rl_age)
    RelativeLayout rlAge;
    @Bind(R.id.tv_his)
    TextView tvHis;
    @Bind(R.id.rl_his)
    RelativeLayout rlHis;
    @Bind(R.id.tv_area)
    TextView tvArea;
    @Bind(R.id.rl_area)
    RelativeLayout rlArea;
    @Bind(R.id.tv_apply)
    TextView tvApply;
    /**
     * loginPresenter sends the registration and commendPresenter the lookups; both are created in
     * initViews, so no click handler may use them before it has run.
     */
    private ILoginPresenter loginPresenter;
    private ICommendPresenter commendPresenter;
    //全局变量
    private String sex;
    /**
     * These fields hold what submit sends, not what the rows display: age and work_years come from
     * dialog callbacks, telephone from onActivityResult, and the three area ids are filled only at
     * submit.
     */
    private String age;
    private String work_years;
    private String telephone;
    private String name;
    private String area_first_id;
    private String area_second_id;
    private String area_third_id;
    private String hisId;
    /**
     * Area tree from updateGetArea; it stays null until a successful reply, and all hospital and
     * area-id lookups index into it by proPos, cityPos and areaPos.
     */
    private List<AreaBean.AreaHospitalBean> beanList;
    private JobTitleDialog jobTitleDialog;
    private AddressDialog addressDialog;
    /**
     * job_name and job_id are filled side by side in updateGetJobTitle, so the title at index pos
     * in the picker gives the id at the same index.
     */
    private List<String> job_name = new ArrayList<>();
    private List<String> job_id = new ArrayList<>();
    private String value;
    /**
     * Positions in beanList saved by the area dialog; they start at 0, so a submit without picking
     * an area looks up ids at positions 0, 0, 0.
     */
    private int proPos = 0;
    private int cityPos = 0;
    private int areaPos = 0;
    private String jobId = "";
    private String getArea = "";
    private WorkYearsDialog workYearsDialog;
    /**
     * Passed to PhoneActivity as the request code and compared in onActivityResult against the
     * result code that comes back.
     */
    public static final int REQUEST_CODE = 272;

    /**
     * Starts this screen without extras and without waiting for a result.
     */
    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, ApplyActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getResId() {
        return R.id.ll_apply;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_apply;
    }


    @Override
    protected void initViews() {
        // Must run first, since every view field used below is null until binding is done.
        ButterKnife.bind(this);
        ivLeft.setVisibility(View.VISIBLE);
        tvTitleMid.setText("申请账号");
        loginPresenter = new LoginPresenter(this);
        commendPresenter = new CommendPresenter(this);
        // Results return through updateGetJobTitle and updateGetArea; until those run, the job
        // picker has an empty list and beanList is null.
        commendPresenter.getJobTitle(this);
        commendPresenter.getArea(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initContent() {

    }

    /**
     * Each dialog case creates a fresh dialog, passes the row's current text as the preselected
     * value, and sets a listener that updates both the row and the stored value.
     */
    @OnClick({R.id.iv_left, R.id.rl_job_title, R.id.rl_work_years, R.id.rl_telephone, R.id.rl_sex, R.id.rl_age, R.id.rl_his, R.id.rl_area, R.id.tv_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_sex:
                final String sexStr = tvSex.getText().toString().trim();
                jobTitleDialog = new JobTitleDialog(this, "SEX");
                jobTitleDialog.setList(Cantants.sex(), sexStr, false);
                jobTitleDialog.setJobTitleListener(new JobTitleDialog.OnSelectJobTitleListener() {
                    @Override
                    public void onJobTitle(String str, int pos) {
                        // sex keeps the displayed label here; it becomes a code only at submit.
                        ApplyActivity.this.sex = str;
                        tvSex.setText(ApplyActivity.this.sex);
                    }
                });

                break;
            case R.id.rl_age:
                final String ageStr = tvAge.getText().toString().trim();
                jobTitleDialog = new JobTitleDialog(this, "AGE");
                jobTitleDialog.setList(Cantants.age(), ageStr, false);
                jobTitleDialog.setJobTitleListener(new JobTitleDialog.OnSelectJobTitleListener() {
                    @Override
                    public void onJobTitle(String str, int pos) {
                        tvAge.setText(str);
                        // The row shows the full label, but age holds StringUtils.getStringNum of
                        // it, and that is what regist receives.
                        ApplyActivity.this.age = StringUtils.getStringNum(str);
                    }
                });
                break;
            case R.id.rl_area:
                final String area = tvArea.getText().toString().trim();
                addressDialog = new AddressDialog(this);
                // The dialog opens at positions 0, 0, 0 with the current text, not at the saved
                // proPos, cityPos and areaPos.
                addressDialog.setTimeList(beanList, area, "", 0, 0, 0);
                addressDialog.setOnAreaListener(new AddressDialog.OnAreaListener() {
                    @Override
                    public void onAreaName(String name, int proPos, int cityPos, int areaPos) {
                        // Another area drops the hospital chosen in the old one.
                        if (!name.equals(tvArea.getText().toString())) {
                            hisId = null;
                            tvHis.setText(R.string.login_choose);
                        }
                        tvArea.setText(name);
                        // These positions drive both the hospital list and the area ids at submit,
                        // so they are saved together with the name.
                        ApplyActivity.this.proPos = proPos;
                        ApplyActivity.this.cityPos = cityPos;
                        ApplyActivity.this.areaPos = areaPos;
                    }
                });
                break;
            case R.id.rl_job_title://职称
                value = tvJobTitle.getText().toString().trim();
                jobTitleDialog = new JobTitleDialog(this, "JOB");
                // The picker lists job_name, and pos from its callback is used to index job_id.
                jobTitleDialog.setList(job_name, value, false);
                jobTitleDialog.setJobTitleListener(new JobTitleDialog.OnSelectJobTitleListener() {
                    @Override
                    public void onJobTitle(String str, int pos) {
                        tvJobTitle.setText(str);
                        jobId = job_id.get(pos).toString();
                    }
                });
                break;

            case R.id.rl_work_years:
                final String work = tvWorkYears.getText().toString().trim();
                workYearsDialog = new WorkYearsDialog(this, "请选择从业年限");
                workYearsDialog.setTimeList(Cantants.work_years(), Cantants.work_moth(), work, 1);
                workYearsDialog.setOnWorkYearsListener(new WorkYearsDialog.OnWorkYearsListener() {
                    @Override
                    public void onWorkYears(String years, String moth) {
                        tvWorkYears.setText(years);
                        // Only the second callback value is kept for submission; the first is only
                        // displayed.
                        work_years = moth;

                    }
                });
                break;
            case R.id.rl_telephone://手机号
                // The number is entered on PhoneActivity and comes back through onActivityResult.
                PhoneActivity.openResultActivity(this, REQUEST_CODE);
                break;
            case R.id.rl_his:
                // Until an area is picked, the area text equals this literal, so the hospital list
                // is refused instead of being built from the default positions.
                if (tvArea.getText().toString().equals("请选择")) {
                    ToastUtil.showToast("请先选择区域");
                    return;
                }
                final String Hospital = tvHis.getText().toString().trim();
                jobTitleDialog = new JobTitleDialog(this, "HOSPITAL");
                // The hospital list is built from beanList at the saved positions, so it changes
                // whenever the area dialog saves new ones.
                jobTitleDialog.setList(ToolUtils.getHospitalList(beanList, proPos, cityPos, areaPos), Hospital, true);
                jobTitleDialog.setJobTitleListener(new JobTitleDialog.OnSelectJobTitleListener() {
                    @Override
                    public void onJobTitle(String str, int pos) {
                        tvHis.setText(str);
                        // hisId comes from the same positions plus pos, so it matches the list
                        // just shown as long as the positions do not change in between.
                        hisId = ToolUtils.getHospitalId(beanList, proPos, cityPos, areaPos, pos);
                    }
                });
                break;
            case R.id.tv_apply:
                // The ids are recomputed from the current positions on every submit rather than
                // stored when the area is picked.
                area_first_id = ToolUtils.getProviceId(beanList, proPos);
                area_second_id = ToolUtils.getCityId(beanList, proPos, cityPos);
                area_third_id = ToolUtils.getAreaId(beanList, proPos, cityPos, areaPos);
                name = etName.getText().toString().trim();
                // map the displayed sex to the code expected by the server
                if (sex != null) {
                    // Example: "男" becomes "1"; a second submit finds "1", matches no case and
                    // sends it unchanged, and any other label also passes through as it is.
                    switch (sex) {
                        case "男":sex="1";break;
                        case "女":sex="2";break;
                    }
                }
                // regist is called only when ApplyStringUtils.isEmpty returns false for the ten
                // values; otherwise nothing is sent from here.
                boolean isEmpty = ApplyStringUtils.isEmpty(jobId, work_years, telephone, name, sex, age, area_first_id, area_second_id, area_third_id, hisId);
                if (!isEmpty) {
                    loginPresenter.regist(ApplyActivity.this, jobId, work_years, telephone, name, sex, age, area_first_id, area_second_id, area_third_id, hisId);
                }
                break;
            case R.id.iv_left:
                // Closes the screen and drops any input.
                finish();
                break;


        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The number is taken only when the result code equals REQUEST_CODE (272), so
        // PhoneActivity must finish with that code and a "phone" extra.
        switch (resultCode) {
            case REQUEST_CODE:
                telephone = data.getStringExtra("phone");
                tvTelephone.setText(telephone);
                break;

        }
    }

    @Override
    public void onError(Object object) {

    }

    @Override
    public void updateGetArea(AreaBean areaBean) {
        // On a failed reply beanList keeps its previous value, which is null if no reply has
        // succeeded.
        if (areaBean.OK()) {
            // A new list is built on each successful reply, so a later reply replaces the tree
            // instead of adding to it.
            beanList = new ArrayList<AreaBean.AreaHospitalBean>();
            beanList.addAll(areaBean.getArea_hospital());
        }
    }

    @Override
    public void updateGetJobTitle(JobTitleBean jobTitleBean) {
        if (jobTitleBean.OK()) {
            // Titles are cleared before refilling so a repeated reply does not list them twice.
            if (job_name.size() > 0) {
                job_name.clear();
            }
            for (int i = 0; i < jobTitleBean.getList().size(); i++) {
                job_name.add(jobTitleBean.getList().get(i).getJob_title());
                job_id.add(jobTitleBean.getList().get(i).getJob_id());
            }

            if (jobTitleDialog != null) {
            }

        }
    }

    @Override
    public void updateImage(ImageBean imageBean, int number) {

    }

    @Override
    public void updateLogin(LoginBean loginBean) {

    }

    @Override
    public void updateCode(GetCodeBean codeBean) {

    }

    @Override
    public void updateRegist(SuccessBean successBean) {
        // Error code 3 keeps the screen open with a toast; only an errmsg of "ok" counts as
        // success and closes it, and any other reply shows nothing.
        if (successBean.getErrcode() == 3) {
            ToastUtil.showToast("手机号已存在");
        } else if (successBean.getErrmsg().equals("ok")) {
            ToastUtil.showToast("提交成功,请等待审核");
            finish();
        }
    }
}
