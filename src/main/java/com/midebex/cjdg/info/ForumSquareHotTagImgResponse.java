/*
 * Wraps the list of ForumSquareHotTagImgBean objects for the square's top carousel; dataObject
 * stays null until set.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

/**
 * 云论坛广场顶部轮播图detail
 */

public class ForumSquareHotTagImgResponse implements Serializable {

    private List<ForumSquareHotTagImgBean> dataObject;


    public List<ForumSquareHotTagImgBean> getDataObject() {
        return dataObject;
    }

    public void setDataObject(List<ForumSquareHotTagImgBean> dataObject) {
        this.dataObject = dataObject;
    }
}
