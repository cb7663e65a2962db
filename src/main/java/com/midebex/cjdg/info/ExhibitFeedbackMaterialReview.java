/*
 * Records the review outcome for one feedback material, keyed by feedbackMaterialId, with the
 * status kept as text and a signUrl.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class ExhibitFeedbackMaterialReview implements Serializable {
    private String feedbackMaterialId;
    private String reviewStatus;
    /**
     * Initialised to an empty string, so getSignUrl returns non-null until setSignUrl(null) is
     * called.
     */
    private String signUrl = "";

    public String getFeedbackMaterialId() {
        return feedbackMaterialId;
    }

    public void setFeedbackMaterialId(String feedbackMaterialId) {
        this.feedbackMaterialId = feedbackMaterialId;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public String getSignUrl() {
        return signUrl;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }
}
