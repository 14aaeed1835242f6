package com.fentalin.shanshang.model;

/**
 * Option of a server-side code list (AppConfig.getQueryHouseList): requests send id; the pickers
 * hand value to the form's showDirection.
 */
public class KeyValue {

    private int id;
    private String name;
    private int value;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
