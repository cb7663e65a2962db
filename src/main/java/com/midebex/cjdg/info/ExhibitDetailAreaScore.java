/*
 * Holds one area score record as plain strings: the score, the demand text, an id field named
 * areaAcoreId, an edited score, a feedback score and a user name. Nothing is parsed, so any
 * numeric meaning of the scores is left to whoever reads them. Every field stays null until its
 * setter runs.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class ExhibitDetailAreaScore implements Serializable {
    private String score;
    private String demand;
    private String areaAcoreId;
    private String editScore;
    private String feedbackScore;
    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFeedbackScore() {
        return feedbackScore;
    }

    public void setFeedbackScore(String feedbackScore) {
        this.feedbackScore = feedbackScore;
    }

    public String getEditScore() {
        return editScore;
    }

    public void setEditScore(String editScore) {
        this.editScore = editScore;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getDemand() {
        return demand;
    }

    public void setDemand(String demand) {
        this.demand = demand;
    }

    public String getAreaAcoreId() {
        return areaAcoreId;
    }

    public void setAreaAcoreId(String areaAcoreId) {
        this.areaAcoreId = areaAcoreId;
    }
}
