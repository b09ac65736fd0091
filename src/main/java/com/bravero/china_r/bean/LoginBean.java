/*
 * Carries the login reply: the errcode plus the doctor's profile and status fields, all as
 * strings. Besides OK(), getErrcode() exposes the raw code, so a caller can tell one failure code
 * from another instead of only success from failure.
 */
package com.bravero.china_r.bean;

/**
 * Reply of /login/login; also kept as JSON under the "login" key (tools/LoginInfo).
 */
public class LoginBean {

    private int errcode;
    private String doctor_id;
    private String name;
    /**
     * is_leader, is_certification and is_bind_bankcard are strings, not booleans, so callers
     * compare their text.
     */
    private String is_leader;
    private String job_id;
    private String job_title;
    private String is_certification;
    private String hospital_id;
    private String hospital;
    private String avatar;
    private String is_bind_bankcard;

    /**
     * errcode 0 means the request succeeded.
     */
    public boolean OK() {
        return errcode == 0;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getDoctor_id() {
        return doctor_id;
    }

    public String getName() {
        return name;
    }

    public String getIs_leader() {
        return is_leader;
    }

    public String getJob_id() {
        return job_id;
    }

    public String getJob_title() {
        return job_title;
    }

    public String getIs_certification() {
        return is_certification;
    }

    public String getHospital_id() {
        return hospital_id;
    }

    public String getHospital() {
        return hospital;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getIs_bind_bankcard() {
        return is_bind_bankcard;
    }
}
