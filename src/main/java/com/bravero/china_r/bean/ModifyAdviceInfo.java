/*
 * Collects the id and advice text to send; it has setters only, so callers fill it and hand it
 * off.
 */
package com.bravero.china_r.bean;

/**
 * Request body of /web/modify_advice.
 */
public class ModifyAdviceInfo {

    private String id;
    private String advice;

    public void setId(String id) {
        this.id = id;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }
}
