/*
 * Entity for an uploaded image record: an id, a name and the image URL, with an all-field
 * constructor, a no-arg constructor and plain getters and setters.
 */
package com.bravero.china_r.bean;

/**
 * An uploaded image, stored in SQLite through greenDAO (com.db.greendao.UpImageBeanDao).
 */
public class UpImageBean {

    private Long id;
    private String mName;
    private String url;

    public UpImageBean(Long id, String mName, String url) {
        this.id = id;
        this.mName = mName;
        this.url = url;
    }

    public UpImageBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * The accessors are named getMName and setMName after the field mName; keep those names
     * together if the field changes.
     */
    public String getMName() {
        return mName;
    }

    public void setMName(String mName) {
        this.mName = mName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
