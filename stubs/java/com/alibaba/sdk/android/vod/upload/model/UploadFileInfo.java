// Stand-in for the Aliyun VOD upload SDK (not served): one file of an upload client and, once sent, where it is stored.
package com.alibaba.sdk.android.vod.upload.model;

/**
 * After a successful upload, "https://" + bucket + "." + endpoint-without-"https://" + "/" +
 * object is the file's public address.
 */
public class UploadFileInfo {
    private final String filePath;
    private String bucket;
    private String endpoint;
    private String object;

    public UploadFileInfo(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    /** "https://" followed by the host after the bucket's label (and ":port" if any). */
    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    /** The stored file's path on its host, without the leading "/". */
    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }
}
