package com.fentalin.shanshang.model;

import java.util.List;

/**
 * One page of a find.do answer: its items and where it stands among the pages.
 */
public class Page<T> {

    private boolean isFirstPage;
    private boolean isLastPage;
    private int nextPage;
    private List<T> list;

    public boolean isIsFirstPage() {
        return isFirstPage;
    }

    public boolean isIsLastPage() {
        return isLastPage;
    }

    public int getNextPage() {
        return nextPage;
    }

    public List<T> getList() {
        return list;
    }
}
