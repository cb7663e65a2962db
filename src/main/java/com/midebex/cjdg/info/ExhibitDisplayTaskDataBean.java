/*
 * Describes one display task for a shop: ids, name, description, a feedback string, a cover
 * picture, detail and share urls, a content type and a task code. It also holds an end time as a
 * long, a score rate and two integer statuses. It is a flat holder: getters return the stored
 * values unchanged, setters overwrite them, and there is no validation and no derived field.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class ExhibitDisplayTaskDataBean implements Serializable {

    private String displayTaskId;
    private String shopId;
    private String taskName;
    private String taskDesc;
    private String feedbackJson;
    /**
     * Integer status of the task itself, kept apart from shopTaskStatus. Both default to 0 when
     * never set, so an unset status cannot be told apart from an explicit 0.
     */
    private int taskStatus;
    private String coverPic;
    private int shopTaskStatus;
    private String htmlUrl;//陈列任务合集详情地址
    /**
     * Plain float that starts at 0.0f; nothing here bounds it to a range.
     */
    private float scoreRate;

    /**
     * End time held as a long rather than a formatted string. The unit is not fixed by this class,
     * and the value stays 0 until setEndTimeLong runs.
     */
    private long endTimeLong;
    private String shareUrl;
    private String contentType;
    private String taskCode;

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public long getEndTimeLong() {
        return endTimeLong;
    }

    public void setEndTimeLong(long endTimeLong) {
        this.endTimeLong = endTimeLong;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public void setHtmlUrl(String htmlUrl) {
        this.htmlUrl = htmlUrl;
    }

    public float getScoreRate() {
        return scoreRate;
    }

    public void setScoreRate(float scoreRate) {
        this.scoreRate = scoreRate;
    }

    public int getShopTaskStatus() {
        return shopTaskStatus;
    }

    public void setShopTaskStatus(int shopTaskStatus) {
        this.shopTaskStatus = shopTaskStatus;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getDisplayTaskId() {
        return displayTaskId;
    }

    public void setDisplayTaskId(String displayTaskId) {
        this.displayTaskId = displayTaskId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getFeedbackJson() {
        return feedbackJson;
    }

    public void setFeedbackJson(String feedbackJson) {
        this.feedbackJson = feedbackJson;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }
}
