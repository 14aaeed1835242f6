package com.fentalin.shanshang.model;

/**
 * One page of news.
 */
public class NewsList extends Page<NewsModel> {
}
