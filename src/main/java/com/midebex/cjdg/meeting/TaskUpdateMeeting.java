/*
 * getResult passes the meeting id set beforehand to HttpMeeting.updateMeeting and returns whatever
 * that call gives.
 */
package com.midebex.cjdg.meeting;

import com.midebex.cjdg.BaseTask;

public class TaskUpdateMeeting extends BaseTask {

	private String meetingId;

	public void setMeetingId(String meetingId) {
		this.meetingId = meetingId;
	}

	@Override
	public Object getResult() {
		return HttpMeeting.updateMeeting(meetingId);
	}

}
