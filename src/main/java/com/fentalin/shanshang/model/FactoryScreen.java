/*
 * Loads factory filter options: getData reads factory_screen.json through Utils.ReadFromfile,
 * parses it with Gson into a temporary instance and copies its price, area and rent lists into
 * this one.
 */
package com.fentalin.shanshang.model;

import android.content.Context;

import com.google.gson.Gson;
import com.fentalin.shanshang.utils.Utils;

import java.util.List;

public class FactoryScreen {

    public List<KeyValueString> price;
    public List<KeyValueString> area;
    public List<KeyValueString> rent;

    public void getData(Context context) {
        String json = Utils.ReadFromfile("factory_screen.json", context);
        // Any list absent from the JSON comes back null and is copied as null.
        FactoryScreen s = new Gson().fromJson(json, FactoryScreen.class);
        this.price = s.price;
        this.area = s.area;
        this.rent = s.rent;
    }
}
