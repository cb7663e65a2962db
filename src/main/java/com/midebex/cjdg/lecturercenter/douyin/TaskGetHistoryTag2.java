/*
 * Returns the tag history from HttpDouyin.getHistory.
 */
package com.midebex.cjdg.lecturercenter.douyin;

import com.midebex.cjdg.BaseTask;

public class TaskGetHistoryTag2 extends BaseTask {
    public Object getResult() {
        return  HttpDouyin.getHistory();
    }
}
