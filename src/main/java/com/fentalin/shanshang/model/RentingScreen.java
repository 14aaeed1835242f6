/*
 * Loads rental price filter options: getData reads renting_screen.json via Utils.ReadFromfile,
 * parses it with Gson and copies the price list into this instance.
 */
package com.fentalin.shanshang.model;

import android.content.Context;

import com.google.gson.Gson;
import com.fentalin.shanshang.utils.Utils;

import java.util.List;

public class RentingScreen {

    public List<KeyValueString> price;

    public void getData(Context context) {
        String json = Utils.ReadFromfile("renting_screen.json", context);
        RentingScreen s = new Gson().fromJson(json, RentingScreen.class);
        this.price = s.price;
    }
}
