package com.midebex.cjdg.info;

import java.io.Serializable;

/**
 * Holds one area's feedback: a picture URL, an area name, a detail id and a video URL. sysDetailId
 * and videoUrl can be set but not read back through this class.
 */
public class DisplaysBackBean implements Serializable {
    private String picUrl;
    private String areaName;
    private String sysDetailId;
    private String videoUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setSysDetailId(String sysDetailId) {
        this.sysDetailId = sysDetailId;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
