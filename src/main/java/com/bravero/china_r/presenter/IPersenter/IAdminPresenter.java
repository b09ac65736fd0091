/*
 * Declares the admin-area actions, most of them keyed by doctor_id. Every method returns void, so
 * results come back asynchronously. The interface extends IModel, so an implementation also
 * carries IModel's members.
 */
package com.bravero.china_r.presenter.IPersenter;

import android.content.Context;

import com.bravero.china_r.model.Imodel.IModel;

/**
 * 后台管理：个人资料、认证、名片、收入、通知、患者审核
 */
public interface IAdminPresenter extends IModel {
    void doctorInfo(Context context, String doctor_id);

    /**
     * Takes the whole profile in one call: twenty-two strings after the context. Argument order
     * must match exactly, since the compiler cannot catch two swapped strings.
     */
    void modifyDoctorInfo(Context context, String doctor_id, String doctor_name, String avatar, String sex, String age, String job_title, String work_years, String area_first_id, String area_second_id, String area_third_id, String hospital_id, String id_number, String telephone, String address, String bank, String bank_card, String work_morning, String work_afternoon, String working_team, String professional_good, String career_experience, String Introduction);

    /**
     * Adding is keyed by doctor_id and modifying by certification_id; both take the qualification
     * names as an array.
     */
    void addCertification(Context context, String doctor_id, String[] qualification_name);

    void modifyCertification(Context context, String certification_id, String[] qualification_name);

    void lookCertification(Context context, String doctor_id);

    void getDoctorCode(Context context, String doctor_id);

    void doctorIncome(Context context, String doctor_id, String type, String page);

    void getPatientAudit(Context context, String doctor_id, String tag, String page);

    void doctorNews(Context context, String doctor_id, String page);

    void bindCart(Context context, String doctor_id, String bank, String bank_card);

    void patientAudit(Context context, String patient_id, String tag);

    void myIndex(Context context, String doctor_id);

    void getMoney(Context context, String doctor_id, String money);

    void doctorAudit(Context context, String doctor_id, String tag);

    void incomeInfo(Context context, String withdrawals_id);

    /**
     * A shorter profile update with ten strings; it has no area, bank or schedule fields.
     */
    void modifyassistantdoctor(Context context, String doctor_id, String doctor_name, String avatar, String sex, String age, String job_title, String work_years, String id_number, String telephone, String address);
}
