/*
 * Holds the server's base address and the relative endpoint paths used across the app, plus a
 * helper that turns a parameter map into a JSON object and posts it. The base address is read
 * once, when the class loads, from the base.url system property, with a built-in default when the
 * property is absent. Most constants are bare paths that the caller appends to BASE_URL, as
 * RequestManager does. CHECK, WEB_MODIFY_ADVICE and WEB_UP_ADD_ADVICE are already full URLs.
 * postJson here takes a complete URL and never adds BASE_URL itself.
 */
package com.bravero.china_r.http;

import com.socks.library.KLog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CInterface {

    /**
     * Fixed at class initialization: setting the base.url property later changes neither this
     * value nor the three constants built from it.
     */
    public static final String BASE_URL = System.getProperty("base.url", "https://www.service-host.example");
    /**
     * Paths from here on start with a slash and carry no host, so they join directly onto
     * BASE_URL; e.g. BASE_URL + LOGIN gives the base address followed by /login/login.
     */
    public static final String UPDATE_IMAGE = "/universal/upload_image";           //图片上传
    public static final String JOB_TITLE = "/universal/job_title";                                    //职称列表
    public static final String AREA_HOSPITAL = "/universal/area_hospital";                       //所属地区
    public static final String GET_CODE = "/login/get_code";                                     //验证码
    public static final String REGISTERED = "/login/registered";                      //注册
    public static final String GET_REGISTER_CODE = "/login/get_register_code";     //注册验证码
    public static final String LOGIN = "/login/login";                                               //登录
    public static final String MODIFY_DOCTOR_INFO = "/doctor/modify_doctor";                     //修改医生信息
    /**
     * Already prefixed with BASE_URL, so a method that prepends BASE_URL again would produce a URL
     * containing the base address twice.
     */
    public static final String CHECK = BASE_URL + "/login/version_check";                 //版本更新
    public static final String WEB_SERVICE = "/web/service_agreement";                        //服务协议和隐私政策
    public static final String GET_LOGIN_CODE = "/login/get_login_code";                  //登录验证码
    public static final String WEB_PATIENT_DETAILS = "/web/ad_patient_details";            //患者数据流程详细
    public static final String BIND_PATIENT = "/patient/bind_patient";                      //绑定患者
    public static final String PATIENT_LABEL = "/patient/patient_label";                       //患者标签
    public static final String PATIENT_AUDIT = "/doctor/patient_audit";                      //患者审核
    public static final String GET_MONEY = "/doctor/withdraw";                                  //提现
    public static final String BIND_BANK_CARD = "/doctor/bind_bank_card";                     //绑定银行卡
    public static final String PATIENT_LIST = "/patient/patient_list";                               //患者列表
    public static final String MODIFY_ASSISTANT_DOCTOR = "/doctor/modify_assistant_doctor";    //修改推荐医生
    public static final String EQUIPMENT_PARAM = "/patient/equipment_parameter";                   //常规参数及设备
    public static final String MODIFY_PARAM = "/patient/modify_parameter";                        //修改参数及设备
    /**
     * Same path string as TEAM_MODIFY_LABEL, so either name reaches the same endpoint.
     */
    public static final String MODIFY_LABEL = "/team/modify_label";                             //修改标签信息
    public static final String ADD_PATIENT_LABEL = "/patient/add_label";                         // 新增标签
    public static final String LABEL_INFO = "/patient/label_info";                                 //标签信息
    public static final String ABNORMAL_PATIENT = "/patient/abnormal_patient";                   //异常患者
    public static final String ADD_RECOMMEND = "/patient/add_recommend";                         //添加推荐
    public static final String PATIENT_BACK_LIST = "/patient/ex_patient_list";               //回访表
    public static final String MODIFY_RECOMMEND = "/patient/modify_recommend";                //修改推荐
    public static final String BIND_INFO = "/patient/patient_info";                             //绑定信息
    public static final String MY_INDEX = "/doctor/doctor_index";                                 //首页信息
    public static final String PATITENT_ADD_LABEL = "/patient/bundle_label";                     //标签绑定
    public static final String PATIENT_MODIFY_LABEL = "/patient/modify_label";                      //修改标签
    public static final String DOCOTOR_CODE = "/doctor/doctor_qr_code";                        //医生二维码
    public static final String DOCOTER_INFO = "/patient/recommend_info";                       //医生推荐信息
    public static final String PATIENT_HOME = "/patient/patient_index";                     //患者首页内容
    public static final String DOCOTER_RECOMMEND = "/patient/doctor_recommend";             //患者推荐
    public static final String DOCOTOR_NOTICE = "/doctor/notice_list";                       //通知列表
    public static final String DOCOTOR_AUDIT = "/doctor/audit_list";                          //审核列表
    public static final String LOOK_CERTIFICATION = "/doctor/certification_info";             //查看认证信息
    public static final String DOCOTOR_INCOME = "/doctor/income";                            //医生收入
    public static final String INCOME_INFO = "/doctor/income_info";                           //收入记录
    public static final String DOCTOR_INFO = "/doctor/doctor_info";                         //医生信息
    public static final String TEAM_INDEX = "/team/team_index";      //团队首页
    public static final String ASSISTANT_LIST = "/team/assistant_list";            //助理列表
    public static final String ASSISTANT_INFO = "/team/assistant_info";          //助理信息
    public static final String CHANGE_ASSISTANT = "/team/change_assistant_state";      //改变团队助理状态
    public static final String ADD_ASSISTANT = "/team/add_assistant";            //添加助理
    public static final String DELETE_ASSISTANT = "/team/delete_assistant";        //删除助理
    public static final String MODIFY_ASSISTANT = "/team/modify_assistant";      //修改助理
    public static final String BUNDLE_PATIENT = "/team/bundle_patient";        //绑定患者
    public static final String TEAM_ASSIST_INDEX = "/team/assistant_index";        //团队助理首页
    public static final String UNBUNDLE_PATIENT = "/team/unbundle_patient";        //解除绑定
    public static final String DOCTOR_DETAILS = "/team/assistant_introduction";     //医生详细
    /**
     * Absolute like CHECK; RequestManager.postModifyAdvice uses it directly without adding
     * BASE_URL.
     */
    public static final String WEB_MODIFY_ADVICE = BASE_URL + "/web/modify_advice";   //修改反馈
    public static final String WEB_ADVICE = "/web/ad_advice";                       //我的反馈
    public static final String HELP_WEB = "/web/ad_help";                            //帮助地址
    public static final String TEAM_LABEL_INFO = "/team/label_info";                   //标签信息
    public static final String ADD_TEAM_LABEL = "/team/add_label";                       //添加标签
    public static final String TEAM_MODIFY_LABEL = "/team/modify_label";               //修改标签信息
    public static final String TEAM_DOCTOR_LABEL = "/team/doctor_label";               //医生标签
    public static final String DELETE_LABEL = "/team/delete_label";               //删除标签
    public static final String WEB_ADD_ADVICE = "/web/ad_show_add_advice";          //添加反馈
    /**
     * Absolute; RequestManager.postAddAdavice uses it as-is.
     */
    public static final String WEB_UP_ADD_ADVICE = BASE_URL + "/web/add_advice";      //上传反馈
    public static final String ADD_CERTIFICATION = "/team/add_certification";        //添加认证
    /**
     * Differs from PATIENT_AUDIT (/doctor/patient_audit) even though both trailing notes read the
     * same, so choose between them by the path, not the note.
     */
    public static final String DOCTOR_AUDIT = "/doctor/audit";                         //患者审核
    public static final String MODIFY_CERTIFICATION = "/team/modify_certification";  //修改认证

    /**
     * Serializes busParams into one JSON object and posts its text to url as a string body,
     * handing the response to request. url is used exactly as given, so callers pass a full
     * address rather than one of the bare paths.
     */
    public static void postJson(
            Map<String, Object> busParams, String url, Callback request
    ) {
        KLog.e("TAG", "进入请求方法");
        // A copy of url, used only for the log line after the request is sent and never changed.
        StringBuffer tempParams = new StringBuffer(url);
        JSONObject jsonObject = new JSONObject();
        // A null or empty map is not an error; the body is then the empty object {}.
        if (busParams != null && !busParams.isEmpty()) {
            for (Map.Entry<String, Object> entry : busParams.entrySet()) {
                // Each entry is put separately, so a value that JSONObject rejects is logged and
                // skipped while the remaining entries still go out.
                try {
                    jsonObject.put(entry.getKey(), entry.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

        // execute hands the call to OkHttpUtils and returns; results reach request through its
        // callbacks, not through this method.
        OkHttpUtils.postString().content(jsonObject.toString()).url(url).build().execute(request);

        // Runs after the request is dispatched, so it logs the target even when the call later
        // fails.
        KLog.e("TAG", "url ====== " + tempParams.toString());
    }

}
