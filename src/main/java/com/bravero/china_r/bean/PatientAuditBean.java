/*
 * Parses the patient-application reply: an errcode, two totals and a list of applications. Callers
 * check OK() first, then read the totals and rows; the totals are strings and must be parsed to be
 * used as numbers.
 */
package com.bravero.china_r.bean;

import java.util.List;

/**
 * Reply of /doctor/audit_list.
 */
public class PatientAuditBean {

    private int errcode;
    private String audit_count;
    private String notaudit_count;
    private List<PatientListBean> patient_list;

    /**
     * errcode 0 means the request succeeded.
     */
    public boolean OK() {
        return errcode == 0;
    }

    public String getAudit_count() {
        return audit_count;
    }

    public String getNotaudit_count() {
        return notaudit_count;
    }

    public List<PatientListBean> getPatient_list() {
        return patient_list;
    }

    /**
     * One application.
     */
    public static class PatientListBean {

        private String patient_id;
        /**
         * Each row carries both apply_id and patient_id as separate values, so code acting on a
         * row must pass the one the request expects.
         */
        private String apply_id;
        private String name;
        private String avatar;
        private String update_time;

        public String getPatient_id() {
            return patient_id;
        }

        public String getApply_id() {
            return apply_id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUpdate_time() {
            return update_time;
        }
    }
}
