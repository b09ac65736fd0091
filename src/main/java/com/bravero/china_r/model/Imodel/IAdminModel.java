package com.bravero.china_r.model.Imodel;

import android.content.Context;

/**
 * 管理后台业务层接口
 */
public interface IAdminModel extends IModel {

    /**
     *医生信息
     * @param context
     * @param doctorId
     * @param callBack
     */
    void doctorInfo(Context context, String doctorId,AsyncCallback callBack);

    /**
     * 修改医生信息
     * @param context
     * @param doctor_id
     * @param callBack
     */
    void modifyDoctorInfo(Context context,String doctor_id,String doctor_name, String avatar, String sex,
                          String age, String job_title, String work_years,
                          String area_first_id, String area_second_id, String area_third_id, String hospital_id,
                          String id_number, String telephone, String address,
                          String bank, String bank_card, String morning, String afternoon,
                          String team, String professional_good, String career_experience, String Introduction, AsyncCallback callBack);
    /**
     * 患者审核
     * @param context
     * @param doctorId
     * @param audit_state
     * @param page
     * @param callBack
     */
    void getPatientAudit(Context context, String doctorId, String audit_state, String page,
                         AsyncCallback callBack);


    /**
     * 修改认证信息
     * @param context
     * @param doctorId
     * @param callBack
     */
    void modityassistantdoctor(Context context,String doctorId,String doctor_name, String avatar, String sex, String age,
                               String job_title, String work_years, String id_number, String telephone,
                               String address, AsyncCallback callBack);


    /**
     * 患者审核
     * @param context
     * @param audit_id
     * @param state
     * @param callBack
     */
    void doctorAudit(Context context, String audit_id, String state, AsyncCallback callBack);


    /**
     * 查看认证信息
     * @param context
     * @param doctorId
     * @param callBack
     */
    void lookCertification(Context context, String doctorId, AsyncCallback callBack);

    /**
     * 通知列表
     * @param context
     * @param doctorId
     * @param page
     * @param callBack
     */
    void doctorNews(Context context, String doctorId, String page, AsyncCallback callBack);


    /**
     * 获取医生推广二维码
     * @param context
     * @param doctorId
     * @param callBack
     */
    void getDoctorCode(Context context, String doctorId, AsyncCallback callBack);


    /**
     *修改医生认证
     * @param context
     * @param certification_id
     * @param photos
     * @param callBack
     */
    void modifyCertification(Context context, String certification_id, String[] photos, AsyncCallback callBack);


    /**
     * 获取累计收入
     * @param context
     * @param income_id
     * @param callBack
     */
    void incomeInfo(Context context, String income_id, AsyncCallback callBack);

    /**
     * 收入记录
     * @param context
     * @param doctorId
     * @param date
     * @param page
     * @param callBack
     */
    void doctorIncome(Context context, String doctorId, String date, String page, AsyncCallback callBack);


    /**
     * 提现
     * @param context
     * @param doctorId
     * @param money
     * @param callBack
     */
    void getMoney(Context context, String doctorId, String money, AsyncCallback callBack);

    /**
     * 绑定银行卡
     * @param context
     * @param doctorId
     * @param bank
     * @param bank_card
     * @param callBack
     */
    void bindCart(Context context, String doctorId, String bank, String bank_card, AsyncCallback callBack);

    /**
     * 添加认证
     * @param context
     * @param doctorId
     * @param photos
     * @param callBack
     */
    void addCertification(Context context, String doctorId, String[] photos, AsyncCallback callBack);

    /**
     * 首页信息
     * @param context
     * @param doctorId
     * @param callBack
     */
    void myIndex(Context context, String doctorId, AsyncCallback callBack);

    /**
     * 患者审核
     * @param context
     * @param patientId
     * @param state
     * @param callBack
     */
    void patientAudit(Context context, String patientId, String state, AsyncCallback callBack);
}
