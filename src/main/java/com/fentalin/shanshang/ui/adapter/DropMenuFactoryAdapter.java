package com.fentalin.shanshang.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.fentalin.shanshang.AppConfig;
import com.fentalin.shanshang.model.FactoryScreen;

/**
 * 厂房筛选 {区域, 价格 or 租金, 面积, 类型} from factory_screen.json and the workshop types of list 9.
 * A "租金" column offers the rents, a "价格" column the sale prices.
 */
public class DropMenuFactoryAdapter extends BaseDropMenuAdapter {

    public DropMenuFactoryAdapter(Context context, String[] titles, OnFilterDoneListener onFilterDoneListener) {
        super(context, titles, onFilterDoneListener);
    }

    @Override
    public View getView(int position, FrameLayout parentContainer) {
        FactoryScreen screen = new FactoryScreen();
        switch (position) {
            case 0:
                return createAreaView(position);
            case 1:
                screen.getData(mContext);
                return createSingleListView(position,
                        keyValueStringNames("租金".equals(titles[1]) ? screen.rent : screen.price));
            case 2:
                screen.getData(mContext);
                return createSingleListView(position, keyValueStringNames(screen.area));
            default:
                return createSingleListView(position, keyValueNames(AppConfig.getQueryHouseList(AppConfig.HOUSE_TYPE_WORKSHOP)));
        }
    }
}
