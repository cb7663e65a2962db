/*
 * Records a login or logout by passing its Context and operation type to
 * HttpLog.recordUserLoginLog from doInBackground; the one-argument constructor fixes the type at
 * "0", the login value.
 */
package com.midebex.cjdg.logs;

import android.content.Context;

import com.midebex.cjdg.BaseAsycTask;

/**
 * 记录用户登录退出
 */
public class TaskRecordUserLoginLog extends BaseAsycTask<Void, Void, Void> {

    Context context;

    /**
     * Sent as operationType exactly as given; it is not checked against "0" or "1".
     */
    private String  operationType ;

    public  TaskRecordUserLoginLog(Context context) {
        this.context = context;
        this.operationType ="0";
    }


    /**
     * 0:登录；1：退出
     * @param context
     * @param   operationType
     *             0:登录；1：退出
     */
    public  TaskRecordUserLoginLog(Context context,String   operationType ) {
        this.context = context;
        this.operationType =operationType ;
    }

    @Override
    protected Void doInBackground(Void... params) {
        HttpLog.recordUserLoginLog(context,operationType);
        return null;
    }

}
