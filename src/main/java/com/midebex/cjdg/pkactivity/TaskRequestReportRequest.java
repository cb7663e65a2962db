/*
 * Fetches report details for a PK, a player and an index type. The list goes to an
 * ActivityMyTerm1v1Details or an ActivityMyTermRankingDetails; a null or other activity gets
 * nothing.
 */
package com.midebex.cjdg.pkactivity;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;

import java.util.List;

public class TaskRequestReportRequest extends
        BaseAsycTask<Void, Void, List<PkMyTermReportInfo>> {
    private BaseActivity ba;
    private String pkId;
    private String playerId;
    private String indexType;

    public TaskRequestReportRequest(BaseActivity ba, String pkId, String playerId, String indexType) {
        this.ba = ba;
        this.pkId = pkId;
        this.playerId = playerId;
        this.indexType = indexType;
    }

    @Override
    protected List<PkMyTermReportInfo> doInBackground(Void... params) {
        // The three strings go to the server unchanged, in constructor order.
        return HttpPkRequest1.queryReportDetails(pkId, playerId, indexType);
    }

    @Override
    protected void onPostExecute(List<PkMyTermReportInfo> result) {
        super.onPostExecute(result);
        if (ba != null) {
            // ActivityMyTerm1v1Details is tested first, so an object of both types would only get
            // that callback.
            if (ba instanceof ActivityMyTerm1v1Details) {
                ((ActivityMyTerm1v1Details) ba).onReportReturn(result);
            }else if(ba instanceof ActivityMyTermRankingDetails){
                ((ActivityMyTermRankingDetails) ba).onReportReturn(result);
            }
        }
    }

}
