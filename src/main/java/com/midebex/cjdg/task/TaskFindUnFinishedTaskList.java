/*
 * Loads one page of unfinished tasks through HttpMain, using a time sort flag and a category
 * filter flag, and returns the list to the fragment that started it. The category code given to
 * the six-argument constructor is turned into the server's filter flag on the background side. The
 * fragment gets the flag that says whether to clear its list before adding the results.
 */
package com.midebex.cjdg.task;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.info.InfoTask;
import com.midebex.cjdg.main.HttpMain;

import java.util.List;

//未完成任务
public class TaskFindUnFinishedTaskList extends
BaseAsycTask<Void, Void, List<InfoTask>> {
	FragmentUnFinished fra;
	String page;
	String rows;
	/**
	 * Not used in the request; it is only handed back so the fragment can choose to replace or
	 * append.
	 */
	boolean needClear;
	int timeSortFlag;
	String cc;
	int cateFilterFlag;
	
	public TaskFindUnFinishedTaskList(FragmentUnFinished fra, String page,
			String rows, boolean needClear, int timeSortFlag,String cc) {
		this.fra = fra;
		this.page = page;
		this.rows = rows;
		this.needClear = needClear;
		this.timeSortFlag = timeSortFlag;
		this.cc = cc;
	}
	
	/**
	 * Leaves cc null and timeSortFlag at 0, so the mapping below is skipped and cateFilterFlag is
	 * sent as 0.
	 */
	public TaskFindUnFinishedTaskList(FragmentUnFinished fra, String page,
			String rows, boolean needClear) {
		this.fra = fra;
		this.page = page;
		this.rows = rows;
		this.needClear = needClear;
	}
	
	@Override
	protected List<InfoTask> doInBackground(Void... params) {
		// map the category code to the server's filter flag
		if(cc != null ) {
			// The mapping runs only for a non-null cc. For example, "48" gives 6, and "11" gives
			// 5. Both "-3" and any code not listed give 3.
			if("11".equals(cc)) {
				cateFilterFlag = 5;
			}else if("13".equals(cc)) {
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
				cateFilterFlag = 3;
			}
		}
		return HttpMain.findUnFinishedTaskList(page,
				rows,timeSortFlag,cateFilterFlag);
	}

	@Override
	protected void onPostExecute(List<InfoTask> result) {
		super.onPostExecute(result);
		// The result is passed on as it came from the request, so the fragment must handle
		// whatever HttpMain returns.
		fra.onTaskListBack(result, needClear);
	}
}
