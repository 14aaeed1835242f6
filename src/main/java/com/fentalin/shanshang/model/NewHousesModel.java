/*
 * Read-only holder for one project as the server sends it: identity and location, a price and
 * labels for the list row, dates, and many descriptive fields kept as strings for direct display.
 */
package com.fentalin.shanshang.model;

import java.util.List;

/**
 * New-house project. Dates are epoch milliseconds; price is per square metre.
 */
public class NewHousesModel {

    private int id;
    private String name;
    /**
     * The same kind of id as Area.getId; regionName comes alongside, so no lookup in the cached
     * areas is needed.
     */
    private int regionId;
    private String regionName;
    private String address;
    private String coveredAreaInfo;
    /**
     * An int price per square metre: a 100 m² flat at price 12000 costs 1,200,000 in total.
     */
    private int price;
    private String logoPath;
    /**
     * Each label is wrapped in an object that carries only a name, matching the JSON shape.
     */
    private List<LabelListBean> labelList;
    private String phone;
    /**
     * Pictures, videos and floor plans of the project; fileType in each entry tells which.
     */
    private List<CommonFile> commonFiles;
    /**
     * A long, because epoch milliseconds pass the int limit of 2147483647 less than 25 days after
     * 1970.
     */
    private long buildDate;
    private long deliveryDate;
    private long publicNumberDate;
    private String houseAreaName;
    private String buildingType;
    private String houseLifetime;
    private String decorate;
    private String developers;
    /**
     * This and the other figures below are strings, so they are shown as sent, with no parsing or
     * unit handling.
     */
    private String plotRatio;
    private String greeningRate;
    private String totalResidents;
    private String floorIntroduce;
    private String floorArea;
    private String totalArea;
    private String workProgress;
    private String propertyCost;
    private String propertyCompany;
    private String carCount;
    private String carRate;
    private String saleNumber;
    private String bindBuild;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getAddress() {
        return address;
    }

    public String getCoveredAreaInfo() {
        return coveredAreaInfo;
    }

    public int getPrice() {
        return price;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public List<LabelListBean> getLabelList() {
        return labelList;
    }

    public String getPhone() {
        return phone;
    }

    public List<CommonFile> getCommonFiles() {
        return commonFiles;
    }

    public long getBuildDate() {
        return buildDate;
    }

    public long getDeliveryDate() {
        return deliveryDate;
    }

    public long getPublicNumberDate() {
        return publicNumberDate;
    }

    public String getHouseAreaName() {
        return houseAreaName;
    }

    public String getBuildingType() {
        return buildingType;
    }

    public String getHouseLifetime() {
        return houseLifetime;
    }

    public String getDecorate() {
        return decorate;
    }

    public String getDevelopers() {
        return developers;
    }

    public String getPlotRatio() {
        return plotRatio;
    }

    public String getGreeningRate() {
        return greeningRate;
    }

    public String getTotalResidents() {
        return totalResidents;
    }

    public String getFloorIntroduce() {
        return floorIntroduce;
    }

    public String getFloorArea() {
        return floorArea;
    }

    public String getTotalArea() {
        return totalArea;
    }

    public String getWorkProgress() {
        return workProgress;
    }

    public String getPropertyCost() {
        return propertyCost;
    }

    public String getPropertyCompany() {
        return propertyCompany;
    }

    public String getCarCount() {
        return carCount;
    }

    public String getCarRate() {
        return carRate;
    }

    public String getSaleNumber() {
        return saleNumber;
    }

    public String getBindBuild() {
        return bindBuild;
    }

    public static class LabelListBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
