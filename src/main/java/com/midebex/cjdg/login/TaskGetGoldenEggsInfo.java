/*
 * Returns the HTTPLogin.getGoldenEggsInfo output as the untyped Object result of this BaseTask.
 */
package com.midebex.cjdg.login;

import com.midebex.cjdg.BaseTask;

/**
 * 获取金蛋信息
 */
public class TaskGetGoldenEggsInfo extends BaseTask {
    @Override
    public Object getResult() {
        return HTTPLogin.getGoldenEggsInfo();
    }
}
