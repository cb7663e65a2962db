/*
 * A mutable holder for parameters used by lecturer-center calls: lecturer, content, comment and
 * reply ids, targets, profile fields, tags and skills, and paging. Every value is a String except
 * page and rows, which are ints. No setter checks or converts its input, and each getter returns
 * exactly what was last set. Unset String fields read as null, and unset page and rows read as 0.
 */
package com.midebex.cjdg.lecturercenter;

public class LectureRequestEntity {
    /**
     * Kept separate from id and userId; setting one does not fill the others.
     */
    private String lecturerId;
    private String contId;
    private String id;
    private String evaType;
    /**
     * Held as a String rather than a boolean; its text is passed through unchanged.
     */
    private String likeFlag;//是否喜欢
    private String cont;
    private String hotId;
    private String userId;


    /**
     * commId, commentId, replyCommId and mainCommentId are four independent fields, and none is
     * derived from another.
     */
    private String commId;//评论id
    /**
     * page and rows default to 0 when never set, and no lower or upper bound is enforced.
     */
    private int page;
    private int rows;

    private String replyCommId;//被回复评论id
    private String commentId;//评论id
    private String mainCommentId;//主评论id
    private String commLevel;
    private String typeId;//评论目标类型
    private String waterVideo;
    private String updateField;//更新字段
    /**
     * tagids and skillIds each hold one String, and this class neither splits nor joins ids.
     */
    private String tagids;//用户标签id
    private String skillIds;//用户擅长领域id
    private String contentTitle;//内容名称
    private String contentType;//内容类型
    private String sourceUrl;//内容来源
    private String sourceDes;//内容来源名称
    private String commTargetUser;//评论目标用户id
    private String commTarget;//评论目标id

    private String lecturerName;//用户名
    private String headPic;//用户头像
    private String lecturerDes;//用户描述

    /**
     * A single String with no parsing.
     */
    private String atUserIds;

    private String status;
    /**
     * Stored as a String, not a number, so no numeric range applies here.
     */
    private String recommendIndex;//推荐指数

    /**
     * Stored as given, with no format check.
     */
    private String tel;//手机号
    /**
     * Kept as text and never parsed into a time type.
     */
    private String lastActiveTime;//最后活跃时间


    public String getUserId() {
        return userId;
    }

    /**
     * Accepts null or any text without validation.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getReplyCommId() {
        return replyCommId;
    }

    public void setReplyCommId(String replyCommId) {
        this.replyCommId = replyCommId;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getMainCommentId() {
        return mainCommentId;
    }

    /**
     * Sets only mainCommentId; commentId and commId stay as they were.
     */
    public void setMainCommentId(String mainCommentId) {
        this.mainCommentId = mainCommentId;
    }

    public String getCommLevel() {
        return commLevel;
    }

    public void setCommLevel(String commLevel) {
        this.commLevel = commLevel;
    }

    public String getCommId() {
        return commId;
    }

    public void setCommId(String commId) {
        this.commId = commId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getWaterVideo() {
        return waterVideo;
    }

    public void setWaterVideo(String waterVideo) {
        this.waterVideo = waterVideo;
    }

    public String getUpdateField() {
        return updateField;
    }

    public void setUpdateField(String updateField) {
        this.updateField = updateField;
    }

    public String getTagids() {
        return tagids;
    }

    public void setTagids(String tagids) {
        this.tagids = tagids;
    }

    public String getSkillIds() {
        return skillIds;
    }

    /**
     * Stores the given String as is.
     */
    public void setSkillIds(String skillIds) {
        this.skillIds = skillIds;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getSourceDes() {
        return sourceDes;
    }

    public void setSourceDes(String sourceDes) {
        this.sourceDes = sourceDes;
    }

    public String getCommTargetUser() {
        return commTargetUser;
    }

    public void setCommTargetUser(String commTargetUser) {
        this.commTargetUser = commTargetUser;
    }

    public String getCommTarget() {
        return commTarget;
    }

    public void setCommTarget(String commTarget) {
        this.commTarget = commTarget;
    }

    public String getLecturerName() {
        return lecturerName;
    }

    /**
     * Profile fields such as name, head picture and description are plain Strings with no length
     * limit here.
     */
    public void setLecturerName(String lecturerName) {
        this.lecturerName = lecturerName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getLecturerDes() {
        return lecturerDes;
    }

    public void setLecturerDes(String lecturerDes) {
        this.lecturerDes = lecturerDes;
    }

    public String getAtUserIds() {
        return atUserIds;
    }

    public void setAtUserIds(String atUserIds) {
        this.atUserIds = atUserIds;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRecommendIndex() {
        return recommendIndex;
    }

    public void setRecommendIndex(String recommendIndex) {
        this.recommendIndex = recommendIndex;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getLastActiveTime() {
        return lastActiveTime;
    }

    public void setLastActiveTime(String lastActiveTime) {
        this.lastActiveTime = lastActiveTime;
    }

    public String getLecturerId() {
        return lecturerId;
    }

    /**
     * Sets only lecturerId; id and userId are unaffected.
     */
    public void setLecturerId(String lecturerId) {
        this.lecturerId = lecturerId;
    }

    public String getContId() {
        return contId;
    }

    public void setContId(String contId) {
        this.contId = contId;
    }

    public String getId() {
        return id;
    }

    /**
     * id is a separate field from lecturerId, contId and commentId.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getEvaType() {
        return evaType;
    }

    public void setEvaType(String evaType) {
        this.evaType = evaType;
    }

    public String getLikeFlag() {
        return likeFlag;
    }

    /**
     * Any String is accepted, including null.
     */
    public void setLikeFlag(String likeFlag) {
        this.likeFlag = likeFlag;
    }

    public String getCont() {
        return cont;
    }

    public void setCont(String cont) {
        this.cont = cont;
    }

    public String getHotId() {
        return hotId;
    }

    public void setHotId(String hotId) {
        this.hotId = hotId;
    }

    public int getPage() {
        return page;
    }

    /**
     * No check that the page is positive; 0 or a negative value is stored unchanged.
     */
    public void setPage(int page) {
        this.page = page;
    }

    public int getRows() {
        return rows;
    }

    /**
     * rows is stored as given; 0 is both the default and an accepted value.
     */
    public void setRows(int rows) {
        this.rows = rows;
    }
}
