/*
 * Returns the current lecture info from HttpDouyin.getLectureInfo.
 */
package com.midebex.cjdg.lecturercenter.douyin;

import com.midebex.cjdg.BaseTask;

public class TaskGetLectureInfo2 extends BaseTask {
    public Object getResult() {
        return HttpDouyin.getLectureInfo();
    }
}
