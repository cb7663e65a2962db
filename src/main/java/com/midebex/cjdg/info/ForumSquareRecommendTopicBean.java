/*
 * Read-only serializable summary of a recommended topic, with its name, introduction, picture and
 * id, all held as text and with no setters.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class ForumSquareRecommendTopicBean implements Serializable {
    private String topicName;
    private String introduction;
    private String pic;
    private String topicId;

    public String getTopicName() {
        return topicName;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getPic() {
        return pic;
    }

    public String getTopicId() {
        return topicId;
    }
}
