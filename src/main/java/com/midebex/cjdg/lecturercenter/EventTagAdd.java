/*
 * Event object that can carry a searched tag, a history tag or both. Nothing here requires either
 * one to be set, so receivers must handle null for each field.
 */
package com.midebex.cjdg.lecturercenter;

import com.midebex.cjdg.BaseEventEntity;
import com.midebex.cjdg.info.LectureHistoryTagBean;
import com.midebex.cjdg.info.LectureSearchTagBean;

public class EventTagAdd extends BaseEventEntity {

    LectureSearchTagBean searchTagBean;
    LectureHistoryTagBean historyTagBean;

    public LectureSearchTagBean getSearchTagBean() {
        return searchTagBean;
    }

    public void setSearchTagBean(LectureSearchTagBean searchTagBean) {
        this.searchTagBean = searchTagBean;
    }

    public LectureHistoryTagBean getHistoryTagBean() {
        return historyTagBean;
    }

    public void setHistoryTagBean(LectureHistoryTagBean historyTagBean) {
        this.historyTagBean = historyTagBean;
    }
}
