/*
 * Holds a MeetingListRequestEntity set beforehand; getResult returns whatever
 * HttpMeeting.getMeetingList gives for it, or passes null if setEntity was never called.
 */
package com.midebex.cjdg.meeting;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.info.MeetingListRequestEntity;

public class TaskGetMeetingList extends BaseTask {

	private MeetingListRequestEntity entity;

	public void setEntity(MeetingListRequestEntity entity) {
		this.entity = entity;
	}

	@Override
	public Object getResult() {
		return HttpMeeting.getMeetingList(entity);
	}

}
