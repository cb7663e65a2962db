/*
 * Wraps the list of ForumMessageBean objects returned by the message interface; dataObject stays
 * null until set.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

/**
 * 云论坛消息接口返回
 */

public class ForumMessageResponseBean implements Serializable {

    private List<ForumMessageBean> dataObject;

    public List<ForumMessageBean> getDataObject() {
        return dataObject;
    }

    public void setDataObject(List<ForumMessageBean> dataObject) {
        this.dataObject = dataObject;
    }
}
