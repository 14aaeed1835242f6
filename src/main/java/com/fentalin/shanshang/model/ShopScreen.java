/*
 * Loads shop filter options: getData reads shop_screen.json through Utils.ReadFromfile, parses it
 * with Gson into a temporary ShopScreen and copies its four lists, price, area, rent and
 * office_rent, into this one.
 */
package com.fentalin.shanshang.model;

import android.content.Context;

import com.google.gson.Gson;
import com.fentalin.shanshang.utils.Utils;

import java.util.List;

public class ShopScreen {

    public List<KeyValueString> price;
    public List<KeyValueString> area;
    public List<KeyValueString> rent;
    public List<KeyValueString> office_rent;

    /**
     * Fields stay null until this runs, and any list absent from the JSON is copied as null.
     */
    public void getData(Context context) {
        String json = Utils.ReadFromfile("shop_screen.json", context);
        ShopScreen s = new Gson().fromJson(json, ShopScreen.class);
        this.price = s.price;
        this.area = s.area;
        this.rent = s.rent;
        this.office_rent = s.office_rent;
    }
}
