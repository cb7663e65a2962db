/*
 * Loads home task data from HttpMain.getHomeTaskData. It returns the data, together with the clear
 * flag given to the constructor, to a FragmentNewTaskHome through onHomeDataReturn.
 */
package com.midebex.cjdg.main;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.BaseFragment;

public class TaskGetHomeTaskData extends BaseAsycTask<Void, Void, TaskHomeDataInfo> {
	public TaskGetHomeTaskData(BaseFragment bf,boolean isClear){
		this.bf = bf;
		this.needClear = isClear;
	}
	@Override
	protected TaskHomeDataInfo doInBackground(Void... params) {
		return HttpMain.getHomeTaskData();
	}
	private BaseFragment bf;
	@Override
	protected void onPostExecute(TaskHomeDataInfo result) {
		super.onPostExecute(result);
 
		if(bf!=null) {
			// A null fragment, or any type other than FragmentNewTaskHome, gets no callback.
			if (bf instanceof FragmentNewTaskHome) {
				((FragmentNewTaskHome) bf).onHomeDataReturn(result, needClear);
			} else if (bf instanceof FragmentNewTaskList) {
				 
			}
		}
	}
	private boolean needClear;
}
