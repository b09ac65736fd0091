/*
 * Parses a label reply into an errcode and a list of id/name labels, one shape shared by both
 * endpoints. Check OK() first; getLabel() hands back the parsed list itself, not a copy.
 */
package com.bravero.china_r.bean;

import java.util.List;

/**
 * Reply of /patient/patient_label and /team/doctor_label.
 */
public class LabelsBean {

    private int errcode;
    private List<LabelBean> label;

    /**
     * errcode 0 means the request succeeded.
     */
    public boolean OK() {
        return errcode == 0;
    }

    public List<LabelBean> getLabel() {
        return label;
    }

    /**
     * One label.
     */
    public static class LabelBean {

        private String label_id;
        private String label_name;

        public String getLabel_id() {
            return label_id;
        }

        public String getLabel_name() {
            return label_name;
        }
    }
}
