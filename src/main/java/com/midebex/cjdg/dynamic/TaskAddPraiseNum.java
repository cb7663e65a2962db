/*
 * Sends an article praise through HttpDynamic.addPraiseNum on a BaseAsycTask and returns its
 * Boolean outcome. articleId and fabulous are passed unchanged.
 */
package com.midebex.cjdg.dynamic;

import com.midebex.cjdg.BaseAsycTask;

public class TaskAddPraiseNum extends BaseAsycTask<Void, Void, Boolean> {
	String articleId, fabulous;

	public TaskAddPraiseNum(String articleId, String fabulous) {
		super();
		this.articleId = articleId;
		this.fabulous = fabulous;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return HttpDynamic.addPraiseNum(articleId, fabulous);
	}
}
