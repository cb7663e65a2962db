/*
 * Wraps the list of ForumSquareTopicBean objects from the square topic interface; dataObject stays
 * null until set.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

/**
 * 云论坛广场话题集合接口返回
 */

public class ForumSquareTopicResponse implements Serializable {

    private List<ForumSquareTopicBean> dataObject;


    public List<ForumSquareTopicBean> getDataObject() {
        return dataObject;
    }

    public void setDataObject(List<ForumSquareTopicBean> dataObject) {
        this.dataObject = dataObject;
    }
}
