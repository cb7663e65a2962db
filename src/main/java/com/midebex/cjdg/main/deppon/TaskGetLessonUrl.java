/*
 * Fetches the lesson address in the background with HttpDeppon.getLessonUrl. A non-null address is
 * stored in the shared config, and then the result, which may be null, is passed to the fragment
 * when one was supplied.
 */
package com.midebex.cjdg.main.deppon;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.util.utilmanager.UserManager;

public class TaskGetLessonUrl extends BaseAsycTask<Void, Void, BaseDepponInfo<String>> {
    private FragmentCourseCenterDeppon fra;

    public TaskGetLessonUrl() {
    }

    public TaskGetLessonUrl(FragmentCourseCenterDeppon fra) {
        this.fra = fra;
    }

    @Override
    protected BaseDepponInfo<String> doInBackground(Void... params) {
        return HttpDeppon.getLessonUrl();
    }

    @Override
    protected void onPostExecute(BaseDepponInfo<String> result) {
        super.onPostExecute(result);
        if (result != null && result.getResult() != null) {
            UserManager.getConfig().setDepponCourseUrl(result.getResult());
        }
        if (fra != null) {
            fra.onUrlBack(result);
        }
    }

}
