/*
 * A BaseTask whose result is the authorized area list from HttpDisplay.
 */
package com.midebex.cjdg.display;

import com.midebex.cjdg.BaseTask;

public class TaskGetUserAuthArea extends BaseTask {

	@Override
	public Object getResult() {
		return HttpDisplay.getAuthAreaList();
	}

}
