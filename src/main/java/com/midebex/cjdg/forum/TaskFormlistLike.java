/*
 * BaseTask form of the favour toggle: the four setters fill the arguments, and getResult passes
 * them to HttpForum.addOrDelBbsFavour and returns its Boolean as an Object. Any setter left
 * uncalled leaves a null argument.
 */
package com.midebex.cjdg.forum;

import com.midebex.cjdg.BaseTask;

public class TaskFormlistLike extends BaseTask {
    private String editType;
    private String favourRelId;
    private String favourType;
    private String topicId;

    public void setEditType(String editType) {
        this.editType = editType;
    }

    public void setFavourRelId(String favourRelId) {
        this.favourRelId = favourRelId;
    }

    public void setFavourType(String favourType) {
        this.favourType = favourType;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    @Override
    public Object getResult() {
        return HttpForum.addOrDelBbsFavour(editType, favourRelId, favourType, topicId);
    }
}
