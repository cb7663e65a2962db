/*
 * Event object carrying a LectureCenterDetailBean to its receivers; the bean stays null until
 * setDetailBean is called.
 */
package com.midebex.cjdg.lecturercenter;

import com.midebex.cjdg.BaseEventEntity;
import com.midebex.cjdg.info.LectureCenterDetailBean;

public class EventVideoListRefresh extends BaseEventEntity {

    private LectureCenterDetailBean detailBean;

    public EventVideoListRefresh() {
        super();
    }

    public LectureCenterDetailBean getDetailBean() {
        return detailBean;
    }

    public void setDetailBean(LectureCenterDetailBean detailBean) {
        this.detailBean = detailBean;
    }
}
