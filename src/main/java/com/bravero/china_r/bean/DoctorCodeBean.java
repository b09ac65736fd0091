/*
 * Holds the doctor card reply: avatar, name, job title and image_url, plus errcode for OK().
 */
package com.bravero.china_r.bean;

/**
 * Reply of /doctor/doctor_qr_code.
 */
public class DoctorCodeBean {

    private int errcode;
    private String avatar;
    private String name;
    private String job_title;
    private String image_url;

    /**
     * errcode 0 means the request succeeded.
     */
    public boolean OK() {
        return errcode == 0;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getJob_title() {
        return job_title;
    }

    public String getImage_url() {
        return image_url;
    }
}
