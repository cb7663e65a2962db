/*
 * Holds the three operation-log fields captured at construction and posts them through
 * HttpLog.addOperationLog when the task's doInBackground runs; the task returns nothing.
 */
package com.midebex.cjdg.logs;

import com.midebex.cjdg.BaseAsycTask;

/**
 * 添加操作日志
 */
public class TaskAddOperationLog extends BaseAsycTask<Void, Void, Void> {

    String moduleId;
    String moduleName;
    String type;

    public  TaskAddOperationLog(String moduleId, String moduleName,String type) {
        this.moduleId = moduleId;
        this.moduleName = moduleName;
        this.type=type;
    }

    @Override
    protected Void doInBackground(Void... params) {
        HttpLog.addOperationLog(moduleId, moduleName,type);
        return null;
    }

}
