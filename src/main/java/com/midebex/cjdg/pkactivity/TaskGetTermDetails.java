/*
 * Passes the gson string to HttpPkRequest1.getTermDetails on a background thread and declares a
 * Void result; the class is visible only within its package.
 */
package com.midebex.cjdg.pkactivity;

import android.os.AsyncTask;

/**
 *
 * 此类描述的是：获取小组PK 编辑详情
 */
class TaskGetTermDetails extends AsyncTask<Void, Void, Void> {

	private ActivityEditTerm ac;
	private String gson;

	public TaskGetTermDetails(ActivityEditTerm ac, String gson){
		this.ac = ac;
		this.gson=gson;
	}

	@Override
	protected Void doInBackground(Void... params) {
		return HttpPkRequest1.getTermDetails(gson);
	}
}
