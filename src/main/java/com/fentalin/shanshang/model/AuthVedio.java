package com.fentalin.shanshang.model;

/**
 * Upload grant for one video: videoId is what the server stores, uploadAuth and uploadAddress go
 * to the VOD uploader.
 */
public class AuthVedio {

    private String videoId;
    private String uploadAuth;
    private String uploadAddress;

    public String getVideoId() {
        return videoId;
    }

    public String getUploadAuth() {
        return uploadAuth;
    }

    public String getUploadAddress() {
        return uploadAddress;
    }
}
