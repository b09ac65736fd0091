package com.bravero.china_r.presenter.IPersenter;

import android.content.Context;

import com.bravero.china_r.model.Imodel.IModel;

/**
 * Every argument, page and the parameter bounds included, is a String. Callers format numbers
 * themselves, and no type check applies.
 */
public interface IPatientPresenter extends IModel{
    void patientList(Context context,String doctor_id,String is_leader,String label_id,String patient_name,String page);
    void modifyPatientParam(Context context,String patient_id,String systolic_min,String systolic_max,String diastolic_min,String diastolic_max,String ultrafiltration_min,String ultrafiltration_max,String weight_min,String weight_max);
    void modifyLable(Context context,String label_id,String label_name);
    void addPatientLable(Context context,String doctor_id,String label_name);
    void patientLable(Context context,String doctor_id);
    void patientParam(Context context,String patient_id);
    void modifyRecommend(Context context,String recommend_id,String recommend);
    void addRecommend(Context context,String doctor_id,String recommend);
    void bindPatient(Context context,String is_leader,String doctor_id,String is_bind,String patient_tag,String patient_name,String page);
    void getPatientIndex(Context context,String doctor_id,String is_leader,String page);
    void patientBackList(Context context,String doctor_id,String assistant_doctor_id,String label_id,String page);
    void doctorRecommend(Context context,String patient_id,String doctor_id);
    void doctorRecommendInfo(Context context,String recommend_id);
    /**
     * Seven String parameters in a row, so callers must keep doctor_id, is_leader, tag and the rest
     * in the declared order.
     */
    void abnormalPatient(Context context,String doctor_id,String is_leader,String tag,String is_bind,String identity,String patient_name,String page);
    void webAddAdavice(Context context,String doctor_id,String patient_id,String advice);
    void patientInfo(Context context,String patient_id);
    void getLableInfo(Context context,String label_id);
    void patientAddLabel(Context context,String label_id,String patient_ids);



}
