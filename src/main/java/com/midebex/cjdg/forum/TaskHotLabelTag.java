/*
 * Loads hot labels in the background via HttpForum.hotLabelTag, given topNum and tagType as
 * strings, and passes the resulting map of label lists, keyed by string, to
 * ActivityLabelAdd.onHotTagBack.
 */
package com.midebex.cjdg.forum;

import android.os.AsyncTask;

import com.midebex.cjdg.labbean.LabelTagModel;

import java.util.List;
import java.util.Map;

public class TaskHotLabelTag extends
        AsyncTask<Void, Void, Map<String, List<LabelTagModel>>> {
    ActivityLabelAdd act;
    String topNum;
    String tagType;

    public TaskHotLabelTag(ActivityLabelAdd act, String topNum, String tagType) {
        this.act = act;
        this.topNum = topNum;
        this.tagType = tagType;
    }

    @Override
    protected Map<String, List<LabelTagModel>> doInBackground(
            Void... params) {
        Map<String, List<LabelTagModel>> result = HttpForum
                .hotLabelTag(topNum, tagType);
        return result;
    }

    @Override
    protected void onPostExecute(
            Map<String, List<LabelTagModel>> result) {
        // The map is forwarded without a null check, and super.onPostExecute is not called.
        act.onHotTagBack(result);
    }
}
