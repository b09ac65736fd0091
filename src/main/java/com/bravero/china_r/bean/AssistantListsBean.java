/*
 * Holds one page of assistants and the page total. Each row can also carry a local checked flag
 * alongside the server fields.
 */
package com.bravero.china_r.bean;

import java.util.List;

/**
 * Reply of /team/assistant_list.
 */
public class AssistantListsBean {

    private int errcode;
    /**
     * pagesum is a String, so parse it before using it as a number.
     */
    private String pagesum;
    private List<AssistantListBean> assistant_list;

    /**
     * errcode 0 means the request succeeded.
     */
    public boolean OK() {
        return errcode == 0;
    }

    public String getPagesum() {
        return pagesum;
    }

    public List<AssistantListBean> getAssistant_list() {
        return assistant_list;
    }

    /**
     * One assistant row; checked is the client-side choice, not sent by the server.
     */
    public static class AssistantListBean {

        private String assistant_id;
        private String name;
        private String avatar;
        private String work_years;
        private String patient_number;
        /**
         * Starts false for every row, since Java defaults booleans to false. It changes only
         * through setChecked.
         */
        private boolean checked;

        public String getAssistant_id() {
            return assistant_id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getWork_years() {
            return work_years;
        }

        public String getPatient_number() {
            return patient_number;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
