/*
 * Async task that fetches screenshot settings over HTTP on a background thread and passes the
 * resulting ScreenShotInfo to the BaseActivity given to its constructor. When the task is built
 * with the application instead, baseActivity stays null and onPostExecute delivers nothing.
 */
package com.midebex.cjdg.applacation;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.main.HttpMain;
import com.midebex.cjdg.main.ScreenShotInfo;

public class TaskScreenShotDo extends BaseAsycTask<Void, Void, ScreenShotInfo> {
    private CjdgApplacation cjdgApplacation;
    private BaseActivity baseActivity;


    public TaskScreenShotDo(CjdgApplacation cjdgApplacation) {
        this.cjdgApplacation = cjdgApplacation;
    }

    public TaskScreenShotDo(BaseActivity aty) {
        baseActivity = aty;
    }

    @Override
    protected ScreenShotInfo doInBackground(Void... params) {
        // Whatever HttpMain returns, null included, reaches onPostExecute unchanged.
        return HttpMain.screenShotListern();
    }

    @Override
    protected void onPostExecute(ScreenShotInfo screenShotInfo) {
        super.onPostExecute(screenShotInfo);

        if(baseActivity != null && baseActivity instanceof BaseActivity){
            baseActivity.getScreenShopListern(screenShotInfo);
        }
    }
}
