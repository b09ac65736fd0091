/*
 * Holds an existing certification: its id and its image list. Unlike most reply beans here, it
 * also has setters, so its values can be changed after they are read.
 */
package com.bravero.china_r.bean;

import java.util.List;

/**
 * Reply of /doctor/certification_info.
 */
public class CertificationInfoBean {

    private int errcode;
    private String certification_id;
    /**
     * A List, while CertifyBean takes a String[]. Passing these images there needs a conversion
     * such as images.toArray(new String[0]).
     */
    private List<String> images;

    /**
     * errcode 0 means the request succeeded.
     */
    public boolean OK() {
        return errcode == 0;
    }

    public String getCertification_id() {
        return certification_id;
    }

    public void setCertification_id(String certification_id) {
        this.certification_id = certification_id;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
