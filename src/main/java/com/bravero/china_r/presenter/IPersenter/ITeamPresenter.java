/*
 * Declares the team-management requests a presenter forwards: team and assistant listings,
 * assistant creation, edits, deletion and state changes, label handling, and binding patients to
 * assistants. Every method takes a Context plus String arguments, paging included, and returns
 * void, so no result comes back from the call itself.
 */
package com.bravero.china_r.presenter.IPersenter;

import android.content.Context;
import android.widget.TextView;

import com.bravero.china_r.model.Imodel.IModel;

public interface ITeamPresenter extends IModel {
    void teamIndex(Context context, String doctor_id, String is_leader, String page);
    void assisInstro(Context context,String doctor_id,String page);
    void deleteDoctor(Context context,String assistant_id);
    /**
     * Unlike the other methods, this one also takes a view widget along with the assistant id and
     * the new state string.
     */
    void doctorState(Context context, final TextView textView, String assistant_id, String state);
    void modifyLabel(Context context,String label_id,String label_name);
    void modifyLable(Context context,String label_id,String label_name);
    void doctorLable(Context context,String doctor_id);
    /**
     * Fifteen String fields go by position, in the same list as modifyAssitant. Keep both in the
     * same order.
     */
    void addAssitant(Context context,String pid,String job_title,String worke_years,String telephone,String avatar,String name,String sex,String age,String id_number,String address,String area_first_id,String area_second_id,String area_third_id,String hospital_id,String label_id);
    void addDoctorLable(Context context,String doctor_id,String label_name);
    void doctorDetails(Context context,String doctor_id,String page);
    void assitantInfo(Context context,String assistant_id);
    /**
     * patient_ids is one String, so when several patients are bound at once the caller must
     * already have joined their ids in whatever form the receiving side expects.
     */
    void bindPatitent(Context context,String assistant_id,String patient_ids);
    void assistantList(Context context,String doctor_id,String label_id,String page);
    void unBindPatitent(Context context,String assistant_id,String patient_ids);
    void getLableInfo(Context context,String label_id);
    void modifyAssitant(Context context,String assistant_id,String job_title,String worke_years,String telephone,String avatar,String name,String sex,String age,String id_number,String address,String area_first_id,String area_second_id,String area_third_id,String hospital_id,String label_id);



}
