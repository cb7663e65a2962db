/*
 * Loads the lecture configuration, a map from Integer keys to InfoLectureConfig, with
 * HttpDouyin.config_getConfig. It passes the map to the ActivityDouyinAdd given at construction.
 */
package com.midebex.cjdg.lecturercenter.douyin;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.info.InfoLectureConfig;

import java.util.Map;

public class TaskConfigGetConfig extends BaseAsycTask<Void, Void, Map<Integer, InfoLectureConfig>> {

    ActivityDouyinAdd act;
    public TaskConfigGetConfig(ActivityDouyinAdd act) {
        this.act = act;
    }

    @Override
    protected Map<Integer, InfoLectureConfig> doInBackground(Void... v) {
        return HttpDouyin.config_getConfig();
    }

    @Override
    protected void onPostExecute(Map<Integer, InfoLectureConfig> result) {
        super.onPostExecute(result);
        // A null map is dropped here, so onConfigBack only ever sees a non-null map and the
        // activity keeps its previous state.
        if (result == null) {
            return;
        }
        act.onConfigBack(result);

    }

}
