/*
 * Carries one area's submitted data as three package-private strings: the area id, a description,
 * and feedbackMaterialS, whose content format is not defined here. Each field starts null and
 * changes only through its setter or direct access from the same package.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class ExhibitImgAreaSubmitData implements Serializable{

    String feedbackMaterialS;
    String feedbackDesc;
    String areaId;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getFeedbackDesc() {
        return feedbackDesc;
    }

    public void setFeedbackDesc(String feedbackDesc) {
        this.feedbackDesc = feedbackDesc;
    }

    public String getFeedbackMaterialS() {
        return feedbackMaterialS;
    }

    public void setFeedbackMaterialS(String feedbackMaterialS) {
        this.feedbackMaterialS = feedbackMaterialS;
    }
}
