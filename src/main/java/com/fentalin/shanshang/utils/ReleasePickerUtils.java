package com.fentalin.shanshang.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.fentalin.shanshang.AppConfig;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.model.KeyValue;
import com.fentalin.shanshang.widget.CustomTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The inline picker pages of the release forms (PickerRoomUtils, PickerRoomWholeRentUtils,
 * PickerOfficeUtils). Each page renders into the FrameLayout it returns, writes its choice to tab
 * size of customTabLayout and hands it to the form's activity through the callback given.
 */
abstract class ReleasePickerUtils {
    private Context context;
    private ViewPager viewPager;
    private CustomTabLayout customTabLayout;

    ReleasePickerUtils(Context context, ViewPager viewPager, CustomTabLayout customTabLayout) {
        this.context = context;
        this.viewPager = viewPager;
        this.customTabLayout = customTabLayout;
    }

    /**
     * The activity's panel of pickers, hidden once every tab has a value.
     */
    abstract View selectDlg();

    /**
     * 厅室: rooms 1 to 9, halls 0 to 9, bathrooms 0 to 9; starts at 2室1厅1卫.
     */
    FrameLayout getRoomPicker(Context context, final int size, final OnRoom onRoom) {
        final List<String> rooms = new ArrayList<>();
        final List<List<String>> halls = new ArrayList<>();
        final List<List<List<String>>> toilets = new ArrayList<>();
        for (int i = 1; i < 10; i++) {
            rooms.add(i + "室");
            List<String> hallList = new ArrayList<>();
            List<List<String>> toiletLists = new ArrayList<>();
            for (int j = 0; j < 10; j++) {
                hallList.add(j + "厅");
                List<String> toiletList = new ArrayList<>();
                for (int k = 0; k < 10; k++) {
                    toiletList.add(k + "卫");
                }
                toiletLists.add(toiletList);
            }
            halls.add(hallList);
            toilets.add(toiletLists);
        }
        return getPicker(context, size, "请选择厅室", (options1, option2, options3) -> {
            // Index 0 of the first column is 1室, so the room count is options1 + 1.
            String text = rooms.get(options1) + halls.get(options1).get(option2) + toilets.get(options1).get(option2).get(options3);
            customTabLayout.setText(size, text);
            onRoom.onRoom(text, options1 + 1, option2, options3);
        }, rooms, halls, toilets, 1, 1, 1);
    }

    /**
     * 楼层: floor -2 to 99 without 0, then the total, which is never below the floor; the text is
     * floor/total, e.g. "3/18".
     */
    FrameLayout getFloor(Context context, final int size, final OnFloor onFloor) {
        final List<Integer> floors = new ArrayList<>();
        final List<String> floorNames = new ArrayList<>();
        final List<List<Integer>> totals = new ArrayList<>();
        List<List<String>> totalNames = new ArrayList<>();
        for (int i = -2; i < 100; i++) {
            if (i == 0) {
                continue;
            }
            floors.add(i);
            floorNames.add(i + "层");
            List<Integer> subList1 = new ArrayList<>();
            List<String> subList2 = new ArrayList<>();
            for (int j = Math.max(i, 1); j < 100; j++) {
                subList1.add(j);
                subList2.add("共" + j + "层");
            }
            totals.add(subList1);
            totalNames.add(subList2);
        }
        return getPicker(context, size, "请选择楼层", (options1, option2, options3) -> {
            String text = floors.get(options1) + "/" + totals.get(options1).get(option2);
            customTabLayout.setText(size, text);
            onFloor.onFloor(text, floors.get(options1), totals.get(options1).get(option2));
        }, floorNames, totalNames, null, 2, 5, 0);
    }

    /**
     * A one-column picker of the names of query list type (AppConfig.getQueryHouseList); onPick
     * gets the chosen name and id.
     */
    FrameLayout getKeyValuePicker(Context context, int size, int type, String title, final OnKeyValue onPick) {
        final List<KeyValue> items = AppConfig.getQueryHouseList(type);
        List<String> names = new ArrayList<>();
        for (KeyValue keyValue : items) {
            names.add(keyValue.getName());
        }
        return getOptionsPicker(context, size, names, title,
                index -> onPick.onPick(items.get(index).getName(), items.get(index).getId()));
    }

    /**
     * A one-column picker of names; onPick gets the chosen index on every change and on confirm.
     */
    FrameLayout getOptionsPicker(Context context, final int size, final List<String> names, String title, final OnPick onPick) {
        return getPicker(context, size, title, (options1, option2, options3) -> {
            customTabLayout.setText(size, names.get(options1));
            onPick.onPick(options1);
        }, names, null, null, 0, 0, 0);
    }

    /**
     * A picker of up to three columns starting at select, shown in a new FrameLayout. onPick gets
     * the choice on every change and on 确定, which then moves to the next tab without a value, or
     * hides the whole panel when every tab has one.
     */
    private FrameLayout getPicker(Context context, final int size, String title, final OnOptionsSelectChangeListener onPick,
                                  List<String> column1, List<List<String>> column2, List<List<List<String>>> column3, int... select) {
        FrameLayout flDecorView = new FrameLayout(context);
        flDecorView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        final OptionsPickerView[] picker = new OptionsPickerView[1];
        picker[0] = new OptionsPickerBuilder(context, (options1, option2, options3, v) -> onPick.onOptionsSelectChanged(options1, option2, options3))
                .setOptionsSelectChangeListener(onPick)
                .setLayoutRes(R.layout.picker_custom_layout, view -> {
                    TextView finishTv = view.findViewById(R.id.tv_finish);
                    finishTv.setText("确定");
                    TextView titleTv = view.findViewById(R.id.tv_title);
                    titleTv.setText(title);
                    finishTv.setOnClickListener(v -> {
                        picker[0].returnData();
                        if (customTabLayout.goToNextNoHasValue(size) == -1) {
                            selectDlg().setVisibility(View.INVISIBLE);
                        }
                    });
                })
                .setSelectOptions(select[0], select[1], select[2])
                .setOutSideCancelable(false)
                .setContentTextSize(20)
                .setDecorView(flDecorView)
                .build();
        picker[0].setKeyBackCancelable(false);
        picker[0].setPicker(column1, column2, column3);
        picker[0].show(false);
        return flDecorView;
    }

    interface OnRoom {
        void onRoom(String text, int rooms, int halls, int toilets);
    }

    interface OnFloor {
        void onFloor(String text, int floor, int total);
    }

    interface OnKeyValue {
        void onPick(String name, int id);
    }

    interface OnPick {
        void onPick(int index);
    }
}
