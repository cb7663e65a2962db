/*
 * Claims one prize for a PK in the background through HttpPkRequest1.getHoronReward, keyed by pkId
 * and prizeId. Afterwards it calls getReward on an Activity1v1RewardList owner.
 */
package com.midebex.cjdg.pkactivity;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;

/**
 *
 * 此类描述的是：Pk-领取获奖
 */
public class TaskGetReward extends BaseAsycTask<Void, Void, Boolean> {

    private BaseActivity ba;
    private String pkId;
    private String prizeId;

    public TaskGetReward(BaseActivity ba,String pkId,String prizeId){
        this.ba = ba;
        this.pkId= pkId;
        this.prizeId = prizeId;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return HttpPkRequest1.getHoronReward(pkId,prizeId);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // The callback takes no arguments, so it runs alike for a true, false or null result.
        if (ba != null && ba instanceof Activity1v1RewardList) {
            ((Activity1v1RewardList)ba).getReward(); //领取1v1奖励
        }
    }
}
