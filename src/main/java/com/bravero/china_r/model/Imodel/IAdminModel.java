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
     * @param params
     * @param callBack
     */
    void modifyDoctorInfo(Context context,String params,String name, String gender, String birthday,
                          String phone, String id_number, String amc_reg_number,
                          String hospital, String department, String job_title, String doctor_introduction,
                          String bank_name, String bank_number, String bank_branch,
                          String province, String city, String district, String degree_of_education,
                          String practice_years, String doctor_specialty, String photo, String valid_id_provide, AsyncCallback callBack);
    /**
     * 患者审核
     * @param context
     * @param doctorId
     * @param patientId
     * @param state
     * @param callBack
     */
    void getPatientAudit(Context context, String doctorId, String patientId, String state,
                         AsyncCallback callBack);


    /**
     * 修改认证信息
     * @param context
     * @param doctorId
     * @param params
     * @param callBack
     */
    void modityassistantdoctor(Context context,String doctorId,String params, String name, String gender, String phone,
                               String citizenNum, String refHospital, String refDepart, String title,
                               String remarkInfo, AsyncCallback callBack);


    /**
     * 患者审核
     * @param context
     * @param doctorId
     * @param state
     * @param callBack
     */
    void doctorAudit(Context context, String doctorId, String state, AsyncCallback callBack);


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
     * @param params
     * @param photos
     * @param callBack
     */
    void modifyCertification(Context context, String params, String[] photos, AsyncCallback callBack);


    /**
     * 获取累计收入
     * @param context
     * @param doctorId
     * @param callBack
     */
    void incomeInfo(Context context, String doctorId, AsyncCallback callBack);

    /**
     * 收入记录
     * @param context
     * @param doctorId
     * @param page
     * @param pageNumber
     * @param callBack
     */
    void doctorIncome(Context context, String doctorId, String page, String pageNumber, AsyncCallback callBack);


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
     * @param cart
     * @param name
     * @param callBack
     */
    void bindCart(Context context, String doctorId, String cart, String name, AsyncCallback callBack);

    /**
     * 添加认证
     * @param context
     * @param params
     * @param photos
     * @param callBack
     */
    void addCertification(Context context, String params, String[] photos, AsyncCallback callBack);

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
