/*
 * Read-only holder filled by field name from the response; contentStr, being HTML, belongs in a
 * view that renders markup rather than in a plain text field.
 */
package com.fentalin.shanshang.model;

/**
 * News article; contentStr is HTML.
 */
public class NewsModel {

    private int id;
    private String title;
    private int readCount;
    private String reqPath;
    private String createTimeStr;
    private String contentStr;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getReadCount() {
        return readCount;
    }

    public String getReqPath() {
        return reqPath;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public String getContentStr() {
        return contentStr;
    }
}
