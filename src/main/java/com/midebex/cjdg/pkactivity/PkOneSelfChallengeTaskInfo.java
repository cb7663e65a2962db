/*
 * Plain data holder for one player's task in a PK challenge: ids, task kind and status, progress
 * counters, money amounts, time strings and a gold reward, each with a plain getter and setter and
 * no checks.
 */
package com.midebex.cjdg.pkactivity;

import java.math.BigDecimal;

public class PkOneSelfChallengeTaskInfo {
    private String id;
    private String pkId;
    private String taskId;
    /**
     * These three are int codes whose values this class does not define; 0 is the default when
     * unset.
     */
    private int taskDateType;
    private int taskType;
    private int userTaskStatus;
    // 连续完成天数
    private int completedDays;
    /**
     * Kept beside completedDays, but nothing here ties the two, so completedDays may exceed it.
     */
    private int taskDays;
    // 今日是否已完成
    private int completedToday;
    /**
     * BigDecimal keeps amounts exact; it is null when unset, unlike the int fields, which default
     * to 0.
     */
    private BigDecimal amount;
    /**
     * A long, unlike the other ids, which are strings.
     */
    private long createUser;
    private BigDecimal userAmount;
    /**
     * Stored as text; no format is enforced.
     */
    private String showTime;
    private String playerId;
    /**
     * Start and end are kept as strings, with no parsing and no check that start comes before end.
     */
    private String startTime;
    private String endTime;
    // 完成任务获得金币
    private int rewardGold;

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getPkId() {
        return pkId;
    }

    public void setPkId(String pkId) {
        this.pkId = pkId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public int getTaskDateType() {
        return taskDateType;
    }

    public void setTaskDateType(int taskDateType) {
        this.taskDateType = taskDateType;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public int getUserTaskStatus() {
        return userTaskStatus;
    }

    public void setUserTaskStatus(int userTaskStatus) {
        this.userTaskStatus = userTaskStatus;
    }

    public int getCompletedDays() {
        return completedDays;
    }

    public void setCompletedDays(int completedDays) {
        this.completedDays = completedDays;
    }

    public int getTaskDays() {
        return taskDays;
    }

    public void setTaskDays(int taskDays) {
        this.taskDays = taskDays;
    }

    public int getCompletedToday() {
        return completedToday;
    }

    public void setCompletedToday(int completedToday) {
        this.completedToday = completedToday;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public long getCreateUser() {
        return createUser;
    }

    public void setCreateUser(long createUser) {
        this.createUser = createUser;
    }

    public BigDecimal getUserAmount() {
        return userAmount;
    }

    public void setUserAmount(BigDecimal userAmount) {
        this.userAmount = userAmount;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getRewardGold() {
        return rewardGold;
    }

    public void setRewardGold(int rewardGold) {
        this.rewardGold = rewardGold;
    }
}
