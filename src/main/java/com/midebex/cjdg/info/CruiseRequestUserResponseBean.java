/*
 * Serializable wrapper whose dataObject field holds a list of CruiseRequestUserBean entries; it is
 * null until setDataObject runs.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;


public class CruiseRequestUserResponseBean implements Serializable{

    private List<CruiseRequestUserBean> dataObject;

    public List<CruiseRequestUserBean> getDataObject() {
        return dataObject;
    }

    public void setDataObject(List<CruiseRequestUserBean> dataObject) {
        this.dataObject = dataObject;
    }
}
