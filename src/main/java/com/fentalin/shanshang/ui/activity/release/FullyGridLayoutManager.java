package com.fentalin.shanshang.ui.activity.release;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid that shows all its rows: it never scrolls by itself, so inside a scrolling page a
 * wrap_content RecyclerView measures to the height of every row and the page does the scrolling.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
