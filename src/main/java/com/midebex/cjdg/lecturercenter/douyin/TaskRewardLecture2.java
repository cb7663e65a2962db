/*
 * Sends a reward for the entity set by setEntity through HttpDouyin.addGold, so setEntity must be
 * called before getResult.
 */
package com.midebex.cjdg.lecturercenter.douyin;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.lecturercenter.LectureRequestEntity;

public class TaskRewardLecture2 extends BaseTask {
    private LectureRequestEntity entity;
    public void setEntity(LectureRequestEntity entity){
        this.entity = entity;
    }
    public Object getResult() {
        return  HttpDouyin.addGold(entity);
    }
}
