package com.fentalin.shanshang.model;

import java.util.List;

/**
 * One page of news.
 */
public class NewsList {

    private boolean isFirstPage;
    private boolean isLastPage;
    private int nextPage;
    private List<NewsModel> list;

    public boolean isIsFirstPage() {
        return isFirstPage;
    }

    public boolean isIsLastPage() {
        return isLastPage;
    }

    public int getNextPage() {
        return nextPage;
    }

    public List<NewsModel> getList() {
        return list;
    }
}
