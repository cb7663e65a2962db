/*
 * Fetches the article for a task id in the background through TaskHttp.getArticleList, then passes
 * the result to refreshView on the UI thread.
 */
package com.midebex.cjdg.task.article;

import android.app.Activity;
import android.os.AsyncTask;

import com.midebex.cjdg.task.TaskHttp;

public class TaskGetArticleList extends AsyncTask<Object, Void, ArticleInfo> {

	Activity act;
	String taskid;

	public TaskGetArticleList(Activity act, String taskid) {
		super();
		this.act = act;
		this.taskid = taskid;
	}

	@Override
	protected ArticleInfo doInBackground(Object... params) {

		return TaskHttp.getArticleList(act, taskid);
	}

	@Override
	protected void onPostExecute(ArticleInfo result) {
		super.onPostExecute(result);
		// Only an ArticleActivity receives the callback; with any other Activity the result is
		// dropped.
		if (act instanceof ArticleActivity) {
			((ArticleActivity) act).refreshView(result);
		}
	}

}
