/*
 * Task whose getResult cancels a booking through HttpActivity.deleteBooking and returns its
 * Boolean success flag.
 */
package com.midebex.cjdg.activity;

import com.midebex.cjdg.BaseTask;

/**
 * 取消预约活动
 */
public class TaskActivityUnBooking extends BaseTask {
	private String actId;

	public TaskActivityUnBooking(String actId) {
		this.actId = actId;
	}

	@Override
	public Object getResult() {
		return HttpActivity.deleteBooking(actId);
	}
}
