package com.fentalin.shanshang.model;

/**
 * City district as cached by AppConfig.setAreaJson; id is sent back to the server as regionId.
 */
public class Area {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
