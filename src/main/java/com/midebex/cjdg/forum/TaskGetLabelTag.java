/*
 * Looks up a tag for the picture URL passed as the first execute argument via
 * HttpForum.getTagbyPicUrl and returns the string to the IResponse set beforehand.
 */
package com.midebex.cjdg.forum;

import android.os.AsyncTask;

import com.midebex.cjdg.callback.IResponse;

public class TaskGetLabelTag extends AsyncTask<String, Integer, String> {
    private IResponse iResponse;

    public void setiResponse(IResponse iResponse) {
        this.iResponse = iResponse;
    }

    @Override
    protected String doInBackground(String... params) {
        // execute must get at least one string; with none, params[0] throws.
        HttpForum.getTagbyPicUrl(params[0]);
        String tag = HttpForum.getTagbyPicUrl(params[0]);
        return tag;
    }

    @Override
    protected void onPostExecute(String result) {
        if (iResponse != null) {
            iResponse.callResPonse(result);
        }
    }

}
