/*
 * Fetches shop details for shopId in the background via HttpForum.getOneselfShopDetails.
 * onPostExecute passes the result only to an ActivityOnselfShopDetail, and it calls infoReturn
 * before the superclass's onPostExecute rather than after it.
 */
package com.midebex.cjdg.forum;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;

public class TaskGetOnselfShopDetails extends
        BaseAsycTask<Void, Void, OnSelfShopDetailsInfo> {
    private String shopId;
    private BaseActivity ba;

    public TaskGetOnselfShopDetails(BaseActivity ba, String shopId) {
        this.ba = ba;
        this.shopId = shopId;
    }

    @Override
    protected OnSelfShopDetailsInfo doInBackground(Void... params) {
        OnSelfShopDetailsInfo info = HttpForum.getOneselfShopDetails(shopId);
        return info;
    }

    @Override
    protected void onPostExecute(OnSelfShopDetailsInfo result) {
        if (ba instanceof ActivityOnselfShopDetail) {
            ((ActivityOnselfShopDetail) ba).infoReturn(result);
        }
        super.onPostExecute(result);
    }
}
