package com.bravero.china_r.bean;

/**
 * Reply of the write requests: only the status.
 */
public class SuccessBean {

    private int errcode;
    private String errmsg;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
