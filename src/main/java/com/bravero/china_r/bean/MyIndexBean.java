/*
 * Holds the doctor home-page counts and flags, all as strings; it has no errcode, so success
 * cannot be checked here, and the counts need parsing before any arithmetic.
 */
package com.bravero.china_r.bean;

/**
 * Reply of /doctor/doctor_index.
 */
public class MyIndexBean {

    private String notice_count;
    private String audit_count;
    private String is_certified;
    private String is_deleted;

    public String getNotice_count() {
        return notice_count;
    }

    public String getAudit_count() {
        return audit_count;
    }

    public String getIs_certified() {
        return is_certified;
    }

    public String getIs_deleted() {
        return is_deleted;
    }
}
