package com.midebex.cjdg.info;

import java.io.Serializable;

/**
 * Holds one area's score review: the score, the area score id, the total score and the score
 * demand. All are Strings, and only score can be read back.
 */
public class ExhibitFeedbackScoreReview implements Serializable {
    private String score;
    /**
     * areaScoreId, totalScore and scoreDemand have setters and no getters here.
     */
    private String areaScoreId;
    private String totalScore;
    private String scoreDemand;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setAreaScoreId(String areaScoreId) {
        this.areaScoreId = areaScoreId;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public void setScoreDemand(String scoreDemand) {
        this.scoreDemand = scoreDemand;
    }
}
