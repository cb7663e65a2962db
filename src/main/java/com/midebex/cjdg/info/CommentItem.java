/*
 * Serializable comment entry with author picture and names, time, text, the activity and topic it
 * belongs to, and the reply it targets. replyList holds further CommentItem objects, so comments
 * nest to any depth.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class CommentItem implements Serializable {
    private String headPic;
    private String showName;
    private String time;
    private String context;
    /**
     * Null until set. Serializing a CommentItem also serializes every nested reply, and fails with
     * NotSerializableException if the list implementation is not serializable; ArrayList is.
     */
    private List<CommentItem> replyList;
    private String createUser;
    private String activitId;
    private String topicId;
    private String createName;
    /**
     * showName, createName and createNickName are three separate name fields that nothing here
     * derives from one another.
     */
    private String createNickName;
    private String replyId;
    private String replyTarget;

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public List<CommentItem> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<CommentItem> replyList) {
        this.replyList = replyList;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getActivitId() {
        return activitId;
    }

    public void setActivitId(String activitId) {
        this.activitId = activitId;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getCreateNickName() {
        return createNickName;
    }

    public void setCreateNickName(String createNickName) {
        this.createNickName = createNickName;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    /**
     * replyTarget has a setter but no getter in this class.
     */
    public void setReplyTarget(String replyTarget) {
        this.replyTarget = replyTarget;
    }
}
