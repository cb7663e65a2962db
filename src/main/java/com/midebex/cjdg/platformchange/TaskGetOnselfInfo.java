/*
 * Task that fetches the user's achievement data for one acmtType in doInBackground and hands the
 * result, which is null on failure, to the activity if that activity is an ActivityPlatformChange.
 */
package com.midebex.cjdg.platformchange;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;

public class TaskGetOnselfInfo extends BaseAsycTask<Void, Void, PlatformOnselfInfo> {
    private BaseActivity activity;
    private String acmtType;

    public TaskGetOnselfInfo(BaseActivity activity, String acmtType) {
        super();
        this.activity = activity;
        this.acmtType = acmtType;
       }

    @Override
    protected PlatformOnselfInfo doInBackground(Void... params) {
        return HttpPlatform.getOnSelfAchieveMent(acmtType);
    }

    @Override
    protected void onPostExecute(PlatformOnselfInfo result) {
        super.onPostExecute(result);
        // Any other activity type receives nothing, and a null activity also fails this instanceof
        // check.
        if (activity instanceof ActivityPlatformChange) {
            ((ActivityPlatformChange)activity).returnOnselfData(result);
        }
    }
}
