package com.midebex.cjdg.main;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.BaseFragment;

import java.util.List;

public class TaskGetNewTaskList extends BaseAsycTask<Void, Void, List<NewTaskInfo>> {
	private int pageFlag = 1;
	private int templateFlag;// 任务栏目ID
	private boolean needClear;
	private String page;
	private String key;
	private BaseActivity ba;
	private BaseFragment bf;
	private int classcy;
	private String status;
	private String beginTime;
	private String endTime;

	public TaskGetNewTaskList(BaseActivity ba, String page, int templateFlag, boolean needClear) {
		this.ba = ba;
		this.page = page;
		this.templateFlag = templateFlag;
		this.needClear = needClear;
	}

	public TaskGetNewTaskList(BaseFragment bf, String page, boolean needClear, int classcy) {
		this.bf = bf;
		this.page = page;
		this.needClear = needClear;
		this.pageFlag = 1;
		this.classcy = classcy;
	}
	
	public TaskGetNewTaskList(BaseFragment bf, String page, String status, String beginTime, boolean needClear) {
		this.bf = bf;
		this.page = page;
		this.needClear = needClear;
		this.status = status;
		this.beginTime = beginTime;
	}
	
	public TaskGetNewTaskList(BaseFragment bf, String page, String status, String beginTime, String endTime, boolean needClear) {
		this.bf = bf;
		this.page = page;
		this.needClear = needClear;
		this.status = status;
		this.beginTime = beginTime;
		this.endTime = endTime;
	}

	@Override
	protected List<NewTaskInfo> doInBackground(Void... voids) {
		return HttpMain.findShowNewTaskList1(page, key, templateFlag, pageFlag, classcy,status,beginTime,endTime);
	}

	@Override
	protected void onPostExecute(List<NewTaskInfo> result) {
		super.onPostExecute(result);
		if (bf != null && bf instanceof FragmentNewTaskList) {
			// FragmentNewTaskList receives no callback
		} else if (bf != null && bf instanceof FragmentNewTaskHome) {
			((FragmentNewTaskHome) bf).onTaskListBack(result, needClear);
		} else if (bf != null && bf instanceof FragmentNewFinish) {
			((FragmentNewFinish) bf).onTaskListBack(result, needClear);
		} else if (bf != null && bf instanceof FragmentNewUnFinish) {
			((FragmentNewUnFinish) bf).onTaskListBack(result, needClear);
		}
	}
}
