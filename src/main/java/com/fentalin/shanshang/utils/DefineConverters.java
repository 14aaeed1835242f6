/*
 * Data binding conversion that turns a colour string bound where a Drawable is expected into a
 * ColorDrawable; Color.parseColor throws IllegalArgumentException on an unparseable string.
 */
package com.fentalin.shanshang.utils;

import android.databinding.BindingConversion;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

/**
 * Des:${dataBinding 自定义转化方法 模板}
 */
public class DefineConverters {
    @BindingConversion
    public static ColorDrawable convertColorToDrawable(String color) {
        int colorValue = Color.parseColor(color);
        return new ColorDrawable(colorValue);
    }
}
