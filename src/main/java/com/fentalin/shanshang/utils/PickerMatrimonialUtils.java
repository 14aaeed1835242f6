/*
 * Builds option-wheel pickers for the marital status, age range and height range filters of
 * MatrimonialActivity. Each picker is drawn into a new FrameLayout that the caller places on
 * screen. Every picker sends each wheel change and each confirm to the tab at index size in
 * customTabLayout and to a matching show method on the activity. The confirm button moves to the
 * next tab that still has no value, and when goToNextNoHasValue returns -1 it hides the activity's
 * llSelectDlg. The built pickers are kept in fields so their own confirm listeners can reach them.
 */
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
import com.fentalin.shanshang.ui.activity.hs_release.MatrimonialActivity;
import com.fentalin.shanshang.widget.CustomTabLayout;

import java.util.ArrayList;
import java.util.List;

public class PickerMatrimonialUtils {

    private Context context;
    MatrimonialActivity mActivity;

    private CustomTabLayout customTabLayout;
    private ViewPager viewPager;

    /**
     * context must be a MatrimonialActivity because it is cast to one; any other Context throws
     * ClassCastException here.
     */
    public PickerMatrimonialUtils(Context context, ViewPager viewPager, CustomTabLayout customTabLayout) {
        this.context = context;
        this.mActivity = (MatrimonialActivity) context;
        this.viewPager = viewPager;
        this.customTabLayout = customTabLayout;
    }


    /**
     * Each field is assigned when build() returns. The confirm click listener, created inside the
     * builder before that, reads the field only at click time, by which point it is set.
     */
    OptionsPickerView pvDirection;
    OptionsPickerView pvFloor;
    OptionsPickerView pvFloor2;



    /**
     * 选择朝向
     *
     * @param mContext
     */
    public FrameLayout getRoomDirection(Context mContext, final int size) {
        // Options come from AppConfig's marital status list, with an extra entry named 不限 and
        // value 0 inserted at index 0. Wheel index 0 therefore picks that entry, and each
        // AppConfig entry sits one index later than in the original list.
        final List<KeyValue> directions = AppConfig.getQueryHouseList(AppConfig.HOUSE_MARITAL_STATUS);
        KeyValue e = new KeyValue();
        e.setName("不限");
        e.setValue(0);
        directions.add(0, e);
        // items holds the names in the same order as directions, so a wheel index maps straight
        // back to its KeyValue.
        final List<String> items = new ArrayList<>();
        for (KeyValue value : directions) {
            items.add(value.getName());
        }

        final FrameLayout frameLayout = new FrameLayout(mContext);
        // Width matches the parent and height wraps the picker content drawn inside it.
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //条件的选择器
        pvDirection = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes directions. The name goes to the tab, and both the name and the
                // value go to the activity.
                customTabLayout.setText(size, directions.get(options1).getName());

                mActivity.showDirection(directions.get(options1).getName(),directions.get(options1).getValue());

            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                // Because this also fires on every wheel change, the tab text and the activity's
                // filter follow the wheel while the user scrolls, before confirming.
                customTabLayout.setText(size, directions.get(options1).getName());
                mActivity.showDirection(directions.get(options1).getName(),directions.get(options1).getValue());
            }
        }).setLayoutRes(R.layout.picker_custom_layout, new CustomListener() {


            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                tvSubmit.setText("确定");

                TextView tv_title = v.findViewById(R.id.tv_title);
                tv_title.setText("请选择婚姻状况");

                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData hands the current wheel position to the select listener
                        // above, so confirming repeats its update. Focus then moves to the next
                        // tab still lacking a value.
                        pvDirection.returnData();
                        final int index = customTabLayout.goToNextNoHasValue(size);
                        if (index == -1) {
                            //隐藏pickerview面板
                            mActivity.llSelectDlg.setVisibility(View.INVISIBLE);
                        }
                    }
                });
            }
        }).setSelectOptions(0).setOutSideCancelable(false).setContentTextSize(20).setDecorView(frameLayout).build();

        // The picker ignores the back key, and setOutSideCancelable(false) in the builder does the
        // same for taps outside it.
        pvDirection.setKeyBackCancelable(false);
        pvDirection.setPicker(items);
        // show(false) displays the picker without animation inside frameLayout, the decor view set
        // in the builder, which is then returned for the caller to attach.
        pvDirection.show(false);
        return frameLayout;
    }

    /**
     * 年龄选择
     *
     * @param mContext
     */
    public FrameLayout getFloor(Context mContext, final int size) {
        final FrameLayout frameLayout = new FrameLayout(mContext);
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Four parallel lists share indices. The integer lists give the listeners numbers, and the
        // string lists give the wheels their labels.
        final List<Integer> list_total_floor_first = new ArrayList<>();
        final List<String> list_total_floor_first_str = new ArrayList<>();
      final  List<List<Integer>> list_total_floor_second = new ArrayList<>();
        final List<List<String>> list_total_floor_second_str = new ArrayList<>();


        // The first column holds start ages 20 to 89. For each start age i, the second column
        // holds end ages i to 89, so an end age is never below its start. For example, start 20
        // offers 70 end ages and start 89 offers only 89.
        for (int i = 20; i < 90; i++) {
            if (i != 0) {
                list_total_floor_first.add(i);
                list_total_floor_first_str.add(i + "岁");
                List<Integer> list_total_floor_second_part1 = new ArrayList<>();
                List<String> list_total_floor_second_str_part1 = new ArrayList<>();
                if (i <= 1) {
                    for (int j = 1; j < 100; j++) {
                        list_total_floor_second_part1.add(j);
                        list_total_floor_second_str_part1.add("共" + j + "层");
                    }
                } else {
                    for (int j = i; j < 90; j++) {
                        list_total_floor_second_part1.add(j);
                        list_total_floor_second_str_part1.add("至" + j + "岁");
                    }
                }
                // The end-age list for start i lands at the same index as i, so a (options1,
                // option2) pair reads both numbers back directly.
                list_total_floor_second.add(list_total_floor_second_part1);
                list_total_floor_second_str.add(list_total_floor_second_str_part1);
            }
        }
         pvFloor= new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Builds a label such as 22-27岁 from the two columns, then passes the label and
                // both ages to showFloor.
                customTabLayout.setText(size, list_total_floor_first.get(options1) + "-" + list_total_floor_second.get(options1).get(option2) + "岁");
                mActivity.showFloor(list_total_floor_first.get(options1) + "-" + list_total_floor_second.get(options1).get(option2) + "岁",list_total_floor_first.get(options1),list_total_floor_second.get(options1).get(option2));
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                // Runs the same update on each wheel change, so the tab follows the scroll.
                customTabLayout.setText(size, list_total_floor_first.get(options1) + "-" + list_total_floor_second.get(options1).get(options2) + "岁");
                mActivity.showFloor(list_total_floor_first.get(options1) + "-" + list_total_floor_second.get(options1).get(options2) + "岁",list_total_floor_first.get(options1),list_total_floor_second.get(options1).get(options2));
            }
        }).setLayoutRes(R.layout.picker_custom_layout, new CustomListener() {


            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                tvSubmit.setText("确定");

                TextView tv_title = v.findViewById(R.id.tv_title);
                tv_title.setText("请选年龄");

                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same confirm flow as the marital status picker: report the selection,
                        // then move on to the next empty tab.
                        pvFloor.returnData();
                        final int index = customTabLayout.goToNextNoHasValue(size);
                        if (index == -1) {
                            //隐藏pickerview面板
                            mActivity.llSelectDlg.setVisibility(View.INVISIBLE);
                        }
                    }
                });
            }
        }).setDecorView(frameLayout).setOutSideCancelable(false).setContentTextSize(20).setSelectOptions(2, 5).build();

        // setSelectOptions(2, 5) in the builder preselects start index 2, age 22, and index 5 of
        // 22's list, 22 to 89, which is 27. The picker opens on 22 to 27.
        pvFloor.setKeyBackCancelable(false);
        // The two string lists feed the linked first and second wheels; the second wheel's options
        // change with the first wheel's index.
        pvFloor.setPicker(list_total_floor_first_str, list_total_floor_second_str);
        pvFloor.show(false);
        return frameLayout;
    }

    /**
     * 身高
     *
     * @param mContext
     */
    public FrameLayout getFloor2(Context mContext, final int size) {
        final FrameLayout frameLayout = new FrameLayout(mContext);
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        final List<Integer> list_total_floor_first = new ArrayList<>();
        final List<String> list_total_floor_first_str = new ArrayList<>();
        final List<List<Integer>> list_total_floor_second = new ArrayList<>();
        final List<List<String>> list_total_floor_second_str = new ArrayList<>();
        // Start heights run from 155 to 194 cm, and each start i offers end heights i to 198. For
        // example, start 155 offers 44 ends and start 194 offers 5.
        for (int i = 155; i < 195; i++) {
            if (i != 0) {
                list_total_floor_first.add(i);
                list_total_floor_first_str.add(i + "厘米");
                List<Integer> list_total_floor_second_part1 = new ArrayList<>();
                List<String> list_total_floor_second_str_part1 = new ArrayList<>();
                if (i <= 1) {
                    for (int j = 1; j < 100; j++) {
                        list_total_floor_second_part1.add(j);
                        list_total_floor_second_str_part1.add("共" + j + "层");
                    }
                } else {
                    for (int j = i; j < 199; j++) {
                        list_total_floor_second_part1.add(j);
                        list_total_floor_second_str_part1.add("至" + j + "厘米");
                    }
                }
                // End-height lists are added at the same index as their start height, matching the
                // wheel's index pairs.
                list_total_floor_second.add(list_total_floor_second_part1);
                list_total_floor_second_str.add(list_total_floor_second_str_part1);
            }
        }
         pvFloor2 = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Builds a label such as 157-162厘米, then passes the label and both heights to
                // showFloor2.
                customTabLayout.setText(size, list_total_floor_first.get(options1) + "-" + list_total_floor_second.get(options1).get(option2) + "厘米");
                mActivity.showFloor2(list_total_floor_first.get(options1) + "-" + list_total_floor_second.get(options1).get(option2) + "厘米",list_total_floor_first.get(options1),list_total_floor_second.get(options1).get(option2));
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                // Fires on each wheel change as well, keeping the tab and the activity in step
                // during scrolling.
                customTabLayout.setText(size, list_total_floor_first.get(options1) + "-" + list_total_floor_second.get(options1).get(options2) + "厘米");
                mActivity.showFloor2(list_total_floor_first.get(options1) + "-" + list_total_floor_second.get(options1).get(options2) + "厘米",list_total_floor_first.get(options1),list_total_floor_second.get(options1).get(options2));
            }
        }).setLayoutRes(R.layout.picker_custom_layout, new CustomListener() {

            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                tvSubmit.setText("确定");

                TextView tv_title = v.findViewById(R.id.tv_title);
                tv_title.setText("请选身高");

                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming reports the current heights through the select listener, then
                        // advances to the next tab without a value.
                        pvFloor2.returnData();
                        final int index = customTabLayout.goToNextNoHasValue(size);
                        if (index == -1) {
                            //隐藏pickerview面板
                            mActivity.llSelectDlg.setVisibility(View.INVISIBLE);
                        }

                    }
                });
            }
        }).setDecorView(frameLayout).setOutSideCancelable(false).setContentTextSize(20).setSelectOptions(2, 5).build();

        // The preselection (2, 5) here resolves to 157 and, from 157's list, 162, so the height
        // picker opens on 157 to 162.
        pvFloor2.setKeyBackCancelable(false);
        pvFloor2.setPicker(list_total_floor_first_str, list_total_floor_second_str);
        // Shown without animation inside the returned frameLayout, like the other two pickers.
        pvFloor2.show(false);
        return frameLayout;
    }



}
