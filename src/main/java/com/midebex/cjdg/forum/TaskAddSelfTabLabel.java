/*
 * Saves a user-made label in the background through HttpForum.addselfLabelTag and delivers
 * whatever LabelTagModel it returns to the IResponse callback on the UI thread.
 */
package com.midebex.cjdg.forum;

import android.os.AsyncTask;

import com.midebex.cjdg.callback.IResponse;
import com.midebex.cjdg.labbean.LabelTagModel;

public class TaskAddSelfTabLabel extends
        AsyncTask<Void, Void, LabelTagModel> {
    private IResponse iResponse;
    LabelTagModel modle;

    public TaskAddSelfTabLabel(LabelTagModel modle, IResponse iResponse) {
        this.iResponse = iResponse;
        this.modle = modle;
    }

    @Override
    protected LabelTagModel doInBackground(Void... params) {
        LabelTagModel result = HttpForum.addselfLabelTag(modle);
        return result;
    }

    @Override
    protected void onPostExecute(LabelTagModel result) {
        // Without a callback the result is discarded; super.onPostExecute is not called here.
        if (iResponse != null) {
            iResponse.callResPonse(result);
        }
    }
}
