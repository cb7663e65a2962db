/*
 * Loads content types with HttpDouyin.content_type in the background and passes them to the
 * ActivityDouyinAdd given at construction.
 */
package com.midebex.cjdg.lecturercenter.douyin;

import com.midebex.cjdg.BaseAsycTask;

import java.util.List;

public class TaskContentType extends BaseAsycTask<Void, Void, List<InfoFenlei>> {

    ActivityDouyinAdd act;
    public TaskContentType(ActivityDouyinAdd act) {
        this.act = act;
    }

    @Override
    protected List<InfoFenlei> doInBackground(Void... v) {
        return HttpDouyin.content_type();
    }

    @Override
    protected void onPostExecute(List<InfoFenlei> result) {
        super.onPostExecute(result);
        // No null check here, so a failed fetch hands null to onListBack.
        act.onListBack(result);
    }

}
