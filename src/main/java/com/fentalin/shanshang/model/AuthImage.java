package com.fentalin.shanshang.model;

/**
 * Upload grant for one picture: imageId is what the server stores, uploadAuth and uploadAddress go
 * to the VOD uploader.
 */
public class AuthImage {

    private String imageId;
    private String uploadAuth;
    private String uploadAddress;

    public String getImageId() {
        return imageId;
    }

    public String getUploadAuth() {
        return uploadAuth;
    }

    public String getUploadAddress() {
        return uploadAddress;
    }
}
