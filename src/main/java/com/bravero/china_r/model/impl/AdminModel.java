/*
 * Wraps each doctor-side server endpoint in one asynchronous call. Most methods put their
 * arguments into a HashMap under fixed keys, post it with RequestManager.postJson to a path, and
 * decode the reply text with Gson into a bean for the caller's IModel.AsyncCallback. The two
 * certification methods instead serialize a CertifyBean and send it through
 * RequestManager.postCertify. Most lookups pass their bean on only when OK() holds, while every
 * call that decodes a SuccessBean passes any non-null bean, so the caller reads the outcome
 * itself. Errors reported through onError are forwarded to OnError, and no state is kept between
 * calls.
 */
package com.bravero.china_r.model.impl;

import android.content.Context;

import com.bravero.china_r.bean.CertificationInfoBean;
import com.bravero.china_r.bean.CertifyBean;
import com.bravero.china_r.bean.DoctorCodeBean;
import com.bravero.china_r.bean.DoctorInComeBean;
import com.bravero.china_r.bean.DoctorNoticeBean;
import com.bravero.china_r.bean.DoctorsInfoBean;
import com.bravero.china_r.bean.IncomeInfoBean;
import com.bravero.china_r.bean.MyIndexBean;
import com.bravero.china_r.bean.PatientAuditBean;
import com.bravero.china_r.bean.SuccessBean;
import com.bravero.china_r.http.RequestCallBack;
import com.bravero.china_r.manager.RequestManager;
import com.bravero.china_r.model.Imodel.IAdminModel;
import com.bravero.china_r.model.Imodel.IModel;
import com.google.gson.Gson;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Holds no fields. Every method returns at once and answers later through the callback, so callers
 * must not expect a result when the method returns.
 */
public class AdminModel implements IAdminModel
{
    @Override
    public void doctorInfo(final Context context, String doctor_id, final IModel.AsyncCallback callback)
    {
        // The map keys are the field names the server receives, so renaming a key changes the
        // request even though the Java code still compiles.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("doctor_id", doctor_id);
        RequestManager.postJson(hashMap, "/doctor/doctor_info", new RequestCallBack(context, true) {
            @Override
            public void onResponse(String response) {
                // Each handler in this class calls super.onResponse before decoding, so the base
                // callback sees every reply, including replies that are later dropped.
                super.onResponse(response);
                DoctorsInfoBean bean = new Gson().fromJson(response, DoctorsInfoBean.class);
                // If the bean is null or OK() is false, neither OnSuccess nor OnError is called,
                // so the caller gets no answer for this request. Gson gives null for an empty
                // body.
                if (bean!=null&&bean.OK()){
                    callback.OnSuccess(bean);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // The exception from the request layer is forwarded unchanged. A reply that
                // decodes but fails OK() never reaches this path.
                callback.OnError(e);
            }
        });
    }

    /**
     * Sends the whole profile in one request. Each of the 22 string parameters goes into the map
     * under a key spelled exactly like the parameter, including the capitalized "Introduction", so
     * the server must accept these spellings. A null argument still gets its key, because HashMap
     * accepts null values.
     */
    @Override
    public void modifyDoctorInfo(final Context context, String doctor_id, String doctor_name, String avatar, String sex, String age, String job_title,
                                 String work_years, String area_first_id, String area_second_id, String area_third_id, String hospital_id, String id_number,
                                 String telephone, String address, String bank, String bank_card, String morning, String afternoon, String team,String professional_good,String career_experience,String Introduction,final IModel.AsyncCallback callback)
    {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("doctor_id", doctor_id);
        hashMap.put("doctor_name", doctor_name);
        hashMap.put("avatar", avatar);
        hashMap.put("sex", sex);
        hashMap.put("age", age);
        hashMap.put("job_title", job_title);
        hashMap.put("work_years",work_years);
        hashMap.put("area_first_id", area_first_id);
        hashMap.put("area_second_id", area_second_id);
        hashMap.put("area_third_id", area_third_id);

        hashMap.put("hospital_id", hospital_id);
        hashMap.put("id_number", id_number);
        hashMap.put("telephone", telephone);
        hashMap.put("address", address);
        hashMap.put("bank", bank);

        // The bank and bank_card keys also travel alone in bindCart, so this request and that one
        // both set the card details.
        hashMap.put("bank_card",bank_card);
        hashMap.put("morning",morning);
        hashMap.put("afternoon", afternoon);
        hashMap.put("team",team);
        hashMap.put("professional_good",professional_good);
        hashMap.put("career_experience",career_experience);
        hashMap.put("Introduction",Introduction);



        RequestManager.postJson(hashMap, "/doctor/modify_doctor", new RequestCallBack(context, true) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                SuccessBean bean = new Gson().fromJson(response, SuccessBean.class);
                // OK() is not checked here, so a reply that reports a rejected change still
                // reaches OnSuccess. The caller must inspect the SuccessBean to learn whether the
                // change was accepted.
                if (bean!=null){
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
     * Builds the body from a CertifyBean with only doctor_id and images set and turns it into a
     * JSON string with Gson. The images array therefore goes out as a JSON array rather than as a
     * map entry, and postCertify is given text instead of a map.
     */
    @Override
    public void addCertification(Context context, String doctor_id, String[] images, IModel.AsyncCallback callback)
    {
        final CertifyBean bean = new CertifyBean();
        bean.setDoctor_id(doctor_id);
        bean.setImages(images);
        String json = new Gson().toJson(bean);
        RequestManager.postCertify(json, "/team/add_certification", new RequestCallBack(context, true) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                // This bean is the decoded reply. It hides the request bean of the same name
                // declared in the enclosing method.
                SuccessBean bean = new Gson().fromJson(response, SuccessBean.class);
                if (bean!=null){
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
     * Builds the same body shape as addCertification, but the record is identified by
     * certification_id instead of doctor_id, and the body is posted to the modify path.
     */
    @Override
    public void modifyCertification(Context context, String certification_id, String[] images, IModel.AsyncCallback callback)
    {
        final CertifyBean bean = new CertifyBean();
        bean.setCertification_id(certification_id);
        bean.setImages(images);
        String json = new Gson().toJson(bean);
        RequestManager.postCertify(json, "/team/modify_certification", new RequestCallBack(context, true) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                SuccessBean bean = new Gson().fromJson(response, SuccessBean.class);
                if (bean!=null){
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
    public void lookCertification(final Context context, String doctor_id, final IModel.AsyncCallback callback)
    {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("doctor_id", doctor_id);
        RequestManager.postJson(hashMap, "/doctor/certification_info", new RequestCallBack(context, true) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                // The reply is split on its raw text. Only the exact two-character body {} takes
                // the else branch. Any other body, even "{ }" with a space, is decoded by Gson and
                // must pass OK() before it reaches the caller.
                if (!response.equals("{}")){
                    CertificationInfoBean bean = new Gson().fromJson(response, CertificationInfoBean.class);
                    if (bean!=null&&bean.OK()){
                        callback.OnSuccess(bean);
                    }
                }else {
                    // No certification yet: hand over an empty one
                    CertificationInfoBean bean = new CertificationInfoBean();
                    // The callers receive a non-null, empty images list and an empty certification
                    // id instead of null fields.
                    List<String> list = new ArrayList<String>();

                    bean.setImages(list);
                    bean.setCertification_id("");
                    // This built bean is passed on only if OK() is true for it, which depends on
                    // CertificationInfoBean's own defaults. If OK() is false, the caller hears
                    // nothing.
                    if (bean!=null&&bean.OK()){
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

    /**
     * Posts only doctor_id. A DoctorCodeBean reaches the callback only when OK() holds.
     */
    @Override
    public void getDoctorCode(Context context, String doctor_id, IModel.AsyncCallback callback)
    {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("doctor_id", doctor_id);
        RequestManager.postJson(hashMap, "/doctor/doctor_qr_code", new RequestCallBack(context, true) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                DoctorCodeBean bean = new Gson().fromJson(response, DoctorCodeBean.class);
                if (bean!=null&&bean.OK()){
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
     * The date and page strings are sent exactly as the caller gives them, with no parsing or
     * format check here, so the server decides what values are valid. Each call asks for one page,
     * so a caller that wants more pages calls again with the next page value.
     */
    @Override
    public void doctorIncome(Context context, String doctor_id, String date, String page, IModel.AsyncCallback callback)
    {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("doctor_id", doctor_id);
        hashMap.put("date", date);
        hashMap.put("page", page);
        RequestManager.postJson(hashMap, "/doctor/income", new RequestCallBack(context, true) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                DoctorInComeBean bean = new Gson().fromJson(response, DoctorInComeBean.class);
                if (bean!=null&&bean.OK()){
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
     * Sends doctor_id, audit_state and page as given. The same audit_state key is also used by
     * patientAudit and doctorAudit.
     */
    @Override
    public void getPatientAudit(Context context, String doctor_id, String audit_state, String page, IModel.AsyncCallback callback)
    {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("doctor_id", doctor_id);
        hashMap.put("audit_state", audit_state);
        hashMap.put("page", page);
        RequestManager.postJson(hashMap, "/doctor/audit_list", new RequestCallBack(context, true) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                PatientAuditBean bean = new Gson().fromJson(response, PatientAuditBean.class);
                if (bean!=null&&bean.OK()){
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
    public void  doctorNews(Context context,String doctor_id,String page,IModel.AsyncCallback callback){
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("doctor_id", doctor_id);
        hashMap.put("page",page);
        RequestManager.postJson(hashMap, "/doctor/notice_list", new RequestCallBack(context, true) {
            @Override
            public void onResponse(String response) {
                // Logs the raw reply body at error level through KLog before the base handler
                // runs, so the body is logged even when the bean is later dropped.
                KLog.e("TAG", "消息结果" + response);
                super.onResponse(response);
                DoctorNoticeBean bean = new Gson().fromJson(response, DoctorNoticeBean.class);
                if (bean!=null&&bean.OK()){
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
     * Sends only doctor_id with the bank name and card number. The result is passed on as any
     * non-null SuccessBean for the caller to check.
     */
    @Override
    public void bindCart(Context context, String doctor_id, String bank, String bank_card, IModel.AsyncCallback callback)
    {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("doctor_id", doctor_id);
        hashMap.put("bank", bank);
        hashMap.put("bank_card", bank_card);
        RequestManager.postJson(hashMap, "/doctor/bind_bank_card", new RequestCallBack(context, true) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                SuccessBean bean = new Gson().fromJson(response, SuccessBean.class);
                if (bean!=null){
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
     * The target is identified by patient_id here, while doctorAudit uses audit_id. Both calls
     * send the same audit_state key.
     */
    @Override
    public void patientAudit(Context context, String patient_id, String audit_state, IModel.AsyncCallback callback)
    {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("patient_id", patient_id);
        hashMap.put("audit_state", audit_state);
        RequestManager.postJson(hashMap, "/doctor/patient_audit", new RequestCallBack(context, true) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                SuccessBean bean = new Gson().fromJson(response, SuccessBean.class);
                if (bean!=null){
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
     * The RequestCallBack here gets false where most calls in this class pass true. OK() is not
     * checked, so any non-null MyIndexBean goes to the caller.
     */
    @Override
    public void myIndex(Context context, String doctor_id, IModel.AsyncCallback callback)
    {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("doctor_id", doctor_id);
        RequestManager.postJson(hashMap, "/doctor/doctor_index", new RequestCallBack(context, false) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                MyIndexBean bean = new Gson().fromJson(response, MyIndexBean.class);
                if (bean!=null){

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
     * withdraw_amount is sent as the caller's string with no parsing or range check here. For
     * example, "0" or "-5" is posted as is, and only the returned SuccessBean shows whether the
     * server accepted it.
     */
    @Override
    public void getMoney(Context context, String doctor_id, String withdraw_amount, IModel.AsyncCallback callback)
    {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("doctor_id", doctor_id);
        hashMap.put("withdraw_amount", withdraw_amount);
        RequestManager.postJson(hashMap, "/doctor/withdraw", new RequestCallBack(context, true) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                SuccessBean bean = new Gson().fromJson(response, SuccessBean.class);
                if (bean!=null){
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
     * Identifies the record by audit_id and sets audit_state. Any non-null SuccessBean reaches the
     * caller unchecked.
     */
    @Override
    public void doctorAudit(Context context, String audit_id, String audit_state, IModel.AsyncCallback callback)
    {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("audit_id", audit_id);
        hashMap.put("audit_state", audit_state);
        RequestManager.postJson(hashMap, "/doctor/audit", new RequestCallBack(context, true) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                SuccessBean bean = new Gson().fromJson(response, SuccessBean.class);
                if (bean!=null){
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
    public void incomeInfo(Context context, String income_id, IModel.AsyncCallback callback)
    {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("income_id", income_id);
        RequestManager.postJson(hashMap, "/doctor/income_info", new RequestCallBack(context, true) {

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                callback.OnError(e);
            }

            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                // A reply of exactly "[]" is dropped with no callback at all. Putting the constant
                // first means a null response does not throw on this check. Any other body is
                // decoded and passed on when it is non-null, without an OK() check.
                if (!"[]".equals(response)){
                    IncomeInfoBean bean = new Gson().fromJson(response, IncomeInfoBean.class);
                    if (bean!=null){
                            callback.OnSuccess(bean);
                        }
                    }
                }
            });
    }

    /**
     * Sends a subset of modifyDoctorInfo's keys to its own path: there are no area, hospital,
     * bank, morning, afternoon, team or text fields. The keys that remain use the same names as in
     * modifyDoctorInfo.
     */
    @Override
    public void modityassistantdoctor(Context context, String doctor_id, String doctor_name, String avatar, String sex, String age, String job_title, String work_years, String id_number, String telephone, String address, final IModel.AsyncCallback callback) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("doctor_id", doctor_id);
         hashMap.put("doctor_name", doctor_name);
        hashMap.put("avatar", avatar);
        hashMap.put("sex", sex);
        hashMap.put("age", age);
        hashMap.put("job_title", job_title);
        hashMap.put("work_years",work_years);
        hashMap.put("id_number", id_number);
        hashMap.put("telephone", telephone);
        hashMap.put("address", address);

        RequestManager.postJson(hashMap, "/doctor/modify_assistant_doctor", new RequestCallBack(context, true) {

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                callback.OnError(e);
            }

            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                SuccessBean bean = new Gson().fromJson(response, SuccessBean.class);
                if (bean!=null){
                    callback.OnSuccess(bean);
                }
            }
        });

    }
}
