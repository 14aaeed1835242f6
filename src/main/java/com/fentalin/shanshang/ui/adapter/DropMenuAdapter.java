package com.fentalin.shanshang.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.baiiu.filter.interfaces.OnFilterDoneListener;

/**
 * 新房筛选 {区域, 价格, 户型, 筛选}: price and room type from the cached SearchTag, the grid from its
 * area and property names (NewHouseActivity looks them up there).
 */
public class DropMenuAdapter extends BaseDropMenuAdapter {

    public DropMenuAdapter(Context context, String[] titles, OnFilterDoneListener onFilterDoneListener) {
        super(context, titles, onFilterDoneListener);
    }

    @Override
    public View getView(int position, FrameLayout parentContainer) {
        switch (position) {
            case 0:
                return createAreaView(position);
            case 1:
                return createSingleListView(position, withAll(searchTagPriceNames()));
            case 2:
                return createSingleListView(position, withAll(searchTagModelNames()));
            default:
                return createDoubleGridView("面积", searchTagAreaNames(), "物业类型", searchTagPropertyNames(), null, null);
        }
    }
}
