/*
 * A request body carrying a doctor id, a certification id and image strings. It is filled through
 * setters only, and unset fields stay null.
 */
package com.bravero.china_r.bean;

/**
 * Request body of /team/add_certification and /team/modify_certification.
 */
public class CertifyBean {

    private String doctor_id;
    private String certification_id;
    /**
     * setImages keeps the array reference it is given, so later writes to that array show up in
     * this body.
     */
    private String[] images;

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

    public void setCertification_id(String certification_id) {
        this.certification_id = certification_id;
    }

    public void setImages(String[] images) {
        this.images = images;
    }
}
