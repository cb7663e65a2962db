/*
 * Fetches the article info for a task id through HttpTask and passes it to the article screen once
 * the request completes.
 */
package com.midebex.cjdg.task;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.info.TaskArticleInfo;

public class TaskGetArticleInfo extends BaseAsycTask<Void, Void, TaskArticleInfo>{
	String newTaskId;
	private ActivityTaskArticle taskArticle;
	
	public TaskGetArticleInfo( BaseActivity act, String newTaskId) {
		// The cast happens in the constructor, so passing any BaseActivity that is not an
		// ActivityTaskArticle throws ClassCastException before the task runs.
		taskArticle = (ActivityTaskArticle)act;
		this.newTaskId = newTaskId;
	}
	
	@Override
	protected TaskArticleInfo doInBackground(Void... params) {
		return HttpTask.getArticleInfo(newTaskId);
	}
	
	@Override
	protected void onPostExecute(TaskArticleInfo result) {
		super.onPostExecute(result);
			taskArticle.onArticleBack(result);
	}

}
