/*
 * Each grid has one GridAdapter that serves both as its adapter and as its item-click listener, so
 * the picked index of a grid lives only in that adapter. The setters fill a grid and clear its
 * pick; the confirm button reads all three adapters, stores the labels in the shared FilterUrl
 * instance and then notifies the listener. Confirm passes nothing but the position, so whoever
 * handles it must read the picks back from FilterUrl.
 */
package com.fentalin.shanshang.view.doubleGrid;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.model.FilterUrl;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The "筛选" column of a filter menu: two grids of labels (a third when given) under their
 * headings and a confirm button. A tap picks a label in its grid, a second tap drops it; confirm
 * writes the picks to FilterUrl.doubleGridTop, doubleGridBottom and doubleGridBottom2 ("" for none)
 * and reports position 3.
 */
public class DoubleGridView extends LinearLayout {

    /**
     * The views are injected by ButterKnife.bind in the constructor and are null before that call,
     * so every listener is attached after it.
     */
    @BindView(R.id.grid_top)
    GridViewInScrollView mTopGrid;
    @BindView(R.id.grid_bottom)
    GridViewInScrollView mBottomGrid;
    @BindView(R.id.bt_confirm)
    Button bt_confirm;

    /**
     * These views are found by id instead of being bound; they are final, so the constructor must
     * assign each of them exactly once.
     */
    private final TextView tvTopTitle;
    private final TextView tvBottomTitle;
    private final TextView tvBottom2Title;
    private final GridViewInScrollView mBottomGrid2;

    /**
     * One adapter per grid, so a pick in one grid never changes the pick in another.
     */
    private final GridAdapter topAdapter = new GridAdapter();
    private final GridAdapter bottomAdapter = new GridAdapter();
    private final GridAdapter bottom2Adapter = new GridAdapter();

    /**
     * May stay null; confirm still writes to FilterUrl but then reports to no one.
     */
    private OnFilterDoneListener mOnFilterDoneListener;

    public DoubleGridView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        inflate(context, R.layout.view_double_grid, this);
        // Must follow inflate so the ids exist, and must come before any use of the bound grids
        // and button.
        ButterKnife.bind(this, this);
        tvTopTitle = findViewById(R.id.tv_grid_top_title);
        tvBottomTitle = findViewById(R.id.tv_grid_bottom_title);
        tvBottom2Title = findViewById(R.id.tv_grid_bottom2_title);
        mBottomGrid2 = findViewById(R.id.grid_bottom2);

        mTopGrid.setAdapter(topAdapter);
        mBottomGrid.setAdapter(bottomAdapter);
        mBottomGrid2.setAdapter(bottom2Adapter);
        // The adapter is also the click listener, so a tap changes only that grid's selected
        // index.
        mTopGrid.setOnItemClickListener(topAdapter);
        mBottomGrid.setOnItemClickListener(bottomAdapter);
        mBottomGrid2.setOnItemClickListener(bottom2Adapter);

        bt_confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A grid with nothing picked writes "" through selectedLabel, which replaces any
                // earlier value.
                FilterUrl.instance().doubleGridTop = topAdapter.selectedLabel();
                FilterUrl.instance().doubleGridBottom = bottomAdapter.selectedLabel();
                FilterUrl.instance().doubleGridBottom2 = bottom2Adapter.selectedLabel();
                if (mOnFilterDoneListener != null) {
                    // The picks travel through FilterUrl; the call carries only position 3 and two
                    // empty strings.
                    mOnFilterDoneListener.onFilterDone(3, "", "");
                }
            }
        });
    }

    /**
     * Returns this so that calls can be chained; the adapter drops the grid's previous pick.
     */
    public DoubleGridView setTopGridData(String title, List<String> labels) {
        show(tvTopTitle, mTopGrid, topAdapter, title, labels);
        return this;
    }

    public DoubleGridView setBottomGridData(String title, List<String> labels) {
        show(tvBottomTitle, mBottomGrid, bottomAdapter, title, labels);
        return this;
    }

    /** Only the office menus have this third grid; without labels it stays hidden. */
    public DoubleGridView setBottomGrid2Data(String title, List<String> labels) {
        show(tvBottom2Title, mBottomGrid2, bottom2Adapter, title, labels);
        return this;
    }

    public DoubleGridView setOnFilterDoneListener(OnFilterDoneListener listener) {
        mOnFilterDoneListener = listener;
        return this;
    }

    /**
     * With null labels the title and the grid become GONE and the adapter is left empty. An empty
     * but non-null list keeps both visible with no cells.
     */
    private void show(TextView titleView, GridViewInScrollView grid, GridAdapter adapter, String title, List<String> labels) {
        adapter.setLabels(labels);
        int visibility = labels == null ? GONE : VISIBLE;
        titleView.setText(title);
        titleView.setVisibility(visibility);
        grid.setVisibility(visibility);
    }

    /**
     * Rounds to the nearest pixel, e.g. 8 dp at density 2.0 gives 16.5, cast to 16; at 1.5 it
     * gives 12.5, cast to 12.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The labels of one grid and which of them is picked. */
    private class GridAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
        private List<String> labels = new ArrayList<>();
        /**
         * -1 means nothing is picked, and selectedLabel then returns "".
         */
        private int selected = -1;

        void setLabels(List<String> labels) {
            // Swaps null for an empty list so getCount never sees null, and resets the pick so it
            // cannot point into the old list.
            this.labels = labels == null ? new ArrayList<String>() : labels;
            selected = -1;
            notifyDataSetChanged();
        }

        String selectedLabel() {
            return selected < 0 ? "" : labels.get(selected);
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // A tap on the picked cell clears the pick, and a tap on another cell moves it: with 2
            // picked, tapping 2 gives -1 and tapping 5 gives 5. The redraw updates the colours.
            selected = selected == position ? -1 : position;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return labels.size();
        }

        @Override
        public Object getItem(int position) {
            return labels.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled view may still show another cell's state, so the text, colours and
            // padding are all set again on every call.
            TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(13);
            tv.setSingleLine(true);
            tv.setPadding(dp(4), dp(8), dp(4), dp(8));
            tv.setText(labels.get(position));
            boolean picked = position == selected;
            tv.setTextColor(picked ? 0xFFFF6600 : 0xFF333333);
            tv.setBackgroundColor(picked ? 0xFFFFEBDD : 0xFFF2F2F2);
            return tv;
        }
    }
}
