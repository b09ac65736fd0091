/*
 * Parses the job-title reply into an errcode and a list of id/title pairs. Callers check OK()
 * first; getList() returns the parsed list itself, which can be null if the reply held none.
 */
package com.bravero.china_r.bean;

import java.util.List;

/**
 * Reply of /universal/job_title.
 */
public class JobTitleBean {

    private int errcode;
    private List<ListBean> list;

    /**
     * errcode 0 means the request succeeded.
     */
    public boolean OK() {
        return errcode == 0;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One job title.
     */
    public static class ListBean {

        private String job_id;
        private String job_title;

        public String getJob_id() {
            return job_id;
        }

        public String getJob_title() {
            return job_title;
        }
    }
}
