/*
 * Loads one page of a path's InfoLevel checkpoints, using the given page number and row count.
 * onPostExecute delivers the list with needClear to FragmentGroupJourey.onListBack. needClear
 * tells the fragment whether to replace its list or append to it.
 */
package com.midebex.cjdg.jourey;

import android.os.AsyncTask;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.info.InfoLevel;

import java.util.List;

public class TaskCheckpointFind extends
        AsyncTask<Void, Void, List<InfoLevel>> {
    FragmentGroupJourey fra;
    BaseActivity ba;
    String pathId;
    boolean needClear;
    int page, rows;

    public TaskCheckpointFind(FragmentGroupJourey f, String pathId, int page, int rows, boolean needClear) {
        this.fra = f;
        this.pathId = pathId;
        this.needClear = needClear;
        this.page = page;
        this.rows = rows;
    }

    @Override
    protected List<InfoLevel> doInBackground(Void... params) {
        return HttpJourey.checkpoint_find(pathId, page, rows);
    }

    @Override
    protected void onPostExecute(List<InfoLevel> result) {
        super.onPostExecute(result);
        // With a null fragment the result is dropped.
        if (fra != null) {
            fra.onListBack(result, needClear);
        }
    }
}
