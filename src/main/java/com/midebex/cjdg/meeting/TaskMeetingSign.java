/*
 * Stores a meeting id and a meeting code from its setters; getResult passes both to
 * HttpMeeting.meetingSign and returns that call's result.
 */
package com.midebex.cjdg.meeting;

import com.midebex.cjdg.BaseTask;

public class TaskMeetingSign extends BaseTask {

	private String meetingId;
	private String meetingCode;

	public void setMeetingId(String meetingId) {
		this.meetingId = meetingId;
	}

	public void setMeetingCode(String meetingCode) {
		this.meetingCode = meetingCode;
	}

	@Override
	public Object getResult() {
		return HttpMeeting.meetingSign(meetingId, meetingCode);
	}

}
