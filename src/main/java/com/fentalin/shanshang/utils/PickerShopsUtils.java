/*
 * Builds the embedded option wheels for the shops form: shop type, workshop type, floor, lift and
 * operating status. Each public method loads its choices, builds an OptionsPickerView inside a new
 * FrameLayout and returns that frame for the caller to place. Selection callbacks write the chosen
 * text into the CustomTabLayout tab at index size and hand the name and value to ShopsActivity.
 * The confirm button fires those callbacks, then moves to the next empty tab or hides the
 * activity's selection panel once none is left.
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
import com.fentalin.shanshang.ui.activity.release.ShopsActivity;
import com.fentalin.shanshang.widget.CustomTabLayout;

import java.util.ArrayList;
import java.util.List;

public class PickerShopsUtils {
    /**
     * Receives every chosen value and owns llSelectDlg; it is the constructor's context cast to
     * ShopsActivity.
     */
    ShopsActivity mActivity;
    /**
     * Each picker field is assigned when its method runs, and the confirm handler reads the field
     * at click time. Calling the same method again replaces the field, so an earlier frame's
     * button then acts on the newest picker of that kind.
     */
    OptionsPickerView pvDirection;
    OptionsPickerView pvFloor;
    OptionsPickerView pvLift;

    OptionsPickerView pvLift2;
    OptionsPickerView pvDirection2;
    private Context context;
    private ViewPager viewPager;
    private CustomTabLayout customTabLayout;

    /**
     * The context must be a ShopsActivity; the cast on the next lines throws ClassCastException
     * for any other Context.
     */
    public PickerShopsUtils(Context context, ViewPager viewPager, CustomTabLayout customTabLayout) {
        this.context = context;
        this.mActivity = ((ShopsActivity) context);
        this.viewPager = viewPager;
        this.customTabLayout = customTabLayout;
    }

    /**
     * 商铺类型
     */
    public FrameLayout getRoomDirection(final Context context, final int size) {
        // Names are copied in list order so a wheel index maps straight back to the same KeyValue,
        // whose name and value the callbacks pass on.
        final List<KeyValue> directions = AppConfig.getQueryHouseList(AppConfig.HOUSE_TYPE_SHOPS);
        List<String> strings = new ArrayList<>();
        for (KeyValue keyValue : directions) {
            strings.add(keyValue.getName());
        }
        // The picker is attached to this frame through setDecorView, so it draws inside the
        // caller's layout instead of over the window; the frame is only a wrapper whose height
        // follows the wheel.
        FrameLayout flDecorView = new FrameLayout(context);
        flDecorView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Shop type is preselected at index 1, the second entry. Outside taps cannot dismiss the
        // wheel, so the confirm button is the only way to advance.
        pvDirection = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The select listener runs when returnData is called on confirm.
                customTabLayout.setText(size, directions.get(options1).getName());
                mActivity.showDirection(directions.get(options1).getName(), directions.get(options1).getValue());
                //返回的分别是三个级别的选中位置
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int option2, int options3) {
                // The change listener repeats the same work on every scroll, so the tab label and
                // the activity's values follow the wheel before confirm is pressed.
                customTabLayout.setText(size, directions.get(options1).getName());
                mActivity.showDirection(directions.get(options1).getName(), directions.get(options1).getValue());
            }
        })
                .setLayoutRes(R.layout.picker_custom_layout, new CustomListener() {
                    @Override
                    public void customLayout(View view) {
                        // picker_custom_layout must provide tv_finish and tv_title; the title set
                        // below is the only thing that tells the four single-list pickers apart on
                        // screen.
                        TextView finishTv = view.findViewById(R.id.tv_finish);
                        finishTv.setText("确定");
                        TextView titleTv = view.findViewById(R.id.tv_title);
                        titleTv.setText("请选择商铺类型");
                        finishTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData reports the current wheel position through
                                // onOptionsSelect, which commits the value again before the tab
                                // moves on.
                                pvDirection.returnData();
                                // A result of -1 from goToNextNoHasValue means no tab is left
                                // without a value, so the whole selection panel is hidden; any
                                // other result leaves it showing.
                                if (customTabLayout.goToNextNoHasValue(size) == -1) {
                                    mActivity.llSelectDlg.setVisibility(View.INVISIBLE);
                                }
                            }
                        });
                    }
                })
                .setSelectOptions(1)
                .setOutSideCancelable(false)
                .setContentTextSize(20)
                .setDecorView(flDecorView)
                .build();
        // The back key is also blocked, because the wheel is part of the page and not a dialog to
        // close.
        pvDirection.setKeyBackCancelable(false);
        // A single list gives one wheel, and its positions arrive as options1.
        pvDirection.setPicker(strings);
        // The wheel is shown at once, so the returned frame already holds it when the caller adds
        // it.
        pvDirection.show(false);
        return flDecorView;
    }

    /**
     * 厂房类型
     */
    public FrameLayout getRoomDirection2(final Context context, final int size) {
        // Same flow as the shop-type picker, but fed by the workshop-type list. Its choice goes
        // through the same showDirection callback, so both pickers set the same activity field.
        final List<KeyValue> directions = AppConfig.getQueryHouseList(AppConfig.HOUSE_TYPE_WORKSHOP);
        List<String> strings = new ArrayList<>();
        for (KeyValue keyValue : directions) {
            strings.add(keyValue.getName());
        }
        FrameLayout flDecorView = new FrameLayout(context);
        flDecorView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The workshop type is also preselected at index 1, the second entry, and confirm is again
        // the only way to advance.
        pvDirection2 = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                customTabLayout.setText(size, directions.get(options1).getName());
                mActivity.showDirection(directions.get(options1).getName(), directions.get(options1).getValue());
                //返回的分别是三个级别的选中位置
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int option2, int options3) {
                customTabLayout.setText(size, directions.get(options1).getName());
                mActivity.showDirection(directions.get(options1).getName(), directions.get(options1).getValue());
            }
        })
                .setLayoutRes(R.layout.picker_custom_layout, new CustomListener() {
                    @Override
                    public void customLayout(View view) {
                        TextView finishTv = view.findViewById(R.id.tv_finish);
                        finishTv.setText("确定");
                        TextView titleTv = view.findViewById(R.id.tv_title);
                        titleTv.setText("请选择厂房类型");
                        finishTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reads pvDirection2 and not pvDirection, so this confirm button
                                // commits only the workshop wheel.
                                pvDirection2.returnData();
                                if (customTabLayout.goToNextNoHasValue(size) == -1) {
                                    mActivity.llSelectDlg.setVisibility(View.INVISIBLE);
                                }
                            }
                        });
                    }
                })
                .setSelectOptions(1)
                .setOutSideCancelable(false)
                .setContentTextSize(20)
                .setDecorView(flDecorView)
                .build();
        pvDirection2.setKeyBackCancelable(false);
        pvDirection2.setPicker(strings);
        pvDirection2.show(false);
        return flDecorView;
    }

    /**
     * 楼层
     */
    public FrameLayout getFloor(Context context, final int size) {
        // Two linked wheels: the first picks the floor and the second the total number of floors,
        // where the choices of the second depend on the first.
        FrameLayout flDecorView = new FrameLayout(context);
        flDecorView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // list1 and list3 hold the numbers used in the callbacks. list2 and list4 hold the
        // matching display strings at the same indices.
        final List<Integer> list1 = new ArrayList<>();
        final List<String> list2 = new ArrayList<>();

        final List<List<Integer>> list3 = new ArrayList<>();
        List<List<String>> list4 = new ArrayList<>();
        // Floor zero is skipped, so the first wheel holds -2, -1 and then 1 through 99, which is
        // 101 entries; index 0 is -2 and index 2 is floor 1.
        for (int i = -2; i < 100; i++) {
            if (i == 0) {
                continue;
            }
            list1.add(i);
            list2.add(i + "层");
            List<Integer> subList1 = new ArrayList<>();
            List<String> subList2 = new ArrayList<>();
            // For basement floors and floor 1 the total can be anything from 1 to 99. From floor 2
            // up the totals start at the floor itself, so the total is never below the chosen
            // floor: floor 5 offers 5 to 99, 95 entries, and its index 0 means 5.
            if (i <= 1) {
                for (int j = 1; j < 100; j++) {
                    subList1.add(j);
                    subList2.add("共" + j + "层");
                }
            } else {
                for (int j = i; j < 100; j++) {
                    subList1.add(j);
                    subList2.add("共" + j + "层");
                }
            }
            list3.add(subList1);
            list4.add(subList2);
        }

        // Preselection is (2,5): index 2 is floor 1, whose totals start at 1, so index 5 is 6 and
        // the first label reads "1/6".
        pvFloor = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Label and value are built from the integer lists, not the display strings,
                // giving "floor/total" such as "-2/10". The activity also gets both numbers
                // separately.
                customTabLayout.setText(size, list1.get(options1) +"/"+ list3.get(options1).get(option2));
                mActivity.showFloor(list1.get(options1) +"/"+ list3.get(options1).get(option2), list1.get(options1),list3.get(options1).get(option2));
                //返回的分别是三个级别的选中位置
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int option2, int options3) {
                // option2 must be read against list3 for the same options1, because the second
                // wheel's length differs per floor: 99 entries up to floor 1, fewer above.
                customTabLayout.setText(size, list1.get(options1) +"/"+ list3.get(options1).get(option2));
                mActivity.showFloor(list1.get(options1) +"/"+ list3.get(options1).get(option2), list1.get(options1),list3.get(options1).get(option2));
            }
        })
                .setLayoutRes(R.layout.picker_custom_layout, new CustomListener() {
                    @Override
                    public void customLayout(View view) {
                        TextView finishTv = view.findViewById(R.id.tv_finish);
                        finishTv.setText("确定");
                        TextView titleTv = view.findViewById(R.id.tv_title);
                        titleTv.setText("请选择楼层");
                        finishTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirm commits the floor pair, then moves to the next empty tab
                                // or hides the panel.
                                pvFloor.returnData();
                                if (customTabLayout.goToNextNoHasValue(size) == -1) {
                                    mActivity.llSelectDlg.setVisibility(View.INVISIBLE);
                                }
                            }
                        });
                    }
                })
                .setDecorView(flDecorView)
                .setOutSideCancelable(false)
                .setContentTextSize(20)
                .setSelectOptions(2,5)
                .build();
        pvFloor.setKeyBackCancelable(false);
        // Passing both lists links the wheels, so moving the first one swaps the second to that
        // floor's own list of totals.
        pvFloor.setPicker(list2,list4);
        // Shown at once, like the other pickers, so the returned frame already holds the floor
        // wheels.
        pvFloor.show(false);
        return flDecorView;
    }

    /**
     *  电梯
     */
    public FrameLayout getLift(final Context context, final int size) {
        // Choices come from the AppConfig list with key 14; the first entry is preselected, since
        // the builder uses index 0.
        final List<KeyValue> directions = AppConfig.getQueryHouseList(14);
        List<String> strings = new ArrayList<>();
        for (KeyValue keyValue : directions) {
            strings.add(keyValue.getName());
        }
        FrameLayout flDecorView = new FrameLayout(context);
        flDecorView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        pvLift = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                customTabLayout.setText(size, directions.get(options1).getName());
                // Unlike the type pickers, this one hands the activity the entry's id rather than
                // its value.
                mActivity.showLift(directions.get(options1).getName(), directions.get(options1).getId());
                //返回的分别是三个级别的选中位置
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int option2, int options3) {
                customTabLayout.setText(size, directions.get(options1).getName());
                // Scrolling reports through showLift with the same name and id as confirm, so no
                // separate commit step exists.
                mActivity.showLift(directions.get(options1).getName(), directions.get(options1).getId());
            }
        })
                .setLayoutRes(R.layout.picker_custom_layout, new CustomListener() {
                    @Override
                    public void customLayout(View view) {
                        TextView finishTv = view.findViewById(R.id.tv_finish);
                        finishTv.setText("确定");
                        TextView titleTv = view.findViewById(R.id.tv_title);
                        titleTv.setText("请选择电梯");
                        finishTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirm commits the lift entry and moves on, as in the other
                                // pickers.
                                pvLift.returnData();
                                if (customTabLayout.goToNextNoHasValue(size) == -1) {
                                    mActivity.llSelectDlg.setVisibility(View.INVISIBLE);
                                }
                            }
                        });
                    }
                })
                .setSelectOptions(0)
                .setOutSideCancelable(false)
                .setContentTextSize(20)
                .setDecorView(flDecorView)
                .build();
        // Back key and outside taps are both blocked, so confirm stays the only way out.
        pvLift.setKeyBackCancelable(false);
        pvLift.setPicker(strings);
        pvLift.show(false);
        return flDecorView;
    }

    /**
     * 经营状态
     */
    public FrameLayout getLift2(final Context context, final int size) {
        // Operating-status choices come from the AppConfig list with key 15; they are reported
        // through showLift2 with name and id, and index 0 is preselected.
        final List<KeyValue> directions = AppConfig.getQueryHouseList(15);
        List<String> strings = new ArrayList<>();
        for (KeyValue keyValue : directions) {
            strings.add(keyValue.getName());
        }
        FrameLayout flDecorView = new FrameLayout(context);
        flDecorView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        pvLift2 = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                customTabLayout.setText(size, directions.get(options1).getName());
                // The tab at size shows the status name, and the activity keeps the id for later
                // use.
                mActivity.showLift2(directions.get(options1).getName(), directions.get(options1).getId());
                //返回的分别是三个级别的选中位置
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int option2, int options3) {
                customTabLayout.setText(size, directions.get(options1).getName());
                mActivity.showLift2(directions.get(options1).getName(), directions.get(options1).getId());
            }
        })
                .setLayoutRes(R.layout.picker_custom_layout, new CustomListener() {
                    @Override
                    public void customLayout(View view) {
                        TextView finishTv = view.findViewById(R.id.tv_finish);
                        finishTv.setText("确定");
                        TextView titleTv = view.findViewById(R.id.tv_title);
                        titleTv.setText("请选择经营状态");
                        finishTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirm commits the status entry through returnData, then moves
                                // to the next empty tab or hides the panel.
                                pvLift2.returnData();
                                if (customTabLayout.goToNextNoHasValue(size) == -1) {
                                    mActivity.llSelectDlg.setVisibility(View.INVISIBLE);
                                }
                            }
                        });
                    }
                })
                .setSelectOptions(0)
                .setOutSideCancelable(false)
                .setContentTextSize(20)
                .setDecorView(flDecorView)
                .build();
        // Same embedding steps as the other pickers: block back-key dismissal, load the single
        // list, show it and return the frame.
        pvLift2.setKeyBackCancelable(false);
        pvLift2.setPicker(strings);
        pvLift2.show(false);
        return flDecorView;
    }
}
