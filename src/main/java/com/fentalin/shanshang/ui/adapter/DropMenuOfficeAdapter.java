package com.fentalin.shanshang.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.fentalin.shanshang.AppConfig;
import com.fentalin.shanshang.model.ShopScreen;

import java.util.List;

/**
 * 写字楼筛选 {区域, 价格 or 租金, 面积, 筛选} from shop_screen.json. The grid has three parts, as the
 * screens read them: for sale (OfficeListActivity) the SearchTag areas and property types, for
 * rent (RentListActivity) the fitments of list 3 and office types of list 8; both end with the
 * registration choices of list 16.
 */
public class DropMenuOfficeAdapter extends BaseDropMenuAdapter {

    public DropMenuOfficeAdapter(Context context, String[] titles, OnFilterDoneListener onFilterDoneListener) {
        super(context, titles, onFilterDoneListener);
    }

    @Override
    public View getView(int position, FrameLayout parentContainer) {
        boolean rent = "租金".equals(titles[1]);
        ShopScreen screen = new ShopScreen();
        switch (position) {
            case 0:
                return createAreaView(position);
            case 1:
                screen.getData(mContext);
                return createSingleListView(position, keyValueStringNames(rent ? screen.office_rent : screen.price));
            case 2:
                screen.getData(mContext);
                return createSingleListView(position, keyValueStringNames(screen.area));
            default:
                List<String> register = keyValueNames(AppConfig.getQueryHouseList(AppConfig.HOUSE_TYPE_REGISTER));
                if (rent) {
                    return createDoubleGridView("装修", keyValueNames(AppConfig.getQueryHouseList(AppConfig.HOUSE_TYPE_FITMENT)),
                            "类型", keyValueNames(AppConfig.getQueryHouseList(AppConfig.HOUSE_TYPE_OFFICE)),
                            "注册", register);
                }
                return createDoubleGridView("面积", searchTagAreaNames(), "类型", searchTagPropertyNames(), "注册", register);
        }
    }
}
