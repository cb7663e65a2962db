/*
 * Fetches the background image map for one checkpoint off the main thread through HttpJourey, then
 * hands the map to the fragment's onImagListBack.
 */
package com.midebex.cjdg.jourey;

import com.midebex.cjdg.BaseAsycTask;

import java.util.Map;

public class BackgroundImgFind extends BaseAsycTask<Void, Void, Map<String, String>> {

    FragmentGroupJourey fra;

    String checkpointId;

    public BackgroundImgFind(FragmentGroupJourey fra, String checkpointId) {

        this.fra = fra;
        this.checkpointId = checkpointId;
    }

    @Override
    protected Map<String, String> doInBackground(Void... params) {
        return HttpJourey.background_img_find(checkpointId);
    }

    @Override
    protected void onPostExecute(Map<String, String> result) {
        super.onPostExecute(result);
        // Runs after doInBackground, and the fragment gets the map exactly as returned.
        fra.onImagListBack(result);
    }

}
