/*
 * Holds one course's display and progress data as a mutable bean filled through setters. The data
 * covers name, image, ids, status, timing values, like and comment counts, material links and task
 * details. Through DownLoadInfo it also carries a download callback and an HTTP handler, which are
 * transient and so are left out when the course is serialized. clones refreshes an existing
 * instance in place from another one, so every holder of that same object sees the new data
 * without a reference swap. Because it implements BeanJpush, the same type also stands for a push
 * payload.
 */
package com.midebex.cjdg.info;

import com.midebex.cjdg.jpush.BeanJpush;

public class CourseInfo extends DownLoadInfo implements BeanJpush {
    private String courseName;
    private String courseImg;
    private String courseId;
    private String status;
    private long endTime;
    private boolean canChangeState;
    private String courseType;
    private String criterion;
    /**
     * rewardsExp and rewardsSkillExp are ints with setters and no getters here; clones copies
     * both.
     */
    private int rewardsExp;
    /**
     * courseDescription and course_desc are separate fields that are set and copied independently,
     * so writing one leaves the other unchanged.
     */
    private String courseDescription;
    private String course_desc;
    private String video;
    private String checkpoints;
    /**
     * lesson_id is a long while courseId and taskId are Strings, so ids of these kinds cannot be
     * compared directly without conversion.
     */
    private long lesson_id;
    private String contentType;
    private String newFlag;
    private int commentNum;
    private String courseIntro;
    private int whether;
    private String materialUrl;
    /**
     * isLike is an int kept beside likeNum, and neither setter touches the other field, so a
     * caller changing one must update the other itself if both are shown.
     */
    private int isLike;
    private int likeNum;
    private String download;
    private String materialId;
    /**
     * videoStartTime, startTime and videoStayTime are plain longs that start at 0 and carry no
     * unit in this class; startTime can be set and is copied by clones but has no getter here.
     */
    private long videoStartTime;
    private long startTime;
    private long videoStayTime;
    /**
     * hasLoad and complete are flags that start false and change only through their setters or
     * through clones.
     */
    private boolean hasLoad;
    /**
     * Stored as a String, unlike commentNum and likeNum, so it must be parsed before any
     * arithmetic.
     */
    private String browsNum;
    private boolean complete;
    private int rewardsSkillExp;
    private String taskId;
    private String content;
    private String taskTitle;
    private boolean finish;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseImg() {
        return courseImg;
    }

    public void setCourseImg(String courseImg) {
        this.courseImg = courseImg;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public boolean isCanChangeState() {
        return canChangeState;
    }

    public void setCanChangeState(boolean canChangeState) {
        this.canChangeState = canChangeState;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getCriterion() {
        return criterion;
    }

    public void setCriterion(String criterion) {
        this.criterion = criterion;
    }

    public void setRewardsExp(int rewardsExp) {
        this.rewardsExp = rewardsExp;
    }

    public String getCourseDescription() {
        return courseDescription;
    }

    public void setCourseDescription(String courseDescription) {
        this.courseDescription = courseDescription;
    }

    public String getCourse_desc() {
        return course_desc;
    }

    public void setCourse_desc(String course_desc) {
        this.course_desc = course_desc;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getCheckpoints() {
        return checkpoints;
    }

    public void setCheckpoints(String checkpoints) {
        this.checkpoints = checkpoints;
    }

    public long getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(long lesson_id) {
        this.lesson_id = lesson_id;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getNewFlag() {
        return newFlag;
    }

    public void setNewFlag(String newFlag) {
        this.newFlag = newFlag;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getCourseIntro() {
        return courseIntro;
    }

    public void setCourseIntro(String courseIntro) {
        this.courseIntro = courseIntro;
    }

    public int getWhether() {
        return whether;
    }

    public void setWhether(int whether) {
        this.whether = whether;
    }

    public String getMaterialUrl() {
        return materialUrl;
    }

    public void setMaterialUrl(String materialUrl) {
        this.materialUrl = materialUrl;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public long getVideoStartTime() {
        return videoStartTime;
    }

    public void setVideoStartTime(long videoStartTime) {
        this.videoStartTime = videoStartTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getVideoStayTime() {
        return videoStayTime;
    }

    public void setVideoStayTime(long videoStayTime) {
        this.videoStayTime = videoStayTime;
    }

    public boolean isHasLoad() {
        return hasLoad;
    }

    public void setHasLoad(boolean hasLoad) {
        this.hasLoad = hasLoad;
    }

    public String getBrowsNum() {
        return browsNum;
    }

    public void setBrowsNum(String browsNum) {
        this.browsNum = browsNum;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public void setRewardsSkillExp(int rewardsSkillExp) {
        this.rewardsSkillExp = rewardsSkillExp;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    /**
     * Copies the fields of a fetched course detail into this one.
     */
    public void clones(CourseInfo other) {
        // Assigns each of the fields declared in CourseInfo one by one, and a field added to the
        // class but not listed here keeps its old value after a clone. The callback and handler
        // inherited from DownLoadInfo are private there and are not touched, so a download
        // attached to this instance stays attached. Every copied field is a String or a primitive,
        // so nothing mutable is shared with other. A null other throws NullPointerException on
        // this first read.
        this.courseName = other.courseName;
        this.courseImg = other.courseImg;
        this.courseId = other.courseId;
        this.status = other.status;
        this.endTime = other.endTime;
        this.canChangeState = other.canChangeState;
        this.courseType = other.courseType;
        this.criterion = other.criterion;
        this.rewardsExp = other.rewardsExp;
        this.courseDescription = other.courseDescription;
        this.course_desc = other.course_desc;
        this.video = other.video;
        this.checkpoints = other.checkpoints;
        this.lesson_id = other.lesson_id;
        this.contentType = other.contentType;
        this.newFlag = other.newFlag;
        this.commentNum = other.commentNum;
        this.courseIntro = other.courseIntro;
        this.whether = other.whether;
        this.materialUrl = other.materialUrl;
        this.isLike = other.isLike;
        this.likeNum = other.likeNum;
        this.download = other.download;
        this.materialId = other.materialId;
        this.videoStartTime = other.videoStartTime;
        this.startTime = other.startTime;
        this.videoStayTime = other.videoStayTime;
        this.hasLoad = other.hasLoad;
        this.browsNum = other.browsNum;
        this.complete = other.complete;
        this.rewardsSkillExp = other.rewardsSkillExp;
        this.taskId = other.taskId;
        this.content = other.content;
        this.taskTitle = other.taskTitle;
        this.finish = other.finish;
    }
}
