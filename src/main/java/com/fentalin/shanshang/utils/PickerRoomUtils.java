package com.fentalin.shanshang.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.fentalin.shanshang.AppConfig;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.model.KeyValue;
import com.fentalin.shanshang.ui.activity.release.SecondHandHouseActivity;
import com.fentalin.shanshang.widget.CustomTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds the inline pickers of the second-hand sale form (厅室, 朝向, 楼层, 供暖, 电梯, 装修, 房屋类型, 产权类型,
 * 产权年限). Each renders into the FrameLayout it returns, writes its choice to tab size of
 * customTabLayout and hands it to SecondHandHouseActivity.
 */
public class PickerRoomUtils {
    SecondHandHouseActivity mActivity;
    private Context context;
    private ViewPager viewPager;
    private CustomTabLayout customTabLayout;

    /**
     * The context is cast to SecondHandHouseActivity, so it must be that activity.
     */
    public PickerRoomUtils(Context context, ViewPager viewPager, CustomTabLayout customTabLayout) {
        this.context = context;
        this.mActivity = ((SecondHandHouseActivity) context);
        this.viewPager = viewPager;
        this.customTabLayout = customTabLayout;
    }

    /**
     * 厅室: rooms 1 to 9, halls 0 to 9, bathrooms 0 to 9; starts at 2室1厅1卫.
     */
    public FrameLayout getRoomPicker(Context context, final int size) {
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
        FrameLayout flDecorView = new FrameLayout(context);
        flDecorView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        final OptionsPickerView[] picker = new OptionsPickerView[1];
        picker[0] = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Index 0 of the first column is 1室, so the room count is options1 + 1.
                String text = rooms.get(options1) + halls.get(options1).get(option2) + toilets.get(options1).get(option2).get(options3);
                customTabLayout.setText(size, text);
                mActivity.showHouseType(text, options1 + 1, option2, options3);
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int option2, int options3) {
                String text = rooms.get(options1) + halls.get(options1).get(option2) + toilets.get(options1).get(option2).get(options3);
                customTabLayout.setText(size, text);
                mActivity.showHouseType(text, options1 + 1, option2, options3);
            }
        })
                .setLayoutRes(R.layout.picker_custom_layout, new CustomListener() {
                    @Override
                    public void customLayout(View view) {
                        finishLayout(view, "请选择厅室", picker, size);
                    }
                })
                .setSelectOptions(1, 1, 1)
                .setOutSideCancelable(false)
                .setContentTextSize(20)
                .setDecorView(flDecorView)
                .build();
        picker[0].setKeyBackCancelable(false);
        picker[0].setPicker(rooms, halls, toilets);
        picker[0].show(false);
        return flDecorView;
    }

    /**
     * 朝向
     */
    public FrameLayout getRoomDirection(Context context, final int size) {
        final List<KeyValue> items = AppConfig.getQueryHouseList(1);
        return getOptionsPicker(context, size, names(items), "请选择朝向", new OnPick() {
            @Override
            public void onPick(int index) {
                mActivity.showDirection(items.get(index).getName(), items.get(index).getId());
            }
        });
    }

    /**
     * 楼层: floor -2 to 99 without 0, then the total, which is never below the floor; the text is
     * floor/total, e.g. "3/18".
     */
    public FrameLayout getFloor(Context context, final int size) {
        FrameLayout flDecorView = new FrameLayout(context);
        flDecorView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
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
        final OptionsPickerView[] picker = new OptionsPickerView[1];
        picker[0] = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String text = floors.get(options1) + "/" + totals.get(options1).get(option2);
                customTabLayout.setText(size, text);
                mActivity.showFloor(text, floors.get(options1), totals.get(options1).get(option2));
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int option2, int options3) {
                String text = floors.get(options1) + "/" + totals.get(options1).get(option2);
                customTabLayout.setText(size, text);
                mActivity.showFloor(text, floors.get(options1), totals.get(options1).get(option2));
            }
        })
                .setLayoutRes(R.layout.picker_custom_layout, new CustomListener() {
                    @Override
                    public void customLayout(View view) {
                        finishLayout(view, "请选择楼层", picker, size);
                    }
                })
                .setDecorView(flDecorView)
                .setOutSideCancelable(false)
                .setContentTextSize(20)
                .setSelectOptions(2, 5)
                .build();
        picker[0].setKeyBackCancelable(false);
        picker[0].setPicker(floorNames, totalNames);
        picker[0].show(false);
        return flDecorView;
    }

    /**
     * 供暖
     */
    public FrameLayout getVoltage(Context context, final int size) {
        final List<KeyValue> items = AppConfig.getQueryHouseList(4);
        return getOptionsPicker(context, size, names(items), "请选择供暖方式", new OnPick() {
            @Override
            public void onPick(int index) {
                mActivity.showVoltage(items.get(index).getName(), items.get(index).getId());
            }
        });
    }

    /**
     * 电梯: showLift keys on the exact text 有电梯.
     */
    public FrameLayout getLift(Context context, final int size) {
        final List<String> items = Arrays.asList("有电梯", "无电梯");
        return getOptionsPicker(context, size, items, "请选择电梯", new OnPick() {
            @Override
            public void onPick(int index) {
                mActivity.showLift(items.get(index));
            }
        });
    }

    /**
     * 装修
     */
    public FrameLayout getDecoration(Context context, final int size) {
        final List<KeyValue> items = AppConfig.getQueryHouseList(3);
        return getOptionsPicker(context, size, names(items), "请选择装修情况", new OnPick() {
            @Override
            public void onPick(int index) {
                mActivity.showDecor(items.get(index).getName(), items.get(index).getId());
            }
        });
    }

    /**
     * 房屋类型
     */
    public FrameLayout getHouseType(Context context, final int size) {
        final List<KeyValue> items = AppConfig.getQueryHouseList(5);
        return getOptionsPicker(context, size, names(items), "请选择房屋类型", new OnPick() {
            @Override
            public void onPick(int index) {
                mActivity.showHouse_type(items.get(index).getName(), items.get(index).getId());
            }
        });
    }

    /**
     * 产权类型
     */
    public FrameLayout getType_property(Context context, final int size) {
        final List<KeyValue> items = AppConfig.getQueryHouseList(2);
        return getOptionsPicker(context, size, names(items), "请选择产权类型", new OnPick() {
            @Override
            public void onPick(int index) {
                mActivity.showType_property(items.get(index).getName(), items.get(index).getId());
            }
        });
    }

    /**
     * 产权年限
     */
    public FrameLayout getYears(Context context, final int size) {
        final List<KeyValue> items = AppConfig.getQueryHouseList(6);
        return getOptionsPicker(context, size, names(items), "请选择产权年限", new OnPick() {
            @Override
            public void onPick(int index) {
                mActivity.showYears(items.get(index).getName(), items.get(index).getId());
            }
        });
    }

    /**
     * A one-column picker of names; onPick gets the chosen index on every change and on confirm.
     */
    private FrameLayout getOptionsPicker(Context context, final int size, final List<String> names, String title, final OnPick onPick) {
        FrameLayout flDecorView = new FrameLayout(context);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        flDecorView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        final OptionsPickerView[] picker = new OptionsPickerView[1];
        picker[0] = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                customTabLayout.setText(size, names.get(options1));
                onPick.onPick(options1);
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int option2, int options3) {
                customTabLayout.setText(size, names.get(options1));
                onPick.onPick(options1);
            }
        })
                .setLayoutRes(R.layout.picker_custom_layout, new CustomListener() {
                    @Override
                    public void customLayout(View view) {
                        finishLayout(view, title, picker, size);
                    }
                })
                .setSelectOptions(0)
                .setOutSideCancelable(false)
                .setContentTextSize(20)
                .setDecorView(flDecorView)
                .build();
        picker[0].setKeyBackCancelable(false);
        picker[0].setPicker(names);
        picker[0].show(false);
        return flDecorView;
    }

    /**
     * Titles the picker header. 确定 hands the current choice over, then moves to the next tab
     * without a value, or hides the whole panel when every tab has one.
     */
    private void finishLayout(View view, String title, final OptionsPickerView[] picker, final int size) {
        TextView finishTv = (TextView) view.findViewById(R.id.tv_finish);
        finishTv.setText("确定");
        TextView titleTv = (TextView) view.findViewById(R.id.tv_title);
        titleTv.setText(title);
        finishTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picker[0].returnData();
                if (customTabLayout.goToNextNoHasValue(size) == -1) {
                    mActivity.llSelectDlg.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    private static List<String> names(List<KeyValue> items) {
        List<String> strings = new ArrayList<>();
        for (KeyValue keyValue : items) {
            strings.add(keyValue.getName());
        }
        return strings;
    }

    private interface OnPick {
        void onPick(int index);
    }
}
