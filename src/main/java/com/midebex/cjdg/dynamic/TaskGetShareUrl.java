/*
 * Retrieves a share link for an article and data type through HttpDynamic.getShareUrl. getResult,
 * the hook overridden from BaseAppTask, returns that string.
 */
package com.midebex.cjdg.dynamic;

import com.midebex.cjdg.BaseAppTask;

/**
 * 获取分享连接。
 */
public class TaskGetShareUrl extends BaseAppTask<Void, Void, String> {

	private String articleId;
	private String dateType;

	public TaskGetShareUrl(String articleId, String dateType) {
		super();
		this.articleId = articleId;
		this.dateType = dateType;
	}

	@Override
	public String getResult() {
		return HttpDynamic.getShareUrl(articleId, dateType);
	}
}
