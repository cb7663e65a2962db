/*
 * Fetches one page of display search results off the main thread and hands the list, together with
 * a refresh flag, to a list callback. Call the setters before execute(): doInBackground reads the
 * page and submit info, and onPostExecute reads the flag and callback.
 */
package com.midebex.cjdg.display.edit;

import android.os.AsyncTask;

import com.midebex.cjdg.callback.IListRefreshCallback;
import com.midebex.cjdg.display.HttpDisplay;
import com.midebex.cjdg.info.DisplaySearchInfo;
import com.midebex.cjdg.info.DisplaySearchSubmitInfo;

import java.util.List;

public class TaskDisplaySearch extends AsyncTask {

    private int page;
    private DisplaySearchSubmitInfo displaySearchSubmitInfo;
    /**
     * Passed back to the callback with the result; this task does not read it for anything else.
     */
    private boolean isrefresh;

    private IListRefreshCallback iResponse;

    public void setDisplaySearchSubmitInfo(DisplaySearchSubmitInfo displaySearchSubmitInfo) {
        this.displaySearchSubmitInfo = displaySearchSubmitInfo;
    }

    public void setIsrefresh(boolean isrefresh) {
        this.isrefresh = isrefresh;
    }

    public void setiResponse(IListRefreshCallback iResponse) {
        this.iResponse = iResponse;
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    protected List<DisplaySearchInfo> doInBackground(Object[] objects) {
        return HttpDisplay.getDisplaySearchList(page, displaySearchSubmitInfo);
    }

    @Override
    protected void onPostExecute(Object o) {
        // With no callback set, the fetched list is dropped.
        if (iResponse != null) {
            iResponse.callResponse(o, isrefresh);
        }
    }
}
