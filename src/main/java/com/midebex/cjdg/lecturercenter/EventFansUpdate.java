/*
 * Event object carrying a content id and a fans flag string; both are set by the sender through
 * the setters and stay null until then.
 */
package com.midebex.cjdg.lecturercenter;

import com.midebex.cjdg.BaseEventEntity;

/**
 * 粉丝总数变化
 */
public class EventFansUpdate extends BaseEventEntity {
    private String contentId;
    private String fansFlag;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getFansFlag() {
        return fansFlag;
    }

    public void setFansFlag(String fansFlag) {
        this.fansFlag = fansFlag;
    }
}
