/*
 * Runs the same tag-list request as a BaseTask; getResult returns it untyped, so callers must cast
 * it.
 */
package com.midebex.cjdg.qa;

import com.midebex.cjdg.BaseTask;

public class TaskGetTypeList extends BaseTask {

	private String typeId;

	public TaskGetTypeList(String typeId) {
		super();
		this.typeId = typeId;
	}

	@Override
	public Object getResult() {
		return HttpQa.getTagList(typeId);
	}

}
