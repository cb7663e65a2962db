/*
 * Queries one page of goods in the background through HttpForum.getGoodsList, by scanned bar code
 * and name, and hands the LabelTagModel list with needClear to ActivityLabelAdd.onSearchTagsBack.
 */
package com.midebex.cjdg.forum;

import android.os.AsyncTask;

import com.midebex.cjdg.labbean.LabelTagModel;

import java.util.List;

/**
 * 分页查询商品列表
 */
public class TaskGetGoodsList extends AsyncTask<Void, Void, List<LabelTagModel>> {

    String name;
    String page;
    String rows;
    ActivityLabelAdd act;
    boolean needClear;
    String scanBarCode;

    public TaskGetGoodsList(ActivityLabelAdd act, String scanBarCode, String name, String page, String rows,
                            boolean needClear) {
        this.act = act;
        this.name = name;
        this.page = page;
        this.rows = rows;
        this.needClear = needClear;
        this.scanBarCode = scanBarCode;
    }

    @Override
    protected List<LabelTagModel> doInBackground(Void... params) {
        List<LabelTagModel> result = HttpForum.getGoodsList(scanBarCode, name, page, rows);
        return result;
    }

    @Override
    protected void onPostExecute(List<LabelTagModel> result) {
        super.onPostExecute(result);
        // TaskGetPicTagsByName uses the same callback, so both searches feed one result handler;
        // needClear passes through unchanged and is never sent with the request.
        act.onSearchTagsBack(result, needClear);
    }

}
