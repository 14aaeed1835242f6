package com.fentalin.shanshang.model;

/**
 * Banner entry: reqPath is the picture, url the page a tap opens and title that page's title.
 */
public class Ad {

    private String reqPath;
    private String url;
    private String title;

    public String getReqPath() {
        return reqPath;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
