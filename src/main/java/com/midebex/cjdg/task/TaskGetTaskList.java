/*
 * Loads one page of new tasks through HttpMain and delivers the list to one of two task-list
 * fragments or to the week data activity. Which receiver is set depends on the constructor used:
 * the fragment constructors set fra and leave beginTime null, while the activity constructor sets
 * ba and beginTime and leaves cc null.
 */
package com.midebex.cjdg.task;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.info.InfoTask;
import com.midebex.cjdg.main.ActivityWeekTaskData;
import com.midebex.cjdg.main.FragmentNewTaskList;
import com.midebex.cjdg.main.FragmentTaskList;
import com.midebex.cjdg.main.HttpMain;

import java.util.List;

public class TaskGetTaskList extends BaseAsycTask<Void, Void, List<InfoTask>> {
	BaseFragment fra;
	/**
	 * This is set only by the activity constructor, and then fra stays null.
	 */
	BaseActivity ba;
	String page;
	String rows;
	boolean needClear;
	int cateFilterFlag;
	int timeSortFlag;
	private String beginTime;
	String cc;
	
	public TaskGetTaskList(BaseFragment fra, String page, String rows,
			boolean needClear, int timeSortFlag,String cc) {
		this.fra = fra;
		this.page = page;
		this.rows = rows;
		this.needClear = needClear;
		this.timeSortFlag = timeSortFlag;
		this.cc = cc;
	}

	public TaskGetTaskList(BaseFragment fra, String page, String rows,
			boolean needClear) {
		this.fra = fra;
		this.page = page;
		this.rows = rows;
		this.needClear = needClear;
	}
	/**
	 * cc stays null here and timeSortFlag stays 0. The mapping below still sends flag 3.
	 */
	public TaskGetTaskList(BaseActivity ba, String page, String rows,
			boolean needClear, String beginTime) {
		this.ba = ba;
		this.page = page;
		this.rows = rows;
		this.needClear = needClear;
		this.beginTime = beginTime;
	}
	
	
	@Override
	protected List<InfoTask> doInBackground(Void... params) {
		// map the category code to the server's filter flag
		if("11".equals(cc)) {
			cateFilterFlag = 5;
		}else if ("13".equals(cc)) {
			cateFilterFlag = 4;
		}else if("48".equals(cc)) {
			cateFilterFlag = 6;
		}else if("-2".equals(cc)) {
			cateFilterFlag = 7;
		}else if("-1".equals(cc)) {
			cateFilterFlag = 8;
		}else if("-3".equals(cc)) {
			cateFilterFlag = 3;
		}else {
			// A null cc also ends up here, because calling equals on a string literal with null
			// returns false. So every call sends a category flag; for example, "11" sends 5 and
			// null sends 3.
			cateFilterFlag = 3;
		}
		// beginTime is null for both fragment constructors and is sent that way.
		return HttpMain.findShowNewTaskList(page, rows,timeSortFlag,cateFilterFlag,beginTime);
	}

	@Override
	protected void onPostExecute(List<InfoTask> result) {
		super.onPostExecute(result);
		// fra is checked before ba. A fragment or activity of any type not listed here gets no
		// callback.
		if(fra != null) {
			if(fra instanceof FragmentTaskList) {
				((FragmentTaskList)fra).onTaskListBack(result, needClear);
			}else if(fra instanceof FragmentNewTaskList) {
				((FragmentNewTaskList)fra).onTaskListBack(result, needClear);
			}
		}else if(ba != null) {
			if (ba instanceof ActivityWeekTaskData) {
				((ActivityWeekTaskData) ba).onTaskListBack(result,needClear);
			} 
		}
	}
}
