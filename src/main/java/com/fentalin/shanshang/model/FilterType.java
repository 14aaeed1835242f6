/*
 * Plain holder for one filter group: a description and its list of option strings.
 */
package com.fentalin.shanshang.model;

import java.util.List;

public class FilterType {

    public String desc;
    public List<String> child;
}
