/*
 * Passes the tag name from setTagName to HttpLectureCenter.addTags and returns that call's result.
 */
package com.midebex.cjdg.lecturercenter;

import com.midebex.cjdg.BaseTask;

public class TaskAddTags extends BaseTask {

	private String	tagName;

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	@Override
	public Object getResult() {
		return HttpLectureCenter.addTags(tagName);
	}

}
