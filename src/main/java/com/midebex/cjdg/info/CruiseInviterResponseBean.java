/*
 * Serializable wrapper whose dataObject carries the list of CruiseInviterBean records, which is
 * null until setDataObject is called.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;


public class CruiseInviterResponseBean implements Serializable{

    private List<CruiseInviterBean> dataObject;

    public List<CruiseInviterBean> getDataObject() {
        return dataObject;
    }

    public void setDataObject(List<CruiseInviterBean> dataObject) {
        this.dataObject = dataObject;
    }
}
