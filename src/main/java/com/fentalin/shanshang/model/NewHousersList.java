package com.fentalin.shanshang.model;

import java.util.List;

/**
 * One page of new-house projects; total counts all of them.
 */
public class NewHousersList {

    private boolean isFirstPage;
    private boolean isLastPage;
    private int nextPage;
    private int total;
    private List<NewHousesModel> list;

    public boolean isIsFirstPage() {
        return isFirstPage;
    }

    public boolean isIsLastPage() {
        return isLastPage;
    }

    public int getNextPage() {
        return nextPage;
    }

    public int getTotal() {
        return total;
    }

    public List<NewHousesModel> getList() {
        return list;
    }
}
