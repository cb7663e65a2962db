/*
 * Wraps the single ForumTopicResponseBean returned after publishing a topic; dataObject stays null
 * until set.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

/**
 * 云论坛发布话题返回
 */

public class ForumTopicCreateResponseBean implements Serializable {

    private ForumTopicResponseBean dataObject;

    public ForumTopicResponseBean getDataObject() {
        return dataObject;
    }

    public void setDataObject(ForumTopicResponseBean dataObject) {
        this.dataObject = dataObject;
    }
}
