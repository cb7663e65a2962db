/*
 * Task that fetches topics matching a search entity; setEntity has to be called before it runs,
 * because getResult passes the entity straight to HttpForum.getTopicList.
 */
package com.midebex.cjdg.forum.topic;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.forum.HttpForum;
import com.midebex.cjdg.info.ForumTopicListRequestEntity;

/**
 * 根据关键字获取话题
 */
public class TaskGetKeyWordTopic extends BaseTask {

    private ForumTopicListRequestEntity entity;


    public void setEntity(ForumTopicListRequestEntity entity) {
        this.entity = entity;
    }

    @Override
    public Object getResult() {
        return HttpForum.getTopicList(entity);
    }
}
