/*
 * Fetches the IM token on a background thread, then connects to the IM service on the main thread.
 */
package com.midebex.cjdg.login;

import android.app.Activity;
import android.os.AsyncTask;

import com.midebex.cjdg.main.message.rong.RongConsts;
import com.midebex.cjdg.util.utilmanager.UserManager;

public class TaskGetRongToken extends AsyncTask<Void, Void, Boolean> {
    Activity act;
    public TaskGetRongToken(Activity act) {
        this.act = act;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        return HTTP_Login.getToken(act);
    }

    /**
     * The returned flag is ignored; the connection is made only when a current user exists and has
     * a non-null stored token.
     */
    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        if (UserManager.getUser() != null && UserManager.getUser().getRongToken() != null) {
            RongConsts.getInstance().connectRong(act, UserManager.getUser().getRongToken(), true);
        }
    }
}
