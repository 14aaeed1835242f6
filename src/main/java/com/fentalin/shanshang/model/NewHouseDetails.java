/*
 * Groups new-house detail rows into four KeyValue lists: property, info, planning and license.
 */
package com.fentalin.shanshang.model;

import java.util.List;

public class NewHouseDetails {

    public List<KeyValue> property;
    public List<KeyValue> info;
    public List<KeyValue> planning;
    public List<KeyValue> license;

}
