/*
 * Loads a Froum_user_info for one user off the main thread, with params ordered as activity and
 * Integer user id, then passes whatever comes back, null included, to the activity's update on the
 * UI thread.
 */
package com.midebex.cjdg.enterprise;

import android.os.AsyncTask;

import com.midebex.cjdg.forum.Froum_user_info;

public class Task_newblood extends AsyncTask<Object, Void, Froum_user_info>
{

    Enterpise_Acivity_xinren act;
    int userId;

    @Override
    protected Froum_user_info doInBackground(Object... params)
    {
        act = (Enterpise_Acivity_xinren) params[0];
        userId = (Integer) params[1];
        return HTTP_Enterprise.showNewUserJoin(act, userId);
    }

    @Override
    protected void onPostExecute(Froum_user_info result)
    {
        super.onPostExecute(result);
        act.update(result);
    }
}
