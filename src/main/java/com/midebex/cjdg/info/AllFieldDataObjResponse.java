/*
 * Serializable wrapper whose dataObject field carries a list of AllFieldDataObjBean, which is null
 * until setDataObject runs.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;


public class AllFieldDataObjResponse implements Serializable{

    private List<AllFieldDataObjBean> dataObject;

    public List<AllFieldDataObjBean> getDataObject() {
        return dataObject;
    }

    public void setDataObject(List<AllFieldDataObjBean> dataObject) {
        this.dataObject = dataObject;
    }
}
