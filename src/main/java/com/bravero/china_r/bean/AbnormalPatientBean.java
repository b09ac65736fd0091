/*
 * Holds the abnormal-patient reply: an error code and a list of patient rows, both read through
 * getters only.
 */
package com.bravero.china_r.bean;

import java.util.List;

/**
 * Reply of /patient/abnormal_patient.
 */
public class AbnormalPatientBean {

    private int errcode;
    private List<PatientListBean> patient_list;

    /**
     * errcode 0 means the request succeeded.
     */
    public boolean OK() {
        // An errcode that is never set keeps Java's default of 0, so OK() also returns true for a
        // reply without the field.
        return errcode == 0;
    }

    public List<PatientListBean> getPatient_list() {
        return patient_list;
    }

    /**
     * One patient row.
     */
    public static class PatientListBean {

        private String patient_id;
        private String name;
        private String avatar;
        private String update_time;

        public String getPatient_id() {
            return patient_id;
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
