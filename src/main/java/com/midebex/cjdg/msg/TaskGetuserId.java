/*
 * Fetches a user's name and head picture off the main thread. On success it removes that user from
 * the shared hasGet map and saves the user through BitmapManager.
 */
package com.midebex.cjdg.msg;

import android.os.AsyncTask;

import com.midebex.cjdg.base.BitmapManager;

import io.rong.imlib.model.UserInfo;

import java.util.Map;

public class TaskGetuserId extends AsyncTask<Void, Void, UserInfo> {
    String userid;
    Map<String, String> hasGet;
    public TaskGetuserId(String userid, Map<String, String> hasGet) {
        this.userid = userid;
        this.hasGet = hasGet;
    }

    @Override
    protected UserInfo doInBackground(Void... voids) {
        return HttpMsg.getUserNameHeadPic(userid);
    }

    @Override
    protected void onPostExecute(UserInfo result) {
        super.onPostExecute(result);
        if (result != null) {
            // The entry is removed by the id the server returned, not by the requested userid; a
            // null result leaves the entry in the map.
            hasGet.remove(result.getUserId());
            BitmapManager.saveDBAndCatch(result);
        }
    }
}
