/*
 * Gathers one area's review: the area and feedback ids, a review description, a list of
 * per-material review results and a list of per-score review results. Despite their names, the two
 * Json fields hold typed lists, not JSON text, and both are null until set. The class does not
 * implement Serializable.
 */
package com.midebex.cjdg.info;

import java.util.List;

public class ExhibitFeedbackReviewBean {
    private String areaId;
    private String reviewDesc;
    private String taskFeedbackId;
    private List<ExhibitFeedbackMaterialReview> feedbackMaterialIdJson;
    /**
     * The setter keeps the caller's list reference rather than a copy, so later changes to that
     * list show through the getter.
     */
    private List<ExhibitFeedbackScoreReview> reviewScoreJson;

    public String getTaskFeedbackId() {
        return taskFeedbackId;
    }

    public void setTaskFeedbackId(String taskFeedbackId) {
        this.taskFeedbackId = taskFeedbackId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getReviewDesc() {
        return reviewDesc;
    }

    public void setReviewDesc(String reviewDesc) {
        this.reviewDesc = reviewDesc;
    }

    public List<ExhibitFeedbackMaterialReview> getFeedbackMaterialIdJson() {
        return feedbackMaterialIdJson;
    }

    public void setFeedbackMaterialIdJson(List<ExhibitFeedbackMaterialReview> feedbackMaterialIdJson) {
        this.feedbackMaterialIdJson = feedbackMaterialIdJson;
    }

    public List<ExhibitFeedbackScoreReview> getReviewScoreJson() {
        return reviewScoreJson;
    }

    public void setReviewScoreJson(List<ExhibitFeedbackScoreReview> reviewScoreJson) {
        this.reviewScoreJson = reviewScoreJson;
    }
}
