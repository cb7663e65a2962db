package com.midebex.cjdg.main;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.info.InfoTask;

import java.util.ArrayList;

public class TaskGetNewTaskSubClassAndSearchList extends BaseAsycTask<Void, Void, ArrayList<InfoTask>> {
	private int templateFlag;// 任务栏目ID
	private boolean needClear;
	private String page;
	private String key;
	private String status;
	private String beginData;
	private BaseActivity ba;

	public TaskGetNewTaskSubClassAndSearchList(BaseActivity ba, String page, int templateFlag, 
			String beginData,String status, boolean needClear) {
		this.ba = ba;
		this.page = page;
		this.templateFlag = templateFlag;
		this.needClear = needClear;
		this.beginData = beginData;
		this.status = status;
	}

	public TaskGetNewTaskSubClassAndSearchList(BaseActivity ba, String page, String key, boolean needClear) {
		this.ba = ba;
		this.page = page;
		this.key = key;
		this.needClear = needClear;
	}
	//任务中心历史
	public TaskGetNewTaskSubClassAndSearchList(BaseActivity ba, String page, String status, String beginData,
			String key, boolean needClear) {
		this.ba = ba;
		this.page = page;
		this.needClear = needClear;
		this.status = status;
		this.beginData = beginData;
		this.key = key;
	}

	@Override
	protected ArrayList<InfoTask> doInBackground(Void... voids) {
		return HttpMain.findShowNewTaskList1(page, templateFlag, key,status,beginData);
	}

	@Override
	protected void onPostExecute(ArrayList<InfoTask> result) {
		super.onPostExecute(result);
		if (ba != null && ba instanceof ActivityNewTaskSubClass) {
			((ActivityNewTaskSubClass) ba).onTaskListBack(result, needClear);
		} else if (ba != null && ba instanceof ActivityTaskSearch) {
			((ActivityTaskSearch) ba).onTaskListBack(result, needClear);
		} else if(ba != null && ba instanceof ActivityHistorySearch){
			((ActivityHistorySearch) ba).onTaskListBack(result, needClear);
		}
	}
}
