/*
 * Holds a MeetingListRequestEntity set beforehand; getResult returns whatever
 * HttpMeeting.getCreateMeetingList gives for it.
 */
package com.midebex.cjdg.meeting;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.info.MeetingListRequestEntity;

public class TaskCreateMeetingList extends BaseTask {

	private MeetingListRequestEntity entity;

	public void setEntity(MeetingListRequestEntity entity) {
		this.entity = entity;
	}

	@Override
	public Object getResult() {
		return HttpMeeting.getCreateMeetingList(entity);
	}

}
