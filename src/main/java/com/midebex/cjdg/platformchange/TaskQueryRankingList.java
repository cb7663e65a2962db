/*
 * Task that fetches the score ranking for one acmtType and timeType in doInBackground and passes
 * it, with needClear, to an ActivityPlatformChange.
 */
package com.midebex.cjdg.platformchange;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;

public class TaskQueryRankingList extends BaseAsycTask<Void, Void, PlatformChangeScoreRankingList> {
    private BaseActivity activity;
    private String acmtType,timeType;
    /**
     * Passed through unchanged to onReturnPlatformRankingData; the task itself never reads it.
     */
    private boolean needClear;

    public TaskQueryRankingList(BaseActivity activity,String acmtType,String timeType,boolean needClear) {
        super();
        this.activity = activity;
        this.acmtType = acmtType;
        this.timeType = timeType;
        this.needClear = needClear;
       }
    @Override
    protected PlatformChangeScoreRankingList doInBackground(Void... params) {
        return HttpPlatform.queryPlatformScoreList(acmtType,timeType);
    }
    @Override
    protected void onPostExecute(PlatformChangeScoreRankingList result) {
        super.onPostExecute(result);
        // The result is null when the request failed; any other activity type receives nothing.
        if (activity instanceof ActivityPlatformChange) {
            ((ActivityPlatformChange)activity).onReturnPlatformRankingData(result,needClear);
        }
    }
}
