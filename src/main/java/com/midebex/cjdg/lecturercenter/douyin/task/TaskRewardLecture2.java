package com.midebex.cjdg.lecturercenter.douyin.task;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.lecturercenter.LectureRequestEntity;
import com.midebex.cjdg.lecturercenter.douyin.HttpDouyin;

/**
 * Rewards gold to a lecturer for a content item (entity: contId, lecturerId, cont = gold).
 */
public class TaskRewardLecture2 extends BaseTask {
    private LectureRequestEntity entity;

    public void setEntity(LectureRequestEntity entity) {
        this.entity = entity;
    }

    public Object getResult() {
        return HttpDouyin.addGold(entity);
    }
}
