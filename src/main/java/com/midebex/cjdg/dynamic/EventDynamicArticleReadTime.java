/*
 * Event object carrying a read time as a long, extending the app's base event entity.
 */
package com.midebex.cjdg.dynamic;

import com.midebex.cjdg.BaseEventEntity;

public class EventDynamicArticleReadTime extends BaseEventEntity {

    private long readTime;

    public long getReadTime() {
        return readTime;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }
}
