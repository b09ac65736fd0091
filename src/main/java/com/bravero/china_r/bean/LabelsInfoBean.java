package com.bravero.china_r.bean;

/**
 * Reply of /patient/label_info and /team/label_info.
 */
public class LabelsInfoBean {

    private int errcode;

    /**
     * errcode 0 means the request succeeded.
     */
    public boolean OK() {
        return errcode == 0;
    }
}
