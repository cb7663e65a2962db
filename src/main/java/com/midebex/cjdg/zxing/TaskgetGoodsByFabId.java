/*
 * Loads one commodity by fabId off the main thread through HttpZxing.getGoodsByFABId. It delivers
 * the result to ActivityScanCommodityDetail2.onInfoBack, the same callback TaskGetGoodsByGoodsId
 * uses.
 */
package com.midebex.cjdg.zxing;

import android.os.AsyncTask;

import com.midebex.cjdg.info.InfoCommodity;

public class TaskgetGoodsByFabId extends AsyncTask<Void, Void, InfoCommodity> {
    ActivityScanCommodityDetail2 act;
    String fabId;

    public TaskgetGoodsByFabId(String fabId, ActivityScanCommodityDetail2 act) {
        this.fabId = fabId;
        this.act = act;
    }

    @Override
    protected InfoCommodity doInBackground(Void... params) {
        return HttpZxing.getGoodsByFABId(fabId);
    }

    @Override
    protected void onPostExecute(InfoCommodity infoCommodity) {
        super.onPostExecute(infoCommodity);
        act.onInfoBack(infoCommodity);
    }
}
