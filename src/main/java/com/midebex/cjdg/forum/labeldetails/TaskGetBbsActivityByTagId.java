/*
 * AsyncTask that fetches one page of forum posts for a tag id through HttpForum in the background.
 * It then hands the list and the needClear flag back to FragmentLableForm.onListBack on the main
 * thread. needClear is true for a first load or refresh and false for load-more.
 */
package com.midebex.cjdg.forum.labeldetails;

import android.os.AsyncTask;

import com.midebex.cjdg.forum.HttpForum;
import com.midebex.cjdg.info.FourmInfo;

import java.util.List;

public class TaskGetBbsActivityByTagId extends AsyncTask<Void, Void, List<FourmInfo>> {
	
	FragmentLableForm fra;
	String page;
	String rows;
	String tagId;
	boolean needClear;
	
	public TaskGetBbsActivityByTagId(FragmentLableForm fra, String page, String rows,
			String tagId,boolean needClear) {
		super();
		this.fra = fra;
		this.page = page;
		this.rows = rows;
		this.tagId = tagId;
		this.needClear = needClear;
	}


	@Override
	protected List<FourmInfo> doInBackground(Void... params) {
		return HttpForum.getBbsActivityByTagId(page,rows,tagId);
	}
	
	@Override
	protected void onPostExecute(List<FourmInfo> result) {
		super.onPostExecute(result);
		// The result goes back as is, even if it is null, and onListBack handles a null list.
		fra.onListBack(result,needClear);
	}

}
