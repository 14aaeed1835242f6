package com.fentalin.shanshang.model;

/**
 * The part of a CommonFile a publish form sends: Gson writes it into commonFileList, so the field
 * names are the server's.
 */
public class CommonFileServer {

    private String filePath;
    private int fileType;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }
}
