// Stand-in for the Aliyun VOD upload SDK (not served): what an upload client reports, always on the main thread.
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;

public abstract class VODUploadCallback {

    /** A file is about to be sent; its auth and address must be given to setUploadAuthAndAddress now. */
    public void onUploadStarted(UploadFileInfo info) {
    }

    public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
    }

    /** The file is stored; info's bucket, endpoint and object say where. */
    public void onUploadSucceed(UploadFileInfo info) {
    }

    /** code is the HTTP status, or the exception's class name, or "NoUploadAddress". */
    public void onUploadFailed(UploadFileInfo info, String code, String message) {
    }

    /** Never reported by this stand-in: a refused auth comes as onUploadFailed with the HTTP status. */
    public void onUploadTokenExpired() {
    }
}
