/*
 * Task whose getResult books the stored activity through HttpActivity.activityBooking and returns
 * its Boolean success flag.
 */
package com.midebex.cjdg.activity;

import com.midebex.cjdg.BaseTask;

/**
 * 预约活动
 */
public class TaskActivityBooking extends BaseTask {
	private String actId;

	public TaskActivityBooking(String actId) {
		this.actId = actId;
	}

	@Override
	public Object getResult() {
		return HttpActivity.activityBooking(actId);
	}
}
