package com.fentalin.shanshang.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.fentalin.shanshang.AppConfig;

/**
 * 生活服务筛选 {区域} or {区域, 类型}: the types are the homemaking list 11 for 家政 (classificationId
 * 2) and the odd-job list 12 for 零工 (5), as HsListActivity looks them up.
 */
public class DropMenuJZ2Adapter extends BaseDropMenuAdapter {
    private int classificationId;

    public DropMenuJZ2Adapter(Context context, String[] titles, OnFilterDoneListener onFilterDoneListener) {
        super(context, titles, onFilterDoneListener);
    }

    public void setType(int classificationId) {
        this.classificationId = classificationId;
    }

    @Override
    public View getView(int position, FrameLayout parentContainer) {
        if (position == 0) {
            return createAreaView(position);
        }
        int key = classificationId == 5 ? AppConfig.HOUSE_TYPE_PARTTIMER : AppConfig.HOUSE_TYPE_HOMEMAKING;
        return createSingleListView(position, withAll(keyValueNames(AppConfig.getQueryHouseList(key))));
    }
}
