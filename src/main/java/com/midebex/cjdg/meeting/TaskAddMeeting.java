/*
 * Runs HttpMeeting.createMeeting as a BaseTask. setEntity must be called before getResult, because
 * a null entity fails on its first getter. The result is true only when the server answers with
 * code 102.
 */
package com.midebex.cjdg.meeting;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.info.MeetingListRequestEntity;

public class TaskAddMeeting  extends BaseTask{

    private MeetingListRequestEntity entity;
    public void setEntity(MeetingListRequestEntity entity) {
        this.entity = entity;
    }

    @Override
    public Object getResult() {
        return HttpMeeting.createMeeting(entity);
    }
}
