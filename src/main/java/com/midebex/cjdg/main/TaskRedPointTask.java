/*
 * Asks HttpModules for the task red point status on a background thread. It returns the
 * TaskRedPointInfo unchanged to MainActivity.onTaskRedback on the main thread, holding the
 * activity until then.
 */
package com.midebex.cjdg.main;

import android.os.AsyncTask;

import com.midebex.cjdg.main.MainActivity;

public class TaskRedPointTask extends AsyncTask<Void, Void, TaskRedPointInfo> {

	MainActivity act;

	public TaskRedPointTask(MainActivity act) {
		super();
		this.act = act;
	}

	@Override
	protected TaskRedPointInfo doInBackground(Void... params) {
		return HttpModules.getTaskRedPointStatus(act);  
	}

	// 这里的result就是上面doInBackground执行后的返回值
	@Override
	protected void onPostExecute(TaskRedPointInfo result) {
		super.onPostExecute(result);
		act.onTaskRedback(result);
	}

}
