/*
 * Holds a single MeetingBean as the dataObject payload; it is null until set.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class MeetingDetailResponseBean implements Serializable {

    private MeetingBean dataObject;

    public MeetingBean getDataObject() {
        return dataObject;
    }

    public void setDataObject(MeetingBean dataObject) {
        this.dataObject = dataObject;
    }
}
