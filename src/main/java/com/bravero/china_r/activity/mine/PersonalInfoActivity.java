/*
 * Lets a doctor view and edit their own profile. On start, the two presenters are asked for the
 * area and hospital tree, the job title list and the doctor's saved profile. Their callbacks fill
 * the lists and form fields, and updateDoctorInfo also maps the saved area ids to positions in the
 * tree. onViewClicked opens picker dialogs whose listeners write the chosen text into views and
 * store ids, indexes or months in fields. Submitting validates the form and sends either a full
 * leader profile or a shorter assistant one, chosen by the login's leader flag. A success answer
 * returns RESULT_OK and closes the screen.
 */
package com.bravero.china_r.activity.mine;

import android.content.Intent;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravero.china_r.R;
import com.bravero.china_r.activity.BaseActivity;
import com.bravero.china_r.activity.PhoneActivity;
import com.bravero.china_r.bean.AreaBean;
import com.bravero.china_r.bean.CertificationInfoBean;
import com.bravero.china_r.bean.DoctorCodeBean;
import com.bravero.china_r.bean.DoctorInComeBean;
import com.bravero.china_r.bean.DoctorNoticeBean;
import com.bravero.china_r.bean.DoctorsInfoBean;
import com.bravero.china_r.bean.ImageBean;
import com.bravero.china_r.bean.IncomeInfoBean;
import com.bravero.china_r.bean.JobTitleBean;
import com.bravero.china_r.bean.MyIndexBean;
import com.bravero.china_r.bean.PatientAuditBean;
import com.bravero.china_r.bean.SuccessBean;
import com.bravero.china_r.cantants.Cantants;
import com.bravero.china_r.dialog.AddressDialog;
import com.bravero.china_r.dialog.CameraDialog;
import com.bravero.china_r.dialog.JobTitleDialog;
import com.bravero.china_r.dialog.WorkYearsDialog;
import com.bravero.china_r.http.CInterface;
import com.bravero.china_r.presenter.IPersenter.IAdminPresenter;
import com.bravero.china_r.presenter.IPersenter.ICommendPresenter;
import com.bravero.china_r.presenter.IPersenter.ILoginPresenter;
import com.bravero.china_r.presenter.impl.AdminPresenter;
import com.bravero.china_r.presenter.impl.CommendPresenter;
import com.bravero.china_r.tools.LoginInfo;
import com.bravero.china_r.tools.ToolUtils;
import com.bravero.china_r.utils.GlideUtils;
import com.bravero.china_r.utils.SPUtil;
import com.bravero.china_r.utils.StringUtils;
import com.bravero.china_r.utils.ToastUtil;
import com.bravero.china_r.utils.VerifyUtils;
import com.bravero.china_r.view.Iview.IAdminView;
import com.bravero.china_r.view.Iview.ICommendView;
import com.bravero.china_r.view.init.ImageViewPlus;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改个人信息
 */
public class PersonalInfoActivity extends BaseActivity implements ICommendView, IAdminView, View.OnTouchListener {
    /**
     * Filled when initViews calls ButterKnife.bind; no bound field may be used before that call.
     */
    @Bind(R.id.iv_left)
    RelativeLayout mRlLeft;
    @Bind(R.id.tv_title_mid)
    TextView mTvTitleMid;
    @Bind(R.id.tv_info_header)
    ImageViewPlus mIvHeader;
    @Bind(R.id.tv_info_name)
    EditText mTvName;
    @Bind(R.id.tv_info_gender)
    TextView mTvGender;
    @Bind(R.id.tv_info_age)
    TextView mTvAge;
    @Bind(R.id.tv_info_job)
    TextView mTvJobName;
    @Bind(R.id.tv_info_year)
    TextView mTvJobYear;
    @Bind(R.id.tv_info_zhiye_renzheng)
    TextView mTvZhiyeRenzheng;
    @Bind(R.id.tv_info_hospital)
    TextView mTvHospital;
    @Bind(R.id.tv_info_card)
    EditText mEtIDCard;
    /**
     * Filled from the profile, and again from the phone-change result under request 2.
     */
    @Bind(R.id.tv_info_phone)
    EditText mEtPhone;//手机号
    @Bind(R.id.tv_info_address)
    EditText mEtAddress;
    @Bind(R.id.tv_info_back)
    EditText mEtBank;
    @Bind(R.id.tv_info_backcard)
    EditText mEtBankCard;
    @Bind(R.id.tv_info_morning_time)
    TextView mTvMorningTime;
    @Bind(R.id.tv_info_pmtime)
    TextView mTvPmtime;
    @Bind(R.id.tv_info_tuandui_name)
    EditText mEtTeamName;
    @Bind(R.id.et_info_zhuanye_shanchang)
    EditText mEtProfession;
    @Bind(R.id.et_info_zhiye_jingli)
    EditText mEtPractice;
    @Bind(R.id.et_info_jieshao)
    EditText mEtIntroduction;
    @Bind(R.id.btn_info_sure)
    Button mBtnSure;
    @Bind(R.id.tv_info_area)
    TextView mTvArea;
    @Bind(R.id.rl_area)
    RelativeLayout mRlArea;
    @Bind(R.id.rl_hospital)
    RelativeLayout mRlHospital;
    @Bind(R.id.ll_info_layout)//负责人布局显示隐藏
    LinearLayout mLlLayout;
    /**
     * Last number returned by the phone-change screen; it is also written straight into mEtPhone.
     */
    private String phone;
    /**
     * A new dialog is built on each header click.
     */
    private CameraDialog cameraDialog;
    private ICommendPresenter commendPresenter;
    private IAdminPresenter iAdminPresenter;
    /**
     * job_name and job_id are parallel lists: index i from the job title dialog picks the id at
     * the same index in job_id.
     */
    private List<String> job_name = new ArrayList<>();
    private List<String> job_id = new ArrayList<>();
    /**
     * A province, city, district tree, each level with a child list. proPos, cityPos and areaPos
     * index its three levels in that order.
     */
    private List<AreaBean.AreaHospitalBean> beanList = new ArrayList<>();
    /**
     * The gender dialog sets this to index plus one, but both submit paths recompute it from the
     * gender text before sending.
     */
    int sexId;
    /**
     * The three area ids sent by upData. They start as the profile's ids and are replaced when the
     * area dialog returns a choice.
     */
    private String area_frist_id;
    private String area_second_id;
    private String area_third_id;//你所选择地区的id
    /**
     * Sent on both submit paths. It starts as the profile's job id and is replaced when a job
     * title is picked.
     */
    private String jobId;
    /**
     * Cleared to empty when a different area is picked, and set again by the hospital picker.
     */
    private String hisId;//医院id
    private JobTitleDialog jobTitleDialog;//职位选择
    private AddressDialog addressDialog;
    private WorkYearsDialog workYearsDialog;
    private ILoginPresenter loginPresenter;
    /**
     * These start at 0, so the area dialog opens on the first entries until updateDoctorInfo finds
     * the saved area in beanList.
     */
    private int proPos = 0;
    private int cityPos = 0;
    private int areaPos = 0;
    /**
     * Server code for the certification state, null until the profile arrives. onViewClicked acts
     * on "0" to "3", and updateDoctorInfo maps the same codes to labels.
     */
    private String certification_state;
    /**
     * Month value from the work-years dialog. It is sent only when the shown work-years text
     * differs from the one rebuilt from the profile.
     */
    private String chooseMonth = "";
    /**
     * Total months exactly as the profile sent them; sent back unchanged when the work years were
     * not edited.
     */
    private String oldMonth = "";//传过来的月份
    /**
     * The profile's three area names joined with no separator; handed to the area dialog.
     */
    private String getArea = "";
    /**
     * The profile when it came before the area list; updateGetArea shows it again to map its area.
     */
    private DoctorsInfoBean doctorInfo;

    @Override
    protected int getContentView() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected int getResId() {
        return R.id.ll_personal_layout;
    }

    @Override
    protected void initViews() {
        // This must come first, because every later line in initViews touches a bound field.
        ButterKnife.bind(this);
        mRlLeft.setVisibility(View.VISIBLE);
        mTvTitleMid.setText("个人信息");
        commendPresenter = new CommendPresenter(this);
        // The area, job title and doctor info requests all answer asynchronously. updateDoctorInfo
        // can only map the saved area to dialog positions if the area list has already arrived;
        // else updateGetArea runs it again once the list is in.
        commendPresenter.getArea(this);
        // The activity serves as the presenter's view, so the presenter's answers return through
        // the update methods below.
        iAdminPresenter = new AdminPresenter(this);
        commendPresenter.getJobTitle(this);//获取职称
        iAdminPresenter.doctorInfo(mContext, getDoctorId());//请求个人信息
        // The three long text fields get onTouch so they can scroll their own text inside the
        // page.
        mEtProfession.setOnTouchListener(this);
        mEtPractice.setOnTouchListener(this);
        mEtIntroduction.setOnTouchListener(this);
        // Only a login whose leader flag is "1" sees the area row, the hospital row and the extra
        // block. The submit button picks its request by the same flag.
        if ("1".equals(LoginInfo.getLoginBean(mContext).getIs_leader())) {
            mRlArea.setVisibility(View.VISIBLE);
            mRlHospital.setVisibility(View.VISIBLE);
            mLlLayout.setVisibility(View.VISIBLE);
        } else {
            mRlArea.setVisibility(View.GONE);
            mRlHospital.setVisibility(View.GONE);
            mLlLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initContent() {

    }


    @OnClick({R.id.iv_left, R.id.tv_info_phone, R.id.rl_phone_layout, R.id.rl_age, R.id.rl_job_year, R.id.rl_jobtitle, R.id.rl_header, R.id.rl_morning,
            R.id.btn_info_sure, R.id.rl_gender, R.id.rl_afternoon, R.id.rl_certification, R.id.rl_area, R.id.rl_hospital})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.rl_phone_layout:
                //修改手机号，结果在onActivityResult的2中返回
                PhoneActivity.openResultActivity(this, 2);
                break;
            case R.id.rl_header:
                //上传头像
                cameraDialog = new CameraDialog(this, "PersonalInfoActivity");
                cameraDialog.setImageView(mIvHeader);
                cameraDialog.setSelectCount(1);
                break;
            case R.id.rl_gender://选择性别
                String sex = mTvGender.getText().toString().trim();
                jobTitleDialog = new JobTitleDialog(this, "SEX");
                // The current gender text is passed along with the fixed list.
                jobTitleDialog.setList(Cantants.sex(), sex, false);
                jobTitleDialog.setJobTitleListener(new JobTitleDialog.OnSelectJobTitleListener() {
                    @Override
                    public void onJobTitle(String jobTitle, int i) {
                        mTvGender.setText(jobTitle);
                        // Index 0 gives 1 and index 1 gives 2, the same codes the submit paths
                        // derive from the text.
                        sexId = i + 1;
                    }
                });
                break;
            case R.id.rl_age:
                //选择年龄
                String age = mTvAge.getText().toString().trim();
                jobTitleDialog = new JobTitleDialog(this, "AGE");
                jobTitleDialog.setList(Cantants.age(), age, false);
                jobTitleDialog.setJobTitleListener(new JobTitleDialog.OnSelectJobTitleListener() {
                    @Override
                    public void onJobTitle(String jobTitle, int i) {
                        mTvAge.setText(jobTitle);
                    }
                });
                break;
            case R.id.rl_jobtitle:
                //选择职称
                String jobName = mTvJobName.getText().toString().trim();
                jobTitleDialog = new JobTitleDialog(this, "JOB");
                jobTitleDialog.setList(job_name, jobName, false);
                jobTitleDialog.setJobTitleListener(new JobTitleDialog.OnSelectJobTitleListener() {
                    @Override
                    public void onJobTitle(String jobTitle, int i) {
                        mTvJobName.setText(jobTitle);
                        // i indexes job_name, so job_id at the same index holds the matching id.
                        // This depends on both lists having been filled in the same order.
                        jobId = job_id.get(i).toString();
                    }
                });
                break;
            case R.id.rl_job_year:
                //工作年限
                String jobYear = mTvJobYear.getText().toString().trim();
                workYearsDialog = new WorkYearsDialog(this, "请选择从业年限");
                workYearsDialog.setTimeList(Cantants.work_years(), Cantants.work_moth(), jobYear, 2);
                workYearsDialog.setOnWorkYearsListener(new WorkYearsDialog.OnWorkYearsListener() {
                    @Override
                    public void onWorkYears(String time, String Month) {
                        mTvJobYear.setText(time);//选择的年份和月份
                        // The month is kept apart from the shown text. Submit sends it only when
                        // the shown text no longer matches the profile's value.
                        chooseMonth = Month;
                    }
                });
                break;
            case R.id.rl_certification:
                //认证
                if ("0".equals(certification_state) || "3".equals(certification_state)) {
                    startActivityForResult(new Intent(this, CertificationActivity.class)
                            .putExtra("certification_state", certification_state), 1);
                } else if ("1".equals(certification_state)) {
                    ToastUtil.showToast("请等待审核");
                } else if ("2".equals(certification_state)) {
                    ToastUtil.showToast("审核已通过");
                }
                break;
            case R.id.btn_info_sure:
                //提交
                KLog.e("TAG", "点击提交");
                // Leaders send the full profile through upData; everyone else sends the assistant
                // subset.
                if ("1".equals(LoginInfo.getLoginBean(mContext).getIs_leader())) { //是负责人
                    KLog.e("TAG", "点击提交执行 upData()");
                    upData();
                } else {
                    KLog.e("TAG", "点击提交执行 modifyAssistantDoctorData()");
                    modifyAssistantDoctorData();
                }
                break;
            case R.id.rl_morning://上午服务时间
                String morningTime = mTvMorningTime.getText().toString().trim();
                workYearsDialog = new WorkYearsDialog(this, "请选择上午服务时间");
                workYearsDialog.setTimeList(Cantants.monring(), Cantants.monring(), morningTime, 3);
                workYearsDialog.setOnWorkYearsListener(new WorkYearsDialog.OnWorkYearsListener() {
                    @Override
                    public void onWorkYears(String time, String Month) {
                        Log.e("time", time);
                        // time must have at least ten characters, or substring throws. Example:
                        // "AAAAABBBBB" is split into two five-character halves and shown as
                        // "AAAAA-BBBBB".
                        String time1 = time.substring(0, 5);
                        String time2 = time.substring(5, 10);
                        mTvMorningTime.setText(time1 + "-" + time2);
                    }
                });
                break;

            case R.id.rl_afternoon://下午
                String afternoon = mTvPmtime.getText().toString();
                workYearsDialog = new WorkYearsDialog(this, "请选择下午服务时间");
                workYearsDialog.setTimeList(Cantants.afternoon(), Cantants.afternoon(), afternoon, 4);
                workYearsDialog.setOnWorkYearsListener(new WorkYearsDialog.OnWorkYearsListener() {
                    @Override
                    public void onWorkYears(String time, String Month) {
                        // Same split as the morning picker; a value shorter than ten characters
                        // throws here too.
                        String time1 = time.substring(0, 5);
                        String time2 = time.substring(5, 10);
                        mTvPmtime.setText(time1 + "-" + time2);
                    }
                });
                break;
            case R.id.rl_area://选择地区
                String areaStr = mTvArea.getText().toString().trim();
                addressDialog = new AddressDialog(this);
                // getArea and the three positions come from updateDoctorInfo, or from an earlier
                // pick in this dialog.
                addressDialog.setTimeList(beanList, areaStr, getArea, proPos, cityPos, areaPos);
                addressDialog.setOnAreaListener(new AddressDialog.OnAreaListener() {
                    @Override
                    public void onAreaName(String address, int pro, int city, int area) {
                        // Another area drops the hospital of the old one; one must be picked again.
                        if (!address.equals(mTvArea.getText().toString())) {
                            mTvHospital.setText("");
                            hisId = "";
                        }
                        mTvArea.setText(address);
                        proPos = pro;
                        cityPos = city;
                        areaPos = area;
                        // The ids are read from beanList at the new positions, and these are what
                        // upData sends.
                        area_frist_id = ToolUtils.getProviceId(beanList, proPos);
                        area_second_id = ToolUtils.getCityId(beanList, proPos, cityPos);
                        area_third_id = ToolUtils.getAreaId(beanList, proPos, cityPos, areaPos);
                    }
                });
                break;
            case R.id.rl_hospital:
                String area = mTvArea.getText().toString().trim();
                // The hospital list depends on the chosen area, so an empty area or the
                // placeholder text blocks the dialog.
                if (!StringUtils.isEmpty(area) && !"请选择".equals(area)) {
                    String hospital = mTvHospital.getText().toString().trim();
                    //选择医院
                    jobTitleDialog = new JobTitleDialog(this, "HOSPITAL");
                    // The hospital list comes from the district that the three stored positions
                    // point to in beanList.
                    jobTitleDialog.setList(ToolUtils.getHospitalList(beanList, proPos, cityPos, areaPos), hospital, true);
                    jobTitleDialog.setJobTitleListener(new JobTitleDialog.OnSelectJobTitleListener() {
                        @Override
                        public void onJobTitle(String jobTitle, int position) {
                            mTvHospital.setText(jobTitle);
                            //省 市 区 医院位置
                            hisId = ToolUtils.getHospitalId(beanList, proPos, cityPos, areaPos, position);
                        }
                    });
                } else {
                    ToastUtil.showToast("请先选择地区");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the certification screen and request 2 the phone-change screen. Only the
        // returned data is checked, not resultCode.
        switch (requestCode) {
            case 1:
                if (data != null) {
                    String flag = data.getStringExtra("flag");
                    // Only the "success" flag changes the label; any other flag or a missing flag
                    // leaves it as it was.
                    if ("success".equals(flag)) {
                        //成功
                        mTvZhiyeRenzheng.setText("审核中");
                    }
                }
                break;
            case 2:
                if (data != null) {
                    phone = data.getStringExtra("phone");
                    mEtPhone.setText(phone);
                }
                break;
        }
    }

    private void getContent() {

    }

    /**
     * 修改个人信息
     */
    private void modifyAssistantDoctorData() {
        // Assistant path: reads the subset of fields an assistant can edit and checks them in
        // order, stopping at the first failure with a toast.
        String name = mTvName.getText().toString().trim();
        String sex = mTvGender.getText().toString().trim();
        String age = mTvAge.getText().toString().trim();
        String jobTitle = mTvJobName.getText().toString().trim();
        String jobYear = mTvJobYear.getText().toString().trim();
        String id_number = mEtIDCard.getText().toString().trim();
        String telephone = mEtPhone.getText().toString().trim();
        String address = mEtAddress.getText().toString().trim();

        if (StringUtils.isEmpty(name)) {
            ToastUtil.showToast("请输入姓名");
            return;
        }
        if (StringUtils.isEmpty(sex)) {
            ToastUtil.showToast("请选择性别");
            return;
        }
        if (StringUtils.isEmpty(age)) {
            ToastUtil.showToast("请选择年龄");
            return;
        }
        if (StringUtils.isEmpty(jobTitle)) {
            ToastUtil.showToast("请选择从业年限");
            return;
        }
        // The phone is checked by VerifyUtils even when unchanged, so a saved number that fails
        // the check blocks submission.
        if (!VerifyUtils.isMobileNumber(telephone)) {
            ToastUtil.showToast("请输入正确手机号");
            return;
        }

        // The avatar path that updateDoctorInfo saved in preferences.
        String headerUrl = (String) SPUtil.get(mContext, "headerUrl", "");
        String jobyear = "";
        // Rebuilds the work-years text from year and month the way updateDoctorInfo formats it, to
        // tell whether the user changed it. For example, year 2 and month 3 give "2年3月", and year
        // 2 with month 0 gives "2年".
        if (this.month != 0 && year != 0) {
            jobyear = String.valueOf(year) + "年" + String.valueOf(this.month) + "月";
        } else if (this.month == 0 && year != 0) {
            jobyear = String.valueOf(year) + "年";
        } else if (year == 0 && this.month != 0) {
            jobyear = String.valueOf(this.month) + "月";
        }
        String month = "";
        if (jobyear.equals(jobYear)) {//相同说明没有修改从业年限，沿用原来的月份
            month = oldMonth;
        } else {
            month = chooseMonth;
        }
        // sexId is recomputed here, so the dialog's stored index matters only through the text it
        // set.
        if ("男".equals(sex)) {
            sexId = 1;
        } else if ("女".equals(sex)) {
            sexId = 2;
        } else {
            ToastUtil.showToast("请选择性别");
            return;
        }
        // The request answers asynchronously. The three preferences below are written at once,
        // before any answer arrives.
        iAdminPresenter.modifyassistantdoctor(mContext, getDoctorId(), name, headerUrl, String.valueOf(sexId), age, jobId, month, id_number, telephone, address);
        SPUtil.put(this, "USERNAME", name);
        SPUtil.put(this, "USERJOB", jobTitle);
        SPUtil.put(this, "USERHOSPITAL", mTvHospital.getText().toString().trim());
    }

    private void upData() {
        //提交修改后的数据
        String name = mTvName.getText().toString().trim();
        String sex = mTvGender.getText().toString().trim();
        String age = mTvAge.getText().toString().trim();
        String jobTitle = mTvJobName.getText().toString().trim();
        String jobYear = mTvJobYear.getText().toString().trim();
        String area = mTvArea.getText().toString().trim();
        String hospital = mTvHospital.getText().toString().trim();
        String id_number = mEtIDCard.getText().toString().trim();
        String telephone = mEtPhone.getText().toString().trim();
        String address = mEtAddress.getText().toString().trim();
        String bank = mEtBank.getText().toString().trim();
        String bank_card = mEtBankCard.getText().toString().trim();
        String morning = mTvMorningTime.getText().toString().trim();
        String afternoon = mTvPmtime.getText().toString().trim();
        String team = mEtTeamName.getText().toString().trim();
        String professional_good = mEtProfession.getText().toString().trim();
        String career_experience = mEtPractice.getText().toString().trim();
        String Introduction = mEtIntroduction.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            ToastUtil.showToast("请输入姓名");
            return;
        }
        if (StringUtils.isEmpty(sex)) {
            ToastUtil.showToast("请选择性别");
            return;
        }
        if (StringUtils.isEmpty(age)) {
            ToastUtil.showToast("请选择年龄");
            return;
        }
        if (StringUtils.isEmpty(jobTitle)) {
            ToastUtil.showToast("请选择从业年限");
            return;
        }
        // Area and hospital are checked by their shown text, while the ids sent come from
        // updateDoctorInfo or the pickers. Picking a different area clears the hospital text, so
        // this check stops submission until a hospital is picked again.
        if (StringUtils.isEmpty(area)) {
            ToastUtil.showToast("请选择地区");
            return;
        }
        if (StringUtils.isEmpty(hospital)) {
            ToastUtil.showToast("请选择医院");
            return;
        }
        if (!VerifyUtils.isMobileNumber(telephone)) {
            ToastUtil.showToast("请输入正确手机号");
            return;
        }

        String headerUrl = (String) SPUtil.get(mContext, "headerUrl", "");
        String jobyear = "";
        if (this.month != 0 && year != 0) {
            jobyear = String.valueOf(year) + "年" + String.valueOf(this.month) + "月";
        } else if (this.month == 0 && year != 0) {
            jobyear = String.valueOf(year) + "年";
        } else if (year == 0 && this.month != 0) {
            jobyear = String.valueOf(this.month) + "月";
        }
        String month = "";
        if (jobyear.equals(jobYear)) {//相同说明没有修改从业年限，沿用原来的月份
            month = oldMonth;
        } else {
            month = chooseMonth;
        }

        // Each long text is capped at 800 characters. The first one over the limit is reported and
        // nothing is sent.
        if (professional_good.length() > 800) {
            ToastUtil.showToast("专业擅长超过800字");
            return;
        } else if (career_experience.length() > 800) {
            ToastUtil.showToast("执业经历超过800字");
            return;
        } else if (Introduction.length() > 800) {
            ToastUtil.showToast("我的简介超过800字");
            return;
        }

        if ("男".equals(sex)) {
            sexId = 1;
        } else if ("女".equals(sex)) {
            sexId = 2;
        } else {
            ToastUtil.showToast("请选择性别");
            return;
        }

        // Same preference writes as the assistant path, done right after the request is sent and
        // before its answer.
        iAdminPresenter.modifyDoctorInfo(mContext, getDoctorId(), name, headerUrl, String.valueOf(sexId), age, jobId, month
                , area_frist_id, area_second_id, area_third_id, hisId, id_number, telephone, address, bank, bank_card, morning,
                afternoon, team, professional_good, career_experience, Introduction);
        SPUtil.put(this, "USERNAME", name);
        SPUtil.put(this, "USERJOB", jobTitle);
        SPUtil.put(this, "USERHOSPITAL", mTvHospital.getText().toString().trim());
    }


    @Override
    public void onError(Object object) {

    }

    @Override
    public void updateGetArea(AreaBean areaBean) {
        // Only an OK answer replaces beanList; on any other answer the old list and the held
        // profile stay as they are.
        if (areaBean.OK()) {
            beanList = new ArrayList<>();
            beanList.addAll(areaBean.getArea_hospital());
            // If the profile came first and was held in doctorInfo, updateDoctorInfo runs again so
            // the saved area can be found. That rerun also rewrites every form field from the held
            // profile.
            if (doctorInfo != null) updateDoctorInfo(doctorInfo);
        }
    }

    @Override
    public void updateGetJobTitle(JobTitleBean jobTitleBean) {
        // On an OK answer, fills the two parallel lists in the server's order.
        if (jobTitleBean.OK()) {
            if (job_name.size() > 0) {
                job_name.clear();
            }
            for (int i = 0; i < jobTitleBean.getList().size(); i++) {
                job_name.add(jobTitleBean.getList().get(i).getJob_title());
                job_id.add(jobTitleBean.getList().get(i).getJob_id());
            }
        }
    }

    @Override
    public void updateImage(ImageBean imageBean, int number) {

    }

    /**
     * Whole years and leftover months of the profile's work years; both stay 0 until the profile
     * arrives.
     */
    int year;
    int month;

    /**
     * 个人信息
     *
     * @param doctorsInfoBean
     */
    @Override
    public void updateDoctorInfo(DoctorsInfoBean doctorsInfoBean) {
        // A null profile is ignored and leaves the form as it is.
        if (doctorsInfoBean != null) {
            // The profile is held only while the area list is still empty, so updateGetArea can
            // replay it.
            if (beanList.isEmpty()) doctorInfo = doctorsInfoBean;
            mTvName.setText(doctorsInfoBean.getDoctor_name());
            mTvGender.setText(doctorsInfoBean.getSex());
            mTvAge.setText(doctorsInfoBean.getAge());
            mTvJobName.setText(doctorsInfoBean.getJob_title());

            // work_years counts months. For example, 27 gives year 2 and month 3, shown as "2年3月";
            // 24 gives "2年"; 5 gives "5月"; and 0 reaches the last branch and shows "0年0月".
            year = (int) Math.floor(Integer.valueOf(doctorsInfoBean.getWork_years()) / 12);
            oldMonth = doctorsInfoBean.getWork_years();
            month = (Integer.valueOf(doctorsInfoBean.getWork_years()) % 12);
            if (month == 0 && year != 0) {
                mTvJobYear.setText(String.valueOf(year) + "年");
            } else if (year == 0 && month != 0) {
                mTvJobYear.setText(String.valueOf(month) + "月");
            } else {
                mTvJobYear.setText(String.valueOf(year) + "年" + String.valueOf(month) + "月");
            }
            certification_state = doctorsInfoBean.getCertification_state();
            //0待添加认证 1 正在审核 2审核通过 3审核未通过
            String type = "";
            if ("0".equals(doctorsInfoBean.getCertification_state())) {
                type = "添加认证";
            } else if ("1".equals(doctorsInfoBean.getCertification_state())) {
                type = "正在审核";
            } else if ("2".equals(doctorsInfoBean.getCertification_state())) {
                type = "审核通过";
            } else if ("3".equals(doctorsInfoBean.getCertification_state())) {
                type = "审核未通过";
            }
            mTvZhiyeRenzheng.setText(type); //认证状态
            // The three area names are joined with no separator, in the same form as getArea
            // below.
            mTvArea.setText(doctorsInfoBean.getArea_first_name() + doctorsInfoBean.getArea_second_name() + doctorsInfoBean.getArea_third_name());//地区

            mTvHospital.setText(doctorsInfoBean.getHospital());
            mEtIDCard.setText(doctorsInfoBean.getId_number());
            mEtPhone.setText(doctorsInfoBean.getTelephone());
            mEtAddress.setText(doctorsInfoBean.getAddress());
            mEtBankCard.setText(doctorsInfoBean.getBank_card());
            mEtBank.setText(doctorsInfoBean.getBank());//银行
            mTvMorningTime.setText(doctorsInfoBean.getMorning());
            mTvPmtime.setText(doctorsInfoBean.getAfternoon());
            mEtTeamName.setText(doctorsInfoBean.getTeam());//团队名称
            mEtProfession.setText(doctorsInfoBean.getProfessional_good());
            mEtPractice.setText(doctorsInfoBean.getCareer_experience());
            mEtIntroduction.setText(doctorsInfoBean.getIntroduction());
            GlideUtils.loadImage(mContext, CInterface.BASE_URL + doctorsInfoBean.getAvatar(), mIvHeader);
            // The avatar path saved here is what both submit paths send as headerUrl.
            SPUtil.put(mContext, "headerUrl", doctorsInfoBean.getAvatar());
            KLog.e("TAG", "读取头像地址" + CInterface.BASE_URL + doctorsInfoBean.getAvatar());
            // These ids replace any earlier choices, so a replay from updateGetArea resets the
            // area, hospital and job picks to the profile's values.
            area_frist_id = doctorsInfoBean.getArea_first_id();
            area_second_id = doctorsInfoBean.getArea_second_id();
            area_third_id = doctorsInfoBean.getArea_third_id();
            hisId = doctorsInfoBean.getHospital_id();
            jobId = doctorsInfoBean.getJob_id();
            getArea = doctorsInfoBean.getArea_first_name() + doctorsInfoBean.getArea_second_name() + doctorsInfoBean.getArea_third_name();
            // 显示原来的地区
            for (int w = 0; w < beanList.size(); w++) {
                if (area_frist_id.equals(beanList.get(w).getArea_id())) {
                    proPos = w;
                }
                for (int ww = 0; ww < beanList.get(w).getChild().size(); ww++) {
                    if (area_second_id.equals(beanList.get(w).getChild().get(ww).getArea_id())) {
                        cityPos = ww;
                    }
                    for (int www = 0; www < beanList.get(w).getChild().get(ww).getChild().size(); www++) {
                        if (area_third_id.equals(beanList.get(w).getChild().get(ww).getChild().get(www).getArea_id())) {
                            areaPos = www;
                        }
                    }
                }
            }
        }

    }

    @Override
    public void updateModifyDoctorInfo(SuccessBean successBean) {
        // Success needs errcode 0 and errmsg "ok". The caller then gets RESULT_OK with a "result"
        // extra and the screen closes. Any other answer shows a failure toast, and null does
        // nothing.
        if (successBean != null) {
            if (successBean.getErrcode() == 0 && "ok".equals(successBean.getErrmsg())) {
                ToastUtil.showToast("提交成功");
                Intent intent = new Intent();
                intent.putExtra("result", "成功");
                setResult(RESULT_OK, intent);
                finish();
            } else {
                ToastUtil.showToast("提交失败");
            }
        }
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
        // Same success rule and same close as updateModifyDoctorInfo, for the assistant request.
        if (successBean != null) {
            if (successBean.getErrcode() == 0 && "ok".equals(successBean.getErrmsg())) {
                ToastUtil.showToast("提交成功");
                Intent intent = new Intent();
                intent.putExtra("result", "成功");
                setResult(RESULT_OK, intent);
                finish();
            } else {
                ToastUtil.showToast("提交失败");
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Acts only on the three long text fields, and only while canVerticalScroll finds that
        // their text can still move.
        if ((v.getId() == R.id.et_info_zhuanye_shanchang && canVerticalScroll(mEtProfession)) || (v.getId() == R.id.et_info_jieshao && canVerticalScroll(mEtIntroduction)) || (v.getId() == R.id.et_info_zhiye_jingli && canVerticalScroll(mEtPractice))) {
            // Stops the parent from taking the gesture so the field scrolls its own text.
            // ACTION_UP hands the gesture back to the parent.
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returning false lets the EditText itself still handle the touch.
        return false;
    }

    /**
     * EditText竖直方向是否可以滚动
     *
     * @param editText 需要判断的EditText
     * @return true：可以滚动   false：不可以滚动
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // A difference of zero means the text fills the visible height exactly, so there is
        // nothing to scroll.
        if (scrollDifference == 0) {
            return false;
        }

        // Example: layout height 500, view height 300 and paddings of 20 each give an extent of
        // 260 and a difference of 240. At scrollY 0 the result is 0 < 239, so true, and at scrollY
        // 239 it is true because scrollY > 0. Shorter text gives a negative difference, so at
        // scrollY 0 the result is false.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }
}
