/*
 * Supplies the dating filter's panels by column position: area at 0, a gender list at 1, and the
 * fixed age-range labels for every later position.
 */
package com.fentalin.shanshang.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.baiiu.filter.interfaces.OnFilterDoneListener;

import java.util.Arrays;

/**
 * 征婚筛选 {区域, 性别, 年龄}, with the labels ZhListActivity compares against.
 */
public class DropMenuZhAdapter extends BaseDropMenuAdapter {

    public DropMenuZhAdapter(Context context, String[] titles, OnFilterDoneListener onFilterDoneListener) {
        super(context, titles, onFilterDoneListener);
    }

    @Override
    public View getView(int position, FrameLayout parentContainer) {
        switch (position) {
            case 0:
                return createAreaView(position);
            case 1:
                // ALL, from the base adapter, comes first, so this list holds three entries with
                // the all choice at index 0.
                return createSingleListView(position, Arrays.asList(ALL, "男士", "女士"));
            default:
                // The age labels are literal text; changing one here means changing the text the
                // list screen compares with, or that range stops matching.
                return createSingleListView(position,
                        Arrays.asList("20以下", "20-25岁", "25-30岁", "30-35岁", "35-40岁", "45-50岁", "55-60岁", "60岁以上"));
        }
    }
}
