package com.fentalin.shanshang.model;

/**
 * Filter option read from the screen JSON in assets; value is sent as is.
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
