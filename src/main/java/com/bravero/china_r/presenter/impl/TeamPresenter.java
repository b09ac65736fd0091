/*
 * Connects a team-management screen to a team model. It follows the same pattern as the patient
 * presenter: each method forwards its arguments to the same-named model method with an anonymous
 * AsyncCallback. On success, the callback casts the result to a bean type and calls the matching
 * view method; on error, it passes the raw object to the shared onError. doctorState is the one
 * exception that carries extra data: it captures a TextView and returns it to the view with the
 * result. The presenter keeps only the view and a model it creates itself.
 */
package com.bravero.china_r.presenter.impl;

import android.content.Context;
import android.widget.TextView;

import com.bravero.china_r.bean.AssistantDoctorDetailsBean;
import com.bravero.china_r.bean.AssistantIndexBean;
import com.bravero.china_r.bean.AssistantListsBean;
import com.bravero.china_r.bean.AssistantsInfoBean;
import com.bravero.china_r.bean.LabelsBean;
import com.bravero.china_r.bean.LabelsInfoBean;
import com.bravero.china_r.bean.SuccessBean;
import com.bravero.china_r.bean.TeamIndexBean;
import com.bravero.china_r.model.Imodel.IModel;
import com.bravero.china_r.model.Imodel.ITeamModel;
import com.bravero.china_r.model.impl.TeamModel;
import com.bravero.china_r.presenter.IPersenter.ITeamPresenter;
import com.bravero.china_r.view.Iview.ITeamView;

public class TeamPresenter implements ITeamPresenter {
    /**
     * Every callback reports to this view, and the field is never cleared. Responses that arrive
     * after the screen closes are still delivered to it.
     */
    private ITeamView teamView;
    /**
     * Always a TeamModel created in the constructor. This class offers no way to supply a
     * different implementation.
     */
    private ITeamModel teamModel;

    public TeamPresenter(ITeamView teamView) {
        this.teamView = teamView;
        this.teamModel = new TeamModel();
    }

    @Override
    public void teamIndex(Context context, String doctor_id, String is_leader, String page) {
        teamModel.teamIndex(context, doctor_id, is_leader, page, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
                teamView.updateTeamIndex((TeamIndexBean) success);
            }

            @Override
            public void OnError(Object error) {
                teamView.onError(error);
            }
        });
    }

    @Override
    public void doctorLable(Context context, String doctor_id) {
        teamModel.doctorLable(context, doctor_id, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
                // The label list uses the same LabelsBean type as the patient labels but comes
                // from teamModel.doctorLable.
                teamView.updateDoctorLable((LabelsBean) success);
            }

            @Override
            public void OnError(Object error) {
                teamView.onError(error);
            }
        });
    }

    @Override
    public void addDoctorLable(Context context, String doctor_id, String label_name) {
        teamModel.addDoctorLable(context, doctor_id, label_name, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
                teamView.updateAddDoctorLable((SuccessBean) success);
            }

            @Override
            public void OnError(Object error) {
                teamView.onError(error);
            }
        });
    }

    @Override
    public void getLableInfo(Context context, String label_id) {
        teamModel.getLableInfo(context, label_id, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
                teamView.updateGetLableInfo((LabelsInfoBean) success);
            }

            @Override
            public void OnError(Object error) {
                teamView.onError(error);
            }
        });
    }

    @Override
    public void modifyLable(Context context, String label_id, String label_name) {
        // modifyLable and modifyLabel take identical arguments but call different model methods
        // and different view methods: updateModifyLable versus modifyLabel. Callers must pick the
        // variant whose view callback their screen implements.
        teamModel.modifyLable(context, label_id, label_name, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
                teamView.updateModifyLable((SuccessBean) success);
            }

            @Override
            public void OnError(Object error) {
                teamView.onError(error);
            }
        });
    }

    @Override
    public void deleteDoctor(Context context, String assistant_id) {
        // The SuccessBean is forwarded without inspection. Whether the deletion actually succeeded
        // is for the view to read from the bean.
        teamModel.deleteDoctor(context, assistant_id, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
               teamView.updateDeleteDoctor((SuccessBean) success);
            }

            @Override
            public void OnError(Object error) {
                teamView.onError(error);
            }
        });
    }

    @Override
    public void doctorState(Context context, final TextView textView,String assistant_id, String state) {
        teamModel.doctorState(context, assistant_id, state, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
                teamView.updateDoctorState(textView, (SuccessBean) success);
            }

            @Override
            public void OnError(Object error) {
                teamView.onError(error);
            }
        });
    }

    @Override
    public void addAssitant(Context context, String pid, String job_title, String worke_years, String telephone, String avatar, String name, String sex, String age, String id_number, String address, String area_first_id, String area_second_id, String area_third_id, String hospital_id, String label_id) {
        // The first argument is pid here, while modifyAssitant takes assistant_id in that
        // position. The other fifteen Strings are in the same order for both, so a misplaced
        // argument still compiles.
        teamModel.addAssitant(context, pid, job_title, worke_years, telephone, avatar, name, sex, age, id_number, address, area_first_id, area_second_id, area_third_id, hospital_id, label_id, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
                teamView.updateAddAssitant((SuccessBean) success);
            }

            @Override
            public void OnError(Object error) {
                teamView.onError(error);
            }
        });
    }

    @Override
    public void modifyAssitant(Context context, String assistant_id, String job_title, String worke_years, String telephone, String avatar, String name, String sex, String age, String id_number, String address, String area_first_id, String area_second_id, String area_third_id, String hospital_id, String label_id) {
        teamModel.modifyAssitant(context, assistant_id, job_title, worke_years, telephone, avatar, name, sex, age, id_number, address, area_first_id, area_second_id, area_third_id, hospital_id, label_id, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
                teamView.updateModifyAssitant((SuccessBean) success);
            }

            @Override
            public void OnError(Object error) {
                teamView.onError(error);
            }
        });
    }

    @Override
    public void assitantInfo(Context context, String assistant_id) {
        teamModel.assitantInfo(context, assistant_id, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
               teamView.updateAssitantInfo((AssistantsInfoBean) success);
            }

            @Override
            public void OnError(Object error) {
                teamView.onError(error);
            }
        });
    }

    @Override
    public void bindPatitent(Context context, String assistant_id, String patient_ids) {
        // bindPatitent and unBindPatitent share one signature and differ only in the model method
        // called and the view method notified. patient_ids is passed as a single string either
        // way.
        teamModel.bindPatitent(context, assistant_id, patient_ids, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
                teamView.updateBindPatitent((SuccessBean) success);
            }

            @Override
            public void OnError(Object error) {
                teamView.onError(error);
            }
        });
    }

    @Override
    public void unBindPatitent(Context context, String assistant_id, String patient_ids) {
        teamModel.unBindPatitent(context, assistant_id, patient_ids, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
                teamView.updateUnBindPatitent((SuccessBean) success);
            }

            @Override
            public void OnError(Object error) {
                teamView.onError(error);
            }
        });
    }

    @Override
    public void assistantList(Context context, String doctor_id, String label_id, String page) {
        teamModel.assistantList(context, doctor_id, label_id, page, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
                // label_id and page go to the model untouched. Paging state is not kept here, so
                // the caller supplies each page value.
                teamView.updateAssistantList((AssistantListsBean) success);
            }

            @Override
            public void OnError(Object error) {
                teamView.onError(error);
            }
        });
    }

    @Override
    public void doctorDetails(Context context, String doctor_id, String page) {
        teamModel.doctorDetails(context, doctor_id, page, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
               // The view method name, updateAssistantDoctorDetailList, does not match the
               // presenter method name. Follow the call when tracing where this result is shown.
               teamView.updateAssistantDoctorDetailList((AssistantDoctorDetailsBean) success);
            }

            @Override
            public void OnError(Object error) {
                teamView.onError(error);
            }
        });
    }

    @Override
    public void assisInstro(Context context, String doctor_id, String page) {
        teamModel.assisInstro(context, doctor_id, page, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
               // The assistant index arrives as AssistantIndexBean and goes to the view's
               // assistantInstor. The cast fails with ClassCastException if the model supplies any
               // other type.
               teamView.assistantInstor((AssistantIndexBean) success);
            }

            @Override
            public void OnError(Object error) {
                teamView.onError(error);
            }
        });
    }

    @Override
    public void modifyLabel(Context context, String label_id, String label_name) {
        teamModel.modifyLabel(context, label_id, label_name, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
                // This result calls the view's modifyLabel, not the updateModifyLable used by
                // modifyLable above. The two rename paths stay separate on the view.
                teamView.modifyLabel((SuccessBean) success);
            }

            @Override
            public void OnError(Object error) {
                teamView.onError(error);
            }
        });
    }
}
