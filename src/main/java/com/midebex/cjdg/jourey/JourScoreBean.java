/*
 * Serializable holder for one checkpoint's score record: its flag, name and id, plus an exam score
 * and an assessment score, each paired with its total. Every field is a String with a plain getter
 * and setter.
 */
package com.midebex.cjdg.jourey;

import java.io.Serializable;

/**
 * Being Serializable, it can be put into an Intent extra or a Bundle as a whole.
 */
public class JourScoreBean implements Serializable {
    private String checkpointFlag;
    private String checkpointName;
    /**
     * Scores and totals are strings, so any ratio or sum needs parsing first. Each field is null
     * until set.
     */
    private String examTotalScore;
    private String examScore;
    private String assessTotalScore;
    private String assessScore;
    private String checkpointId;

    public String getCheckpointFlag() {
        return checkpointFlag;
    }

    public void setCheckpointFlag(String checkpointFlag) {
        this.checkpointFlag = checkpointFlag;
    }

    public String getCheckpointName() {
        return checkpointName;
    }

    public void setCheckpointName(String checkpointName) {
        this.checkpointName = checkpointName;
    }

    public String getExamTotalScore() {
        return examTotalScore;
    }

    public void setExamTotalScore(String examTotalScore) {
        this.examTotalScore = examTotalScore;
    }

    public String getExamScore() {
        return examScore;
    }

    public void setExamScore(String examScore) {
        this.examScore = examScore;
    }

    public String getAssessTotalScore() {
        return assessTotalScore;
    }

    public void setAssessTotalScore(String assessTotalScore) {
        this.assessTotalScore = assessTotalScore;
    }

    public String getAssessScore() {
        return assessScore;
    }

    public void setAssessScore(String assessScore) {
        this.assessScore = assessScore;
    }

    public String getCheckpointId() {
        return checkpointId;
    }

    public void setCheckpointId(String checkpointId) {
        this.checkpointId = checkpointId;
    }
}
