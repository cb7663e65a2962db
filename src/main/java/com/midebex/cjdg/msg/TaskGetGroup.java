/*
 * Loads the group list over HTTP off the main thread. It then always passes the result to
 * RongConsts.onGroupListBack, and also to ActivityGroupList.onGroupListBack when the given
 * activity is that screen.
 */
package com.midebex.cjdg.msg;

import android.app.Activity;
import android.os.AsyncTask;

import com.midebex.cjdg.info.GroupInfo;
import com.midebex.cjdg.main.message.rong.RongConsts;

import java.util.List;

public class TaskGetGroup extends AsyncTask<Void, Void, List<GroupInfo>> {
    Activity act;

    @Override
    protected List<GroupInfo> doInBackground(Void... voids) {
        return HttpMsg.getGroup();
    }

    public TaskGetGroup(Activity act) {
        this.act = act;
    }

    @Override
    protected void onPostExecute(List<GroupInfo> result) {
        super.onPostExecute(result);
        RongConsts.onGroupListBack(act, result);

        if (act instanceof ActivityGroupList) {
            ((ActivityGroupList) act).onGroupListBack(result);
        }
    }
}
