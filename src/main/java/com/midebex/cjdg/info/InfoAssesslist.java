package com.midebex.cjdg.info;

import java.io.Serializable;

/**
 * Serializable assessment record. It holds a total score and a score as doubles, plus a task
 * detail id, an assessment name, the assessing user and a creation time, all as text.
 */
public class InfoAssesslist implements Serializable {
    /**
     * totalScore and score are separate doubles. setScore leaves totalScore as it was, and both
     * stay 0.0 until set.
     */
    private double totalScore;
    private String taskDetailId;
    private String assessName;
    private double score;
    private String assessUser;
    /**
     * createTime is text here rather than a long, so it is stored exactly as passed in.
     */
    private String createTime;

    public double getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }

    public String getTaskDetailId() {
        return taskDetailId;
    }

    public void setTaskDetailId(String taskDetailId) {
        this.taskDetailId = taskDetailId;
    }

    public String getAssessName() {
        return assessName;
    }

    public void setAssessName(String assessName) {
        this.assessName = assessName;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setAssessUser(String assessUser) {
        this.assessUser = assessUser;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
