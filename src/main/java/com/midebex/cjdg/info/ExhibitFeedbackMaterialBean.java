/*
 * Describes one uploaded feedback material linked to an area, a display task, a shop and a
 * feedback record. It holds a url, a signUrl, a feedback count and an int type. type and
 * feedbackNum default to 0 and the string fields to null, and no accessor checks its argument.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class ExhibitFeedbackMaterialBean implements Serializable {


    private String areaId;
    private String displayTaskId;
    private String feedbackMaterialId;
    /**
     * Plain count with no lower bound enforced; a negative value passes through setFeedbackNum
     * unchanged.
     */
    private int feedbackNum;
    private String shopId;
    private String taskFeedbackId;
    //照片或视频类型
    private int type;

    private String url;
    private String signUrl;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSignUrl() {
        return signUrl;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getDisplayTaskId() {
        return displayTaskId;
    }

    public void setDisplayTaskId(String displayTaskId) {
        this.displayTaskId = displayTaskId;
    }

    public String getFeedbackMaterialId() {
        return feedbackMaterialId;
    }

    public void setFeedbackMaterialId(String feedbackMaterialId) {
        this.feedbackMaterialId = feedbackMaterialId;
    }

    public int getFeedbackNum() {
        return feedbackNum;
    }

    public void setFeedbackNum(int feedbackNum) {
        this.feedbackNum = feedbackNum;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getTaskFeedbackId() {
        return taskFeedbackId;
    }

    public void setTaskFeedbackId(String taskFeedbackId) {
        this.taskFeedbackId = taskFeedbackId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
