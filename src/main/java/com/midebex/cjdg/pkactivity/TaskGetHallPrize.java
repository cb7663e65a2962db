/*
 * Requests a prize for the given PK id and type; getResult performs the HTTP call and returns its
 * Boolean answer.
 */
package com.midebex.cjdg.pkactivity;

import com.midebex.cjdg.BaseAppTask;

public class TaskGetHallPrize extends BaseAppTask<Void, Void, Boolean> {

	private String	pkId;
	private String	type;

	public TaskGetHallPrize(String pkId, String type) {
		this.pkId = pkId;
		this.type = type;
	}

	@Override
	public Boolean getResult() {
		return HttpPkRequest1.getPrize(pkId, type);
	}

}
