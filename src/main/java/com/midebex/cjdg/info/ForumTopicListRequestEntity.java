package com.midebex.cjdg.info;

import java.io.Serializable;

/**
 * Request parameters for a topic list: a page number, a topic name and a page size.
 */
public class ForumTopicListRequestEntity implements Serializable {
    private int page;
    private String topicName;
    /**
     * rows has no initial value and no setter, so getRows returns null unless the field is filled
     * from outside these methods.
     */
    private String rows;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getRows() {
        return rows;
    }
}
