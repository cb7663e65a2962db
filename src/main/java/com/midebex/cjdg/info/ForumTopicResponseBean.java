package com.midebex.cjdg.info;

import java.io.Serializable;

/**
 * One topic entry holding a name, id, use count, introduction, picture and tag id, all as text.
 * Name, id, use count and introduction have setters; pic and tagId can only be read.
 */
public class ForumTopicResponseBean implements Serializable {
    private String topicName;
    private String topicId;
    /**
     * useNumber is kept as a String, so a caller must parse it before comparing or adding. Storing
     * it never checks that the text is numeric.
     */
    private String useNumber;
    private String introduction;
    private String pic;
    private String tagId;

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getUseNumber() {
        return useNumber;
    }

    public void setUseNumber(String useNumber) {
        this.useNumber = useNumber;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getPic() {
        return pic;
    }

    public String getTagId() {
        return tagId;
    }
}
