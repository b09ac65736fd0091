/*
 * Holds one page of notices and the page total. NoticeAdapter shows only content and time from
 * each notice row, while patient_id, apply_id, audit_state and web_address stay available for
 * other use.
 */
package com.bravero.china_r.bean;

import java.util.List;

/**
 * Reply of /doctor/notice_list.
 */
public class DoctorNoticeBean {

    private int errcode;
    /**
     * pagesum is text and needs parsing before numeric use.
     */
    private String pagesum;
    private List<NoticeBean> notice;

    /**
     * errcode 0 means the request succeeded.
     */
    public boolean OK() {
        return errcode == 0;
    }

    public String getPagesum() {
        return pagesum;
    }

    public List<NoticeBean> getNotice() {
        return notice;
    }

    /**
     * One notice; apply_id is the application an audit notice is about.
     */
    public static class NoticeBean {

        private String patient_id;
        private String apply_id;
        /**
         * audit_state is a String, so compare its text rather than a number.
         */
        private String audit_state;
        private String web_address;
        private String content;
        private String time;

        public String getPatient_id() {
            return patient_id;
        }

        public String getApply_id() {
            return apply_id;
        }

        public String getAudit_state() {
            return audit_state;
        }

        public String getWeb_address() {
            return web_address;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }
    }
}
