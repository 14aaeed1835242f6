package com.fentalin.shanshang.model;

/**
 * Facility with an icon (reqPath); the lists are cached by AppConfig as JSON.
 */
public class Equipment {

    private int id;
    private String name;
    private String reqPath;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getReqPath() {
        return reqPath;
    }
}
