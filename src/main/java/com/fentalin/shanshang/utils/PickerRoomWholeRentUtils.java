package com.fentalin.shanshang.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import com.fentalin.shanshang.AppConfig;
import com.fentalin.shanshang.ui.activity.release.WholeRentActivity;
import com.fentalin.shanshang.widget.CustomTabLayout;

import java.util.Arrays;
import java.util.List;

/**
 * Builds the inline pickers of the rental form (厅室, 朝向, 楼层, 车位, 电梯). Each renders into the
 * FrameLayout it returns, writes its choice to tab size of customTabLayout and hands it to
 * WholeRentActivity.
 */
public class PickerRoomWholeRentUtils extends ReleasePickerUtils {
    WholeRentActivity mActivity;

    /**
     * The context is cast to WholeRentActivity, so it must be that activity.
     */
    public PickerRoomWholeRentUtils(Context context, ViewPager viewPager, CustomTabLayout customTabLayout) {
        super(context, viewPager, customTabLayout);
        this.mActivity = ((WholeRentActivity) context);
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
     * 车位: showVoltage keys on the exact text 无车位.
     */
    public FrameLayout getVoltage(Context context, int size) {
        final List<String> items = Arrays.asList("无车位", "有车位");
        return getOptionsPicker(context, size, items, "请选择车位", index -> mActivity.showVoltage(items.get(index)));
    }

    /**
     * 电梯: showLift keys on the exact text 有电梯.
     */
    public FrameLayout getLift(Context context, int size) {
        final List<String> items = Arrays.asList("有电梯", "无电梯");
        return getOptionsPicker(context, size, items, "请选择电梯", index -> mActivity.showLift(items.get(index)));
    }
}
