/*
 * Holds the team home reply for an assistant: a leader card, a page of teammate rows, the page
 * total and an is_deleted flag. All of it is reachable only through getters.
 */
package com.bravero.china_r.bean;

import java.util.List;

/**
 * Reply of /team/assistant_index: an assistant's leader and teammates.
 */
public class AssistantIndexBean {

    private int errcode;
    /**
     * Kept as a String, so callers compare its text rather than a boolean.
     */
    private String is_deleted;
    /**
     * The page total is text and must be parsed before it is compared with a page number.
     */
    private String pagesum;
    private LeaderInfoBean leader_info;
    private List<AssistantListBean> assistant_list;

    /**
     * errcode 0 means the request succeeded.
     */
    public boolean OK() {
        return errcode == 0;
    }

    public String getIs_deleted() {
        return is_deleted;
    }

    public String getPagesum() {
        return pagesum;
    }

    public LeaderInfoBean getLeader_info() {
        return leader_info;
    }

    public List<AssistantListBean> getAssistant_list() {
        return assistant_list;
    }

    /**
     * The leader card.
     */
    public static class LeaderInfoBean {

        private String leader_id;
        private String leader_name;
        private String avatar;
        private String job_title;
        private String hospital_name;

        public String getLeader_id() {
            return leader_id;
        }

        public String getLeader_name() {
            return leader_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getJob_title() {
            return job_title;
        }

        public String getHospital_name() {
            return hospital_name;
        }
    }

    /**
     * One teammate row (AssistantTeamAdapter reads getAvtar()).
     */
    public static class AssistantListBean {

        private String assistant_id;
        private String name;
        /**
         * The field is named avtar here, while AssistantListsBean.AssistantListBean uses avatar.
         * Code that handles both row types must call the getter that matches each one.
         */
        private String avtar;
        private String telephone;
        private String work_years;

        public String getAssistant_id() {
            return assistant_id;
        }

        public String getName() {
            return name;
        }

        public String getAvtar() {
            return avtar;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getWork_years() {
            return work_years;
        }
    }
}
