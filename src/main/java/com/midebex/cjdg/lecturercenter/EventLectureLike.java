/*
 * Event object carrying one content id string; it stays null unless setContentId is called.
 */
package com.midebex.cjdg.lecturercenter;

import com.midebex.cjdg.BaseEventEntity;

public class EventLectureLike extends BaseEventEntity {

    String contentId;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }
}
