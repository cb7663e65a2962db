/*
 * Posts a comment on an article in the background through HttpDynamic.addComment. On the UI
 * thread, it hands the returned string to onCommentBack of the launching activity.
 */
package com.midebex.cjdg.dynamic;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.task.ActivityTaskArticle;

public class TaskDddComment extends BaseAsycTask<Void, Void, String> {

	String atricleId;
	String content;
	BaseActivity act;

	public TaskDddComment(BaseActivity act, String atricleId, String content) {
		super();
		this.act = act;
		this.atricleId = atricleId;
		this.content = content;
	}

	@Override
	protected String doInBackground(Void... params) {
		return HttpDynamic.addComment(this.atricleId, this.content);
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// Only the two article activity types are recognised, and any other owner gets no
		// callback.
		if (act instanceof ActivityDynamicArticleBack) {
			((ActivityDynamicArticleBack) act).onCommentBack(result);
		} else if (act instanceof ActivityTaskArticle) {
			((ActivityTaskArticle) act).onCommentBack(result);
		}
	}
}
