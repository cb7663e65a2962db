/*
 * Holds one reply to an answer: reply, parent, answer and system user ids, the answer text, a file
 * URL and a creation time as a long. It also carries the replier's head picture, show name, nick
 * name, user name and name.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class QuestionReplayInfo implements Serializable {
    private String answerCont;
    private String headPic;
    private String fileUrl;
    private String parentId;
    private String replyId;
    private String sysUserId;
    private String showName;
    private String answerId;
    /**
     * A primitive long, so it reads 0 when never set, while the string fields stay null.
     */
    private long createTime;
    private String nickName;
    private String uname;
    private String name;

    public String getAnswerCont() {
        return answerCont;
    }

    public void setAnswerCont(String answerCont) {
        this.answerCont = answerCont;
    }

    /**
     * Head picture, show name, nick name, uname and name have only setters; no getter in this
     * class returns them.
     */
    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getSysUserId() {
        return sysUserId;
    }

    public void setSysUserId(String sysUserId) {
        this.sysUserId = sysUserId;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setName(String name) {
        this.name = name;
    }
}
