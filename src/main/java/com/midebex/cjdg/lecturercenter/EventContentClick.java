package com.midebex.cjdg.lecturercenter;

import com.midebex.cjdg.BaseEventEntity;

/**
 * Event: a content item was opened (its click count went up); carries the content's id.
 */
public class EventContentClick extends BaseEventEntity {

    String contentId;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }
}
