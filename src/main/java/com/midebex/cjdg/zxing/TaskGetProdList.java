/*
 * Fetches a page of goods matching a code and a name off the main thread. On the main thread it
 * passes the list and the needClear flag back to the calling activity.
 */
package com.midebex.cjdg.zxing;

import android.os.AsyncTask;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.info.InfoCommodity;

import java.util.List;

public class TaskGetProdList extends AsyncTask<Void, Void, List<InfoCommodity>> {
    BaseActivity act;
    String page, rows, barCode, name;
    boolean needClear;

    public TaskGetProdList(String code, String name, String page, String rows, BaseActivity act, boolean needClear) {
        this.page = page;
        this.rows = rows;
        this.act = act;
        this.barCode = code;
        this.name = name;
        this.needClear = needClear;
    }

    @Override
    protected List<InfoCommodity> doInBackground(Void... params) {
        return HttpZxing.getGoodsList(barCode, name, page, rows);
    }

    @Override
    protected void onPostExecute(List<InfoCommodity> infoCommodities) {
        super.onPostExecute(infoCommodities);
        // Only an ActivityCommodityList receives the result, and for any other BaseActivity it is
        // dropped.
        if (act instanceof ActivityCommodityList) {
            ((ActivityCommodityList) act).onProdListBack(infoCommodities, needClear);
        }
    }
}
