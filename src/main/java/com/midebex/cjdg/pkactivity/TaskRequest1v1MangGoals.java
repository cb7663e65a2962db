/*
 * Requests multi-goal data for a 1v1 PK and a date type on a background thread. On the UI thread
 * it delivers the list to an ActivityShow1V1, an ActivityMyTerm1v1Details or a PkShow1v1Fragment.
 */
package com.midebex.cjdg.pkactivity;

import android.os.AsyncTask;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseFragment;

import java.util.List;

public class TaskRequest1v1MangGoals extends
        AsyncTask<Void, Void, List<MangGoals1v1Info>> {
    private BaseActivity ba;
    private String pkId;
    private int dateType;
    private BaseFragment bf;

    public TaskRequest1v1MangGoals(BaseActivity ba, String pkId, int dateType) {
        this.ba = ba;
        this.pkId = pkId;
        this.dateType = dateType;
    }

    public TaskRequest1v1MangGoals(BaseFragment bf, String pkId, int dateType) {
        this.bf = bf;
        this.pkId = pkId;
        this.dateType = dateType;
    }

    @Override
    protected List<MangGoals1v1Info> doInBackground(Void... params) {
        return HttpPkRequest1.request1v1MangGoals(pkId, dateType);
    }

    @Override
    protected void onPostExecute(List<MangGoals1v1Info> result) {
        super.onPostExecute(result);
        // The activity and fragment blocks are separate ifs, but each constructor sets only one of
        // ba and bf, so one block runs. Inside the activity block ActivityShow1V1 is tried first.
        if (null != ba) {
            if (ba instanceof ActivityShow1V1) {
                ((ActivityShow1V1) ba).mangGoalsDataReturn(result);
            } else if (ba instanceof ActivityMyTerm1v1Details) {
                ((ActivityMyTerm1v1Details) ba).mangGoalsDataReturn(result);
            }
        }
        if (null != bf) {
            if (bf instanceof PkShow1v1Fragment) {
                ((PkShow1v1Fragment) bf).mangGoalsDataReturn(result);
            }
        }
    }

}
