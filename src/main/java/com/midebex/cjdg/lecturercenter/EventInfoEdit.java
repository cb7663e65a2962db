/*
 * Event object carrying one infoEdit string, which stays null until the sender sets it.
 */
package com.midebex.cjdg.lecturercenter;

import com.midebex.cjdg.BaseEventEntity;

public class EventInfoEdit extends BaseEventEntity {
    private String infoEdit;

    public String getInfoEdit() {
        return infoEdit;
    }

    public void setInfoEdit(String infoEdit) {
        this.infoEdit = infoEdit;
    }
}
