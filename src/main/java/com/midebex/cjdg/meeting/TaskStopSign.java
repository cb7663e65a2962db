/*
 * getResult hands the meeting id set beforehand to HttpMeeting.stopSign and returns its result.
 */
package com.midebex.cjdg.meeting;

import com.midebex.cjdg.BaseTask;

public class TaskStopSign extends BaseTask {

	private String meetingId;

	public void setMeetingId(String meetingId) {
		this.meetingId = meetingId;
	}

	@Override
	public Object getResult() {
		return HttpMeeting.stopSign(meetingId);
	}

}
