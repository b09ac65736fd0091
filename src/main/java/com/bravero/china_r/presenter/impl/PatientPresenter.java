/*
 * Connects a patient screen to a patient model. Each public method passes its arguments unchanged
 * to the model method of the same name, along with an anonymous AsyncCallback that later sends the
 * outcome back to the view. On success, the untyped result is cast to the bean type the target
 * view method expects and handed to that method. On error, the raw error object goes to the view's
 * one shared onError. The only state is the view and the model built in the constructor, and
 * nothing here orders, queues or cancels requests.
 */
package com.bravero.china_r.presenter.impl;

import android.content.Context;

import com.bravero.china_r.bean.AbnormalPatientBean;
import com.bravero.china_r.bean.BindPatientBean;
import com.bravero.china_r.bean.DoctorsRecommendBean;
import com.bravero.china_r.bean.LabelsBean;
import com.bravero.china_r.bean.LabelsInfoBean;
import com.bravero.china_r.bean.PatientDetailsBean;
import com.bravero.china_r.bean.PatientIndexBean;
import com.bravero.china_r.bean.PatientListsBean;
import com.bravero.china_r.bean.PatientParam;
import com.bravero.china_r.bean.RecommendsInfoBean;
import com.bravero.china_r.bean.SuccessBean;
import com.bravero.china_r.model.Imodel.IModel;
import com.bravero.china_r.model.Imodel.IPatientModel;
import com.bravero.china_r.model.impl.PatientModel;
import com.bravero.china_r.presenter.IPersenter.IPatientPresenter;
import com.bravero.china_r.view.Iview.IPatientView;

public class PatientPresenter implements IPatientPresenter {
    /**
     * Every result and error goes to this view. Nothing ever clears the field, so a callback that
     * fires after the screen has closed still calls into it.
     */
    private IPatientView patientView;
    /**
     * Always a PatientModel built in the constructor. To swap the data source, for example in
     * tests, the constructor itself has to change.
     */
    private IPatientModel patientModel;

    public PatientPresenter(IPatientView patientView) {
        this.patientView = patientView;
        patientModel = new PatientModel();
    }

    @Override
    public void getPatientIndex(Context context, String doctor_id, String is_leader, String page) {
        // The cast to PatientIndexBean depends on the model passing that exact type to OnSuccess.
        // Any other type throws ClassCastException inside the callback, and the view receives
        // nothing.
        patientModel.getPatientIndex(context, doctor_id, is_leader, page, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
                patientView.updateGetPatientIndex((PatientIndexBean) success);
            }

            @Override
            public void OnError(Object error) {
                // Every method routes failures to the same onError with no request tag. The view
                // cannot tell from this call which request failed.
                patientView.onError(error);
            }
        });
    }

    @Override
    public void bindPatient(Context context, String is_leader, String doctor_id, String is_bind, String patient_tag, String patient_name, String page) {
        // is_leader comes before doctor_id here, the reverse of getPatientIndex. All the
        // parameters are Strings, so a swapped argument compiles and reaches the model in the
        // wrong position.
        patientModel.bindPatient(context, is_leader, doctor_id, is_bind, patient_tag, patient_name, page, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
                patientView.updateBindPatient((BindPatientBean) success);
            }

            @Override
            public void OnError(Object error) {
                patientView.onError(error);
            }
        });
    }

    @Override
    public void patientInfo(Context context, String patient_id) {
        patientModel.patientInfo(context, patient_id, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
                // The detail bean is delivered whole. The presenter does not reshape or cache it,
                // so each call starts a new model request.
                patientView.updatePatientInfo((PatientDetailsBean) success);
            }

            @Override
            public void OnError(Object error) {
                patientView.onError(error);
            }
        });
    }

    @Override
    public void doctorRecommend(Context context, String patient_id, String doctor_id) {
        patientModel.doctorRecommend(context, patient_id, doctor_id, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
                // The recommendation list comes back as DoctorsRecommendBean. The single entry
                // fetched by doctorRecommendInfo below uses a different bean, RecommendsInfoBean.
                patientView.updateDoctorRecommend((DoctorsRecommendBean) success);
            }

            @Override
            public void OnError(Object error) {
                patientView.onError(error);
            }
        });
    }

    @Override
    public void doctorRecommendInfo(Context context, String recommend_id) {
        patientModel.doctorRecommendInfo(context, recommend_id, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
                patientView.updateDoctorRecommendInfo((RecommendsInfoBean) success);
            }

            @Override
            public void OnError(Object error) {
                patientView.onError(error);
            }
        });
    }

    @Override
    public void addRecommend(Context context, String doctor_id, String recommend) {
        patientModel.addRecommend(context, doctor_id, recommend, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
                // addRecommend and modifyRecommend both produce a SuccessBean but call different
                // view methods. The view relies on that split to know which write finished.
                patientView.updateAddRecommend((SuccessBean) success);
            }

            @Override
            public void OnError(Object error) {
                patientView.onError(error);
            }
        });
    }

    @Override
    public void modifyRecommend(Context context, String recommend_id, String recommend) {
        patientModel.modifyRecommend(context, recommend_id, recommend, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
                patientView.updateModifyRecommend((SuccessBean) success);
            }

            @Override
            public void OnError(Object error) {
                patientView.onError(error);
            }
        });
    }

    @Override
    public void patientParam(Context context, String patient_id) {
        patientModel.patientParam(context, patient_id, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
                patientView.updatePatientParam((PatientParam) success);
            }

            @Override
            public void OnError(Object error) {
                patientView.onError(error);
            }
        });
    }

    @Override
    public void modifyPatientParam(Context context, String patient_id, String systolic_min, String systolic_max, String diastolic_min, String diastolic_max, String ultrafiltration_min, String ultrafiltration_max, String weight_min, String weight_max) {
        // The eight bounds are passed as min/max string pairs for systolic, diastolic,
        // ultrafiltration and weight, in that order. This method neither parses nor compares them:
        // a systolic_min of "140" with a systolic_max of "90" reaches the model unchanged.
        patientModel.modifyPatientParam(context, patient_id, systolic_min, systolic_max, diastolic_min, diastolic_max
                , ultrafiltration_min, ultrafiltration_max, weight_min, weight_max, new IModel.AsyncCallback() {
                    @Override
                    public void OnSuccess(Object success) {
                        patientView.updateModifyPatientParam((SuccessBean) success);
                    }

                    @Override
                    public void OnError(Object error) {
                        patientView.onError(error);
                    }
                });
    }

    @Override
    public void patientLable(Context context, String doctor_id) {
        patientModel.patientLable(context, doctor_id, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
                // Label calls here take a doctor_id to list or add labels and a label_id to read
                // or rename one. They mirror the same-named label calls in TeamPresenter but go
                // through the patient model and view.
                patientView.updatePatientLable((LabelsBean) success);
            }

            @Override
            public void OnError(Object error) {
                patientView.onError(error);
            }
        });
    }

    @Override
    public void addPatientLable(Context context, String doctor_id, String label_name) {
        patientModel.addPatientLable(context, doctor_id, label_name, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
                patientView.updateAddPatientLable((SuccessBean) success);
            }

            @Override
            public void OnError(Object error) {
                patientView.onError(error);
            }
        });
    }

    @Override
    public void getLableInfo(Context context, String label_id) {
        patientModel.getLableInfo(context, label_id, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
                patientView.updateGetLableInfo((LabelsInfoBean) success);
            }

            @Override
            public void OnError(Object error) {
                patientView.onError(error);
            }
        });
    }

    @Override
    public void modifyLable(Context context, String label_id, String label_name) {
        patientModel.modifyLable(context, label_id, label_name, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
                patientView.updateModifyLable((SuccessBean) success);
            }

            @Override
            public void OnError(Object error) {
                patientView.onError(error);
            }
        });
    }

    @Override
    public void patientList(Context context, String doctor_id, String is_leader, String label_id, String patient_name, String page) {
        // label_id and patient_name are forwarded as given. Any filtering by label or name happens
        // beyond this class.
        patientModel.patientList(context, doctor_id, is_leader, label_id, patient_name, page, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
                patientView.updatePatientList((PatientListsBean) success);
            }

            @Override
            public void OnError(Object error) {
                patientView.onError(error);
            }
        });
    }

    @Override
    public void abnormalPatient(Context context, String doctor_id, String is_leader, String tag, String is_bind, String identity, String patient_name, String page) {
        patientModel.abnormalPatient(context, doctor_id, is_leader, tag, is_bind, identity, patient_name, page, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
                // Unlike most methods, the view method here has no "update" prefix. When adding a
                // request, copy the exact name from IPatientView rather than following the
                // pattern.
                patientView.abnormalPatient((AbnormalPatientBean) success);
            }

            @Override
            public void OnError(Object error) {
                patientView.onError(error);
            }
        });
    }

    @Override
    public void patientBackList(Context context, String doctor_id, String assistant_doctor_id, String label_id, String page) {
        patientModel.patientBackList(context, doctor_id, assistant_doctor_id, label_id, page, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
                // patientList and patientBackList both deliver a PatientListsBean but call
                // different view methods. A screen can use both without the results mixing.
                patientView.patientBackList((PatientListsBean) success);
            }

            @Override
            public void OnError(Object error) {
                patientView.onError(error);
            }
        });
    }

    @Override
    public void patientAddLabel(Context context, String label_id, String patient_ids) {
        // patient_ids is one string. This class neither splits nor joins it, so the caller must
        // build it in whatever form the model expects.
        patientModel.patientAddLabel(context, label_id, patient_ids, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
                patientView.patientAddLabel((SuccessBean) success);
            }

            @Override
            public void OnError(Object error) {
                patientView.onError(error);
            }
        });
    }

    @Override
    public void webAddAdavice(Context context, String doctor_id, String patient_id, String advice) {
        // The method name spelling webAddAdavice is shared by the presenter, model and view. A
        // rename has to change all three.
        patientModel.webAddAdavice(context, doctor_id, patient_id, advice, new IModel.AsyncCallback() {
            @Override
            public void OnSuccess(Object success) {
                patientView.webAddAdavice((SuccessBean) success);
            }

            @Override
            public void OnError(Object error) {
                patientView.onError(error);
            }
        });
    }
}
