/*
 * A BaseTask whose getResult does no work and always returns null.
 */
package com.midebex.cjdg.display;

import com.midebex.cjdg.BaseTask;

public class TaskDisplaySearchSubmit extends BaseTask {

	@Override
	public Object getResult() {
		return null;
	}

}
