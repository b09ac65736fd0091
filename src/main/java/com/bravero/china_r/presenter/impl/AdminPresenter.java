/*
 * Connects an admin screen to its data layer for doctor profiles, certifications, income and
 * withdrawals, notices, and patient and doctor audits. Each method hands its arguments unchanged
 * to the matching AdminModel call with an anonymous IModel.AsyncCallback. On success the callback
 * casts the Object result to the bean that method expects and passes it to one IAdminView method.
 * On failure it passes the error object to adminView.onError. The presenter holds no state besides
 * the view and the model it creates, and it imposes no order on its calls.
 */
package com.bravero.china_r.presenter.impl;

import android.content.Context;

import com.bravero.china_r.bean.CertificationInfoBean;
import com.bravero.china_r.bean.DoctorCodeBean;
import com.bravero.china_r.bean.DoctorInComeBean;
import com.bravero.china_r.bean.DoctorNoticeBean;
import com.bravero.china_r.bean.DoctorsInfoBean;
import com.bravero.china_r.bean.IncomeInfoBean;
import com.bravero.china_r.bean.MyIndexBean;
import com.bravero.china_r.bean.PatientAuditBean;
import com.bravero.china_r.bean.SuccessBean;
import com.bravero.china_r.model.Imodel.IAdminModel;
import com.bravero.china_r.model.Imodel.IModel;
import com.bravero.china_r.model.impl.AdminModel;
import com.bravero.china_r.presenter.IPersenter.IAdminPresenter;
import com.bravero.china_r.view.Iview.IAdminView;

public class AdminPresenter implements IAdminPresenter{

    /**
     * Receives every result and error. It is set once in the constructor and never null-checked,
     * so a null view only throws when a callback fires.
     */
    private IAdminView adminView;
    /**
     * Created in the constructor rather than passed in, so each presenter gets its own AdminModel
     * instance.
     */
    private IAdminModel adminModel;

    public AdminPresenter(IAdminView adminView) {
        this.adminView = adminView;
        adminModel = new AdminModel();
    }

    @Override
    public void doctorInfo(Context context, String doctor_id) {
        adminModel.doctorInfo(context, doctor_id, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
                // The cast assumes the model delivers a DoctorsInfoBean for this request. Any
                // other type throws ClassCastException inside the callback instead of reaching
                // onError.
                adminView.updateDoctorInfo((DoctorsInfoBean) success);
            }

            @Override
            public void OnError(Object error) {
                // Errors from every request share adminView.onError, so the view gets the raw
                // error object without being told which request failed.
                adminView.onError(error);
            }
        });
    }

    @Override
    public void modifyDoctorInfo(Context context, String doctor_id, String doctor_name, String avatar, String sex, String age, String job_title, String work_years, String area_first_id, String area_second_id, String area_third_id, String hospital_id, String id_number, String telephone, String address, String bank, String bank_card, String work_morning, String work_afternoon, String working_team, String professional_good, String career_experience, String Introduction) {
        // Twenty-two String fields pass through by position, in the same order as the parameters.
        // Because they all share one type, a swapped pair still compiles, so any change must be
        // mirrored in the model's signature.
        adminModel.modifyDoctorInfo(context, doctor_id, doctor_name, avatar, sex, age, job_title, work_years, area_first_id, area_second_id, area_third_id, hospital_id, id_number, telephone, address, bank, bank_card, work_morning, work_afternoon, working_team, professional_good, career_experience, Introduction, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
                adminView.updateModifyDoctorInfo((SuccessBean) success);
            }

            @Override
            public void OnError(Object error) {
                adminView.onError(error);
            }
        });
    }

    @Override
    public void addCertification(Context context, String doctor_id, String[] qualification_name) {
        // qualification_name is handed over as the same array reference. The presenter neither
        // copies nor checks it, so a null or empty array reaches the model as is.
        adminModel.addCertification(context, doctor_id, qualification_name, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
                adminView.updateAddCertification((SuccessBean) success);
            }

            @Override
            public void OnError(Object error) {
                adminView.onError(error);
            }
        });
    }

    @Override
    public void modifyCertification(Context context, String certification_id, String[] qualification_name) {
        // Takes a certification_id rather than a doctor_id, so it targets one existing record,
        // with the same array handling as addCertification.
        adminModel.modifyCertification(context, certification_id, qualification_name, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
                adminView.updateModifyCertification((SuccessBean) success);
            }

            @Override
            public void OnError(Object error) {
                adminView.onError(error);
            }
        });
    }

    @Override
    public void lookCertification(Context context, String doctor_id) {
        adminModel.lookCertification(context, doctor_id, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
                adminView.updateLookCertification((CertificationInfoBean) success);
            }

            @Override
            public void OnError(Object error) {
                adminView.onError(error);
            }
        });
    }

    @Override
    public void getDoctorCode(Context context, String doctor_id) {
        // The doctor code result is passed to updateDoctorCode as a DoctorCodeBean, with no change
        // made here.
        adminModel.getDoctorCode(context, doctor_id, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
                adminView.updateDoctorCode((DoctorCodeBean) success);

            }

            @Override
            public void OnError(Object error) {
                adminView.onError(error);

            }
        });
    }

    @Override
    public void doctorIncome(Context context, String doctor_id, String type, String page) {
        // type and page are Strings passed on untouched, so page 2 must be sent as "2", and
        // nothing here validates either value.
        adminModel.doctorIncome(context, doctor_id, type, page, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
                adminView.updateDoctorIncome((DoctorInComeBean) success);
            }

            @Override
            public void OnError(Object error) {
                adminView.onError(error);
            }
        });
    }

    @Override
    public void getPatientAudit(Context context, String doctor_id, String tag, String page) {
        // Lists the audit queue with a tag filter and a page. The decision on a single patient is
        // patientAudit below, which reports through a different view method.
        adminModel.getPatientAudit(context, doctor_id, tag, page, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
                adminView.updatePatientAudit((PatientAuditBean) success);
            }

            @Override
            public void OnError(Object error) {
                adminView.onError(error);
            }
        });
    }

    @Override
    public void doctorNews(Context context, String doctor_id, String page) {
        adminModel.doctorNews(context, doctor_id, page, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
                adminView.updateDoctorNews((DoctorNoticeBean) success);
            }

            @Override
            public void OnError(Object error) {
                adminView.onError(error);
            }
        });
    }

    @Override
    public void bindCart(Context context, String doctor_id, String bank, String bank_card) {
        adminModel.bindCart(context, doctor_id, bank, bank_card, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
                // bindCart, patientAudit, getMoney and doctorAudit all succeed with a SuccessBean,
                // each through its own view method. The view tells them apart by which method is
                // called, not by the bean type.
                adminView.bindCart((SuccessBean) success);
            }

            @Override
            public void OnError(Object error) {
                adminView.onError(error);
            }
        });
    }

    @Override
    public void patientAudit(Context context, String patient_id, String tag) {
        adminModel.patientAudit(context, patient_id, tag, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
                adminView.patientAudit((SuccessBean) success);
            }

            @Override
            public void OnError(Object error) {
                adminView.onError(error);
            }
        });
    }

    @Override
    public void myIndex(Context context, String doctor_id) {
        adminModel.myIndex(context, doctor_id, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
                // The home summary arrives as a MyIndexBean and goes to the view method with the
                // same name.
                adminView.myIndex((MyIndexBean) success);
            }

            @Override
            public void OnError(Object error) {
                adminView.onError(error);
            }
        });
    }

    @Override
    public void getMoney(Context context, String doctor_id, String money) {
        // money is a String, so formatting the amount, such as decimal places, is left to the
        // caller and the model.
        adminModel.getMoney(context, doctor_id, money, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
                adminView.getMoney((SuccessBean) success);
            }

            @Override
            public void OnError(Object error) {
                adminView.onError(error);
            }
        });
    }

    @Override
    public void doctorAudit(Context context, String doctor_id, String tag) {
        adminModel.doctorAudit(context, doctor_id, tag, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
                adminView.doctorAudit((SuccessBean) success);
            }

            @Override
            public void OnError(Object error) {
                adminView.onError(error);
            }
        });
    }

    @Override
    public void incomeInfo(Context context, String withdrawals_id) {
        // Looks up one withdrawal by its withdrawals_id, unlike doctorIncome, which lists by
        // doctor with paging.
        adminModel.incomeInfo(context, withdrawals_id, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
                adminView.incomeInfo((IncomeInfoBean) success);
            }

            @Override
            public void OnError(Object error) {
                adminView.onError(error);
            }
        });
    }

    @Override
    public void modifyassistantdoctor(Context context,String doctor_id, String doctor_name, String avatar, String sex, String age, String job_title, String work_years, String id_number, String telephone, String address) {
        // Forwards to the model's modityassistantdoctor with the ten profile fields in the same
        // order. The area, hospital, bank and schedule fields of modifyDoctorInfo are not part of
        // this call.
        adminModel.modityassistantdoctor(context,doctor_id, doctor_name, avatar, sex, age, job_title, work_years, id_number, telephone, address, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
                adminView.updateModifyAssistantDoctor((SuccessBean) success);
            }

            @Override
            public void OnError(Object error) {
                adminView.onError(error);
            }
        });
    }
}
