package com.midebex.cjdg.lecturercenter.douyin.addmain;

import com.midebex.cjdg.BaseEventEntity;

/**
 * Event that carries an edit string through the app's BaseEventEntity event type.
 */
public class EventDouyinInfoEdit extends BaseEventEntity {

    private String edit;

    public String getEdit() {
        return edit;
    }

    public void setEdit(String edit) {
        this.edit = edit;
    }
}
