package com.bravero.china_r.model.Imodel;

import android.content.Context;

/**
 * 团队接口
 */
public interface ITeamModel extends IModel {

    /**
     * 团队首页
     * @param context
     * @param labelNum
     * @param curPage
     * @param numPer
     * @param callBack
     */
    void teamIndex(Context context, String labelNum, String curPage, String numPer, AsyncCallback callBack);

    /**
     * 助理列表
     * @param context
     * @param labelNum
     * @param curPage
     * @param numPer
     * @param callBack
     */
    void assistantList(Context context, String labelNum, String curPage, String numPer, AsyncCallback callBack);


    /**
     * 助理信息
     * @param context
     * @param labelNum
     * @param callBack
     */
    void assitantInfo(Context context, String labelNum, AsyncCallback callBack);


    /**
     * 删除助理
     * @param context
     * @param labelNum
     * @param callBack
     */
    void deleteDoctor(Context context, String labelNum, AsyncCallback callBack);

    /**
     * 增加助理
     * @param context
     * @param doctor_name
     * @param doctor_gender
     * @param doctor_dob
     * @param doctor_phone_number
     * @param doctor_IDcard
     * @param doctor_hospital
     * @param doctor_dep
     * @param doctor_title
     * @param doctor_introduction
     * @param doctor_bank
     * @param doctor_banknumber
     * @param doctor_openbank
     * @param doctor_remarkinfo
     */
    void addAssitant(Context context, String labelNum, String doctor_name ,String doctor_gender,String doctor_dob ,String doctor_phone_number ,
                     String doctor_IDcard ,String doctor_hospital ,String doctor_dep ,String doctor_title ,String doctor_introduction,
                     String doctor_bank ,String doctor_banknumber ,String doctor_openbank,String doctor_address ,String doctor_remarkinfo, AsyncCallback callBack);


    /**
     * 修改助理信息
     * @param context
     * @param labelNum
     * @param doctor_name
     * @param doctor_gender
     * @param doctor_dob
     * @param doctor_phone_number
     * @param doctor_IDcard
     * @param doctor_hospital
     * @param doctor_dep
     * @param doctor_title
     * @param doctor_introduction
     * @param doctor_bank
     * @param doctor_banknumber
     * @param doctor_openbank
     * @param doctor_remarkinfo
     * @param callBack
     */
    void modifyAssitant(Context context, String labelNum, String doctor_id, String doctor_name ,String doctor_gender,String doctor_dob ,String doctor_phone_number ,
                        String doctor_IDcard ,String doctor_hospital ,String doctor_dep ,String doctor_title ,String doctor_introduction,
                        String doctor_bank ,String doctor_banknumber ,String doctor_openbank,String doctor_remarkinfo, AsyncCallback callBack);

    /**
     * 改变助理用户状态
     * @param context
     * @param doctor_id
     * @param state
     * @param callBack
     */
    void doctorState(Context context, String doctor_id,String state, AsyncCallback callBack);

    /**
     * 绑定患者
     * @param context
     * @param labelNum
     * @param patientId
     * @param callBack
     */
    void bindPatitent(Context context, String labelNum, String patientId, AsyncCallback callBack);

    /**
     *  解除绑定
     * @param context
     * @param labelNum
     * @param patient_id
     * @param callBack
     */
    void unBindPatitent(Context context, String labelNum, String patient_id,AsyncCallback callBack);


    /**
     * 团队助理首页
     * @param context
     * @param labelNum
     * @param doctor_id
     * @param callBack
     */
    void assisInstro(Context context, String labelNum, String doctor_id, AsyncCallback callBack);

    /**
     * 医生详细
     * @param context
     * @param labelNum
     * @param doctor_id
     * @param callBack
     */
    void doctorDetails(Context context, String labelNum, String doctor_id, AsyncCallback callBack);

    /**
     * 标签信息
     * @param context
     * @param labelNum
     * @param callBack
     */
    void getLableInfo(Context context, String labelNum, AsyncCallback callBack);

    /**
     * 添加标签
     * @param context
     * @param labelNum
     * @param lable_name
     * @param callBack
     */
    void addDoctorLable(Context context, String labelNum, String lable_name, AsyncCallback callBack);

    /**
     * 修改标签信息
     * @param context
     * @param labelNum
     * @param params
     * @param callBack
     */
    void modifyLabel(Context context, String labelNum, String params, AsyncCallback callBack);


    /**
     * 医生标签
     * @param context
     * @param labelNum
     * @param callBack
     */
    void doctorLable(Context context, String labelNum, AsyncCallback callBack);


    /**
     * 删除标签
     * @param context
     * @param labelNum
     * @param doctor_label
     * @param callBack
     */
    void modifyLable(Context context, String labelNum, String doctor_label, AsyncCallback callBack);
}
