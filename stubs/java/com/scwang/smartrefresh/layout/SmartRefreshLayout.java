// Stand-in for SmartRefreshLayout 1.x (not served): a frame around one scrolling child that asks for a refresh when the child is pulled down at its top and for more rows when the child reaches its end.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The first child given in XML is the content. Load-more fires when the content is scrolled down to
 * its end (a RecyclerView's scroll listener, a NestedScrollView's scroll-change listener, or the
 * window's scroll-changed callback for any other child), or when the user drags up on content
 * that is already at its end. Refresh fires when the user drags down by 64dp on content that was
 * at its top when the finger went down. Only one of the two runs at a time, until
 * closeHeaderOrFooter.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean noMoreData;
    private int state = IDLE;

    private View content;
    /** How far the content was scrolled at the last scroll event. */
    private int lastOffset;
    private final ProgressBar header;
    private final ProgressBar footer;

    private final int pullDistance;
    private float downY;
    private boolean atTopOnDown;
    private boolean atEndOnDown;
    private boolean gestureUsed;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullDistance = dp(64);
        header = indicator(Gravity.TOP);
        footer = indicator(Gravity.BOTTOM);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    @Override
    public void closeHeaderOrFooter() {
        state = IDLE;
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        if (state == LOADING) {
            state = IDLE;
        }
        footer.setVisibility(GONE);
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            watch(getChildAt(0));
        }
        addView(header);
        addView(footer);
    }

    private void watch(View child) {
        content = child;
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    contentScrolled();
                }
            });
        } else if (child instanceof NestedScrollView) {
            ((NestedScrollView) child).setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int x, int y, int oldX, int oldY) {
                    contentScrolled();
                }
            });
        } else {
            getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    contentScrolled();
                }
            });
        }
    }

    /**
     * Asks for more rows when the content has moved down to its end. New rows that make the
     * content shorter move it up or not at all, so they ask for nothing.
     */
    private void contentScrolled() {
        int offset = content instanceof RecyclerView
                ? ((RecyclerView) content).computeVerticalScrollOffset() : content.getScrollY();
        if (offset > lastOffset && !content.canScrollVertically(1)) {
            loadMore();
        }
        lastOffset = offset;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (content != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downY = ev.getY();
                    atTopOnDown = !content.canScrollVertically(-1);
                    atEndOnDown = !content.canScrollVertically(1);
                    gestureUsed = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dy = ev.getY() - downY;
                    if (!gestureUsed && atTopOnDown && dy > pullDistance) {
                        gestureUsed = true;
                        refresh();
                    } else if (!gestureUsed && atEndOnDown && dy < -pullDistance) {
                        gestureUsed = true;
                        loadMore();
                    }
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void refresh() {
        if (state != IDLE || !enableRefresh || refreshListener == null) {
            return;
        }
        state = REFRESHING;
        noMoreData = false;
        header.setVisibility(VISIBLE);
        refreshListener.onRefresh(this);
    }

    private void loadMore() {
        if (state != IDLE || noMoreData || loadMoreListener == null) {
            return;
        }
        state = LOADING;
        footer.setVisibility(VISIBLE);
        loadMoreListener.onLoadMore(this);
    }

    private ProgressBar indicator(int gravity) {
        ProgressBar bar = new ProgressBar(getContext());
        LayoutParams params = new LayoutParams(dp(32), dp(32), gravity | Gravity.CENTER_HORIZONTAL);
        params.topMargin = dp(8);
        params.bottomMargin = dp(8);
        bar.setLayoutParams(params);
        bar.setVisibility(GONE);
        return bar;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
