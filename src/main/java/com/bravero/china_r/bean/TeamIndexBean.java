/*
 * Holds a team index reply: a status code, a page count, a statistic object and a list of
 * assistant rows, with every value kept as the text sent. OK() reports success when errcode is 0.
 * Callers check OK() before reading the rest, which otherwise may be unset. Only an assistant
 * row's state has a setter, so that field alone can change after the reply is read.
 */
package com.bravero.china_r.bean;

import java.util.List;

/**
 * Reply of /team/team_index.
 */
public class TeamIndexBean {

    private int errcode;
    /**
     * Kept as text, so a caller needing a number must parse it.
     */
    private String pagesum;
    private StatisticBean statistic;
    /**
     * Has no initializer, so it is null unless the reply filled it.
     */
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

    public StatisticBean getStatistic() {
        return statistic;
    }

    public List<AssistantListBean> getAssistant_list() {
        return assistant_list;
    }

    /**
     * Team size and patient total.
     */
    public static class StatisticBean {

        private String team_number;
        private String patient_total;

        public String getTeam_number() {
            return team_number;
        }

        public String getPatient_total() {
            return patient_total;
        }
    }

    /**
     * One assistant row.
     */
    public static class AssistantListBean {

        private String assistant_id;
        private String name;
        private String avatar;
        private String work_years;
        private String patient_number;
        private String assistant_state;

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

        public String getAssistant_state() {
            return assistant_state;
        }

        /**
         * Lets a caller change a row's state in place without a new request.
         */
        public void setAssistant_state(String assistant_state) {
            this.assistant_state = assistant_state;
        }
    }
}
