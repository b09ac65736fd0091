/*
 * Sends team-management requests (team index, doctor labels, assistant records, patient binding)
 * as JSON POSTs through RequestManager and hands the parsed results back through an
 * IModel.AsyncCallback. Each method builds a fresh HashMap of fields under the server's key names
 * and posts it to one "/team/..." path. Inside a RequestCallBack subclass it then parses the reply
 * string with Gson into a bean type chosen for that endpoint. Query methods forward the bean only
 * when bean.OK() holds, while write methods forward any non-null SuccessBean. Request failures
 * reach callback.OnError after the base class handles them, and no state is kept between calls.
 */
package com.bravero.china_r.model.impl;

import android.content.Context;
import android.util.Log;

import com.bravero.china_r.bean.AssistantDoctorDetailsBean;
import com.bravero.china_r.bean.AssistantIndexBean;
import com.bravero.china_r.bean.AssistantListsBean;
import com.bravero.china_r.bean.AssistantsInfoBean;
import com.bravero.china_r.bean.LabelsBean;
import com.bravero.china_r.bean.LabelsInfoBean;
import com.bravero.china_r.bean.SuccessBean;
import com.bravero.china_r.bean.TeamIndexBean;
import com.bravero.china_r.http.RequestCallBack;
import com.bravero.china_r.manager.RequestManager;
import com.bravero.china_r.model.Imodel.IModel;
import com.bravero.china_r.model.Imodel.ITeamModel;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Holds no fields. Each call builds its own parameter map and anonymous RequestCallBack, and the
 * method returns before any result exists; the result arrives later through the callback.
 */
public class TeamModel implements ITeamModel{
    /**
     * Fetches one page of the team view for a doctor. is_leader and page are passed through as
     * strings unchanged, so the server decides how they are read, and only an OK TeamIndexBean
     * reaches OnSuccess.
     */
    @Override
    public void teamIndex(Context context, String doctor_id, String is_leader, String page, final IModel.AsyncCallback callback) {
        // A new map per call keeps the parameters of overlapping requests apart. The map holds
        // Objects, but every value put here is a String.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("doctor_id", doctor_id);
        paramsMap.put("is_leader", is_leader);
        paramsMap.put("page", page);

        // The anonymous RequestCallBack captures context and the caller's callback. Each override
        // calls super before parsing or forwarding, so the base class sees every reply and error
        // first.
        RequestManager.postJson(paramsMap, "/team/team_index", new RequestCallBack(context, true) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                // Gson returns null for an empty body, which the null check below catches.
                // Malformed JSON throws from fromJson and leaves onResponse without reaching
                // either callback method.
                TeamIndexBean bean = new Gson().fromJson(response, TeamIndexBean.class);
                // When the bean is null or OK() is false, nothing is forwarded: neither OnSuccess
                // nor OnError fires, so the caller gets no signal in that case.
                if (bean!= null && bean.OK()) {
                    // Logs the assistant list at error level under the tag "bean" before handing
                    // the bean on.
                    Log.e("bean", ""+bean.getAssistant_list());
                    callback.OnSuccess(bean);
                }

            }

            @Override
            public void onError(Call call, Exception e) {
                // Transport failures take this path; the exception is passed to OnError as is,
                // after the base class has handled it.
                super.onError(call, e);
                callback.OnError(e);
            }
        });
    }

    /**
     * Loads the labels defined for a doctor into a LabelsBean, forwarded only when OK() holds.
     */
    @Override
    public void doctorLable(Context context, String doctor_id, final IModel.AsyncCallback callback) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("doctor_id", doctor_id);
        RequestManager.postJson(paramsMap, "/team/doctor_label", new RequestCallBack(context, true) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                LabelsBean bean = new Gson().fromJson(response, LabelsBean.class);
                if (bean!= null && bean.OK()) {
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
     * Creates a label under doctor_id. Like every SuccessBean endpoint here, the reply is
     * forwarded whenever it parses, even if the server reports failure, so the caller must inspect
     * the SuccessBean itself.
     */
    @Override
    public void addDoctorLable(Context context, String doctor_id, String label_name, final IModel.AsyncCallback callback) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("doctor_id", doctor_id);
        paramsMap.put("label_name", label_name);
        RequestManager.postJson(paramsMap, "/team/add_label", new RequestCallBack(context, true) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                SuccessBean bean = new Gson().fromJson(response, SuccessBean.class);
                if (bean!= null) {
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
     * Loads one label by label_id into a LabelsInfoBean, forwarded only when OK() holds.
     */
    @Override
    public void getLableInfo(Context context, String label_id, final IModel.AsyncCallback callback) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("label_id", label_id);
        RequestManager.postJson(paramsMap, "/team/label_info", new RequestCallBack(context, true) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                LabelsInfoBean bean = new Gson().fromJson(response, LabelsInfoBean.class);
                if (bean!= null && bean.OK()) {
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
     * Renames a label. It sends the same two keys to the same path with the same handling as
     * modifyLabel at the end of the class, so both methods produce identical requests and must be
     * kept in step when either changes.
     */
    @Override
    public void modifyLable(Context context, String label_id, String label_name, final IModel.AsyncCallback callback) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("label_id", label_id);
        paramsMap.put("label_name", label_name);
        RequestManager.postJson(paramsMap, "/team/modify_label", new RequestCallBack(context, true) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                SuccessBean bean = new Gson().fromJson(response, SuccessBean.class);
                if (bean!= null) {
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
     * Removes an assistant by assistant_id via /team/delete_assistant; no doctor id is sent.
     */
    @Override
    public void deleteDoctor(Context context, String assistant_id, final IModel.AsyncCallback callback) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("assistant_id", assistant_id);
        RequestManager.postJson(paramsMap, "/team/delete_assistant", new RequestCallBack(context, true) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                SuccessBean bean = new Gson().fromJson(response, SuccessBean.class);
                if (bean!= null) {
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
     * Posts a new state value for an assistant. The string is sent verbatim, so the valid values
     * are whatever the server accepts.
     */
    @Override
    public void doctorState(Context context, String assistant_id, String state, final IModel.AsyncCallback callback) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("assistant_id", assistant_id);
        paramsMap.put("state", state);
        RequestManager.postJson(paramsMap, "/team/change_assistant_state", new RequestCallBack(context, true) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                SuccessBean bean = new Gson().fromJson(response, SuccessBean.class);
                if (bean!= null) {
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
     * Registers a new assistant with fifteen fields, pid among them, posted to
     * /team/add_assistant. Null arguments are stored in the map as null values, since HashMap
     * allows them.
     */
    @Override
    public void addAssitant(Context context, String pid, String job_title, String worke_years, String telephone, String avatar, String name, String sex, String age, String id_number, String address, String area_first_id, String area_second_id, String area_third_id, String hospital_id, String label_id, final IModel.AsyncCallback callback) {

        HashMap<String, Object> paramsMap = new HashMap<>();

        paramsMap.put("pid", pid);
        paramsMap.put("job_title", job_title);
        // The parameter is spelled worke_years, but the key sent is work_years; changing the key
        // would change what the server receives.
        paramsMap.put("work_years", worke_years);
        paramsMap.put("telephone", telephone);
        paramsMap.put("avatar", avatar);
        paramsMap.put("name", name);
        paramsMap.put("sex", sex);
        paramsMap.put("age", age);
        paramsMap.put("id_number", id_number);
        paramsMap.put("address", address);
        // The three area levels go as separate keys, and this method does not check that they
        // belong together.
        paramsMap.put("area_first_id", area_first_id);
        paramsMap.put("area_second_id", area_second_id);
        paramsMap.put("area_third_id", area_third_id);
        paramsMap.put("hospital_id", hospital_id);
        paramsMap.put("label_id", label_id);

        RequestManager.postJson(paramsMap, "/team/add_assistant", new RequestCallBack(context, true) {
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
     * Updates an existing assistant with the same fourteen profile keys as addAssitant. It is
     * keyed by assistant_id instead of pid and posted to /team/modify_assistant.
     */
    @Override
    public void modifyAssitant(Context context, String assistant_id, String job_title, String worke_years, String telephone, String avatar, String name, String sex, String age, String id_number, String address, String area_first_id, String area_second_id, String area_third_id, String hospital_id, String label_id, final IModel.AsyncCallback callback) {

        HashMap<String, Object> paramsMap = new HashMap<>();

        paramsMap.put("assistant_id", assistant_id);
        paramsMap.put("job_title", job_title);
        // Uses the same worke_years to work_years mapping as addAssitant; keep the two in step.
        paramsMap.put("work_years", worke_years);
        paramsMap.put("telephone", telephone);
        paramsMap.put("avatar", avatar);
        paramsMap.put("name", name);
        paramsMap.put("sex", sex);
        paramsMap.put("age", age);
        paramsMap.put("id_number", id_number);
        paramsMap.put("address", address);
        paramsMap.put("area_first_id", area_first_id);
        paramsMap.put("area_second_id", area_second_id);
        paramsMap.put("area_third_id", area_third_id);
        paramsMap.put("hospital_id", hospital_id);
        paramsMap.put("label_id", label_id);

        RequestManager.postJson(paramsMap, "/team/modify_assistant", new RequestCallBack(context, true) {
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
     * Fetches one assistant's details into an AssistantsInfoBean, forwarded only when OK() holds.
     */
    @Override
    public void assitantInfo(Context context, String assistant_id, final IModel.AsyncCallback callback) {

        HashMap<String, Object> paramsMap = new HashMap<>();

        paramsMap.put("assistant_id", assistant_id);

        RequestManager.postJson(paramsMap, "/team/assistant_info", new RequestCallBack(context, true) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                AssistantsInfoBean bean = new Gson().fromJson(response, AssistantsInfoBean.class);
                if (bean!= null && bean.OK()) {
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
     * Binds patients to an assistant via /team/bundle_patient. patient_ids is one string holding
     * however many ids the caller packed into it, and this method neither splits nor checks it.
     */
    @Override
    public void bindPatitent(Context context, String assistant_id, String patient_ids, final IModel.AsyncCallback callback) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("assistant_id", assistant_id);
        paramsMap.put("patient_ids", patient_ids);
        RequestManager.postJson(paramsMap, "/team/bundle_patient", new RequestCallBack(context, true) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                SuccessBean bean = new Gson().fromJson(response, SuccessBean.class);
                if (bean!= null) {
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
     * Mirrors bindPatitent, posting the same two keys to /team/unbundle_patient.
     */
    @Override
    public void unBindPatitent(Context context, String assistant_id, String patient_ids, final IModel.AsyncCallback callback) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("assistant_id", assistant_id);
        paramsMap.put("patient_ids", patient_ids);
        RequestManager.postJson(paramsMap, "/team/unbundle_patient", new RequestCallBack(context, true) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                SuccessBean bean = new Gson().fromJson(response, SuccessBean.class);
                if (bean!= null) {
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
     * Pages through a doctor's assistants filtered by label_id; the AssistantListsBean is
     * forwarded only when OK() holds.
     */
    @Override
    public void assistantList(Context context, String doctor_id, String label_id, String page, final IModel.AsyncCallback callback) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("doctor_id", doctor_id);
        paramsMap.put("label_id", label_id);
        paramsMap.put("page", page);
        RequestManager.postJson(paramsMap, "/team/assistant_list", new RequestCallBack(context, true) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                AssistantListsBean bean = new Gson().fromJson(response, AssistantListsBean.class);
                if (bean!= null && bean.OK()){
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
     * Posts doctor_id and page to /team/assistant_introduction and parses an
     * AssistantDoctorDetailsBean. It sends the same keys as assisInstro, which differs only in
     * path and bean type.
     */
    @Override
    public void doctorDetails(Context context, String doctor_id, String page, final IModel.AsyncCallback callback) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("doctor_id", doctor_id);
        paramsMap.put("page", page);
        RequestManager.postJson(paramsMap, "/team/assistant_introduction", new RequestCallBack(context, true) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                AssistantDoctorDetailsBean bean = new Gson().fromJson(response, AssistantDoctorDetailsBean.class);
                if (bean!= null && bean.OK()){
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
     * Posts doctor_id and page to /team/assistant_index and yields an AssistantIndexBean when OK()
     * holds.
     */
    @Override
    public void assisInstro(Context context, String doctor_id, String page, final IModel.AsyncCallback callback) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("doctor_id", doctor_id);
        paramsMap.put("page", page);
        RequestManager.postJson(paramsMap, "/team/assistant_index", new RequestCallBack(context, true) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                AssistantIndexBean bean = new Gson().fromJson(response, AssistantIndexBean.class);
                if (bean!= null && bean.OK()){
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
     * Builds the same request as modifyLable: label_id and label_name posted to
     * /team/modify_label. Overriding onError before onResponse changes nothing, because the two
     * overrides are independent.
     */
    @Override
    public void modifyLabel(Context context, String label_id, String label_name, final IModel.AsyncCallback callback) {

        HashMap<String, Object> paramsMap = new HashMap<>();

        paramsMap.put("label_id", label_id);
        paramsMap.put("label_name", label_name);

        RequestManager.postJson(paramsMap, "/team/modify_label", new RequestCallBack(context, true) {
            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                callback.OnError(e);

            }

            @Override
            public void onResponse(String response) {
                // The base class sees the reply first. Any SuccessBean that parses is then
                // forwarded, with its status left for the caller to check.
                super.onResponse(response);
                SuccessBean bean = new Gson().fromJson(response, SuccessBean.class);
                if (bean!= null) {
                    callback.OnSuccess(bean);
                }

            }
        });

    }
}
