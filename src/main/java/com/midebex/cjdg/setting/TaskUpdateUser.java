/*
 * Saves edited user info through HttpMyInfo.updateUser on a background thread and passes the
 * boolean outcome to the activity when it is an ActivityChangePhone.
 */
package com.midebex.cjdg.setting;

import android.app.Activity;
import android.os.AsyncTask;

import com.midebex.cjdg.info.UserInfoEdit;
import com.midebex.cjdg.myinfo.HttpMyInfo;
import com.midebex.cjdg.task.HttpTask;
import com.midebex.cjdg.util.UtileUse;

public class TaskUpdateUser extends AsyncTask<Void, Void, Boolean> {

    Activity act;
    UserInfoEdit info;
    String taskId;

    public TaskUpdateUser(Activity act, UserInfoEdit info) {
        super();
        this.act = act;
        this.info = info;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // When taskId is non-empty, the updateUser result is ignored and the task's result comes
        // from HttpTask.addGameTaskVideo instead.
        if (UtileUse.notEmpty(taskId)) {
            HttpMyInfo.updateUser(info);
            return HttpTask.addGameTaskVideo(taskId);
        } else {
            return HttpMyInfo.updateUser(info);
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // For any other activity type the result is not delivered.
        if (act instanceof ActivityChangePhone) {
            ((ActivityChangePhone) act).onEditBack(result);
        }
    }
}
