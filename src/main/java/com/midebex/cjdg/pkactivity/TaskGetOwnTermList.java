/*
 * Fetches one page of the caller's own term list through HttpPkRequest1.getOwnTermList on a
 * background thread. It hands the list back to the launching fragment only when that fragment is a
 * PkFragmentAboutTeram.
 */
package com.midebex.cjdg.pkactivity;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.BaseFragment;

import java.util.List;

public class TaskGetOwnTermList extends BaseAsycTask<Void, Void, List<PkOwnTermListBean>> {

    private int page, row;
    private BaseFragment bf;
    /**
     * Passed unchanged to onResultBack so the fragment can decide whether to replace or extend its
     * rows; this task never reads it itself.
     */
    private boolean needClear;

    public TaskGetOwnTermList(BaseFragment bf,int page,int row,boolean needClear){
        this.bf=bf;
        this.page = page;
        this.row = row;
        this.needClear = needClear;
    }

    @Override
    protected List<PkOwnTermListBean> doInBackground(Void... params) {
        return HttpPkRequest1.getOwnTermList(page,row);
    }

    @Override
    protected void onPostExecute(List<PkOwnTermListBean> result) {
        super.onPostExecute(result);
        if (bf !=null) {
            if(bf instanceof PkFragmentAboutTeram)
                ((PkFragmentAboutTeram)bf).onResultBack(result, needClear);
        }
    }
}
