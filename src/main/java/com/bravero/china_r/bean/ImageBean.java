package com.bravero.china_r.bean;

/**
 * Reply of /universal/upload_image.
 */
public class ImageBean {

    private int errcode;
    private String image_url;

    /**
     * errcode 0 means the request succeeded.
     */
    public boolean OK() {
        return errcode == 0;
    }

    public String getImage_url() {
        return image_url;
    }
}
