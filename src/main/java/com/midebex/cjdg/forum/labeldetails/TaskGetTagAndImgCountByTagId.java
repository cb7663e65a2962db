/*
 * Loads a tag's details and image count in the background and delivers the resulting entity to the
 * activity's onLableInfoBack on the main thread; the activity stays referenced from construction
 * until the result arrives.
 */
package com.midebex.cjdg.forum.labeldetails;

import android.os.AsyncTask;

import com.midebex.cjdg.forum.HttpForum;
import com.midebex.cjdg.label.SingleLabelTagEntity;

public class TaskGetTagAndImgCountByTagId extends AsyncTask<Void, Void, SingleLabelTagEntity> {

    String tagId;

    ActivityCustomLabel act;

    public TaskGetTagAndImgCountByTagId(ActivityCustomLabel act, String tagId) {
        super();
        this.act = act;
        this.tagId = tagId;
    }

    @Override
    protected SingleLabelTagEntity doInBackground(Void... params) {

        return HttpForum.getTagAndImgCountByTagId(tagId);
    }

    @Override
    protected void onPostExecute(SingleLabelTagEntity result) {
        super.onPostExecute(result);

        act.onLableInfoBack(result);
    }


}
