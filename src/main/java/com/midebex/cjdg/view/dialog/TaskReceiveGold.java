/*
 * Claims a gold reward by passing the request fields stored at construction to
 * HTTPLogin.doReceiveGold and returning that call's result as the task result.
 */
package com.midebex.cjdg.view.dialog;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.login.HTTPLogin;

/**
 * 领取金币接口
 */
public class TaskReceiveGold extends BaseAsycTask<Void, Void, Void> {

    private String type;
    private String remindType;
    private String goldFlag;
    private String goldNum;
    private String remindId;
    private boolean reindFlag;


    /**
     * Leaves remindType unset, so doReceiveGold receives null for it.
     */
    public TaskReceiveGold(String type, String goldFlag, boolean reindFlag, String goldNum, String remindId) {
        this.type = type;
        this.goldFlag = goldFlag;
        this.reindFlag = reindFlag;
        this.goldNum = goldNum;
        this.remindId = remindId;
    }

    public TaskReceiveGold(String type, String goldFlag, boolean reindFlag, String goldNum, String remindId,String remindType) {
        this.type = type;
        this.goldFlag = goldFlag;
        this.reindFlag = reindFlag;
        this.goldNum = goldNum;
        this.remindId = remindId;
        this.remindType = remindType;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // The argument order here is type, goldFlag, goldNum, remindId, remindType, which differs
        // from the constructor order; reindFlag is not sent.
        return HTTPLogin.doReceiveGold(type, goldFlag, goldNum, remindId,remindType);
    }
}
