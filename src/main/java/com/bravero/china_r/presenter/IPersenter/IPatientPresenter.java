package com.bravero.china_r.presenter.IPersenter;

import android.content.Context;

import com.bravero.china_r.model.Imodel.IModel;

/**
 * Every argument, page, age, height and weight included, is a String. Callers format numbers
 * themselves, and no type check applies.
 */
public interface IPatientPresenter extends IModel{
    void patientList(Context context,String doctor_id,String page,String name,String sex,String age);
    void modifyPatientParam(Context context,String patient_id,String name,String sex,String age,String telephone,String address,String heigth,String weight,String remarks);
    void modifyLable(Context context,String label_id,String label);
    void addPatientLable(Context context,String doctor_id,String label);
    void patientLable(Context context,String patient_id);
    void patientParam(Context context,String patient_id);
    void modifyRecommend(Context context,String recommend_id,String recommend);
    void addRecommend(Context context,String doctor_id,String recommend);
    void bindPatient(Context context,String doctor_id,String patient_id,String name,String sex,String age,String telephone);
    void getPatientIndex(Context context,String doctor_id,String patient_id,String page);
    void patientBackList(Context context,String doctor_id,String patient_id,String page,String state);
    void doctorRecommend(Context context,String doctor_id,String page);
    void doctorRecommendInfo(Context context,String recommend_id);
    /**
     * Seven String parameters in a row, so callers must keep doctor_id, assistant_id, type and the
     * rest in the declared order.
     */
    void abnormalPatient(Context context,String doctor_id,String assistant_id,String type,String sponsor,String reason,String remark,String state);
    void webAddAdavice(Context context,String doctor_id,String patient_id,String advice);
    void patientInfo(Context context,String patient_id);
    void getLableInfo(Context context,String label_id);
    void patientAddLabel(Context context,String label_id,String patient_id);



}
