package com.fentalin.shanshang.model;

/**
 * Filter option, from the screen JSON in assets or the cached search tags: name is shown, value
 * is sent as is.
 */
public class KeyValueString {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
