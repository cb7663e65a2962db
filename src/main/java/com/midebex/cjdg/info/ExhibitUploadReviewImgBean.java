/*
 * Holds the fields for one reviewed image record of an upload as a serializable bean, all as plain
 * properties with getters and setters and no logic between them.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class ExhibitUploadReviewImgBean  implements Serializable{

    /**
     * All identifiers and signStatus are kept as strings, so comparisons on them must use equals
     * rather than numeric checks.
     */
    private String  signUrl;
    private String feedbackMaterialHisId;

    private String feedbackMaterialId;

    private String shopId;

    private String signStatus;

    private String taskFeedbackId;
    private String url;
    /**
     * The only primitive field, so an unset type reads as 0 while every other field reads as null.
     */
    private int type;

    /**
     * Nothing ties signUrl to url; each is set and read on its own.
     */
    public String getSignUrl() {
        return signUrl;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFeedbackMaterialHisId() {
        return feedbackMaterialHisId;
    }

    public void setFeedbackMaterialHisId(String feedbackMaterialHisId) {
        this.feedbackMaterialHisId = feedbackMaterialHisId;
    }

    public String getFeedbackMaterialId() {
        return feedbackMaterialId;
    }

    public void setFeedbackMaterialId(String feedbackMaterialId) {
        this.feedbackMaterialId = feedbackMaterialId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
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
