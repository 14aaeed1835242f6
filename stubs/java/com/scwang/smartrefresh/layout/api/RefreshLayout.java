// Stand-in for SmartRefreshLayout 1.x (not served): the layout as its listeners and callers see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Turns the pull-down refresh gesture on or off. */
    void setEnableRefresh(boolean enabled);

    /** Ends a running refresh or load-more. */
    void closeHeaderOrFooter();

    /** Ends a running load-more and fires no further load-more until the next refresh or setNoMoreData(false). */
    void finishLoadMoreWithNoMoreData();

    /** Sets or clears the state that finishLoadMoreWithNoMoreData sets. */
    void setNoMoreData(boolean noMoreData);
}
