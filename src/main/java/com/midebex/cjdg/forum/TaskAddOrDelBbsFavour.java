/*
 * Adds or removes a favour in the background by passing editType, favourRelId, favourType and
 * topicId to HttpForum.addOrDelBbsFavour as given, without checks. onPostExecute only calls the
 * superclass, so this class does not pass the Boolean outcome on to anyone.
 */
package com.midebex.cjdg.forum;

import com.midebex.cjdg.BaseAsycTask;

public class TaskAddOrDelBbsFavour extends BaseAsycTask<Void, Void, Boolean> {

    ActivityForumDetail act;
    String editType;
    String favourRelId;
    String favourType;
    String topicId;

    public TaskAddOrDelBbsFavour(ActivityForumDetail act, String editType,
                                 String favourRelId, String favourType, String topicId) {
        this.act = act;
        this.editType = editType;
        this.favourRelId = favourRelId;
        this.favourType = favourType;
        this.topicId = topicId;

    }

    @Override
    protected Boolean doInBackground(Void... params) {
        Boolean result = HttpForum.addOrDelBbsFavour(editType, favourRelId,
                favourType, topicId);
        return result;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
    }

}
