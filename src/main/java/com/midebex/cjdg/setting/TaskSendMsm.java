/*
 * Sends a verification code to the given phone in the background and reports the true or false
 * result of HttpSetting.SenMSM to ActivityChangePhone.onCodeBack on the UI thread.
 */
package com.midebex.cjdg.setting;

import android.os.AsyncTask;

public class TaskSendMsm extends AsyncTask<Void, Void, Boolean> {

    String phone;
    ActivityChangePhone act;

    public TaskSendMsm(String phone, ActivityChangePhone act) {
        super();
        this.phone = phone;
        this.act = act;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return HttpSetting.SenMSM(phone);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        act.onCodeBack(result);
    }
}
