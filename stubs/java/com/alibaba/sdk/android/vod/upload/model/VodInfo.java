// Stand-in for the Aliyun VOD upload SDK (not served): descriptive data of an upload; the stand-in's wire format does not send it.
package com.alibaba.sdk.android.vod.upload.model;

import java.util.List;

public class VodInfo {
    private String title;
    private String desc;
    private int cateId;
    private boolean isProcess;
    private String coverUrl;
    private List<String> tags;
    private int priority;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setCateId(int cateId) {
        this.cateId = cateId;
    }

    public void setIsProcess(boolean isProcess) {
        this.isProcess = isProcess;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
