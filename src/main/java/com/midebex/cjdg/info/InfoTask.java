/*
 * Holds one task: its ids, title, text, pictures, links, rewards, timing and a CreateTime publish
 * time, read and written through plain accessors. newInfoTaskTurnInfoTask fills part of the task
 * from a NewTaskInfo.RowsBean. It copies up to eight values and leaves every other field as it
 * was.
 */
package com.midebex.cjdg.info;

import com.midebex.cjdg.main.NewTaskInfo;
import java.io.Serializable;

public class InfoTask implements Serializable {
    /**
     * Kept as a String; newInfoTaskTurnInfoTask fills it with String.valueOf of the row's flag.
     */
    private String templateFlag;
    private String taskId;
    private String taskTitle;
    private String taskType;
    private String relElementIds;
    private String pageUrl;
    private String gameTaskDesc;
    private int shareType;
    private boolean finish;
    private String picUrl;
    private int gold;
    private String taskIntro;
    /**
     * Taken from the row's end time as-is; no unit conversion is done here or in
     * newInfoTaskTurnInfoTask.
     */
    private long endTimeLong;
    private int abilityExp;
    private int energyVal;
    private String templateIcon;
    /**
     * A CreateTime object, not a long. getPublishTime returns the stored reference, and it is null
     * until set.
     */
    private CreateTime publishTime;
    private int feedIsBackNum;
    private String shareUrl;
    private String startTimeString;
    private String endTiemString;

    public String getTemplateFlag() {
        return templateFlag;
    }

    public void setTemplateFlag(String templateFlag) {
        this.templateFlag = templateFlag;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getRelElementIds() {
        return relElementIds;
    }

    public void setRelElementIds(String relElementIds) {
        this.relElementIds = relElementIds;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public String getGameTaskDesc() {
        return gameTaskDesc;
    }

    public void setGameTaskDesc(String gameTaskDesc) {
        this.gameTaskDesc = gameTaskDesc;
    }

    public int getShareType() {
        return shareType;
    }

    public boolean isFinish() {
        return finish;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public String getTaskIntro() {
        return taskIntro;
    }

    public void setTaskIntro(String taskIntro) {
        this.taskIntro = taskIntro;
    }

    public long getEndTimeLong() {
        return endTimeLong;
    }

    public void setEndTimeLong(long endTimeLong) {
        this.endTimeLong = endTimeLong;
    }

    public int getAbilityExp() {
        return abilityExp;
    }

    public void setAbilityExp(int abilityExp) {
        this.abilityExp = abilityExp;
    }

    public int getEnergyVal() {
        return energyVal;
    }

    public void setEnergyVal(int energyVal) {
        this.energyVal = energyVal;
    }

    public String getTemplateIcon() {
        return templateIcon;
    }

    public CreateTime getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(CreateTime publishTime) {
        this.publishTime = publishTime;
    }

    public void setFeedIsBackNum(int feedIsBackNum) {
        this.feedIsBackNum = feedIsBackNum;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getStartTimeString() {
        return startTimeString;
    }

    public String getEndTiemString() {
        return endTiemString;
    }

    /**
     * Takes over the fields of a row of the new task list, so the row opens like a task of the old list.
     */
    public void newInfoTaskTurnInfoTask(NewTaskInfo.RowsBean row) {
        // These assignments overwrite the fields without checks, so a null from the row replaces
        // any existing value. Fields such as pageUrl, shareUrl and relElementIds are not touched.
        taskId = row.getTaskId();
        taskTitle = row.getTaskTitle();
        taskIntro = row.getTaskIntro();
        picUrl = row.getPicUrl();
        gold = row.getGold();
        // String.valueOf turns the row's flag into text, so a flag of 2 becomes "2". If the flag
        // is an object reference that is null, String.valueOf gives the text "null" rather than a
        // null field.
        templateFlag = String.valueOf(row.getTemplateFlag());
        endTimeLong = row.getEndTimeLong();
        // publishTime is replaced only when the row has a publish time; otherwise the current
        // value, possibly from an earlier call, stays.
        if (row.getPublishTime() != null) {
            // A fresh CreateTime receives just the row's time value, so this task does not hold
            // the row's own publish-time object.
            publishTime = new CreateTime();
            publishTime.setTime(row.getPublishTime().getTime());
        }
    }
}
