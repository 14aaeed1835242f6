/*
 * Tabs are appended with addView(title, placeholder) and numbered in the order they are added.
 * Four parallel lists hold each tab's title view, value view, indicator and filled flag at the
 * same index. setCheckTab highlights one tab and notifies the listener. setText fills a tab.
 * goToNextNoHasValue finds the next empty tab, wrapping round, and selects it through setCheckTab.
 * ReleasePickerUtils drives setText and goToNextNoHasValue with the tab index it was given, so
 * tabs must be added first, because indexes out of range are ignored.
 */
package com.fentalin.shanshang.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab strip over the picker pages of the publish forms. Each tab shows its title and, under it,
 * the picked value or a placeholder until one is set.
 */
public class CustomTabLayout extends HorizontalScrollView {

    /**
     * The current tab's title, value and indicator all use this colour.
     */
    private static final int COLOR_CHECKED = Color.parseColor("#FF6A3D");
    private static final int COLOR_TITLE = Color.parseColor("#666666");
    private static final int COLOR_VALUE = Color.parseColor("#333333");
    private static final int COLOR_PLACEHOLDER = Color.parseColor("#999999");

    /**
     * The single child of this scroll view; the tabs are placed inside it.
     */
    private LinearLayout tabContainer;
    /**
     * Parallel lists that addView appends together, so they always have the same size and share
     * indexes.
     */
    private List<TextView> titleViews = new ArrayList<>();
    private List<TextView> valueViews = new ArrayList<>();
    private List<View> indicators = new ArrayList<>();
    private List<Boolean> hasValues = new ArrayList<>();
    /**
     * -1 until the first setCheckTab; while it is -1, setText never uses the checked colour.
     */
    private int checkedPosition = -1;
    private OnItemTabSelectedListener onItemTabSelectedListener;

    public interface OnItemTabSelectedListener {
        void onItemTabSelected(int position);
    }

    public CustomTabLayout(Context context) {
        super(context);
        init(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        // Added through super, because this class's own addView takes a title and a placeholder
        // instead of a view.
        super.addView(tabContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Truncates, e.g. 14 dp at density 1.5 is 21 px, and 2 dp at density 0.75 is 1.5, cast to 1.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Appends a tab with the given title; placeholder is shown until setText gives it a value.
     */
    public void addView(String title, String placeholder) {
        // The new tab's index is the current count, so the first tab is 0; the click listener
        // captures it.
        final int position = titleViews.size();
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(LinearLayout.VERTICAL);
        tab.setGravity(Gravity.CENTER_HORIZONTAL);
        tab.setPadding(dp(14), dp(8), dp(14), 0);

        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        titleView.setTextColor(COLOR_TITLE);
        titleView.setSingleLine(true);
        tab.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView valueView = new TextView(getContext());
        valueView.setText(placeholder);
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        valueView.setTextColor(COLOR_PLACEHOLDER);
        valueView.setSingleLine(true);
        valueView.setPadding(0, dp(2), 0, dp(6));
        tab.addView(valueView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View indicator = new View(getContext());
        indicator.setBackgroundColor(COLOR_CHECKED);
        // INVISIBLE rather than GONE keeps the 2 dp height reserved, so a tab does not change
        // height when it becomes checked.
        indicator.setVisibility(View.INVISIBLE);
        tab.addView(indicator, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(2)));

        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCheckTab(position);
            }
        });

        titleViews.add(titleView);
        valueViews.add(valueView);
        indicators.add(indicator);
        hasValues.add(false);
        tabContainer.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Marks the tab at position as the current one and tells the listener, so the pager follows.
     */
    public void setCheckTab(int position) {
        // An index out of range changes nothing and does not notify the listener.
        if (position < 0 || position >= titleViews.size()) {
            return;
        }
        checkedPosition = position;
        for (int i = 0; i < titleViews.size(); i++) {
            boolean checked = i == position;
            titleViews.get(i).setTextColor(checked ? COLOR_CHECKED : COLOR_TITLE);
            // The checked colour wins, then the value colour for a filled tab, then the
            // placeholder colour.
            valueViews.get(i).setTextColor(checked ? COLOR_CHECKED : (hasValues.get(i) ? COLOR_VALUE : COLOR_PLACEHOLDER));
            indicators.get(i).setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        }
        if (onItemTabSelectedListener != null) {
            onItemTabSelectedListener.onItemTabSelected(position);
        }
    }

    /**
     * Shows value on the tab at index and counts that tab as filled.
     */
    public void setText(int index, String value) {
        // An index out of range is ignored and leaves the tab unfilled.
        if (index < 0 || index >= valueViews.size()) {
            return;
        }
        valueViews.get(index).setText(value);
        // Nothing in this class sets a flag back to false, so a filled tab stays filled.
        hasValues.set(index, true);
        // Keeps the highlight when the tab being filled is the current one.
        valueViews.get(index).setTextColor(index == checkedPosition ? COLOR_CHECKED : COLOR_VALUE);
    }

    /**
     * Scrolls the strip so the tab at position is in view.
     */
    public void smoothScrollToPosition(final int position) {
        if (position < 0 || position >= tabContainer.getChildCount()) {
            return;
        }
        // Posted so that it runs after layout, when getLeft and the widths hold measured values.
        post(new Runnable() {
            @Override
            public void run() {
                View tab = tabContainer.getChildAt(position);
                // Centres the tab: with a strip 400 wide and a tab at left 500 and 100 wide, x =
                // 500 - 150 = 350. A tab near the start gives a negative x, which max clamps to 0.
                int x = tab.getLeft() - (getWidth() - tab.getWidth()) / 2;
                smoothScrollTo(Math.max(0, x), 0);
            }
        });
    }

    /**
     * Selects the first tab after index (wrapping round) that has no value yet, scrolls to it and
     * tells the listener, so the pager follows. Returns its position, or -1 when every tab has a
     * value.
     */
    public int goToNextNoHasValue(int index) {
        int count = hasValues.size();
        // Steps 1 to count, so the tab at index itself is checked last. With five tabs, index 3
        // and only tab 1 empty, the loop tries 4, 0 and then 1, and returns 1. With no tabs the
        // loop is skipped and the result is -1.
        for (int step = 1; step <= count; step++) {
            int position = (index + step) % count;
            // Java's % keeps the sign of a negative index: index -3 at step 1 gives -2 % 5 = -2,
            // which becomes 3.
            if (position < 0) {
                position += count;
            }
            if (!hasValues.get(position)) {
                setCheckTab(position);
                smoothScrollToPosition(position);
                return position;
            }
        }
        return -1;
    }

    /**
     * Null is allowed; tab changes are then not reported.
     */
    public void setOnItemTabSelectedListener(OnItemTabSelectedListener onItemTabSelectedListener) {
        this.onItemTabSelectedListener = onItemTabSelectedListener;
    }
}
