package com.midebex.cjdg.info;

import java.io.Serializable;

/**
 * Request parameters for one topic's detail page: a topic id, a page number and a page size.
 */
public class ForumTopicDetailRequestEntity implements Serializable {
    private String topicId;
    private int page;
    /**
     * rows has no setter, so every request built from this class carries "10". page stays 0 until
     * it is set.
     */
    private String rows = "10";

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getRows() {
        return rows;
    }
}
