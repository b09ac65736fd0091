/*
 * Holds the version-check reply. It has no errcode or OK(), and need_update and forced_update are
 * Strings, so callers must test their text.
 */
package com.bravero.china_r.bean;

/**
 * Reply of /login/version_check.
 */
public class CheckUpBean {

    private String need_update;
    private String forced_update;
    private String description;
    private String app_url;

    public String getNeed_update() {
        return need_update;
    }

    public String getForced_update() {
        return forced_update;
    }

    public String getDescription() {
        return description;
    }

    public String getApp_url() {
        return app_url;
    }
}
