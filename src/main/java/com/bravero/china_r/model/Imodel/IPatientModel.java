package com.bravero.china_r.model.Imodel;

import android.content.Context;

/**
 * 患者端接口
 */
public interface IPatientModel extends IModel {

    /**
     * 推荐信息
     * @param context
     * @param recommend_id
     * @param callBack
     */
    void doctorRecommendInfo(Context context, String recommend_id,AsyncCallback callBack);
    /**
     * 患者推荐
     * @param context
     * @param patient_id
     * @param doctor_id
     * @param callBack
     */
    void doctorRecommend(Context context, String patient_id, String doctor_id, AsyncCallback callBack);


    /**
     *修改推荐信息
     * @param context
     * @param recommend_id
     * @param recommend
     * @param callBack
     */
    void modifyRecommend(Context context, String recommend_id,String recommend, AsyncCallback callBack);


    /**
     *推荐信息添加
     * @param context
     * @param doctorId
     * @param recommend
     * @param callBack
     */
    void addRecommend(Context context, String doctorId, String recommend, AsyncCallback callBack);


    /**
     * 患者回访表
     * @param context
     * @param doctorId
     * @param assistant_doctor_id
     * @param label_id
     * @param page
     * @param callBack
     */
    void patientBackList(Context context, String doctorId, String assistant_doctor_id, String label_id, String page, AsyncCallback callBack);

    /**
     * 修改标签信息
     * @param context
     * @param label_id
     * @param label_name
     * @param callBack
     */
    void modifyLable(Context context,String label_id, String label_name, AsyncCallback callBack);

    /**
     * 绑定信息
     * @param context
     * @param patientId
     * @param callBack
     */
    void patientInfo(Context context, String patientId,AsyncCallback callBack);


    /**
     * 标签信息
     * @param context
     * @param label_id
     * @param callBack
     */
    void getLableInfo(Context context,String label_id, AsyncCallback callBack);

    /**
     * 添加标签信息
     * @param context
     * @param doctorId
     * @param label_name
     * @param callBack
     */
    void addPatientLable(Context context, String doctorId, String label_name, AsyncCallback callBack);

    /**
     * 异常患者
     * @param context
     * @param doctor_id
     * @param is_leader
     * @param tag
     * @param is_bind
     * @param identity
     * @param patient_name
     * @param page
     * @param callBack
     */
    void abnormalPatient(Context context,String doctor_id, String is_leader,
                         String tag ,String is_bind ,String identity ,
                         String patient_name ,String page ,AsyncCallback callBack);


    /**
     * 常规参数,设备标签
     * @param context
     * @param patient_id
     * @param callBack
     */
    void patientParam(Context context,String patient_id, AsyncCallback callBack);

    /**
     * 修改参数及设备
     * @param context
     * @param patient_id
     * @param callBack
     */
    void modifyPatientParam(Context context, String patient_id,String systolic_min,String systolic_max,String diastolic_min,String diastolic_max,String ultrafiltration_min,String ultrafiltration_max,String weight_min,String weight_max,AsyncCallback callBack);

    /**
     * 患者标签
     * @param context
     * @param doctorId
     * @param callBack
     */
    void patientLable(Context context, String doctorId,AsyncCallback callBack);

    /**
     * 标签绑定
     * @param context
     * @param label_id
     * @param patient_ids
     * @param callBack
     */
    void patientAddLabel(Context context, String label_id, String patient_ids, AsyncCallback callBack);

    /**
     * 患者列表
     * @param context
     * @param doctorId
     * @param is_leader
     * @param label_id
     * @param patient_name
     * @param page
     * @param callBack
     */
    void patientList(Context context, String doctorId, String is_leader, String label_id,String patient_name, String page, AsyncCallback callBack);

    /**
     * 患者首页
     * @param context
     * @param doctor_id
     * @param is_leader
     * @param page
     * @param callBack
     */
    void getPatientIndex(Context context, String doctor_id, String is_leader, String page, AsyncCallback callBack);

    /**
     * 绑定接口
     * @param context
     * @param is_leader
     * @param doctor_id
     * @param is_bind
     * @param patient_tag
     * @param patient_name
     * @param page
     * @param callBack
     */
    void bindPatient(Context context, String is_leader, String doctor_id, String is_bind, String patient_tag, String patient_name, String page, AsyncCallback callBack);

    /**
     * 添加反馈
     * @param context
     * @param doctorId
     * @param patient_id
     * @param advice
     * @param callBack
     */
    void webAddAdavice(Context context, String doctorId, String patient_id, String advice, AsyncCallback callBack);
}
