/*
 * Fetches the content category list through HttpDouyin.content_type, returning the list from
 * getResult with no callback of its own.
 */
package com.midebex.cjdg.lecturercenter.douyin.task;

import com.midebex.cjdg.BaseAppTask;
import com.midebex.cjdg.lecturercenter.douyin.HttpDouyin;
import com.midebex.cjdg.lecturercenter.douyin.InfoFenlei;

import java.util.List;

public class TaskContentDouYinType extends BaseAppTask<Void, Void, List<InfoFenlei>> {

	public TaskContentDouYinType() {
		super();
	}

	@Override
	public List<InfoFenlei> getResult() {
		return HttpDouyin.content_type();
	}
}
