/*
 * Sends the entity from setEntity to HttpDouyin.addLectureFocus when getResult runs, so setEntity
 * must come first.
 */
package com.midebex.cjdg.lecturercenter.douyin;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.lecturercenter.LectureRequestEntity;

public class TaskFocusLecture2 extends BaseTask {
    private LectureRequestEntity entity;
    public void setEntity(LectureRequestEntity entity){
        this.entity = entity;
    }
    public Object getResult() {
        return  HttpDouyin.addLectureFocus(entity);
    }
}
