/*
 * Holds a single review description string, which is null until setReviewDesc is called.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class ExhibitRepulseFeedbackHisBean implements Serializable{
    private String reviewDesc;

    public String getReviewDesc() {
        return reviewDesc;
    }

    public void setReviewDesc(String reviewDesc) {
        this.reviewDesc = reviewDesc;
    }
}
