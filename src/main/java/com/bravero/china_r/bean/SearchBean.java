/*
 * Entity for a saved search keyword: an id, the keyword text and a tag, with an all-field
 * constructor, a no-arg constructor and plain getters and setters.
 */
package com.bravero.china_r.bean;

/**
 * A search history keyword, stored in SQLite through greenDAO (com.db.greendao.SearchBeanDao).
 */
public class SearchBean {

    /**
     * Boxed Long, so the id can be null before the row has one.
     */
    private Long id;
    private String name;
    private String tag;

    public SearchBean(Long id, String name, String tag) {
        this.id = id;
        this.name = name;
        this.tag = tag;
    }

    public SearchBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
