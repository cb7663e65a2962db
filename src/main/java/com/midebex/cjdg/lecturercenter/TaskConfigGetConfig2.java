/*
 * Fetches the Integer-keyed map of InfoLectureConfig from HttpLectureCenter.config_getConfig in
 * doInBackground. The ActivityLectureAdd given to the constructor is stored in act, and
 * onPostExecute only calls the base implementation with the map.
 */
package com.midebex.cjdg.lecturercenter;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.info.InfoLectureConfig;

import java.util.Map;

public class TaskConfigGetConfig2 extends
                BaseAsycTask<Void, Void, Map<Integer, InfoLectureConfig>> {

    ActivityLectureAdd act;

    public TaskConfigGetConfig2(ActivityLectureAdd act) {
        this.act = act;
    }

    @Override
    protected Map<Integer, InfoLectureConfig> doInBackground(Void... params) {
        return HttpLectureCenter.config_getConfig();
    }

    @Override
    protected void onPostExecute(Map<Integer, InfoLectureConfig> result) {
        super.onPostExecute(result);
    }
}
