/*
 * Holds one reply: its author, content and timing, plus ids tying it to an activity, a topic and
 * an act. The time is kept twice, as the long replyTime and as the MyDate repayTime. The content
 * is also kept twice, as cont and as replyContent. Each field in these pairs is set on its own,
 * and the class never keeps the two in step.
 */
package com.midebex.cjdg.info;

import com.midebex.cjdg.common.MyDate;
import java.io.Serializable;

public class InfoReplay implements Serializable {
    private String replyId;
    /**
     * A long that starts at 0; setRepayTime does not change it.
     */
    private long replyTime;
    private String author;
    private String actId;
    private String cont;
    private String showName;
    private String authorName;
    private String authorHeadPic;
    private String nickName;
    /**
     * activityId and topicId are ints while actId and replyId are Strings, so the ints start at 0
     * and the Strings start at null.
     */
    private int activityId;
    /**
     * An int, whereas author is a String; the two are set independently.
     */
    private int createUser;
    private String name;
    /**
     * Stores the MyDate reference as given, with no copy, so later changes to that object show
     * through here.
     */
    private MyDate repayTime;
    private String replyContent;
    private String replyEmotion;
    private int topicId;
    private String headPic;

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public long getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(long replyTime) {
        this.replyTime = replyTime;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getCont() {
        return cont;
    }

    public void setCont(String cont) {
        this.cont = cont;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setAuthorHeadPic(String authorHeadPic) {
        this.authorHeadPic = authorHeadPic;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setCreateUser(int createUser) {
        this.createUser = createUser;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRepayTime(MyDate repayTime) {
        this.repayTime = repayTime;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setReplyEmotion(String replyEmotion) {
        this.replyEmotion = replyEmotion;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }
}
