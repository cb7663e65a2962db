/*
 * Loads one page of login-history records through HTTPLogin.auth_getUserUnusualInfo in the
 * background and delivers the list to ActivityHistoryLogin.onListBack on the UI thread. page and
 * rows are forwarded unchanged.
 */
package com.midebex.cjdg.login.task;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.login.ActivityHistoryLogin;
import com.midebex.cjdg.login.HTTPLogin;
import com.midebex.cjdg.login.info.InfoLoginHistory;

import java.util.List;

public class TaskAuthGetUserUnusualInfo extends BaseAsycTask<Void, Void, List<InfoLoginHistory>> {

    ActivityHistoryLogin act;
    int page,rows;
    /**
     * This class never reads needClear itself; the flag only rides along so it reaches onListBack
     * next to the result.
     */
    boolean needClear;
    public TaskAuthGetUserUnusualInfo(ActivityHistoryLogin act, int page, int rows, boolean needClear) {
        this.act = act;
        this.page = page;
        this.rows = rows;
        this.needClear = needClear;
    }

    @Override
    protected List<InfoLoginHistory> doInBackground(Void... voids){
        return HTTPLogin.auth_getUserUnusualInfo(page,rows);
    }

    @Override
    protected void onPostExecute(List<InfoLoginHistory> result) {
        super.onPostExecute(result);
        act.onListBack(result,needClear);
    }
}
