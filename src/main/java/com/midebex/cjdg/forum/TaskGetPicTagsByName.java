/*
 * Searches labels page by page via HttpForum.getPicTagsByName, filtering by tag name, tag type and
 * findType, and returns the list with needClear to ActivityLabelAdd.onSearchTagsBack.
 */
package com.midebex.cjdg.forum;

import android.os.AsyncTask;

import com.midebex.cjdg.labbean.LabelTagModel;

import java.util.List;

/**
 * 根据标签名称和标签类型分页查询
 */
public class TaskGetPicTagsByName extends AsyncTask<Void, Void, List<LabelTagModel>> {
    String tagName;
    String page;
    String rows;
    ActivityLabelAdd act;
    boolean needClear;
    String tagType;
    String findType;

    /**
     * The constructor's order after act (tagName, tagType, findType, page, rows) matches the HTTP
     * call's order, so the values pass straight through; needClear is never sent and only goes to
     * the callback.
     */
    public TaskGetPicTagsByName(ActivityLabelAdd act, String tagName, String tagType, String findType, String page, String rows,
                                boolean needClear) {
        this.tagName = tagName;
        this.tagType = tagType;
        this.page = page;
        this.rows = rows;
        this.act = act;
        this.needClear = needClear;
        this.findType = findType;
    }

    @Override
    protected List<LabelTagModel> doInBackground(Void... params) {
        List<LabelTagModel> result = HttpForum.getPicTagsByName(tagName, tagType, findType, page, rows);
        return result;
    }

    @Override
    protected void onPostExecute(List<LabelTagModel> result) {
        super.onPostExecute(result);
        act.onSearchTagsBack(result, needClear);
    }

}
