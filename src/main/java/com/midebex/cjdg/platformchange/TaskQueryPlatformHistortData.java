/*
 * Task that fetches one page of the user's claimed-score history in doInBackground and passes the
 * result, together with needClear, to an ActivityPlatformIntegralHistory.
 */
package com.midebex.cjdg.platformchange;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;

public class TaskQueryPlatformHistortData extends BaseAsycTask<Void, Void, PlatformAlreadyGetSorceInfo> {
    private BaseActivity activity;
    private String acmtType,timeType;
    /**
     * Passed through unchanged to onDataReturn; the task itself never reads it.
     */
    private boolean needClear;
    private int page,rows;

    public TaskQueryPlatformHistortData(BaseActivity activity,String acmtType,String timeType,boolean needClear,int page,int rows) {
        super();
        this.activity = activity;
        this.acmtType = acmtType;
        this.timeType = timeType;
        this.needClear = needClear;
        this.page = page;
        this.rows = rows;
       }
    @Override
    protected PlatformAlreadyGetSorceInfo doInBackground(Void... params) {
        return HttpPlatform.queryAlreadyGetScore(acmtType,timeType,page,rows);
    }

    @Override
    protected void onPostExecute(PlatformAlreadyGetSorceInfo result) {
        super.onPostExecute(result);
        // The result is null when the request failed; other activity types, or a null activity,
        // receive nothing.
        if (activity instanceof ActivityPlatformIntegralHistory) {
            ((ActivityPlatformIntegralHistory)activity).onDataReturn(result,needClear);
        }
    }
}
