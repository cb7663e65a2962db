/*
 * Submits a lecture through HttpDouyin.addLecture using the entity set by setEntity, which must be
 * called before getResult, and returns the reply string as is.
 */
package com.midebex.cjdg.lecturercenter.douyin;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.lecturercenter.LectureRequestEntity;

public class TaskAddLecture2 extends BaseTask {
    private LectureRequestEntity entity;
    public void setEntity(LectureRequestEntity entity){
        this.entity = entity;
    }
    public String getResult() {
        return  HttpDouyin.addLecture(entity);
    }
}
