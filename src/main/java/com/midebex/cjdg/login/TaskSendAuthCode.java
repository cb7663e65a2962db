/*
 * Asks the server to send a code to a phone number in the background, reporting the Boolean
 * outcome only to an ActivityRegister.
 */
package com.midebex.cjdg.login;

import android.app.Activity;
import android.os.AsyncTask;

/**
 * 发送短信
 */
public class TaskSendAuthCode extends AsyncTask<Void, Void, Boolean> {
    Activity act;
    String phone;

    public TaskSendAuthCode(Activity act, String phone) {
        this.act = act;
        this.phone = phone;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return HTTPLogin.sendAuthCode(phone);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // Any other activity, or null, receives no callback even though the request was still
        // made.
        if (act != null && (act instanceof ActivityRegister)) {
            ((ActivityRegister) act).onGetCodeBack(result);
        }
    }

}
