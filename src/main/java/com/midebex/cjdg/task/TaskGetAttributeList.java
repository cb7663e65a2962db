/*
 * Fetches the attribute template list, which takes no parameters, through HttpTask and gives the
 * result to the compete activity.
 */
package com.midebex.cjdg.task;

import android.os.AsyncTask;

import com.midebex.cjdg.info.FormworkInfo;

import java.util.List;

public class TaskGetAttributeList extends AsyncTask<Void, Void, List<FormworkInfo>>{
	ActivityCompete act;
	
	public TaskGetAttributeList(ActivityCompete act) {
		this.act = act; 
	}
	
	@Override
	protected List<FormworkInfo> doInBackground(Void... params) {
		return HttpTask.getAttributeList();
	}
	
	@Override
	protected void onPostExecute(List<FormworkInfo> result) {
		super.onPostExecute(result);
		act.onListBack(result);
	}
}
