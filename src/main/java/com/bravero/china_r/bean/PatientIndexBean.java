/*
 * Parses the patient home reply into three parts: the errcode, a header of counts in
 * StatisticBean, and a list of patient rows. Callers check OK(), then read getStatistic() for the
 * header and getPatient_list() for the rows; both getters return the parsed objects themselves,
 * either of which can be null.
 */
package com.bravero.china_r.bean;

import java.util.List;

/**
 * Reply of /patient/patient_index.
 */
public class PatientIndexBean {

    private int errcode;
    private String is_deleted;
    /**
     * A single nested object rather than a list; all six counts inside it are strings.
     */
    private StatisticBean statistic;
    private List<PatientListBean> patient_list;

    /**
     * errcode 0 means the request succeeded.
     */
    public boolean OK() {
        return errcode == 0;
    }

    public String getIs_deleted() {
        return is_deleted;
    }

    public StatisticBean getStatistic() {
        return statistic;
    }

    public List<PatientListBean> getPatient_list() {
        return patient_list;
    }

    /**
     * Patient counts for the header.
     */
    public static class StatisticBean {

        private String total;
        private String bind;
        private String unbind;
        private String abnormal;
        private String not_measure;
        private String feedback;

        public String getTotal() {
            return total;
        }

        public String getBind() {
            return bind;
        }

        public String getUnbind() {
            return unbind;
        }

        public String getAbnormal() {
            return abnormal;
        }

        public String getNot_measure() {
            return not_measure;
        }

        public String getFeedback() {
            return feedback;
        }
    }

    /**
     * One patient row.
     */
    public static class PatientListBean {

        /**
         * This PatientListBean is a different class from the same-named ones in PatientListsBean
         * and PatientAuditBean, so import it through its outer class.
         */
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
