/*
 * Top level of the archive reply: dataObject holds a PkSingleDetailObj, whose data holds the
 * PkSingleDetailBean.
 */
package com.midebex.cjdg.pkactivity;

import java.io.Serializable;

/**
 * 小指标存档 Response
 */
public class PkSingleDetailResponse implements Serializable {
    private PkSingleDetailObj dataObject;

    public PkSingleDetailObj getDataObject() {
        return dataObject;
    }

    public void setDataObject(PkSingleDetailObj dataObject) {
        this.dataObject = dataObject;
    }
}
