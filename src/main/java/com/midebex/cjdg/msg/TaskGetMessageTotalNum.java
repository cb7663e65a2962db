/*
 * Task whose result is the list returned by HttpMsg.getTotalMessageNum.
 */
package com.midebex.cjdg.msg;

import com.midebex.cjdg.BaseAppTask;

import java.util.List;

public class TaskGetMessageTotalNum extends BaseAppTask<Void, Void, List> {

	public TaskGetMessageTotalNum() {

	}

	@Override
	public List getResult() {
		return HttpMsg.getTotalMessageNum();
	}

}
