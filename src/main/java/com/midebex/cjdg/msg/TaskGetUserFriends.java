/*
 * Loads the friend list off the main thread and hands it to the fragment's updateView. updateView
 * reads the list's size, so a non-null result is expected.
 */
package com.midebex.cjdg.msg;

import android.os.AsyncTask;

import com.midebex.cjdg.info.InfoFriends;

import java.util.List;

public class TaskGetUserFriends extends AsyncTask<Object, Void, List<InfoFriends>> {
    FragmentAddrList fragment;

    public TaskGetUserFriends(FragmentAddrList fragment) {
        this.fragment = fragment;
    }

    @Override
    protected List<InfoFriends> doInBackground(Object... voids) {
        return HttpMsg.getUserFriends();
    }

    @Override
    protected void onPostExecute(List<InfoFriends> result) {
        super.onPostExecute(result);

        // A null fragment makes the result be dropped.
        if (fragment != null) {
            fragment.updateView(result);
        }
    }
}
