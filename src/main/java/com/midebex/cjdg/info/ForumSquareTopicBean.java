/*
 * Read-only serializable topic holding an id, a name, an introduction and a minTime of type
 * CreateTime. getMinTime returns that object itself and may return null.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class ForumSquareTopicBean implements Serializable {
    private String topicId;
    private String topicName;
    private String introduction;
    private CreateTime minTime;

    public String getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getIntroduction() {
        return introduction;
    }

    public CreateTime getMinTime() {
        return minTime;
    }
}
