/*
 * Holds one assistant's profile fields and the patients assigned to them. patient_list is what
 * DoctorDetailsAdapter renders, one row per AssistantDetailsBean.
 */
package com.bravero.china_r.bean;

import java.util.List;

/**
 * Reply of /team/assistant_introduction: the assistant and its patients.
 */
public class AssistantDoctorDetailsBean {

    private int errcode;
    private String doctor_name;
    private String avatar;
    private String job_title;
    private String work_years;
    /**
     * A String kept apart from patient_list. Nothing here ties it to the list's size.
     */
    private String patient_count;
    private List<AssistantDetailsBean> patient_list;

    /**
     * errcode 0 means the request succeeded.
     */
    public boolean OK() {
        return errcode == 0;
    }

    public String getDoctor_name() {
        return doctor_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getJob_title() {
        return job_title;
    }

    public String getWork_years() {
        return work_years;
    }

    public String getPatient_count() {
        return patient_count;
    }

    public List<AssistantDetailsBean> getPatient_list() {
        return patient_list;
    }

    /**
     * One patient bound to the assistant.
     */
    public static class AssistantDetailsBean {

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

        /**
         * DoctorDetailsAdapter prefixes this with CInterface.BASE_URL before loading it.
         */
        public String getAvatar() {
            return avatar;
        }

        public String getUpdate_time() {
            return update_time;
        }
    }
}
