/*
 * Fetches one page of unused codes for a store in the background and passes the list and needClear
 * to the launching activity's onKeyListBack.
 */
package com.midebex.cjdg.login;

import android.app.Activity;
import android.os.AsyncTask;

import com.midebex.cjdg.info.ApplyInfo;

import java.util.List;

public class TaskGetCdkeyByShopUnUsed extends
        AsyncTask<Void, Void, List<ApplyInfo>> {
    String page;
    String rows;

    Activity act;
    boolean needClear;
    /**
     * The constructor always overwrites this default, so a null storeId argument reaches the
     * request as null.
     */
    private String storeId = "";

    public TaskGetCdkeyByShopUnUsed(Activity act, String page, String rows,
            String storeId, boolean needClear) {
        this.page = page;
        this.rows = rows;
        this.act = act;
        this.needClear = needClear;
        this.storeId = storeId;
    }

    @Override
    protected List<ApplyInfo> doInBackground(Void... params) {
        return HTTPLogin.getCdkeyByShopUnUsed(page, rows, storeId);
    }

    @Override
    protected void onPostExecute(List<ApplyInfo> result) {
        super.onPostExecute(result);
        // Only ActivityApplyCode and ActivityApplyActivationCode are served; any other activity
        // gets no callback.
        if (act instanceof ActivityApplyCode) {
            ((ActivityApplyCode) act).onKeyListBack(result, needClear);
        } else if (act instanceof ActivityApplyActivationCode) {
            ((ActivityApplyActivationCode) act)
                    .onKeyListBack(result, needClear);
        }
    }

}
