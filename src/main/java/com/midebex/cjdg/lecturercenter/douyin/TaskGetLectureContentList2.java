/*
 * Fetches lecture content with HttpDouyin.getLectureContent for the LectureCenterRequestEntity set
 * before getResult is called.
 */
package com.midebex.cjdg.lecturercenter.douyin;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.lecturercenter.LectureCenterRequestEntity;

public class TaskGetLectureContentList2 extends BaseTask {
    private LectureCenterRequestEntity entity;
    public void setEntity(LectureCenterRequestEntity entity){
        this.entity = entity;
    }
    public Object getResult() {
        return HttpDouyin.getLectureContent(entity);
    }
}
