package com.fentalin.shanshang.model;

import java.util.List;

/**
 * Filter labels of the list screens, cached whole by AppConfig.setSearchTagJson. AppConfig maps a
 * chosen label's name to its value for the request (ModelBean's value less one).
 */
public class SearchTag {

    private List<PriceBean> price;
    private List<ModelBean> model;
    private List<PropertyBean> property;
    private List<AreaBean> area;

    public List<PriceBean> getPrice() {
        return price;
    }

    public List<ModelBean> getModel() {
        return model;
    }

    public List<PropertyBean> getProperty() {
        return property;
    }

    public List<AreaBean> getArea() {
        return area;
    }

    public static class PriceBean extends KeyValueString {
    }

    public static class ModelBean {

        private String name;
        private int value;

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }
    }

    public static class PropertyBean extends KeyValueString {
    }

    public static class AreaBean extends KeyValueString {
    }
}
