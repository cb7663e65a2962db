/*
 * Posts a comment in the background: doInBackground wraps the lecturer id and text from the
 * constructor in a LectureRequestEntity and sends it with HttpDouyin.addLectureComment.
 */
package com.midebex.cjdg.lecturercenter.douyin;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.lecturercenter.LectureRequestEntity;

public class TaskAddLectureComment extends BaseAsycTask<Void, Void, Boolean> {
    FragmentComments fra;
    String lecturerId, lecturerDes;

    public TaskAddLectureComment(FragmentComments fra, String lecturerId,
                                  String lecturerDes) {
        this.fra = fra;
        this.lecturerId = lecturerId;
        this.lecturerDes = lecturerDes;
    }

    @Override
    protected Boolean doInBackground(Void... v) {
        LectureRequestEntity entity = new LectureRequestEntity();
        entity.setLecturerId(lecturerId);
        entity.setLecturerDes(lecturerDes);
        // True for any non-null reply from addLectureComment, false when it returns null.
        return HttpDouyin.addLectureComment(entity) != null;
    }

}
