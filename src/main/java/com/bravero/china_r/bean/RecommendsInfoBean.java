package com.bravero.china_r.bean;

/**
 * Reply of /patient/recommend_info.
 */
public class RecommendsInfoBean {

    private int errcode;

    /**
     * errcode 0 means the request succeeded.
     */
    public boolean OK() {
        return errcode == 0;
    }
}
