/*
 * Reports a share event for a content item in the background through
 * HttpMain.getArticleListForFire, passing content type, id and share type. The Void result type
 * means no value comes back to the caller.
 */
package com.midebex.cjdg.dynamic;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.main.HttpMain;

/**
 * 分享的统计次数。
 */
public class TaskShareAdd extends BaseAsycTask<Void, Void, Void> {

	private String type;
	private String contentId;
	private String shareType;

	public TaskShareAdd(String type, String contentId, String shareType) {
		super();
		this.type = type;
		this.contentId = contentId;
		this.shareType = shareType;
	}

	@Override
	protected Void doInBackground(Void... params) {
		return HttpMain.getArticleListForFire(this.type, this.contentId, this.shareType);
	}
}
