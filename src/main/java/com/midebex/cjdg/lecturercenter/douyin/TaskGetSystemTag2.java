/*
 * Returns the system tags from HttpDouyin.getSystemTag.
 */
package com.midebex.cjdg.lecturercenter.douyin;

import com.midebex.cjdg.BaseTask;

public class TaskGetSystemTag2 extends BaseTask {

    public Object getResult() {
        return  HttpDouyin.getSystemTag();
    }
}
