/*
 * Wraps the list of ForumSquareRecommendTopicBean objects from the recommended-topic interface;
 * the getter returns the stored list itself.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

/**
 * 云论坛广场推荐话题集合接口返回
 */

public class ForumSquareRecommendTopicResponse implements Serializable {

    private List<ForumSquareRecommendTopicBean> dataObject;


    public List<ForumSquareRecommendTopicBean> getDataObject() {
        return dataObject;
    }

    public void setDataObject(List<ForumSquareRecommendTopicBean> dataObject) {
        this.dataObject = dataObject;
    }
}
