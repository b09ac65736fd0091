package com.bravero.china_r.model.Imodel;

import android.content.Context;

/**
 * 患者端接口
 */
public interface IPatientModel extends IModel {

    /**
     * 推荐信息
     * @param context
     * @param patientId
     * @param callBack
     */
    void doctorRecommendInfo(Context context, String patientId,AsyncCallback callBack);
    /**
     * 患者推荐
     * @param context
     * @param doctorId
     * @param patientId
     * @param callBack
     */
    void doctorRecommend(Context context, String doctorId, String patientId, AsyncCallback callBack);


    /**
     *修改推荐信息
     * @param context
     * @param patientId
     * @param params
     * @param callBack
     */
    void modifyRecommend(Context context, String patientId,String params, AsyncCallback callBack);


    /**
     *推荐信息添加
     * @param context
     * @param doctorId
     * @param patientId
     * @param callBack
     */
    void addRecommend(Context context, String doctorId, String patientId, AsyncCallback callBack);


    /**
     * 患者回访表
     * @param context
     * @param doctorId
     * @param page
     * @param pageNumber
     * @param keyword
     * @param callBack
     */
    void patientBackList(Context context, String doctorId, String page, String pageNumber, String keyword, AsyncCallback callBack);

    /**
     * 修改标签信息
     * @param context
     * @param labelNum
     * @param params
     * @param callBack
     */
    void modifyLable(Context context,String labelNum, String params, AsyncCallback callBack);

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
     * @param labelStr
     * @param callBack
     */
    void getLableInfo(Context context,String labelStr, AsyncCallback callBack);

    /**
     * 添加标签信息
     * @param context
     * @param doctorId
     * @param params
     * @param callBack
     */
    void addPatientLable(Context context, String doctorId, String params, AsyncCallback callBack);

    /**
     * 异常患者
     * @param context
     * @param temperature
     * @param highPressure
     * @param lowPressure
     * @param heartRate
     * @param bloodSugar
     * @param startTime
     * @param finishTime
     * @param callBack
     */
    void abnormalPatient(Context context,String temperature, String highPressure,
                         String lowPressure ,String heartRate ,String bloodSugar ,
                         String startTime ,String finishTime ,AsyncCallback callBack);


    /**
     * 常规参数,设备标签
     * @param context
     * @param labelStr
     * @param callBack
     */
    void patientParam(Context context,String labelStr, AsyncCallback callBack);

    /**
     * 修改参数及设备
     * @param context
     * @param params
     * @param callBack
     */
    void modifyPatientParam(Context context, String params,String temperature,String heightFeet,String heightInch,String weightPounds,String highPressure,String lowPressure,String heartRate,String bloodSucro,AsyncCallback callBack);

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
     * @param labelIds
     * @param patienId
     * @param callBack
     */
    void patientAddLabel(Context context, String labelIds, String patienId, AsyncCallback callBack);

    /**
     * 患者列表
     * @param context
     * @param doctorId
     * @param page
     * @param pageNumber
     * @param keyword
     * @param state
     * @param callBack
     */
    void patientList(Context context, String doctorId, String page, String pageNumber,String keyword, String state, AsyncCallback callBack);

    /**
     * 患者首页
     * @param context
     * @param patient_id
     * @param doctor_id
     * @param num
     * @param callBack
     */
    void getPatientIndex(Context context, String patient_id, String doctor_id, String num, AsyncCallback callBack);

    /**
     * 绑定接口
     * @param context
     * @param doctorId
     * @param patientId
     * @param qrcode
     * @param smscode
     * @param labels
     * @param patitent_name
     * @param callBack
     */
    void bindPatient(Context context, String doctorId, String patientId, String qrcode, String smscode, String labels, String patitent_name, AsyncCallback callBack);

    /**
     * 添加反馈
     * @param context
     * @param doctorId
     * @param patient_id
     * @param bundle_labels
     * @param callBack
     */
    void webAddAdavice(Context context, String doctorId, String patient_id, String bundle_labels, AsyncCallback callBack);
}
