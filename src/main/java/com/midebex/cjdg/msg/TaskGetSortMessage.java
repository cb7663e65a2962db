/*
 * Task whose result is the list returned by HttpMsg.getSortMessage.
 */
package com.midebex.cjdg.msg;

import com.midebex.cjdg.BaseAppTask;

import java.util.List;

public class TaskGetSortMessage extends BaseAppTask<Void, Void, List> {

	@Override
	public List getResult() {
		return HttpMsg.getSortMessage();
	}

}
