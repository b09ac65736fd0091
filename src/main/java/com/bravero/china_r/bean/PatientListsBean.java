/*
 * Parses a paged patient list reply: the errcode, the page count and the rows of the current page.
 * List screens toggle each row's tick through setCheck and read it back with isCheck.
 */
package com.bravero.china_r.bean;

import java.util.List;

/**
 * Reply of /patient/patient_list and /patient/ex_patient_list.
 */
public class PatientListsBean {

    private int errcode;
    /**
     * pagesum is a string; parse it before using it as a number.
     */
    private String pagesum;
    private List<PatientListBean> patient_list;

    /**
     * errcode 0 means the request succeeded.
     */
    public boolean OK() {
        return errcode == 0;
    }

    public String getPagesum() {
        return pagesum;
    }

    public List<PatientListBean> getPatient_list() {
        return patient_list;
    }

    /**
     * One patient row; check is the client-side tick, not sent by the server.
     */
    public static class PatientListBean {

        private String patient_id;
        private String name;
        private String avatar;
        private String age;
        private String sick_time;
        private String update_time;
        /**
         * Starts false on each parsed row, so the ticks are lost whenever the list is fetched
         * again and its rows rebuilt.
         */
        private boolean check;

        public String getPatient_id() {
            return patient_id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getAge() {
            return age;
        }

        public String getSick_time() {
            return sick_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
