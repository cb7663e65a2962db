/*
 * Serializable wrapper whose dataObject holds a list of ActivityPreviewBean, which is null until
 * setDataObject is called.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;


public class ActivityPreviewResponseBean implements Serializable{


    private List<ActivityPreviewBean> dataObject;

    public List<ActivityPreviewBean> getDataObject() {
        return dataObject;
    }

    public void setDataObject(List<ActivityPreviewBean> dataObject) {
        this.dataObject = dataObject;
    }
}
