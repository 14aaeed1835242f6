package com.fentalin.shanshang.model;

import java.util.List;

/**
 * One page of houses.
 */
public class Houses {

    private boolean isFirstPage;
    private boolean isLastPage;
    private int nextPage;
    private List<House> list;

    public boolean isIsFirstPage() {
        return isFirstPage;
    }

    public boolean isIsLastPage() {
        return isLastPage;
    }

    public int getNextPage() {
        return nextPage;
    }

    public List<House> getList() {
        return list;
    }
}
