package com.fentalin.shanshang.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import com.fentalin.shanshang.AppConfig;
import com.fentalin.shanshang.ui.activity.release.OfficeActivity;
import com.fentalin.shanshang.widget.CustomTabLayout;

/**
 * Builds the inline pickers of the office form (楼层, 装修, 写字楼类型, 可否注册). Each renders into the
 * FrameLayout it returns, writes its choice to tab size of customTabLayout and hands it to
 * OfficeActivity.
 */
public class PickerOfficeUtils extends ReleasePickerUtils {
    OfficeActivity mActivity;

    /**
     * The context is cast to OfficeActivity, so it must be that activity.
     */
    public PickerOfficeUtils(Context context, ViewPager viewPager, CustomTabLayout customTabLayout) {
        super(context, viewPager, customTabLayout);
        this.mActivity = ((OfficeActivity) context);
    }

    @Override
    View selectDlg() {
        return mActivity.llSelectDlg;
    }

    /**
     * 楼层
     */
    public FrameLayout getFloor(Context context, int size) {
        return getFloor(context, size, mActivity::showFloor);
    }

    /**
     * 装修
     */
    public FrameLayout getDecoration(Context context, int size) {
        return getKeyValuePicker(context, size, AppConfig.HOUSE_TYPE_FITMENT, "请选择装修情况", mActivity::showDecor);
    }

    /**
     * 写字楼类型
     */
    public FrameLayout getHouseType(Context context, int size) {
        return getKeyValuePicker(context, size, AppConfig.HOUSE_TYPE_OFFICE, "请选择写字楼类型", mActivity::showHouse_type);
    }

    /**
     * 可否注册
     */
    public FrameLayout getVoltage(Context context, int size) {
        return getKeyValuePicker(context, size, AppConfig.HOUSE_TYPE_REGISTER, "请选择可否注册", mActivity::showVoltage);
    }
}
