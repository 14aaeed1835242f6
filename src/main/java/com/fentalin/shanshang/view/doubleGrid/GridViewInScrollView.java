/*
 * A GridView that reports the full height of all its rows instead of a height limited by its
 * parent, so it can sit inside a scrolling container. Only the height spec changes; width is
 * measured as given.
 */
package com.fentalin.shanshang.view.doubleGrid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class GridViewInScrollView extends GridView {
    public GridViewInScrollView(Context context) {
        super(context);
    }

    public GridViewInScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewInScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        //preview的时候，帮我显示正常效果
        if (isInEditMode()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // The mode sits in the top two bits of a measure spec, so the size is shifted right by
            // two to fit below them. AT_MOST with this very large bound lets the grid measure
            // every row.
            int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
        }
    }

}
