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

    public void setCanSliding(boolean canSliding) {
        this.canSliding = canSliding;
    }

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Unless sliding is allowed, never intercepts, so child views always receive the touch events
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Swipes that start over a child which consumes the touch are taken over by the pager
        // only while sliding is allowed.
        return canSliding && super.onInterceptTouchEvent(ev);
    }

    // Pages change only by setCurrentItem unless sliding is allowed.
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canSliding && super.onTouchEvent(ev);
    }

}
