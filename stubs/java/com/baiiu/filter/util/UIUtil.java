// Stand-in for the baiiu DropDownMenu (not served): the layout-inflating helper its holders use.
package com.baiiu.filter.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class UIUtil {

    /** Inflates layoutId with parent's layout params, without attaching it. */
    public static View infalte(Context context, int layoutId, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }
}
