/*
 * Runs a bar-code filtered goods query for a given page and row count off the main thread. It
 * hands the list, with the needclean flag, to ActivityCommodityList.onProdListBack on the main
 * thread.
 */
package com.midebex.cjdg.zxing;

import android.os.AsyncTask;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.info.InfoCommodity;

import java.util.List;

public class TaskGetListByFilter extends AsyncTask<Void, Void, List<InfoCommodity>> {
    private String page, rows, barCode;
    private BaseActivity bs;
    private boolean needclean;

    public TaskGetListByFilter(ActivityCommodityList bs, String page, String rows, String barCode, boolean needclean) {
        this.barCode = barCode;
        this.page = page;
        this.rows = rows;
        this.bs = bs;
        this.needclean = needclean;
    }

    @Override
    protected List<InfoCommodity> doInBackground(Void... params) {
        return HttpZxing.getListByFilter(barCode, page, rows);
    }

    @Override
    protected void onPostExecute(List<InfoCommodity> infoCommodities) {
        // The cast below holds because the constructor only accepts an ActivityCommodityList, even
        // though the field is typed BaseActivity.
        super.onPostExecute(infoCommodities);
        ((ActivityCommodityList) bs).onProdListBack(infoCommodities, needclean);
    }
}
