package com.fentalin.shanshang.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import com.fentalin.shanshang.AppConfig;
import com.fentalin.shanshang.ui.activity.release.SecondHandHouseActivity;
import com.fentalin.shanshang.widget.CustomTabLayout;

import java.util.Arrays;
import java.util.List;

/**
 * Builds the inline pickers of the second-hand sale form (厅室, 朝向, 楼层, 供暖, 电梯, 装修, 房屋类型, 产权类型,
 * 产权年限). Each renders into the FrameLayout it returns, writes its choice to tab size of
 * customTabLayout and hands it to SecondHandHouseActivity.
 */
public class PickerRoomUtils extends ReleasePickerUtils {
    SecondHandHouseActivity mActivity;

    /**
     * The context is cast to SecondHandHouseActivity, so it must be that activity.
     */
    public PickerRoomUtils(Context context, ViewPager viewPager, CustomTabLayout customTabLayout) {
        super(context, viewPager, customTabLayout);
        this.mActivity = ((SecondHandHouseActivity) context);
    }

    @Override
    View selectDlg() {
        return mActivity.llSelectDlg;
    }

    /**
     * 厅室
     */
    public FrameLayout getRoomPicker(Context context, int size) {
        return getRoomPicker(context, size, mActivity::showHouseType);
    }

    /**
     * 朝向
     */
    public FrameLayout getRoomDirection(Context context, int size) {
        return getKeyValuePicker(context, size, AppConfig.HOUSE_TYPE_TOWARD, "请选择朝向", mActivity::showDirection);
    }

    /**
     * 楼层
     */
    public FrameLayout getFloor(Context context, int size) {
        return getFloor(context, size, mActivity::showFloor);
    }

    /**
     * 供暖
     */
    public FrameLayout getVoltage(Context context, int size) {
        return getKeyValuePicker(context, size, AppConfig.HOUSE_TYPE_HEATING, "请选择供暖方式", mActivity::showVoltage);
    }

    /**
     * 电梯: showLift keys on the exact text 有电梯.
     */
    public FrameLayout getLift(Context context, int size) {
        final List<String> items = Arrays.asList("有电梯", "无电梯");
        return getOptionsPicker(context, size, items, "请选择电梯", index -> mActivity.showLift(items.get(index)));
    }

    /**
     * 装修
     */
    public FrameLayout getDecoration(Context context, int size) {
        return getKeyValuePicker(context, size, AppConfig.HOUSE_TYPE_FITMENT, "请选择装修情况", mActivity::showDecor);
    }

    /**
     * 房屋类型
     */
    public FrameLayout getHouseType(Context context, int size) {
        return getKeyValuePicker(context, size, AppConfig.HOUSE_TYPE, "请选择房屋类型", mActivity::showHouse_type);
    }

    /**
     * 产权类型
     */
    public FrameLayout getType_property(Context context, int size) {
        return getKeyValuePicker(context, size, AppConfig.HOUSE_TYPE_EQUITY, "请选择产权类型", mActivity::showType_property);
    }

    /**
     * 产权年限
     */
    public FrameLayout getYears(Context context, int size) {
        return getKeyValuePicker(context, size, AppConfig.HOUSE_TYPE_LIFETIME, "请选择产权年限", mActivity::showYears);
    }
}
