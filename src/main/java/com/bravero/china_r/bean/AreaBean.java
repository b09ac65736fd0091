/*
 * Models the reply as a four-level tree. Each province holds its cities in child, each city its
 * districts, and each district its hospitals. For example, the second hospital of district 0 in
 * city 1 of province 0 is
 * getArea_hospital().get(0).getChild().get(1).getChild().get(0).getChild().get(1).
 */
package com.bravero.china_r.bean;

import java.util.List;

/**
 * Reply of /universal/area_hospital: provinces, cities, districts, then hospitals.
 */
public class AreaBean {

    private int errcode;
    private List<AreaHospitalBean> area_hospital;

    /**
     * errcode 0 means the request succeeded.
     */
    public boolean OK() {
        return errcode == 0;
    }

    public List<AreaHospitalBean> getArea_hospital() {
        return area_hospital;
    }

    /**
     * A province.
     */
    public static class AreaHospitalBean {

        private String area_id;
        private String area_name;
        /**
         * Every level calls its sub-list child, but each has its own element type. The return type
         * of getChild shows which level you are on.
         */
        private List<CityBean> child;

        public String getArea_id() {
            return area_id;
        }

        public String getArea_name() {
            return area_name;
        }

        public List<CityBean> getChild() {
            return child;
        }
    }

    /**
     * A city.
     */
    public static class CityBean {

        private String area_id;
        private String area_name;
        private List<DistrictBean> child;

        public String getArea_id() {
            return area_id;
        }

        public String getArea_name() {
            return area_name;
        }

        public List<DistrictBean> getChild() {
            return child;
        }
    }

    /**
     * A district.
     */
    public static class DistrictBean {

        private String area_id;
        private String area_name;
        private List<HospitalBean> child;

        public String getArea_id() {
            return area_id;
        }

        public String getArea_name() {
            return area_name;
        }

        public List<HospitalBean> getChild() {
            return child;
        }
    }

    /**
     * A hospital.
     */
    public static class HospitalBean {

        /**
         * Hospitals are the leaves. They have no child list, and they use hospital_id and
         * hospital_name instead of area_id and area_name.
         */
        private String hospital_id;
        private String hospital_name;

        public String getHospital_id() {
            return hospital_id;
        }

        public String getHospital_name() {
            return hospital_name;
        }
    }
}
