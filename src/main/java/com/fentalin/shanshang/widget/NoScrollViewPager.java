package com.fentalin.shanshang.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {
    private boolean canSliding = false;

    public boolean isCanSliding() {
        return canSliding;
    }

    public void setNotSliding(boolean canSliding) {
        this.canSliding = canSliding;
    }

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Never intercepts, so child views always receive the touch events
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Swipes that start over a child which consumes the touch are never taken over by the
        // pager.
        return false;
    }

}
