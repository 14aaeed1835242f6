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
import com.fentalin.shanshang.ui.activity.release.OfficeActivity;
import com.fentalin.shanshang.widget.CustomTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the inline pickers of the office form (楼层, 装修, 写字楼类型, 可否注册). Each renders into the
 * FrameLayout it returns, writes its choice to tab size of customTabLayout and hands it to
 * OfficeActivity.
 */
public class PickerOfficeUtils {
    OfficeActivity mActivity;
    private Context context;
    private ViewPager viewPager;
    private CustomTabLayout customTabLayout;

    /**
     * The context is cast to OfficeActivity, so it must be that activity.
     */
    public PickerOfficeUtils(Context context, ViewPager viewPager, CustomTabLayout customTabLayout) {
        this.context = context;
        this.mActivity = ((OfficeActivity) context);
        this.viewPager = viewPager;
        this.customTabLayout = customTabLayout;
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
     * 写字楼类型
     */
    public FrameLayout getHouseType(Context context, final int size) {
        final List<KeyValue> items = AppConfig.getQueryHouseList(8);
        return getOptionsPicker(context, size, names(items), "请选择写字楼类型", new OnPick() {
            @Override
            public void onPick(int index) {
                mActivity.showHouse_type(items.get(index).getName(), items.get(index).getId());
            }
        });
    }

    /**
     * 可否注册
     */
    public FrameLayout getVoltage(Context context, final int size) {
        final List<KeyValue> items = AppConfig.getQueryHouseList(16);
        return getOptionsPicker(context, size, names(items), "请选择可否注册", new OnPick() {
            @Override
            public void onPick(int index) {
                mActivity.showVoltage(items.get(index).getName(), items.get(index).getId());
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
