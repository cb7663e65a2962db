/*
 * Serializable wrapper carrying one WaterConfigBean as dataObject, null until set.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class WaterConfigResponse implements Serializable {

    private WaterConfigBean dataObject;

    public WaterConfigBean getDataObject() {
        return dataObject;
    }

    public void setDataObject(WaterConfigBean dataObject) {
        this.dataObject = dataObject;
    }
}
