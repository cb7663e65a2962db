/*
 * Fills in BaseAppTask's getResult hook with the PkSingleDetailBean that
 * HttpPkRequest1.ChallengePrizeDetail returns for the stored pkId.
 */
package com.midebex.cjdg.pkactivity;

import com.midebex.cjdg.BaseAppTask;

public class TaskPkWorkDetail extends BaseAppTask<Void, Void, PkSingleDetailBean> {

    private String pkId;

    public TaskPkWorkDetail(String pkId) {
        this.pkId = pkId;
    }

    @Override
    public PkSingleDetailBean getResult() {
        return HttpPkRequest1.ChallengePrizeDetail(pkId);
    }
}
