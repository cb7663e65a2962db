/*
 * Returns, as a Boolean from getResult, what HttpLectureCenter.isReward gives for the isDouYin
 * flag fixed at construction.
 */
package com.midebex.cjdg.lecturercenter;

import com.midebex.cjdg.BaseAppTask;

public class TaskIsReward extends BaseAppTask<Void, Void, Boolean> {

    private boolean isDouYin;

    public TaskIsReward(boolean isDouYin) {
        this.isDouYin = isDouYin;
    }

    @Override
    public Boolean getResult() {
        return HttpLectureCenter.isReward(isDouYin);
    }
}
