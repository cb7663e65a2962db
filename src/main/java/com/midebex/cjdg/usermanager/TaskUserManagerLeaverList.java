/*
 * Background task that fetches one page of the leave list for the given request and returns that
 * list, or null on failure.
 */
package com.midebex.cjdg.usermanager;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.info.UserManagerRequestEntity;

public class TaskUserManagerLeaverList extends BaseTask{
	private UserManagerRequestEntity entity;
	
	public TaskUserManagerLeaverList(UserManagerRequestEntity entity) {
		this.entity = entity;
	}
	
	@Override
	public Object getResult() {
		return HttpUserManager.getLeaveList(entity);
	}
}
