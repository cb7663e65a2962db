/*
 * Holds one MeetingSignListBean payload under dataObject, which is null until setDataObject has
 * been called.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class MeetingSignListResponse  implements Serializable {
    private MeetingSignListBean dataObject;

    public MeetingSignListBean getDataObject() {
        return dataObject;
    }

    public void setDataObject(MeetingSignListBean dataObject) {
        this.dataObject = dataObject;
    }
}
