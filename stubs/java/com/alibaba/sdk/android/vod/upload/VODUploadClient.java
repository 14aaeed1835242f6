// Stand-in for the Aliyun VOD upload SDK (not served): a client that sends files to an upload address.
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

public interface VODUploadClient {

    void init(VODUploadCallback callback);

    /** Bytes sent between two progress reports. */
    void setPartSize(long partSize);

    /** Queues a file; start() sends the queued files one after the other. */
    void addFile(String filePath, VodInfo vodInfo);

    void start();

    /** Where and with what auth info's file is sent; called from onUploadStarted. */
    void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress);
}
