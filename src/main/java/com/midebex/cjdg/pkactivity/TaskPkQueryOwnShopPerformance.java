/*
 * Queries a page of performance data for a PK through HttpPkRequest1.getOwnShopPerformance. The
 * query uses index type, date type, PK id, page, player id, org id and index id. The two
 * constructors fill different subsets: the activity form leaves orgId and indexId null, while the
 * fragment form sets every field. Only a FragmentPkOwnShopPerformance owner receives the result,
 * together with needClear.
 */
package com.midebex.cjdg.pkactivity;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.BaseFragment;

/**
 *
 * 此类描述的是：获取自己组的排名
 */
public class TaskPkQueryOwnShopPerformance extends BaseAsycTask<Void, Void, PKOwnShopPerformanceInfo> {

    BaseActivity ba;
    /**
     * Any field the chosen constructor does not set stays null and is still passed to the request.
     */
    String indexType,dateType , pkId , pageIndex , playerId , orgId,indexId;
    boolean needClear;
    BaseFragment bf;

    public TaskPkQueryOwnShopPerformance(BaseActivity ba, String indexType,String dateType , String pkId ,String pageIndex , boolean needClear,
                                         String playerId){
        this.ba = ba;
        this.indexType = indexType;
        this.dateType = dateType;
        this.pkId = pkId;
        this.pageIndex = pageIndex;
        this.needClear = needClear;
        this.playerId = playerId;
    }

    public TaskPkQueryOwnShopPerformance(BaseFragment bf, String indexType, String dateType , String pkId ,
                                         String orgId , String pageIndex , boolean needClear,
                                         String playerId,String indexId){
        this.bf = bf;
        this.indexType = indexType;
        this.dateType = dateType;
        this.pkId = pkId;
        this.pageIndex = pageIndex;
        this.orgId = orgId;
        this.needClear = needClear;
        this.playerId = playerId;
        this.indexId = indexId;
    }

    @Override
    protected PKOwnShopPerformanceInfo doInBackground(Void... params) {
        // The request takes pageIndex and playerId before orgId and indexId, an order that differs
        // from the fragment constructor's parameters, so match by name when changing either.
        return HttpPkRequest1.getOwnShopPerformance(indexType,dateType,pkId, pageIndex , playerId  , orgId,indexId);
    }

    @Override
    protected void onPostExecute(PKOwnShopPerformanceInfo result) {
        super.onPostExecute(result);
        // A fragment of any other type gets no callback.
        if (bf != null) {
            if (bf instanceof FragmentPkOwnShopPerformance) {
                ((FragmentPkOwnShopPerformance)bf).onOwnShopPerformanceReturn(result, needClear);
            }
        }
    }
}
