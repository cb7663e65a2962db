/*
 * Requests a new code from the server in the background and delivers the resulting ApplyInfo to
 * whichever of two activity types launched the task.
 */
package com.midebex.cjdg.login;

import android.app.Activity;
import android.os.AsyncTask;

import com.midebex.cjdg.info.ApplyInfo;

/**
 * 申请金蛋code码
 */
public class TaskCreateCdkeyByShop extends AsyncTask<Void, Void, ApplyInfo> {
    Activity act;

    public TaskCreateCdkeyByShop(Activity act) {
        this.act = act;
    }

    @Override
    protected ApplyInfo doInBackground(Void... params) {
        return HTTPLogin.createCdkeyByShop();
    }

    @Override
    protected void onPostExecute(ApplyInfo result) {
        super.onPostExecute(result);
        // Only ActivityApplyCode and ActivityApplyActivationCode receive the result; any other
        // Activity, or null, gets nothing and raises no error.
        if (act instanceof ActivityApplyCode) {
            ((ActivityApplyCode) act).onCDKeyBack(result);
        } else if (act instanceof ActivityApplyActivationCode) {
            ((ActivityApplyActivationCode) act).onCDKeyBack(result);
        }

    }

}
