/*
 * Lets a doctor add a new assistant or edit an existing one through one form. initViews picks the
 * mode from the "title" extra: without it the form adds, and with it the form edits and, when an
 * "id" extra is present, requests the assistant's details. The presenters deliver job titles, the
 * area tree and the doctor's labels through the update callbacks, which fill the lists that the
 * pick-list dialogs opened from onViewClicked read. Dialog choices set both the shown text and the
 * matching id fields. upData then checks the form and sends those ids to addAssitant or
 * modifyAssitant, whose callbacks close the screen on success.
 */
package com.bravero.china_r.activity.team;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravero.china_r.R;
import com.bravero.china_r.http.CInterface;
import com.bravero.china_r.activity.BaseActivity;
import com.bravero.china_r.activity.PhoneActivity;
import com.bravero.china_r.bean.AreaBean;
import com.bravero.china_r.bean.AssistantDoctorDetailsBean;
import com.bravero.china_r.bean.AssistantIndexBean;
import com.bravero.china_r.bean.AssistantListsBean;
import com.bravero.china_r.bean.AssistantsInfoBean;
import com.bravero.china_r.bean.ImageBean;
import com.bravero.china_r.bean.JobTitleBean;
import com.bravero.china_r.bean.LabelsBean;
import com.bravero.china_r.bean.LabelsInfoBean;
import com.bravero.china_r.bean.SuccessBean;
import com.bravero.china_r.bean.TeamIndexBean;
import com.bravero.china_r.cantants.Cantants;
import com.bravero.china_r.dialog.AddressDialog;
import com.bravero.china_r.dialog.CameraDialog;
import com.bravero.china_r.dialog.JobTitleDialog;
import com.bravero.china_r.dialog.WorkYearsDialog;
import com.bravero.china_r.presenter.IPersenter.ICommendPresenter;
import com.bravero.china_r.presenter.IPersenter.ITeamPresenter;
import com.bravero.china_r.presenter.impl.CommendPresenter;
import com.bravero.china_r.presenter.impl.TeamPresenter;
import com.bravero.china_r.tools.ToolUtils;
import com.bravero.china_r.utils.GlideUtils;
import com.bravero.china_r.utils.SPUtil;
import com.bravero.china_r.utils.StringUtils;
import com.bravero.china_r.utils.ToastUtil;
import com.bravero.china_r.utils.VerifyUtils;
import com.bravero.china_r.view.Iview.ICommendView;
import com.bravero.china_r.view.Iview.ITeamView;
import com.bravero.china_r.view.init.ImageViewPlus;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加或编辑助理
 */
public class AddAssistantActivity extends BaseActivity implements ICommendView, ITeamView {

    @Bind(R.id.tv_title_mid)
    TextView tvTitleMid;
    @Bind(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @Bind(R.id.iv_go_right)
    ImageView ivGoRight;
    @Bind(R.id.tv_doctor_job_year)
    TextView tvDoctorJobYear;
    @Bind(R.id.tv_assistant_header)
    ImageViewPlus ivAssistantHeader;
    @Bind(R.id.et_assistant_name)
    EditText mEtAssistantName;
    @Bind(R.id.tv_assistant_gender)
    TextView tvAssistantGender;
    @Bind(R.id.tv_assistant_age)
    TextView tvAssistantAge;
    @Bind(R.id.tv_area)
    TextView mTvArea;
    @Bind(R.id.et_assistant_address)
    EditText mEtAssistantAddress;
    @Bind(R.id.btn_add_assistant)
    Button btnAddAssistant;
    @Bind(R.id.tv_assistant_hospital)
    TextView tvAssistantHospital;
    @Bind(R.id.tv_assistant_label)
    TextView tvAssistantLabel;
    @Bind(R.id.rl_assistant_label)
    RelativeLayout mRlLabel;
    @Bind(R.id.et_assistant_phone)
    EditText mEtAssistantPhone;
    @Bind(R.id.et_assistant_card)
    EditText mEtAssistantCard;
    /**
     * The back control: it is made visible in initViews, and a click on it finishes the activity.
     */
    @Bind(R.id.iv_left)
    RelativeLayout ivLeft;

    /**
     * job_name and job_id are parallel lists filled from the job-title response. The position the
     * job dialog returns for a shown name is used to index job_id.
     */
    private List<String> job_name = new ArrayList<>();
    private List<String> job_id = new ArrayList<>();
    private JobTitleDialog jobTitleDialog;
    /**
     * The work-years value sent to the server. It holds the month string from the work-years
     * dialog or, in edit mode, the raw work_years value loaded with the assistant.
     */
    private String chooseMonth = "";
    private AddressDialog addressDialog;
    /**
     * Sex code, sent as a string. The sex dialog sets it to position + 1, and upData overwrites it
     * with 1 or 2 when the shown text matches one of the two fixed strings. It stays 0 if neither
     * happens.
     */
    private int sexId;
    /**
     * Three-level area tree from the area response, with getChild at each level. ToolUtils reads
     * it to turn the stored indexes into ids and hospital lists.
     */
    private List<AreaBean.AreaHospitalBean> beanList = new ArrayList<>();
    /**
     * Index of the chosen entry at each level of beanList. Each starts at 0 and is set by the area
     * dialog or recovered in updateAssitantInfo.
     */
    private int proPos = 0;
    private int cityPos = 0;
    private int areaPos = 0;
    /**
     * Null or empty means add mode. Any other value switches the screen to edit mode and becomes
     * the visible title.
     */
    private String mTitle;
    private ICommendPresenter commendPresenter;
    private Handler handler;
    private String phone;
    private ITeamPresenter iTeamPresenter;
    private List<LabelsBean.LabelBean> mArrayList = new ArrayList<>();
    /**
     * jobId starts null and is set only by the job dialog or the loaded details. lableId starts
     * empty.
     */
    private String jobId, lableId = "";
    private String assistantId = "";
    private CameraDialog cameraDialog;
    private boolean isFlag = false;
    private String areaFristId = "";
    private String areaSecondId = "";
    private String areaThirdId = "";
    private String mArea = "";
    /**
     * Area ids sent with the request. They are filled from the loaded details in edit mode and
     * replaced whenever the area dialog reports a choice.
     */
    private String getAreaFristId = "";
    private String getAreaSecondId = "";
    private String getAreaThirdId = "";
    /**
     * getHospital, hospitalId, getLable and getlableId keep the hospital and label loaded in edit
     * mode. upData uses them to reuse those ids when the user has not picked new ones.
     */
    private String getHospital = "";
    private String hospitalId = "";
    private String getLable = "";
    private String getlableId = "";
    /**
     * Hospital id sent with the request. Only the hospital dialog and upData's edit-mode fallback
     * assign it.
     */
    private String hisId;
    private WorkYearsDialog workYearsDialog;
    private String workYear = "";
    /**
     * Joined area names loaded in edit mode and passed to the area dialog. Stays empty in add
     * mode.
     */
    private String getArea = "";

    @Override
    protected int getResId() {
        return R.id.ll_zhu;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_add_assistant;
    }

    /**
     * Binding comes first because every later line uses bound views. The three requests only start
     * loading; their results arrive later in updateGetJobTitle, updateGetArea and
     * updateDoctorLable, so a dialog opened before then sees an empty list.
     */
    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        commendPresenter = new CommendPresenter(this);
        commendPresenter.getJobTitle(this);
        commendPresenter.getArea(this);
        iTeamPresenter = new TeamPresenter(this);
        iTeamPresenter.doctorLable(this, getDoctorId());
        mTitle = getIntent().getStringExtra("title");
        assistantId = getIntent().getStringExtra("id");
        // Clears the avatar path that upData reads from this preference key, so a value stored
        // earlier under the key is not sent with this form.
        SPUtil.put(mContext, "AddAssistantheaderUrl", "");
        ivLeft.setVisibility(View.VISIBLE);
        if (StringUtils.isEmpty(mTitle)) {
            tvTitleMid.setText("添加助理");
            btnAddAssistant.setText("确认添加助理");
        } else {
            tvTitleMid.setText(mTitle);
            btnAddAssistant.setText("保存");
            // In edit mode without an id, nothing is loaded and the form starts empty.
            if (!StringUtils.isEmpty(assistantId)) {
                iTeamPresenter.assitantInfo(mContext, assistantId);
            }
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initContent() {

    }

    @OnClick({R.id.btn_add_assistant, R.id.rl_assistant_phone_layout, R.id.rl_header_layout, R.id.rl_name, R.id.rl_sex, R.id.rl_age, R.id.rl_id_number, R.id.rl_area, R.id.rl_hospital, R.id.rl_assistant_label, R.id.et_assistant_phone, R.id.rl_jobyear_layout, R.id.rl_job_layout, R.id.iv_left})
    public void onViewClicked(View view) {
        // All fourteen clickable views route here. The rl_name and rl_id_number cases are empty,
        // so tapping those rows does nothing in this method.
        switch (view.getId()) {
            case R.id.iv_left:
                this.finish();
                break;

            case R.id.rl_job_layout:
                String jobName = tvDoctorName.getText().toString().trim();
                // Each pick-list case builds a fresh JobTitleDialog with its own tag and passes
                // the current text as the preselected entry.
                jobTitleDialog = new JobTitleDialog(this, "JOB");
                if (jobTitleDialog != null) {
                    jobTitleDialog.setList(job_name, jobName, false);
                }
                jobTitleDialog.setJobTitleListener(new JobTitleDialog.OnSelectJobTitleListener() {
                    @Override
                    public void onJobTitle(String name, int position) {
                        tvDoctorName.setText(name);
                        jobId = job_id.get(position).toString();
                    }
                });
                break;

            case R.id.rl_jobyear_layout:
                String jobYear = tvDoctorJobYear.getText().toString().trim();
                workYearsDialog = new WorkYearsDialog(this, "请选择从业年限");
                workYearsDialog.setTimeList(Cantants.work_years(), Cantants.work_moth(), jobYear, 2);
                workYearsDialog.setOnWorkYearsListener(new WorkYearsDialog.OnWorkYearsListener() {
                    @Override
                    public void onWorkYears(String years, String month) {
                        // Only the years text is shown. The month value goes to chooseMonth for
                        // upload.
                        tvDoctorJobYear.setText(years);
                        chooseMonth = month;
                    }
                });
                break;

            // In add mode, tapping the phone field or its row opens PhoneActivity with request
            // code 2. In edit mode it opens only when a phone is already shown, which is passed as
            // the "title" extra. The answer comes back in onActivityResult.
            case R.id.et_assistant_phone:
            case R.id.rl_assistant_phone_layout:
                if (StringUtils.isEmpty(mTitle)) {
                    startActivityForResult(new Intent(this, PhoneActivity.class), 2);
                } else {
                    String title = mEtAssistantPhone.getText().toString().trim();
                    if (!StringUtils.isEmpty(title)) {
                        startActivityForResult(new Intent(this, PhoneActivity.class).putExtra("title", title), 2);
                    }
                }
                break;

            case R.id.rl_header_layout:
                cameraDialog = new CameraDialog(this, "AddAssistantActivity");
                cameraDialog.setImageView(ivAssistantHeader);
                cameraDialog.setSelectCount(1);
                break;

            case R.id.rl_name:
                break;

            case R.id.rl_sex:
                String gen = tvAssistantGender.getText().toString().trim();
                jobTitleDialog = new JobTitleDialog(this, "SEX");
                jobTitleDialog.setList(Cantants.sex(), gen, false);
                jobTitleDialog.setJobTitleListener(new JobTitleDialog.OnSelectJobTitleListener() {
                    @Override
                    public void onJobTitle(String name, int position) {
                        tvAssistantGender.setText(name);
                        // Dialog positions are zero-based, so the first entry becomes code 1 and
                        // the second code 2.
                        sexId = position + 1;
                    }
                });

                break;

            case R.id.rl_age:
                String age = tvAssistantAge.getText().toString().trim();
                jobTitleDialog = new JobTitleDialog(this, "AGE");
                jobTitleDialog.setList(Cantants.age(), age, false);
                jobTitleDialog.setJobTitleListener(new JobTitleDialog.OnSelectJobTitleListener() {
                    @Override
                    public void onJobTitle(String name, int position) {
                        tvAssistantAge.setText(name);
                    }
                });

                break;

            case R.id.rl_area:
                String area = mTvArea.getText().toString().trim();
                // An empty area text is replaced with a fixed placeholder before it is given to
                // the dialog as the current selection.
                if ("".equals(area)) {
                    area = "请选择";
                }
                addressDialog = new AddressDialog(this);
                addressDialog.setTimeList(beanList, area, getArea, proPos, cityPos, areaPos);

                addressDialog.setOnAreaListener(new AddressDialog.OnAreaListener() {
                    // The dialog reports three indexes. The ids are looked up in beanList at those
                    // indexes and replace any ids loaded in edit mode.
                    @Override
                    public void onAreaName(String areName, int pro, int city, int area) {
                        mTvArea.setText(areName);
                        proPos = pro;
                        cityPos = city;
                        areaPos = area;
                        getAreaFristId = ToolUtils.getProviceId(beanList, proPos);
                        getAreaSecondId = ToolUtils.getCityId(beanList, proPos, cityPos);
                        getAreaThirdId = ToolUtils.getAreaId(beanList, proPos, cityPos, areaPos);
                    }
                });

                break;

            case R.id.rl_id_number:
                break;

            case R.id.rl_hospital:
                // The hospital list depends on the chosen area, so the dialog does not open until
                // the area text is filled. The local getHospital shadows the field of the same
                // name and leaves the field unchanged.
                String areaStr = mTvArea.getText().toString().trim();
                if (StringUtils.isEmpty(areaStr)) {
                    ToastUtil.showToast("请先选择地区");
                    return;
                }
                String getHospital = tvAssistantHospital.getText().toString().trim();
                jobTitleDialog = new JobTitleDialog(this, "HOSPITAL");
                jobTitleDialog.setList(ToolUtils.getHospitalList(beanList, proPos, cityPos, areaPos), getHospital, true);
                jobTitleDialog.setJobTitleListener(new JobTitleDialog.OnSelectJobTitleListener() {
                    @Override
                    public void onJobTitle(String name, int position) {
                        tvAssistantHospital.setText(name);
                        // hisId is looked up in beanList at the stored area indexes, using the
                        // position chosen in the dialog.
                        hisId = ToolUtils.getHospitalId(beanList, proPos, cityPos, areaPos, position);
                    }
                });

                break;

            case R.id.rl_assistant_label:
                String lable = tvAssistantLabel.getText().toString().trim();
                jobTitleDialog = new JobTitleDialog(this, "LABLE");
                // If no labels have loaded yet, the click returns without showing the dialog.
                if (mArrayList.size() == 0) {
                    return;
                }
                jobTitleDialog.setList(ToolUtils.getLableList(mArrayList), lable, false);
                jobTitleDialog.setJobTitleListener(new JobTitleDialog.OnSelectJobTitleListener() {
                    @Override
                    public void onJobTitle(String name, int position) {
                        tvAssistantLabel.setText(name);
                        lableId = ToolUtils.getLableId(mArrayList, position);
                    }
                });
                break;

            case R.id.btn_add_assistant:
                upData();
                break;
        }
    }


    /**
     * Any returned intent under request code 2 fills the phone field, whatever the result code. A
     * null intent leaves the field unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                if (data != null) {
                    phone = data.getStringExtra("phone");
                    mEtAssistantPhone.setText(phone);
                }
                break;
        }
    }

    /**
     * Reads every field and stops at the first failed check with a toast, then sends either a
     * modify or an add request. The checks run in this order: job title, work years, phone, name,
     * sex, age, ID number (only when filled), area, hospital. Address and label are not required.
     */
    private void upData() {
        String getName = mEtAssistantName.getText().toString().trim();
        String hospital = tvAssistantHospital.getText().toString().trim();
        String getPhone = mEtAssistantPhone.getText().toString().trim();
        String sex = tvAssistantGender.getText().toString().trim();
        String age = tvAssistantAge.getText().toString().trim();
        String id_number = mEtAssistantCard.getText().toString().trim();
        String area = mTvArea.getText().toString().trim();
        String address = mEtAssistantAddress.getText().toString().trim();
        String jobName = tvDoctorName.getText().toString().trim();
        String userYear = tvDoctorJobYear.getText().toString().trim();
        String lable = tvAssistantLabel.getText().toString().trim();

        if (StringUtils.isEmpty(jobName)) {
            ToastUtil.showToast("请选择职称");
            return;
        }
        if (StringUtils.isEmpty(userYear)) {
            ToastUtil.showToast("请选择从业年限");
            return;
        }

        if (StringUtils.isEmpty(getPhone)) {
            ToastUtil.showToast("请输入助理手机号");
            return;
        }

        if (StringUtils.isEmpty(getPhone) && VerifyUtils.isChineseCard(getPhone)) {
            ToastUtil.showToast("请输入正确手机号");
            return;
        }

        if (StringUtils.isEmpty(getName)) {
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

        if (!StringUtils.isEmpty(id_number)) {
            if (!VerifyUtils.isChineseCard(id_number)) {
                ToastUtil.showToast("请输入正确身份证号");
                return;
            }
        }

        if (StringUtils.isEmpty(area)) {
            ToastUtil.showToast("请选择地区");
            return;
        }


        if (StringUtils.isEmpty(hospital)) {
            ToastUtil.showToast("请选择医院");
            return;
        }


        if ("男".equals(sex)) {
            sexId = 1;
        } else if ("女".equals(sex)) {
            sexId = 2;
        }

        // Avatar path stored under the key that initViews clears and updateAssitantInfo sets. It
        // is empty unless something stored a value after initViews.
        String url = (String) SPUtil.get(mContext, "AddAssistantheaderUrl", "");

        if (!StringUtils.isEmpty(mTitle)) {

            // The hospital id is set only by the hospital dialog. If the shown hospital still
            // equals the one loaded in updateAssitantInfo, the loaded id is used instead; the
            // label check below works the same way.
            if (hospital.equals(getHospital)) {
                hisId = hospitalId;
            }

            if (lable.equals(getLable)) {
                lableId = getlableId;
            }

            // Edit sends the assistant id. The add branch below sends getDoctorId() in its place,
            // and the remaining arguments match.
            iTeamPresenter.modifyAssitant(this, assistantId,jobId, chooseMonth, getPhone, url, getName, String.valueOf(sexId), age, id_number, address, getAreaFristId, getAreaSecondId, getAreaThirdId, hisId, lableId);
        } else {
            iTeamPresenter.addAssitant(mContext, getDoctorId(),jobId, chooseMonth, getPhone, url, getName, String.valueOf(sexId), age, id_number, address, getAreaFristId, getAreaSecondId, getAreaThirdId, hisId, lableId);
        }
    }

    @Override
    public void onError(Object object) {

    }

    /**
     * Replaces the tree only on an OK response. Otherwise the previous list stays, and the area
     * and hospital dialogs keep reading it.
     */
    @Override
    public void updateGetArea(AreaBean areaBean) {
        if (areaBean.OK()) {
            beanList = new ArrayList<>();
            beanList.addAll(areaBean.getArea_hospital());
        }
    }

    /**
     * job_name is cleared before refilling, so a repeated response does not duplicate the shown
     * names.
     */
    @Override
    public void updateGetJobTitle(JobTitleBean jobTitleBean) {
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
    public void updateImage(ImageBean imageBean, int flag) {

    }

    @Override
    public void updateTeamIndex(TeamIndexBean teamIndexBean) {

    }

    /**
     * Labels are appended, so each response adds to the list the label dialog reads. A null bean
     * or a null label list adds nothing.
     */
    @Override
    public void updateDoctorLable(LabelsBean labelsBean) {
        if (labelsBean != null && labelsBean.getLabel() != null) {
            mArrayList.addAll(labelsBean.getLabel());
        }
    }

    @Override
    public void updateAddDoctorLable(SuccessBean successBean) {

    }

    @Override
    public void updateGetLableInfo(LabelsInfoBean labelsInfoBean) {

    }

    @Override
    public void updateModifyLable(SuccessBean successBean) {

    }

    @Override
    public void updateDeleteDoctor(SuccessBean successBean) {

    }

    @Override
    public void updateDoctorState(TextView tv, SuccessBean successBean) {

    }

    /**
     * Success needs errcode 0 and errmsg "ok"; the activity then returns RESULT_OK with title "ok"
     * to its caller and closes. errcode 3 shows the already_phone message and keeps the form open
     * for another phone. Any other code shows the failure message, and a null bean is ignored.
     */
    @Override
    public void updateAddAssitant(SuccessBean successBean) {
        if (successBean == null) {
            return;
        }
        if (successBean.getErrcode() == 0 && successBean.getErrmsg().equals("ok")) {
            ToastUtil.showToast(getResources().getString(R.string.add_assistan_success));
            Intent intent = new Intent();
            intent.putExtra("title", "ok");
            setResult(RESULT_OK, intent);
            finish();
        } else if (successBean.getErrcode() == 3) {
            ToastUtil.showToast(getResources().getString(R.string.already_phone));
        } else {
            ToastUtil.showToast(getResources().getString(R.string.add_assistan_fail));
        }
    }

    /**
     * On success the screen closes without setting a result, unlike the add path. On failure it
     * stays open and shows a toast, and a null bean does nothing.
     */
    @Override
    public void updateModifyAssitant(SuccessBean successBean) {
        if (successBean != null) {
            if (successBean.getErrcode() == 0 && successBean.getErrmsg().equals("ok")) {
                ToastUtil.showToast("编辑助理信息成功");
                finish();
            } else {
                ToastUtil.showToast("编辑助理信息失败");
            }
        }
    }

    @Override
    public void assistantInstor(AssistantIndexBean indexBean) {

    }

    /**
     * Fills the form from the loaded assistant and records the loaded ids, so upData can resend
     * them when the user changes nothing.
     */
    @Override
    public void updateAssitantInfo(AssistantsInfoBean assistantsInfoBean) {
        if (assistantsInfoBean != null) {
            tvDoctorName.setText(assistantsInfoBean.getJob_title());

            // work_years is a month count. For example, 27 gives year 2 and month 3, shown as
            // "2年3月"; 24 gives "2年" and 5 gives "5月". floor receives an already truncated int and
            // changes nothing. A value of 0 matches no branch and leaves the text as it was, and a
            // non-numeric value throws NumberFormatException.
            int year = (int) Math.floor(Integer.valueOf(assistantsInfoBean.getWork_years()) / 12);  // 向下取整
            int month = Integer.valueOf(assistantsInfoBean.getWork_years()) % 12;
            if (year != 0 && month == 0) {
                tvDoctorJobYear.setText(year + "年");
            }
            if (year == 0 && month != 0) {
                tvDoctorJobYear.setText(month + "月");
            }
            if (year != 0 && month != 0) {
                tvDoctorJobYear.setText(year + "年" + month + "月");
            }

            mEtAssistantPhone.setText(assistantsInfoBean.getTelephone());
            mEtAssistantName.setText(assistantsInfoBean.getName());
            tvAssistantAge.setText(assistantsInfoBean.getAge());
            mEtAssistantCard.setText(assistantsInfoBean.getId_number());
            mTvArea.setText(assistantsInfoBean.getArea_first_name() + assistantsInfoBean.getArea_second_name() + assistantsInfoBean.getArea_third_name());
            tvAssistantHospital.setText(assistantsInfoBean.getHospital_text());
            tvAssistantLabel.setText(assistantsInfoBean.getLabel_text());
            mEtAssistantAddress.setText(assistantsInfoBean.getAddress());
            tvAssistantGender.setText(assistantsInfoBean.getSex());


            GlideUtils.loadImage(this, CInterface.BASE_URL + assistantsInfoBean.getAvatar(), ivAssistantHeader);
            // Stores the existing avatar path under the key upData reads, so saving without a new
            // photo resends it.
            SPUtil.put(mContext, "AddAssistantheaderUrl", assistantsInfoBean.getAvatar());
            mArea = assistantsInfoBean.getArea_first_name() + assistantsInfoBean.getArea_second_name() + assistantsInfoBean.getArea_third_name();
            getAreaFristId = assistantsInfoBean.getArea_first_id();
            getAreaSecondId = assistantsInfoBean.getArea_second_id();
            getAreaThirdId = assistantsInfoBean.getArea_third_id();
            hospitalId = assistantsInfoBean.getHospital_id();
            getHospital = assistantsInfoBean.getHospital_text();
            getLable = assistantsInfoBean.getLabel_text();
            getlableId = assistantsInfoBean.getLabel_id();

            jobId = assistantsInfoBean.getJob_title_id();
            // chooseMonth gets the raw work_years value, which upData sends unless the work-years
            // dialog replaces it.
            chooseMonth = assistantsInfoBean.getWork_years();

            getArea = assistantsInfoBean.getArea_first_name() + assistantsInfoBean.getArea_second_name()
                    + assistantsInfoBean.getArea_third_name();

            // Recovers the dialog indexes by matching the loaded ids against beanList. The loop
            // has no break, and the city and district checks run under every top-level entry, so
            // each index ends at the last match found at its level. If the area response has not
            // arrived yet, beanList is empty and the indexes keep their previous values.
            for (int i = 0; i < beanList.size(); i++) {
                if (getAreaFristId.equals(beanList.get(i).getArea_id())) {
                    proPos = i;
                }
                for (int j = 0; j < beanList.get(i).getChild().size(); j++) {
                    if (getAreaSecondId.equals(beanList.get(i).getChild().get(j).getArea_id())) {
                        cityPos = j;
                    }
                    for (int k = 0; k < beanList.get(i).getChild().get(j).getChild().size(); k++) {
                        if (getAreaThirdId.equals(beanList.get(i).getChild().get(j).getChild().get(k).getArea_id())) {
                            areaPos = k;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void updateBindPatitent(SuccessBean successBean) {

    }

    @Override
    public void updateUnBindPatitent(SuccessBean successBean) {

    }

    @Override
    public void modifyLabel(SuccessBean successBean) {

    }

    @Override
    public void updateAssistantList(AssistantListsBean assistantListsBean) {

    }

    @Override
    public void updateAssistantDoctorDetailList(AssistantDoctorDetailsBean assistantDoctorDetailsBean) {

    }
}
