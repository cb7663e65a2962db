/*
 * Wraps the list of HomeTouTiaoBean items for switching headlines; dataObject stays null until
 * set.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

/**
 * 首页切换头条
 */

public class HomeTouTiaoResponse implements Serializable  {

    private List<HomeTouTiaoBean> dataObject;

    public List<HomeTouTiaoBean> getDataObject() {
        return dataObject;
    }

    public void setDataObject(List<HomeTouTiaoBean> dataObject) {
        this.dataObject = dataObject;
    }
}
