/*
 * Requests one page of the PK reward list for a given PK id in the background through
 * HttpPkRequest1.getPkRewardList. It passes the list, with needClear, to Activity1v1RewardList's
 * pkRewardListReturn; any other activity type gets no callback.
 */
package com.midebex.cjdg.pkactivity;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;

import java.util.List;

/**
 *
 * 此类描述的是：Pk-获取获奖列表
 */
public class TaskGetPkReWardList extends BaseAsycTask<Void, Void, List<PKRewardListInfo>> {

    private BaseActivity ba;
    private String pkId;
    /**
     * Fixed at ten rows per request; callers choose only pageIndex.
     */
    private String pageSize = "10";
    private String pageIndex;
    private boolean needClear;

    public TaskGetPkReWardList(BaseActivity ba,String pkId,String pageIndex,boolean needClear){
        this.ba = ba;
        this.pkId = pkId;
        this.pageIndex = pageIndex;
        this.needClear = needClear;
    }

    @Override
    protected List<PKRewardListInfo> doInBackground(Void... params) {
        // The argument order for the request is pkId, pageIndex, pageSize.
        return HttpPkRequest1.getPkRewardList(pkId,pageIndex,pageSize);
    }

    @Override
    protected void onPostExecute(List<PKRewardListInfo> result) {
        super.onPostExecute(result);
        if (ba != null) {
            if (ba instanceof Activity1v1RewardList) {
                ((Activity1v1RewardList)ba).pkRewardListReturn(result, needClear);
            }
        }
    }
}
