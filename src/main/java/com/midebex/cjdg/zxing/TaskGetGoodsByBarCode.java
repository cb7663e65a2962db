/*
 * Looks up a commodity by bar code off the main thread. It passes the result unchanged to
 * CaptureActivity.onInfoback on the main thread.
 */
package com.midebex.cjdg.zxing;

import android.os.AsyncTask;

import com.midebex.cjdg.info.InfoCommodity;

public class TaskGetGoodsByBarCode extends AsyncTask<Void, Void, InfoCommodity> {
    CaptureActivity act;
    String barCode;

    public TaskGetGoodsByBarCode(String barCode, CaptureActivity act) {
        this.barCode = barCode;
        this.act = act;
    }

    @Override
    protected InfoCommodity doInBackground(Void... params) {
        return HttpZxing.getGoodsByBarCode(barCode);
    }

    @Override
    protected void onPostExecute(InfoCommodity infoCommodity) {
        super.onPostExecute(infoCommodity);
        act.onInfoback(infoCommodity);
    }
}
