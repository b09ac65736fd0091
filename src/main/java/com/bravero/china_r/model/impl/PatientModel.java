/*
 * Sends patient, recommendation, label and device-parameter requests to the server and hands the
 * decoded replies back through IModel.AsyncCallback. Each method puts its String arguments into a
 * HashMap under the server's key names, posts it as JSON to one endpoint with
 * RequestManager.postJson, and passes a RequestCallBack subclass that runs when that request
 * reports its outcome. On a reply the body is parsed with Gson into the endpoint's bean class;
 * query methods pass the bean on only when its OK() is true, while the write methods that return
 * SuccessBean pass on any non-null bean. On failure the exception goes to callback.OnError. The
 * class has no fields, so its methods share no state and need no call order.
 */
package com.bravero.china_r.model.impl;

import android.content.Context;
import android.util.Log;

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
import com.bravero.china_r.http.RequestCallBack;
import com.bravero.china_r.manager.RequestManager;
import com.bravero.china_r.model.Imodel.IModel;
import com.bravero.china_r.model.Imodel.IPatientModel;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Holds no fields; each call builds its own map and callback, and each reply creates a new Gson
 * instance rather than sharing one.
 */
public class PatientModel implements IPatientModel {
    @Override
    public void getPatientIndex(final Context context, String doctor_id, String is_leader, String page,
            final IModel.AsyncCallback callback) {

        // Keys must match the server's field names exactly; the values go in as the caller's
        // Strings with no conversion, so page is sent as whatever text the caller passed.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("doctor_id", doctor_id);
        hashMap.put("is_leader", is_leader);
        hashMap.put("page", page);
        // The anonymous RequestCallBack is only built here; its onResponse or onError runs later,
        // when RequestManager reports the result, so nothing is returned to the caller directly.
        RequestManager.postJson(hashMap, "/patient/patient_index", new RequestCallBack(context, true) {
            @Override
            public void onResponse(String response) {
                // The superclass handler runs before any parsing here, so RequestCallBack's own
                // handling of the body always comes first.
                super.onResponse(response);
                // Writes the whole raw body to the log at error level under the tag ddd, before
                // parsing.
                Log.e("ddd", response);
                // Gson maps JSON fields onto PatientIndexBean by name; a body that is not valid
                // JSON makes fromJson throw, and that exception leaves onResponse rather than
                // reaching callback.OnError.
                PatientIndexBean bean = new Gson().fromJson(response, PatientIndexBean.class);
                // Both checks must pass for the caller to hear anything: a null bean (Gson gives
                // null for an empty body) or OK() returning false ends the call with neither
                // OnSuccess nor OnError invoked.
                if (bean != null && bean.OK()) {
                    callback.OnSuccess(bean);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // The same Exception object the request layer handed in is forwarded unchanged,
                // after RequestCallBack's own error handling has run.
                super.onError(call, e);
                callback.OnError(e);
            }
        });
    }

    @Override
    public void bindPatient(final Context context, String is_leader, String doctor_id,
            String is_bind, String patient_tag, String patient_name, String page,
            final IModel.AsyncCallback callback) {

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("is_leader", is_leader);
        hashMap.put("doctor_id", doctor_id);
        hashMap.put("is_bind", is_bind);
        // The caller's patient_tag argument is sent under the server key identity, the same key
        // abnormalPatient uses for its identity argument.
        hashMap.put("identity", patient_tag);
        hashMap.put("patient_name", patient_name);
        hashMap.put("page", page);
        RequestManager.postJson(hashMap, "/patient/bind_patient", new RequestCallBack(context, true) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                BindPatientBean bean = new Gson().fromJson(response, BindPatientBean.class);
                if (bean != null && bean.OK()) {
                    callback.OnSuccess(bean);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                callback.OnError(e);
            }
        });
    }

    @Override
    public void patientInfo(final Context context, String patient_id, final IModel.AsyncCallback callback) {
        // A single key, patient_id, selects the record; the reply is parsed as PatientDetailsBean
        // and checked with OK() like the other queries.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("patient_id", patient_id);
        RequestManager.postJson(hashMap, "/patient/patient_info", new RequestCallBack(context, true) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                PatientDetailsBean bean = new Gson().fromJson(response, PatientDetailsBean.class);
                if (bean != null && bean.OK()) {
                    callback.OnSuccess(bean);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                callback.OnError(e);
            }

        });
    }

    @Override
    public void doctorRecommend(final Context context, String patient_id, String doctor_id, final IModel.AsyncCallback callback) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("patient_id", patient_id);
        hashMap.put("doctor_id", doctor_id);
        RequestManager.postJson(hashMap, "/patient/doctor_recommend", new RequestCallBack(context, true) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                // Same parse-and-check path as getPatientIndex; patient_id and doctor_id together
                // are the only inputs sent for this lookup.
                DoctorsRecommendBean bean = new Gson().fromJson(response, DoctorsRecommendBean.class);
                if (bean != null && bean.OK()) {
                    callback.OnSuccess(bean);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                callback.OnError(e);
            }
        });
    }

    @Override
    public void doctorRecommendInfo(final Context context, String recommend_id, final IModel.AsyncCallback callback) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("patient_id", recommend_id);
        RequestManager.postJson(hashMap, "/patient/recommend_info", new RequestCallBack(context, true) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                RecommendsInfoBean bean = new Gson().fromJson(response, RecommendsInfoBean.class);
                if (bean != null && bean.OK()) {
                    callback.OnSuccess(bean);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                callback.OnError(e);
            }
        });
    }

    @Override
    public void addRecommend(final Context context, String doctor_id, String recommend, final IModel.AsyncCallback callback) {
        // recommend carries the whole text as one String; no empty or length check is made before
        // it is sent.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("doctor_id", doctor_id);
        hashMap.put("recommend", recommend);
        RequestManager.postJson(hashMap, "/patient/add_recommend", new RequestCallBack(context, true) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                // Unlike the query methods, no OK() check is made: any non-null SuccessBean
                // reaches OnSuccess whatever result it carries, so the caller must read the bean
                // to know whether the add took effect.
                SuccessBean bean = new Gson().fromJson(response, SuccessBean.class);
                if (bean != null) {
                    callback.OnSuccess(bean);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                callback.OnError(e);
            }

        });
    }

    @Override
    public void modifyRecommend(final Context context, String recommend_id, String recommend, final IModel.AsyncCallback callback) {
        // Targets an existing entry by recommend_id, whereas addRecommend sends doctor_id with the
        // new text.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("recommend_id", recommend_id);
        hashMap.put("recommend", recommend);
        RequestManager.postJson(hashMap, "/patient/modify_recommend", new RequestCallBack(context, true) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                SuccessBean bean = new Gson().fromJson(response, SuccessBean.class);
                if (bean != null) {
                    callback.OnSuccess(bean);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                callback.OnError(e);
            }
        });
    }

    /**
     * context is handed straight to the RequestCallBack constructor instead of being used inside
     * the anonymous class, which is why it needs no final modifier here.
     */
    @Override
    public void patientParam(Context context, String patient_id, final IModel.AsyncCallback callback) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("patient_id", patient_id);
        RequestManager.postJson(hashMap, "/patient/equipment_parameter", new RequestCallBack(context, true) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                PatientParam bean = new Gson().fromJson(response, PatientParam.class);
                if (bean != null && bean.OK()) {
                    callback.OnSuccess(bean);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                callback.OnError(e);
            }
        });
    }

    @Override
    public void modifyPatientParam(Context context, String patient_id, String systolic_min,
            String systolic_max, String diastolic_min, String diastolic_max,
            String ultrafiltration_min, String ultrafiltration_max, String weight_min,
            String weight_max, final IModel.AsyncCallback callback) {
        // Eight bounds travel as four min/max pairs; nothing here checks that each min is below
        // its max or that the strings are numeric, so they are sent exactly as given.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("patient_id", patient_id);
        hashMap.put("systolic_min", systolic_min);
        hashMap.put("systolic_max", systolic_max);
        hashMap.put("diastolic_min", diastolic_min);
        hashMap.put("diastolic_max", diastolic_max);
        hashMap.put("ultrafiltration_min", ultrafiltration_min);
        hashMap.put("ultrafiltration_max", ultrafiltration_max);
        hashMap.put("weight_min", weight_min);
        hashMap.put("weight_max", weight_max);
        RequestManager.postJson(hashMap, "/patient/modify_parameter",
                new RequestCallBack(context, true) {
                    @Override
                    public void onResponse(String response) {
                        super.onResponse(response);
                        // As with the other SuccessBean replies, a non-null bean reaches OnSuccess
                        // without an OK() check.
                        SuccessBean bean = new Gson().fromJson(response, SuccessBean.class);
                        if (bean != null) {
                            callback.OnSuccess(bean);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        callback.OnError(e);
                    }
                });
    }

    @Override
    public void patientLable(final Context context, String doctor_id, final IModel.AsyncCallback callback) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("doctor_id", doctor_id);
        RequestManager.postJson(hashMap, "/patient/patient_label", new RequestCallBack(context, true) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                // Exact-text guard: a body of just [] or {} skips parsing and neither callback
                // fires. Gson cannot bind a bare JSON array to the LabelsBean object, so [] would
                // otherwise throw; {} would parse to a bean with unset fields. Bodies with extra
                // whitespace, such as [ ], do not match these comparisons and go on to parsing.
                if (!response.equals("[]")&&!response.equals("{}")){
                    LabelsBean bean = new Gson().fromJson(response, LabelsBean.class);
                    if (bean != null && bean.OK()) {
                        callback.OnSuccess(bean);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                callback.OnError(e);
            }
        });
    }

    @Override
    public void addPatientLable(final Context context, String doctor_id, String label_name, final IModel.AsyncCallback callback) {
        // label_id is not part of this request; getLableInfo, modifyLable and patientAddLabel all
        // take one, while this call names a label only by doctor_id and label_name.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("doctor_id", doctor_id);
        hashMap.put("label_name", label_name);
        RequestManager.postJson(hashMap, "/patient/add_label", new RequestCallBack(context, true) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                SuccessBean bean = new Gson().fromJson(response, SuccessBean.class);
                if (bean != null) {
                    callback.OnSuccess(bean);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                callback.OnError(e);
            }
        });
    }

    @Override
    public void getLableInfo(final Context context, String label_id, final IModel.AsyncCallback callback) {
        // Reads one label by label_id; the reply type is LabelsInfoBean, not the LabelsBean that
        // patientLable parses.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("label_id", label_id);
        RequestManager.postJson(hashMap, "/patient/label_info", new RequestCallBack(context, true) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                LabelsInfoBean bean = new Gson().fromJson(response, LabelsInfoBean.class);
                if (bean != null && bean.OK()) {
                    callback.OnSuccess(bean);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                callback.OnError(e);
            }
        });
    }

    @Override
    public void modifyLable(final Context context, String label_id, String label_name, final IModel.AsyncCallback callback) {
        // Renames by label_id; the reply is a SuccessBean passed on whenever it is non-null.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("label_id", label_id);
        hashMap.put("label_name", label_name);
        RequestManager.postJson(hashMap, "/patient/modify_label", new RequestCallBack(context, true) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                SuccessBean bean = new Gson().fromJson(response, SuccessBean.class);
                if (bean != null) {
                    callback.OnSuccess(bean);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                callback.OnError(e);
            }
        });
    }

    @Override
    public void patientList(final Context context, String doctor_id, String is_leader,
            String label_id, String patient_name, String page, final IModel.AsyncCallback callback) {
        // label_id and patient_name act alongside doctor_id, is_leader and page as request fields;
        // null or empty values are put in the map as given, and HashMap accepts a null value.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("doctor_id", doctor_id);
        hashMap.put("is_leader", is_leader);
        hashMap.put("label_id", label_id);
        hashMap.put("patient_name", patient_name);
        hashMap.put("page", page);
        RequestManager.postJson(hashMap, "/patient/patient_list", new RequestCallBack(context, true) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                // Parses into the same PatientListsBean type as patientBackList, so a change to
                // that bean affects both endpoints.
                PatientListsBean bean = new Gson().fromJson(response, PatientListsBean.class);
                if (bean != null && bean.OK()) {
                    callback.OnSuccess(bean);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                callback.OnError(e);
            }
        });
    }

    @Override
    public void abnormalPatient(final Context context, String doctor_id, String is_leader, String tag, String is_bind,
            String identity, String patient_name, String page, final IModel.AsyncCallback callback) {
        // The widest request in this class, with seven keys; tag, is_bind and identity pass
        // through as text with no range check, so the caller must send values the server accepts.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("doctor_id", doctor_id);
        hashMap.put("is_leader", is_leader);
        hashMap.put("tag", tag);
        hashMap.put("is_bind", is_bind);
        hashMap.put("identity", identity);
        hashMap.put("patient_name", patient_name);
        hashMap.put("page", page);
        RequestManager.postJson(hashMap, "/patient/abnormal_patient", new RequestCallBack(context, true) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                // AbnormalPatientBean is checked with OK() the same way, so a reply reporting
                // failure produces no callback at all.
                AbnormalPatientBean bean = new Gson().fromJson(response, AbnormalPatientBean.class);
                if (bean != null && bean.OK()) {
                    callback.OnSuccess(bean);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                callback.OnError(e);
            }
        });
    }

    @Override
    public void patientBackList(final Context context, String doctor_id, String assistant_doctor_id,
            String label_id, String page, final IModel.AsyncCallback callback) {
        // Sends an assistant_doctor_id key that no other method here uses, together with
        // doctor_id, label_id and page.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("doctor_id", doctor_id);
        hashMap.put("assistant_doctor_id", assistant_doctor_id);
        hashMap.put("label_id", label_id);
        hashMap.put("page", page);
        RequestManager.postJson(hashMap, "/patient/ex_patient_list", new RequestCallBack(context, true) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                PatientListsBean bean = new Gson().fromJson(response, PatientListsBean.class);
                if (bean != null && bean.OK()) {
                    callback.OnSuccess(bean);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                callback.OnError(e);
            }
        });
    }

    @Override
    public void patientAddLabel(final Context context, String label_id, String patient_ids, final IModel.AsyncCallback callback) {
        // patient_ids is a single String, so several ids must already be joined into one value by
        // the caller; the format is whatever the server reads.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("label_id", label_id);
        hashMap.put("patient_ids", patient_ids);
        RequestManager.postJson(hashMap, "/patient/bundle_label", new RequestCallBack(context, true) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                // Any non-null SuccessBean goes to OnSuccess, so the caller reads the bean to tell
                // whether the labels were bound.
                SuccessBean bean = new Gson().fromJson(response, SuccessBean.class);
                if (bean != null) {
                    callback.OnSuccess(bean);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                callback.OnError(e);
            }
        });
    }

    @Override
    public void webAddAdavice(final Context context, String doctor_id, String patient_id, String advice, final IModel.AsyncCallback callback) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("doctor_id", doctor_id);
        hashMap.put("patient_id", patient_id);
        hashMap.put("advice", advice);
        // The only request here outside the /patient path; it posts doctor_id, patient_id and
        // advice to /web/add_advice.
        RequestManager.postJson(hashMap, "/web/add_advice", new RequestCallBack(context, true) {

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                callback.OnError(e);
            }

            // Declared after onError here, but declaration order has no effect on which override
            // runs.
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                // Logs the full reply body under the tag response before parsing; parsing and
                // delivery then follow the same SuccessBean rule as the other write methods.
                Log.e("response", response);
                SuccessBean bean = new Gson().fromJson(response, SuccessBean.class);
                if (bean != null) {
                    callback.OnSuccess(bean);
                }
            }
        });
    }
}
