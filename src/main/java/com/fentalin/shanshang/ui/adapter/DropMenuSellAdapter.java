package com.fentalin.shanshang.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.fentalin.shanshang.AppConfig;

import java.util.Arrays;

/**
 * 二手房筛选 {区域, 价格, 户型, 筛选}: price and room type from the cached SearchTag; the grid offers
 * the area labels of AppConfig.gethouseAreaValueByName2 and the house types of list 5.
 */
public class DropMenuSellAdapter extends BaseDropMenuAdapter {

    public DropMenuSellAdapter(Context context, String[] titles, OnFilterDoneListener onFilterDoneListener) {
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
                return createDoubleGridView("面积(㎡)",
                        Arrays.asList("50以下", "50-70", "70-90", "90-110", "110-130", "130-150", "150-200", "200以上"),
                        "类型", keyValueNames(AppConfig.getQueryHouseList(AppConfig.HOUSE_TYPE)), null, null);
        }
    }
}
