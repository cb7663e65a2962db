/*
 * Loads one commodity by goods id off the main thread through HttpZxing.getGoodsByGoodsId1. It
 * delivers the result to ActivityScanCommodityDetail2.onInfoBack on the main thread.
 */
package com.midebex.cjdg.zxing;

import android.os.AsyncTask;

import com.midebex.cjdg.info.InfoCommodity;

public class TaskGetGoodsByGoodsId extends AsyncTask<Void, Void, InfoCommodity> {
    ActivityScanCommodityDetail2 act;
    String goodsId;

    public TaskGetGoodsByGoodsId(String goodsId, ActivityScanCommodityDetail2 act) {
        this.goodsId = goodsId;
        this.act = act;
    }

    @Override
    protected InfoCommodity doInBackground(Void... params) {
        return HttpZxing.getGoodsByGoodsId1(goodsId);
    }

    @Override
    protected void onPostExecute(InfoCommodity infoCommodity) {
        super.onPostExecute(infoCommodity);
        act.onInfoBack(infoCommodity);
    }
}
