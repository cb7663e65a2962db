/*
 * Fetches the watermark permission as a Boolean with HttpDouyin.column_getWatermarkAuth in the
 * background. onPostExecute hands it back only when the activity given at construction is an
 * ActivityDouyinMain. Any other BaseActivity may be passed in, and the call still runs, but
 * nothing is delivered to it.
 */
package com.midebex.cjdg.lecturercenter.douyin;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.lecturercenter.douyin.addmain.ActivityDouyinMain;
import com.midebex.cjdg.lecturercenter.douyin.addmain.ActivityDouyinPagerSearch;

public class TaskColumnGetWatermarkAuth extends BaseAsycTask<Void, Void, Boolean> {

    BaseActivity act;
    public TaskColumnGetWatermarkAuth(BaseActivity act) {
        this.act = act;
    }

    @Override
    protected Boolean doInBackground(Void... v) {
        return HttpDouyin.column_getWatermarkAuth();
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // ActivityDouyinPager2 and ActivityDouyinPagerSearch now only host FragmentPlayDouyin and
        // take no result, so only ActivityDouyinMain receives it.
        if(this.act instanceof ActivityDouyinMain){
            ((ActivityDouyinMain)act).onResultBack(result);
        }

    }

}
