/*
 * Caches lookup data as Gson JSON strings in one SPUtils store named "shanshang", and turns option
 * labels shown to the user into the values or ids those options carry. Each setter serialises its
 * data and writes it under a fixed key, and the matching getter reads that same key and parses it
 * again on every call, so a lookup sees only what the last setter stored. The int constants 1 to
 * 20 select which key setQueryHouseJson and getQueryHouseList use. The by-name lookups return ""
 * when no entry matches, including when nothing has been stored, and getHeaders builds request
 * headers from a stored token.
 */
package com.fentalin.shanshang;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpHeaders;
import com.fentalin.shanshang.model.Area;
import com.fentalin.shanshang.model.Equipment;
import com.fentalin.shanshang.model.KeyValue;
import com.fentalin.shanshang.model.SearchTag;

import java.util.ArrayList;
import java.util.List;

public class AppConfig {
    /**
     * 朝向
     */
    public static final int HOUSE_TYPE_TOWARD = 1;
    /**
     * 产权证
     */
    public static final int HOUSE_TYPE_EQUITY = 2;
    /**
     * 装修情况
     */
    public static final int HOUSE_TYPE_FITMENT = 3;
    /**
     * 供暖方式
     */
    public static final int HOUSE_TYPE_HEATING = 4;
    /**
     * 公寓类型
     */
    public static final int HOUSE_TYPE = 5;
    /**
     * 产权年限
     */
    public static final int HOUSE_TYPE_LIFETIME = 6;
    /**
     * 包含费用
     */
    public static final int HOUSE_TYPE_CONTAINCOST = 7;
    /**
     * 写字楼类型
     */
    public static final int HOUSE_TYPE_OFFICE = 8;
    /**
     * 工作类型
     */
    public static final int HOUSE_TYPE_WORKSHOP = 9;
    /**
     * 商铺类型
     */

    public static final int HOUSE_TYPE_SHOPS = 10;
    /**
     * 家政类型
     */
    public static final int HOUSE_TYPE_HOMEMAKING = 11;
    /**
     * 服务类型
     */
    public static final int HOUSE_TYPE_PARTTIMER = 12;
    /**
     * 家政5类型
     */
    public static final int HOUSE_TYPE_PAY = 13;

    /**
     * 写字楼定位
     */
    public static final int HOUSE_TYPE_OFFICE_TYPE = 14;
    /**
     * 民居，公寓年限
     */
    public static final int HOUSE_TYPE_STATE = 15;
    /**
     * 上牌情况
     */
    public static final int HOUSE_TYPE_REGISTER = 16;
    /**
     * 租房方式
     */
    public static final int HOUSE_RENTAL_TYPE = 17;
    /**
     * 婚姻状况
     */
    public static final int HOUSE_MARITAL_STATUS = 18;

    /**
     * 学历
     */
    public final static int HOUSE_EDUCATION = 19;
    /**
     * 月收入
     */
    public final static int HOUSE_MONTHLY_SALARY = 20;


    /**
     * Every getter and setter here goes through this single store, so the key a setter writes must
     * be exactly the key its getter reads.
     */
    public static final SPUtils SP_UTILS = SPUtils.getInstance("shanshang");

    /**
     * Returns the list last saved by setAreaJson. With nothing stored the read yields "", for which
     * Gson returns null, and an empty list is returned instead.
     */
    public static List<Area> getAreaList() {
        String areaJson = SP_UTILS.getString("areaJson", "");
        Gson gson = new Gson();
        List<Area> areaList = gson.fromJson(areaJson, new TypeToken<List<Area>>() {
        }.getType());
        return areaList == null ? new ArrayList<Area>() : areaList;
    }

    /**
     * Linear search of the stored area list by exact name, giving the matched entry's id as text,
     * so an area with id 12 returns "12"; a null name, a name that matches nothing or an empty
     * store gives "". The whole list is parsed from JSON on each call.
     */
    public static String getAreaIdByName(String name) {
        List<Area> areaList = getAreaList();
        for (int i = 0; i < areaList.size(); i++) {
            if (areaList.get(i).getName().equals(name)) {
                return "" + areaList.get(i).getId();
            }
        }
        return "";
    }

    /*根据筛选项获取房价*/
    public static String gethousePriceValueByName(String name) {
        // getSearchTagList yields null when no SearchTag has been saved, and returning "" here
        // keeps the loop below from dereferencing it; the model, property and area lookups guard
        // the same way.
        SearchTag searchTag = getSearchTagList();
        if (searchTag == null) {
            return "";
        }
        List<SearchTag.PriceBean> priceList = searchTag.getPrice();
        for (int i = 0; i < priceList.size(); i++) {
            if (priceList.get(i).getName().equals(name)) {
                return priceList.get(i).getValue();
            }
        }
        return "";
    }

    /*根据筛选项 获取户型*/
    public static String gethouseModelBeanByName(String name) {
        SearchTag searchTag = getSearchTagList();
        if (searchTag == null) {
            return "";
        }
        List<SearchTag.ModelBean> modelList = searchTag.getModel();
        for (int i = 0; i < modelList.size(); i++) {
            if (modelList.get(i).getName().equals(name)) {
                // The result is the stored value less one, so a model whose value is 3 gives "2"
                // rather than "3".
                return (modelList.get(i).getValue() - 1) + "";
            }
        }
        return "";
    }

    /*根据筛选项 属性*/
    public static String getPropertyTypeBeanByName(String name) {
        SearchTag searchTag = getSearchTagList();
        if (searchTag == null) {
            return "";
        }
        List<SearchTag.PropertyBean> propertyList = searchTag.getProperty();
        for (int i = 0; i < propertyList.size(); i++) {
            if (propertyList.get(i).getName().equals(name)) {
                return propertyList.get(i).getValue() + "";
            }
        }
        return "";
    }

    /**
     * 民居，公寓筛选项 属性
     */

    public static String getPropertyTypeBeanByName2(String name) {
        // Searches the list saved under HOUSE_TYPE (5) and returns the matched entry's id as text;
        // with nothing saved for that key the list is empty and the result is "".
        List<KeyValue> houseList = getQueryHouseList(HOUSE_TYPE);
        for (int i = 0; i < houseList.size(); i++) {
            if (houseList.get(i).getName().equals(name)) {
                return houseList.get(i).getId() + "";
            }
        }
        return "";
    }

    /**
     * 家政筛选项 模式
     */
    public static String getJzTypeBeanByName2(String name) {
        // The same lookup as getPropertyTypeBeanByName2, but over the HOUSE_TYPE_HOMEMAKING (11)
        // list.
        List<KeyValue> houseList = getQueryHouseList(HOUSE_TYPE_HOMEMAKING);
        for (int i = 0; i < houseList.size(); i++) {
            if (houseList.get(i).getName().equals(name)) {
                return houseList.get(i).getId() + "";
            }
        }
        return "";
    }

    /**
     * 民居，公寓  筛选项 面积
     */
    public static String gethouseAreaValueByName2(String name) {
        // keyArr and idArr are parallel, so the label at index i maps to the id at the same index:
        // "70-90" gives "70_90", "50以下" gives "0_50" and "200以上" gives "200_0". The table is fixed
        // in code and reads nothing from storage; both arrays must keep the same length and order.
        String[] keyArr = {"50以下", "50-70", "70-90", "90-110", "110-130", "130-150", "150-200", "200以上"};
        String[] idArr = {"0_50", "50_70", "70_90", "90_110", "110_130", "130_150", "150_200", "200_0"};
        for (int i = 0; i < keyArr.length; i++) {
            if (keyArr[i].equals(name)) {
                return idArr[i] + "";
            }
        }
        return "";
    }

    /**
     * 服务 上门时间
     */

    public static String getJz5TypeBeanByName2(String name) {
        // The same lookup as getPropertyTypeBeanByName2, but over the HOUSE_TYPE_PARTTIMER (12)
        // list.
        List<KeyValue> houseList = getQueryHouseList(HOUSE_TYPE_PARTTIMER);
        for (int i = 0; i < houseList.size(); i++) {
            if (houseList.get(i).getName().equals(name)) {
                return houseList.get(i).getId() + "";
            }
        }
        return "";
    }

    /*--(新房)根据筛选项 面积*/
    public static String gethouseAreaValueByName(String name) {
        // Unlike the fixed table in gethouseAreaValueByName2, this area lookup uses the options
        // held in the stored SearchTag.
        SearchTag searchTag = getSearchTagList();
        if (searchTag == null) {
            return "";
        }
        List<SearchTag.AreaBean> areaList = searchTag.getArea();
        for (int i = 0; i < areaList.size(); i++) {
            if (areaList.get(i).getName().equals(name)) {
                return areaList.get(i).getValue() + "";
            }
        }
        return "";
    }

    /**
     * Replaces the whole stored area list that getAreaList and getAreaIdByName read back. Passing
     * null stores Gson's text "null", which parses back to null and so reads as an empty list.
     */
    public static void setAreaJson(List<Area> areaJson) {
        Gson gson = new Gson();
        String areaJsonStr = gson.toJson(areaJson);
        SP_UTILS.put("areaJson", areaJsonStr);
    }


    /**
     * Parses the stored SearchTag again on every call and returns null when none has been saved,
     * because Gson yields null for the empty default string; callers must check for null, as the
     * by-name lookups do.
     */
    public static SearchTag getSearchTagList() {

        String searchTagJson = SP_UTILS.getString("SearchTag", "");
        Gson gson = new Gson();
        SearchTag searchTag = gson.fromJson(searchTagJson, new TypeToken<SearchTag>() {
        }.getType());
        return searchTag;
    }

    /**
     * Overwrites the single stored SearchTag that the price, model, property and area lookups
     * read.
     */
    public static void setSearchTagJson(SearchTag datas) {
        Gson gson = new Gson();
        String datasStr = gson.toJson(datas);
        SP_UTILS.put("SearchTag", datasStr);
    }


    /**
     * Stores datas under the preference key picked by key. A key outside 1 to 20 matches no case,
     * so nothing is written and any earlier list for it stays as it was.
     */
    public static void setQueryHouseJson(List<KeyValue> datas, int key) {
        Gson gson = new Gson();
        String datasStr = gson.toJson(datas);
        // Each case uses a key string spelled like its constant, and getQueryHouseList reads the
        // same strings; changing a string on one side only would make later reads come back empty.
        switch (key) {
            case HOUSE_TYPE_TOWARD:
                SP_UTILS.put("HOUSE_TYPE_TOWARD", datasStr);
                break;
            case HOUSE_TYPE_EQUITY:
                SP_UTILS.put("HOUSE_TYPE_EQUITY", datasStr);
                break;
            case HOUSE_TYPE_FITMENT:
                SP_UTILS.put("HOUSE_TYPE_FITMENT", datasStr);
                break;
            case HOUSE_TYPE_HEATING:
                SP_UTILS.put("HOUSE_TYPE_HEATING", datasStr);
                break;
            case HOUSE_TYPE:
                SP_UTILS.put("HOUSE_TYPE", datasStr);
                break;

            case HOUSE_TYPE_LIFETIME:
                SP_UTILS.put("HOUSE_TYPE_LIFETIME", datasStr);
                break;
            case HOUSE_TYPE_CONTAINCOST:
                SP_UTILS.put("HOUSE_TYPE_CONTAINCOST", datasStr);
                break;

            case HOUSE_TYPE_OFFICE:
                SP_UTILS.put("HOUSE_TYPE_OFFICE", datasStr);
                break;

            case HOUSE_TYPE_WORKSHOP:
                SP_UTILS.put("HOUSE_TYPE_WORKSHOP", datasStr);
                break;

            case HOUSE_TYPE_SHOPS:
                SP_UTILS.put("HOUSE_TYPE_SHOPS", datasStr);
                break;

            case HOUSE_TYPE_HOMEMAKING:
                SP_UTILS.put("HOUSE_TYPE_HOMEMAKING", datasStr);
                break;
            case HOUSE_TYPE_PARTTIMER:
                SP_UTILS.put("HOUSE_TYPE_PARTTIMER", datasStr);
                break;
            case HOUSE_TYPE_PAY:
                SP_UTILS.put("HOUSE_TYPE_PAY", datasStr);
                break;
            case HOUSE_TYPE_OFFICE_TYPE:
                SP_UTILS.put("HOUSE_TYPE_OFFICE_TYPE", datasStr);
                break;
            case HOUSE_TYPE_STATE:
                SP_UTILS.put("HOUSE_TYPE_STATE", datasStr);
                break;
            case HOUSE_TYPE_REGISTER:
                SP_UTILS.put("HOUSE_TYPE_REGISTER", datasStr);
                break;
            case HOUSE_RENTAL_TYPE:
                SP_UTILS.put("HOUSE_RENTAL_TYPE", datasStr);
                break;
            case HOUSE_MARITAL_STATUS:
                SP_UTILS.put("HOUSE_MARITAL_STATUS", datasStr);
                break;
            case HOUSE_EDUCATION:
                SP_UTILS.put("HOUSE_EDUCATION", datasStr);
                break;
            case HOUSE_MONTHLY_SALARY:
                SP_UTILS.put("HOUSE_MONTHLY_SALARY", datasStr);
                break;
        }
    }

    /**
     * Reads the list for key, using the same key strings that setQueryHouseJson writes.
     */
    public static List<KeyValue> getQueryHouseList(int key) {
        // An unknown key or a list never saved leaves json as "", for which Gson returns null, and
        // an empty list is returned instead.
        String json = "";
        switch (key) {
            case HOUSE_TYPE_TOWARD:
                json = SP_UTILS.getString("HOUSE_TYPE_TOWARD", "");
                break;
            case HOUSE_TYPE_EQUITY:
                json = SP_UTILS.getString("HOUSE_TYPE_EQUITY", "");
                break;
            case HOUSE_TYPE_FITMENT:
                json = SP_UTILS.getString("HOUSE_TYPE_FITMENT", "");
                break;
            case HOUSE_TYPE_HEATING:
                json = SP_UTILS.getString("HOUSE_TYPE_HEATING", "");
                break;
            case HOUSE_TYPE:
                json = SP_UTILS.getString("HOUSE_TYPE", "");
                break;
            case HOUSE_TYPE_LIFETIME:
                json = SP_UTILS.getString("HOUSE_TYPE_LIFETIME", "");
                break;
            case HOUSE_TYPE_CONTAINCOST:
                json = SP_UTILS.getString("HOUSE_TYPE_CONTAINCOST", "");
                break;
            case HOUSE_TYPE_OFFICE:
                json = SP_UTILS.getString("HOUSE_TYPE_OFFICE", "");
                break;
            case HOUSE_TYPE_WORKSHOP:
                json = SP_UTILS.getString("HOUSE_TYPE_WORKSHOP", "");
                break;
            case HOUSE_TYPE_SHOPS:
                json = SP_UTILS.getString("HOUSE_TYPE_SHOPS", "");
                break;
            case HOUSE_TYPE_HOMEMAKING:
                json = SP_UTILS.getString("HOUSE_TYPE_HOMEMAKING", "");
                break;
            case HOUSE_TYPE_PARTTIMER:
                json = SP_UTILS.getString("HOUSE_TYPE_PARTTIMER", "");
                break;
            case HOUSE_TYPE_PAY:
                json = SP_UTILS.getString("HOUSE_TYPE_PAY", "");
                break;
            case HOUSE_TYPE_OFFICE_TYPE:
                json = SP_UTILS.getString("HOUSE_TYPE_OFFICE_TYPE", "");
                break;
            case HOUSE_TYPE_STATE:
                json = SP_UTILS.getString("HOUSE_TYPE_STATE", "");
                break;
            case HOUSE_TYPE_REGISTER:
                json = SP_UTILS.getString("HOUSE_TYPE_REGISTER", "");
                break;
            case HOUSE_RENTAL_TYPE:
                json = SP_UTILS.getString("HOUSE_RENTAL_TYPE", "");
                break;
            case HOUSE_MARITAL_STATUS:
                json = SP_UTILS.getString("HOUSE_MARITAL_STATUS", "");
                break;
            case HOUSE_EDUCATION:
                json = SP_UTILS.getString("HOUSE_EDUCATION", "");
                break;
            case HOUSE_MONTHLY_SALARY:
                json = SP_UTILS.getString("HOUSE_MONTHLY_SALARY", "");
                break;
        }
        Gson gson = new Gson();
        List<KeyValue> list = gson.fromJson(json, new TypeToken<List<KeyValue>>() {
        }.getType());
        return list == null ? new ArrayList<KeyValue>() : list;
    }


    /**
     * 获取 设备、配置
     */
    public static List<Equipment> getEquipment() {
        String json = SP_UTILS.getString("equipmentJson", "");
        Gson gson = new Gson();
        List<Equipment> list = gson.fromJson(json, new TypeToken<List<Equipment>>() {
        }.getType());
        // With nothing stored Gson returns null for the empty default, and it is returned as is,
        // so callers receive null rather than an empty list.
        return list;
    }

    /**
     * 增加 设备、配置
     */
    public static void setEquipmentJson(List<Equipment> datas) {
        Gson gson = new Gson();
        String json = gson.toJson(datas);
        SP_UTILS.put("equipmentJson", json);
    }


    /**
     * 获取 写字楼设备、配置
     */
    public static List<Equipment> getOfficeBuilding() {
        String json = SP_UTILS.getString("OfficeBuildingJson", "");
        Gson gson = new Gson();
        List<Equipment> list = gson.fromJson(json, new TypeToken<List<Equipment>>() {
        }.getType());
        // Also returns null when nothing is stored; this data sits under its own key, apart from
        // the list that getEquipment reads.
        return list;
    }

    /**
     * 增加 写字楼设备、配置
     */
    public static void setOfficeBuildingJson(List<Equipment> datas) {
        Gson gson = new Gson();
        String json = gson.toJson(datas);
        SP_UTILS.put("OfficeBuildingJson", json);
    }

    /**
     * 带登录 token 的请求头
     */
    public static HttpHeaders getHeaders(){
        // Puts the value stored under "access_token" into a header named "token"; when no token is
        // stored the header is still added, with an empty value.
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", SP_UTILS.getString("access_token", ""));
        return headers;
    }
}
