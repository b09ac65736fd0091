package com.bravero.china_r.presenter.IPersenter;

import android.content.Context;
import android.widget.TextView;

import com.bravero.china_r.model.Imodel.IModel;

public interface ITeamPresenter extends IModel {
    void teamIndex(Context context, String doctor_id, String page, String doctor_name);
    void assisInstro(Context context,String doctor_id,String doctor_name);
    void deleteDoctor(Context context,String doctor_id);
    /**
     * final on an interface parameter is not part of the signature and does not bind
     * implementations. The caller passes a TextView widget here, not only data.
     */
    void doctorState(Context context, final TextView mTvMessage, String doctor_id, String re);
    void modifyLabel(Context context,String label_id,String lable);
    /**
     * modifyLabel and modifyLable are separate methods with the same parameter types, and
     * implementers must supply both.
     */
    void modifyLable(Context context,String lable_id,String lable);
    void doctorLable(Context context,String doctor_id);
    /**
     * Sixteen String fields go by position, in the same list as modifyAssitant. Keep both in the
     * same order.
     */
    void addAssitant(Context context,String doctor_id,String doctor_name,String avatar,String sex,String age,String job_title,String work_years,String id_number,String telephone,String address,String bank,String bank_card,String work_morning,String work_afternoon,String working_team);
    void addDoctorLable(Context context,String doctor_id,String label_name);
    void doctorDetails(Context context,String doctor_id,String doctorauditid);
    void assitantInfo(Context context,String doctorauditid);
    void bindPatitent(Context context,String doctor_id,String patient_id);
    void assistantList(Context context,String uid,String page,String key);
    void unBindPatitent(Context context,String doctor_id,String patient_id);
    void getLableInfo(Context context,String label_id);
    void modifyAssitant(Context context,String doctor_id,String doctor_name,String avatar,String sex,String age,String job_title,String work_years,String id_number,String telephone,String address,String bank,String bank_card,String work_morning,String work_afternoon,String working_team);



}
