/*
 * Serializable message holder with an image reference, a text body named context, and ids for a
 * topic, a reply target and an activity; each is a String passed through plain setters and getters
 * with no checks.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class TellbackInfo implements Serializable {
    private String img;
    private String context;
    private String topicId;
    /**
     * Stored as raw text; nothing here checks that it refers to anything under topicId.
     */
    private String replyTarget;
    private String activityId;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getReplyTarget() {
        return replyTarget;
    }

    public void setReplyTarget(String replyTarget) {
        this.replyTarget = replyTarget;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }
}
