/*
 * Wraps a MeetingListBean under dataObject, so the meeting rows are read as
 * getDataObject().getRows().
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class MeetingListResponseBean implements Serializable {

    private MeetingListBean dataObject;

    public MeetingListBean getDataObject() {
        return dataObject;
    }

    public void setDataObject(MeetingListBean dataObject) {
        this.dataObject = dataObject;
    }
}
