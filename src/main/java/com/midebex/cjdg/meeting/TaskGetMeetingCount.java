/*
 * Gathers a meeting id, dt, signed and page through setters; getResult passes all four, in that
 * order, to HttpMeeting.getMeetingPeoples and returns its result. A field whose setter was not
 * called stays null.
 */
package com.midebex.cjdg.meeting;

import com.midebex.cjdg.BaseTask;

public class TaskGetMeetingCount extends BaseTask {

	private String meetingId;
	private String dt;
	private String signed;
	private String page;

	public void setPage(String page) {
		this.page = page;
	}

	public void setSigned(String signed) {
		this.signed = signed;
	}

	public void setDt(String dt) {
		this.dt = dt;
	}

	public void setMeetingId(String meetingId) {
		this.meetingId = meetingId;
	}

	@Override
	public Object getResult() {
		return HttpMeeting.getMeetingPeoples(meetingId, dt, signed, page);
	}

}
