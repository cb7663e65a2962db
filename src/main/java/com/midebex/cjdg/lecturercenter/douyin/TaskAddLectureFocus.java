/*
 * Follows a lecturer in the background by sending a LectureRequestEntity to
 * HttpDouyin.addLectureFocus and returning its Boolean.
 */
package com.midebex.cjdg.lecturercenter.douyin;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.lecturercenter.LectureRequestEntity;

public class TaskAddLectureFocus extends BaseAsycTask<Void, Void, Boolean> {

    String lecturerId;
    public TaskAddLectureFocus(String lecturerId) {
        this.lecturerId = lecturerId;
    }

    @Override
    protected Boolean doInBackground(Void... v) {
        LectureRequestEntity entity = new LectureRequestEntity();
        // The lecturer id goes into the entity's id field, not its lecturerId field.
        entity.setId(lecturerId);
        return HttpDouyin.addLectureFocus(entity);
    }

}
