/*
 * Background task whose result is the server's reply to creating a topic named by the keyword set
 * before it runs.
 */
package com.midebex.cjdg.forum.topic;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.forum.HttpForum;

/**
 * 创建一个话题
 */
public class TaskCreateTopic extends BaseTask {

    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public Object getResult() {
        return HttpForum.createTopic(keyword);
    }
}
