/*
 * Claims a reward entry by id. The server's string reply goes, with the caller's position, to an
 * Activity1v1Challenge, a PkRankingOnselfChallenge or a FragmentPkTargetChallenge.
 */
package com.midebex.cjdg.pkactivity;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.BaseFragment;

public class TaskReceiveGoldReward extends BaseAsycTask<Void, Void, String> {
    private BaseActivity ba;
    private BaseFragment bf;
    private String id;
    /**
     * Never sent to the server; it is only returned with the result, so the receiver gets back the
     * same value it passed in.
     */
    private int position;

    public TaskReceiveGoldReward(BaseActivity ba, String id, int position) {
        super();
        this.ba = ba;
        this.id = id;
        this.position = position;
    }

    /**
     * Fragment path: ba stays null, so only the two fragment checks below can match.
     */
    public TaskReceiveGoldReward(BaseFragment bf, String id, int position) {
        this.bf = bf;
        this.id = id;
        this.position = position;
    }

    @Override
    protected String doInBackground(Void... params) {
        return HttpPkRequest1.oneselfReceiveReward(id);
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // The checks run independently, and instanceof is false for null, so only the non-null,
        // matching receiver is called.
        if (ba instanceof Activity1v1Challenge) {
            ((Activity1v1Challenge) ba).receiveOneSelfTaskReward(result, position);
        }
        if (bf instanceof PkRankingOnselfChallenge) {
            ((PkRankingOnselfChallenge) bf).receiveOneSelfTaskReward(result, position);
        }
        if (bf instanceof FragmentPkTargetChallenge) {
            ((FragmentPkTargetChallenge) bf).receiveOneSelfTaskReward(result, position);
        }

    }
}
