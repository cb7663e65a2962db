/*
 * Task whose result is the hot-topic list from HttpForum.getHot; it needs no input.
 */
package com.midebex.cjdg.forum.topic;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.forum.HttpForum;

/**
 * 获取热门话题列表
 */
public class TaskGetHotTopicList extends BaseTask {


    @Override
    public Object getResult() {
        return HttpForum.getHot();
    }
}
