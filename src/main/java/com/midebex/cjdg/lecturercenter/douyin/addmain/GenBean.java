/*
 * Holds one video content record as mutable fields, each with its own plain getter and setter. No
 * method checks, derives or combines values. Numeric fields start at 0 and string fields at null
 * until a setter runs, so reading an unset record gives those defaults. The counters are
 * independent: changing one count updates only that field.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain;

public class GenBean {
    private String contentTitle;
    private int contentId;
    private int shareNum;
    private int likenum;
    private int rewardNum;
    /**
     * Accessor names copy the field spellings exactly, so by JavaBeans naming the properties are
     * commnetnum and likenum as written.
     */
    private int commnetnum;
    private int userId;
    /**
     * logonuser is stored apart from userId; nothing here compares or links the two.
     */
    private int logonuser;
    private String video;
    /**
     * waterVideo has no link to video; each must be set on its own.
     */
    private String waterVideo;
    private String icon;
    private String description;
    private int lecturerId;
    /**
     * createTime is a 32-bit int, and the class does no conversion, so any stored time must fit
     * that range.
     */
    private int createTime;
    private String lecturerName;
    /**
     * isShare is an int rather than a boolean, and the setter accepts any value, not only 0 or 1.
     */
    private int isShare;
    private String screenShot;
    private String shareUrl;

    /**
     * These clickNum accessors come before the field's declaration, which Java allows because a
     * field's position in the class body does not matter.
     */
    public int getClickNum() {
        return clickNum;
    }

    public void setClickNum(int clickNum) {
        this.clickNum = clickNum;
    }

    /**
     * Like the other counters, clickNum accepts negative values because its setter does no range
     * check.
     */
    private int clickNum;

    public String getWaterVideo() {
        return waterVideo;
    }

    public void setWaterVideo(String waterVideo) {
        this.waterVideo = waterVideo;
    }

    public int getCommnetnum() {
        return commnetnum;
    }

    public void setCommnetnum(int commnetnum) {
        this.commnetnum = commnetnum;
    }

    public int getRewardNum() {
        return rewardNum;
    }

    public void setRewardNum(int rewardNum) {
        this.rewardNum = rewardNum;
    }

    public int getContentId() {
        return contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getLikenum() {
        return likenum;
    }

    public void setLikenum(int likenum) {
        this.likenum = likenum;
    }

    public int getLecturerId() {
        return lecturerId;
    }

    public void setLecturerId(int lecturerId) {
        this.lecturerId = lecturerId;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public String getLecturerName() {
        return lecturerName;
    }

    public void setLecturerName(String lecturerName) {
        this.lecturerName = lecturerName;
    }

    public int getIsShare() {
        return isShare;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    public String getScreenShot() {
        return screenShot;
    }

    public void setScreenShot(String screenShot) {
        this.screenShot = screenShot;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getLogonuser() {
        return logonuser;
    }

    public void setLogonuser(int logonuser) {
        this.logonuser = logonuser;
    }
}
