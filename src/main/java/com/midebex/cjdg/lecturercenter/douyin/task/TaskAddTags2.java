/*
 * Adds a tag by name: setTagName stores the name, and getResult forwards it to HttpDouyin.addTags.
 */
package com.midebex.cjdg.lecturercenter.douyin.task;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.lecturercenter.douyin.HttpDouyin;

public class TaskAddTags2 extends BaseTask {
	private String tagName;

	public TaskAddTags2() {
		super();
	}

	/**
	 * If this is not called, getResult sends a null tag name.
	 */
	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	@Override
	public Object getResult() {
		return HttpDouyin.addTags(tagName);
	}
}
