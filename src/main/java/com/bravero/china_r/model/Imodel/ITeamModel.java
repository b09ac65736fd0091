package com.bravero.china_r.model.Imodel;

import android.content.Context;

/**
 * 团队接口
 */
public interface ITeamModel extends IModel {

    /**
     * 团队首页
     * @param context
     * @param doctor_id
     * @param is_leader
     * @param page
     * @param callBack
     */
    void teamIndex(Context context, String doctor_id, String is_leader, String page, AsyncCallback callBack);

    /**
     * 助理列表
     * @param context
     * @param doctor_id
     * @param label_id
     * @param page
     * @param callBack
     */
    void assistantList(Context context, String doctor_id, String label_id, String page, AsyncCallback callBack);


    /**
     * 助理信息
     * @param context
     * @param assistant_id
     * @param callBack
     */
    void assitantInfo(Context context, String assistant_id, AsyncCallback callBack);


    /**
     * 删除助理
     * @param context
     * @param assistant_id
     * @param callBack
     */
    void deleteDoctor(Context context, String assistant_id, AsyncCallback callBack);

    /**
     * 增加助理
     * @param context
     * @param pid
     * @param job_title
     * @param worke_years
     * @param telephone
     * @param avatar
     * @param name
     * @param sex
     * @param age
     * @param id_number
     * @param address
     * @param area_first_id
     * @param area_second_id
     * @param area_third_id
     * @param hospital_id
     * @param label_id
     */
    void addAssitant(Context context, String pid, String job_title ,String worke_years,String telephone ,String avatar ,
                     String name ,String sex ,String age ,String id_number ,String address,
                     String area_first_id ,String area_second_id ,String area_third_id,String hospital_id ,String label_id, AsyncCallback callBack);


    /**
     * 修改助理信息
     * @param context
     * @param assistant_id
     * @param job_title
     * @param worke_years
     * @param telephone
     * @param avatar
     * @param name
     * @param sex
     * @param age
     * @param id_number
     * @param address
     * @param area_first_id
     * @param area_second_id
     * @param area_third_id
     * @param hospital_id
     * @param label_id
     * @param callBack
     */
    void modifyAssitant(Context context, String assistant_id, String job_title ,String worke_years,String telephone ,String avatar ,String name ,
                        String sex ,String age ,String id_number ,String address ,String area_first_id,
                        String area_second_id ,String area_third_id ,String hospital_id,String label_id, AsyncCallback callBack);

    /**
     * 改变助理用户状态
     * @param context
     * @param assistant_id
     * @param state
     * @param callBack
     */
    void doctorState(Context context, String assistant_id,String state, AsyncCallback callBack);

    /**
     * 绑定患者
     * @param context
     * @param assistant_id
     * @param patient_ids
     * @param callBack
     */
    void bindPatitent(Context context, String assistant_id, String patient_ids, AsyncCallback callBack);

    /**
     *  解除绑定
     * @param context
     * @param assistant_id
     * @param patient_ids
     * @param callBack
     */
    void unBindPatitent(Context context, String assistant_id, String patient_ids,AsyncCallback callBack);


    /**
     * 团队助理首页
     * @param context
     * @param doctor_id
     * @param page
     * @param callBack
     */
    void assisInstro(Context context, String doctor_id, String page, AsyncCallback callBack);

    /**
     * 医生详细
     * @param context
     * @param doctor_id
     * @param page
     * @param callBack
     */
    void doctorDetails(Context context, String doctor_id, String page, AsyncCallback callBack);

    /**
     * 标签信息
     * @param context
     * @param label_id
     * @param callBack
     */
    void getLableInfo(Context context, String label_id, AsyncCallback callBack);

    /**
     * 添加标签
     * @param context
     * @param doctor_id
     * @param label_name
     * @param callBack
     */
    void addDoctorLable(Context context, String doctor_id, String label_name, AsyncCallback callBack);

    /**
     * 修改标签信息
     * @param context
     * @param label_id
     * @param label_name
     * @param callBack
     */
    void modifyLabel(Context context, String label_id, String label_name, AsyncCallback callBack);


    /**
     * 医生标签
     * @param context
     * @param doctor_id
     * @param callBack
     */
    void doctorLable(Context context, String doctor_id, AsyncCallback callBack);


    /**
     * 删除标签
     * @param context
     * @param label_id
     * @param label_name
     * @param callBack
     */
    void modifyLable(Context context, String label_id, String label_name, AsyncCallback callBack);
}
