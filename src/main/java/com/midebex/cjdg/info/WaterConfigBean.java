/*
 * Watermark settings: an on/off flag, a config field name, and the positions for picture and video
 * watermarks.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class WaterConfigBean implements Serializable {

    /**
     * Here 0 means on, so an instance whose flag was never set reads 0 and counts as on.
     */
    private int delFlag; // 0：打开，1：关闭
    private String field; // 水印功能配置项
    /**
     * Positions are free strings; nothing checks them against the four listed corners.
     */
    private String picSite; // 图片水印位置：左上、右上、左下、右下
    private String videoSite; // 视频水印位置：左上、右上、左下、右下

    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getPicSite() {
        return picSite;
    }

    public void setPicSite(String picSite) {
        this.picSite = picSite;
    }

    public String getVideoSite() {
        return videoSite;
    }

    public void setVideoSite(String videoSite) {
        this.videoSite = videoSite;
    }

}
