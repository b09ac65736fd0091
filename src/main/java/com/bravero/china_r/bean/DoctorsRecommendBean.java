package com.bravero.china_r.bean;

/**
 * Reply of /patient/doctor_recommend.
 */
public class DoctorsRecommendBean {

    private int errcode;

    /**
     * errcode 0 means the request succeeded.
     */
    public boolean OK() {
        return errcode == 0;
    }
}
