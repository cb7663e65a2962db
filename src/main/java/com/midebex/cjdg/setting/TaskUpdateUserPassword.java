/*
 * Changes the password in the background through HttpSetting.updateUserPassword and gives the true
 * or false outcome to ActivityChangePwd.onResultBack on the UI thread. False covers both a refused
 * change and any request or decoding failure.
 */
package com.midebex.cjdg.setting;

import android.os.AsyncTask;

public class TaskUpdateUserPassword extends AsyncTask<Void, Void, Boolean> {

    ActivityChangePwd act;
    String newPassword;
    String oldPassword;

    public TaskUpdateUserPassword(ActivityChangePwd act, String newPassword, String oldPassword) {
        super();
        this.act = act;
        this.newPassword = newPassword;
        this.oldPassword = oldPassword;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return HttpSetting.updateUserPassword(newPassword, oldPassword);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        act.onResultBack(result);
    }
}
