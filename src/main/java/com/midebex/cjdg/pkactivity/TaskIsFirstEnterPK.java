/*
 * Fills in getResult, the single hook of this BaseAppTask subclass, with the Boolean that
 * HttpPkRequest1.isFirstEnter returns for the stored pkId.
 */
package com.midebex.cjdg.pkactivity;

import com.midebex.cjdg.BaseAppTask;

/**
 *
 * 此类描述的是：记录是否是第一次进入PK
 */
public class TaskIsFirstEnterPK extends
        BaseAppTask<Void, Void, Boolean> {

    private String pkId;

    public TaskIsFirstEnterPK(String pkId) {
        this.pkId = pkId;
    }

    @Override
    public Boolean getResult() {
        return HttpPkRequest1.isFirstEnter(pkId);
    }
}
