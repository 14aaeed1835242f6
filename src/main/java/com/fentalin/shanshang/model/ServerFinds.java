package com.fentalin.shanshang.model;

import java.util.List;

/**
 * One page of life-service entries.
 */
public class ServerFinds {

    private boolean isFirstPage;
    private boolean isLastPage;
    private int nextPage;
    private List<LifeServer> list;

    public boolean isIsFirstPage() {
        return isFirstPage;
    }

    public boolean isIsLastPage() {
        return isLastPage;
    }

    public int getNextPage() {
        return nextPage;
    }

    public List<LifeServer> getList() {
        return list;
    }
}
