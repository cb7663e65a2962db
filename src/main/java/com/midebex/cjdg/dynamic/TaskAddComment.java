/*
 * Posts a comment or a reply in the background and hands the server's reply string to the calling
 * activity on the main thread. Both constructors lead to HttpDynamic.commonaddComment, with
 * commonId sent as parentId. The shorter constructor leaves parentReplyId and parentReplyUserId
 * null.
 */
package com.midebex.cjdg.dynamic;

import android.os.AsyncTask;

import com.midebex.cjdg.BaseActivity;

public class TaskAddComment extends AsyncTask<Void, Void, String> {
	public BaseActivity activitycommon;
	public String articleId;
	public String comment_text;
	public String commonId;
	public String parentReplyId;
	public String parentReplyUserId;

	public TaskAddComment(BaseActivity activitycommon, String articleId, String comment_text, String commonId) {
		super();
		this.activitycommon = activitycommon;
		this.articleId = articleId;
		this.comment_text = comment_text;
		this.commonId = commonId;
	}

	public TaskAddComment(BaseActivity activitycommon, String articleId, String comment_text, String commonId, String parentReplyId, String parentReplyUserId) {
		super();
		this.activitycommon = activitycommon;
		this.articleId = articleId;
		this.comment_text = comment_text;
		this.commonId = commonId;
		this.parentReplyId = parentReplyId;
		this.parentReplyUserId = parentReplyUserId;
	}

	@Override
	protected String doInBackground(Void... params) {
		return HttpDynamic.commonaddComment(articleId, comment_text, commonId, parentReplyId, parentReplyUserId);
	}

	@Override
	protected void onPostExecute(final String result) {
		super.onPostExecute(result);
		// activitycommon must be an ActivityCommonDetails, or this cast throws ClassCastException
		// on the main thread. result is null when posting or parsing failed.
		ActivityCommonDetails ac=(ActivityCommonDetails) activitycommon;
		ac.onCommentBack(result);
	};
}
