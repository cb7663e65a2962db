/*
 * Carries one comment on a course: its text and time, its author (user id, name, nickname, head
 * picture, app id), its comment id and its reply and like counters. Every field is read and
 * written through its own getter and setter with no checks. Null strings and zero counts are kept
 * exactly as given.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class InfoCourseComment implements Serializable {
    private String commentContent;
    private String headPic;
    private String name;
    /**
     * Stored as a long with no unit fixed by this class; it stays 0 until setCommentTime runs.
     */
    private long commentTime;
    private String userId;
    private String nickName;
    private String appId;
    private String commentId;
    /**
     * Both counters are ints that start at 0; the setters accept any int, including negatives, and
     * nothing here increments them.
     */
    private int comNum;
    private int likeNum;
    /**
     * An int flag rather than a boolean. It starts at 0 and any value is accepted, so the meaning
     * of each value rests with the code that sets and reads it.
     */
    private int isCheckLike;

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(long commentTime) {
        this.commentTime = commentTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public int getComNum() {
        return comNum;
    }

    public void setComNum(int comNum) {
        this.comNum = comNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getIsCheckLike() {
        return isCheckLike;
    }

    public void setIsCheckLike(int isCheckLike) {
        this.isCheckLike = isCheckLike;
    }
}
