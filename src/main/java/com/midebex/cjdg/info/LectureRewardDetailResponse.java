/*
 * Carries one LectureRewardDetailObj under dataObject, so the reward detail items are read as
 * getDataObject().getList().
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class LectureRewardDetailResponse implements Serializable {
    private LectureRewardDetailObj dataObject;

    public LectureRewardDetailObj getDataObject() {
        return dataObject;
    }

    public void setDataObject(LectureRewardDetailObj dataObject) {
        this.dataObject = dataObject;
    }
}
