/*
 * Fetches the goods associated with a fabId off the main thread through HttpZxing. It then hands
 * the list, which may be null or empty, to FragmentFourm.onAssoListBack on the main thread.
 */
package com.midebex.cjdg.zxing;

import android.os.AsyncTask;

import com.midebex.cjdg.info.InfoCommodity;

import java.util.List;

public class TaskGetAssoGoodsByFabId extends AsyncTask<Void, Void, List<InfoCommodity>> {
    FragmentFourm fra;
    String fabId;

    public TaskGetAssoGoodsByFabId(String fabId, FragmentFourm fra) {
        this.fabId = fabId;
        this.fra = fra;
    }

    @Override
    protected List<InfoCommodity> doInBackground(Void... params) {
        return HttpZxing.getAssoGoodsByFabId(fabId);
    }

    @Override
    protected void onPostExecute(List<InfoCommodity> infoCommodities) {
        super.onPostExecute(infoCommodities);
        fra.onAssoListBack(infoCommodities);
    }
}
