/*
 * Serializable wrapper around one PopInfoData object, read and written only through its getter and
 * setter.
 */
package com.midebex.cjdg.main;

import java.io.Serializable;

/**
 * 接口返回弹窗数据
 */
public class PopInfo implements Serializable {
    private PopInfoData dataObject;

    public PopInfoData getDataObject() {
        return dataObject;
    }

    public void setDataObject(PopInfoData dataObject) {
        this.dataObject = dataObject;
    }
}
