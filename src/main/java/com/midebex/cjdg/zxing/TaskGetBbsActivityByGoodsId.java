/*
 * Fetches one page of forum posts for a goods id off the main thread. It passes the result,
 * possibly null, to FragmentFourm.onListBack on the main thread.
 */
package com.midebex.cjdg.zxing;

import android.os.AsyncTask;

import com.midebex.cjdg.info.FourmInfo;

import java.util.List;

public class TaskGetBbsActivityByGoodsId extends AsyncTask<Void, Void, List<FourmInfo>> {
    FragmentFourm fra;
    /**
     * page and rows go as strings straight into the HTTP call, and FragmentFourm always asks for
     * "10" rows.
     */
    String goodsId, page, rows;

    public TaskGetBbsActivityByGoodsId(String goodsId, String page, String rows, FragmentFourm fra) {
        this.goodsId = goodsId;
        this.page = page;
        this.rows = rows;
        this.fra = fra;
    }

    @Override
    protected List<FourmInfo> doInBackground(Void... params) {
        return HttpZxing.getBbsActivityByGoodsId(goodsId, page, rows);
    }

    @Override
    protected void onPostExecute(List<FourmInfo> fourmInfos) {
        super.onPostExecute(fourmInfos);
        fra.onListBack(fourmInfos);
    }
}
