package com.fentalin.shanshang.model;

import java.io.Serializable;

/**
 * Picture or video attached to a listing, passed between screens in Bundles. fileType: 1 video
 * (coverUrl is its still), 2 picture, 3 floor plan. filePath is the upload id the server stores,
 * reqPath the URL to show.
 */
public class CommonFile implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private int fileType;
    private String reqPath;
    private String coverUrl;
    private String filePath;

    public int getId() {
        return id;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getReqPath() {
        return reqPath;
    }

    public void setReqPath(String reqPath) {
        this.reqPath = reqPath;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
