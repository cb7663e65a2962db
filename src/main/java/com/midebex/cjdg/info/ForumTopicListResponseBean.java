/*
 * Wraps the list of ForumTopicResponseBean objects from the topic list interface; dataObject stays
 * null until set.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

/**
 * 云论坛话题集合接口返回
 */

public class ForumTopicListResponseBean implements Serializable {


    private List<ForumTopicResponseBean> dataObject;

    public List<ForumTopicResponseBean> getDataObject() {
        return dataObject;
    }

    public void setDataObject(List<ForumTopicResponseBean> dataObject) {
        this.dataObject = dataObject;
    }




}
