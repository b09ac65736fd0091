package com.bravero.china_r.bean;

/**
 * Reply of /login/get_login_code and /login/get_register_code.
 */
public class GetCodeBean {

    private int errcode;
    private String code;
    private String telephone;

    /**
     * errcode 0 means the request succeeded.
     */
    public boolean OK() {
        return errcode == 0;
    }

    public String getCode() {
        return code;
    }

    public String getTelephone() {
        return telephone;
    }
}
