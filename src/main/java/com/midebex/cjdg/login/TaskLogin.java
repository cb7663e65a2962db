/*
 * Logs a user in off the main thread and hands the returned string to LaunchActivity.onLogin.
 */
package com.midebex.cjdg.login;

import android.os.AsyncTask;

/**
 * 登录
 */
public class TaskLogin extends AsyncTask<Void, Void, String> {
    LaunchActivity act;
    String userName, userPaw;
    /**
     * True by default, so the three-argument constructor always asks LoginUser to apply MD5; only
     * the four-argument one can turn it off.
     */
    boolean needMd5 = true;

    public TaskLogin(LaunchActivity act, String userName, String userPaw) {
        this.userName = userName;
        this.userPaw = userPaw;
        this.act = act;
    }

    public TaskLogin(LaunchActivity act, String userName, String userPaw,
            boolean needMd5) {
        this.needMd5 = needMd5;
        this.userName = userName;
        this.userPaw = userPaw;
        this.act = act;
    }

    @Override
    protected String doInBackground(Void... params) {
        // The activity itself is also passed to LoginUser.
        return HTTPLogin.LoginUser(act, userName, userPaw, needMd5);

    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        act.onLogin(result);
    }

}
