/*
 * Loads a lecturer's details via HttpDouyin.getLecture, passing null and the id taken from the
 * entity set by setEntity.
 */
package com.midebex.cjdg.lecturercenter.douyin;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.lecturercenter.LectureRequestEntity;

public class TaskLectureInfo2 extends BaseTask{
    private LectureRequestEntity entity;
    public void setEntity(LectureRequestEntity entity){
        this.entity = entity;
    }
    public Object getResult() {
        // setEntity must run first; with no entity, entity.getId() throws a NullPointerException.
        return   HttpDouyin.getLecture(null, entity.getId());
    }
}
