package com.fentalin.shanshang.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.fentalin.shanshang.AppConfig;
import com.fentalin.shanshang.model.ShopScreen;

/**
 * 商铺筛选 {区域, 价格 or 租金, 面积, 类型} from shop_screen.json and the shop types of list 10. A
 * "租金" column (shops to let, transfers) offers the rents, a "价格" column the sale prices.
 */
public class DropMenuShopAdapter extends BaseDropMenuAdapter {

    public DropMenuShopAdapter(Context context, String[] titles, OnFilterDoneListener onFilterDoneListener) {
        super(context, titles, onFilterDoneListener);
    }

    @Override
    public View getView(int position, FrameLayout parentContainer) {
        ShopScreen screen = new ShopScreen();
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
                return createSingleListView(position, keyValueNames(AppConfig.getQueryHouseList(AppConfig.HOUSE_TYPE_SHOPS)));
        }
    }
}
