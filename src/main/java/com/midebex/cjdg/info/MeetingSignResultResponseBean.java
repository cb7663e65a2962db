/*
 * Holds one MeetingSignResultBean payload under dataObject; getDataObject returns null until it is
 * set.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class MeetingSignResultResponseBean implements Serializable {
    private MeetingSignResultBean dataObject;

    public MeetingSignResultBean getDataObject() {
        return dataObject;
    }

    public void setDataObject(MeetingSignResultBean dataObject) {
        this.dataObject = dataObject;
    }
}
