/*
 * Shows a paged list of TaskInfo entries loaded by TaskGetCurUserGameTaskListSubmit, and a tap on
 * an entry runs TaskAccountingTask for it. A header pull reloads page 1 and replaces the list,
 * while a footer pull asks for the next page and appends it. updateData merges a loaded page into
 * taskList, and its needClear flag tells a reload from an append. refreshView takes the outcome of
 * a tap: on success it reloads page 1 and lowers the shared UserManager.reward_num counter.
 * page_num and taskList are shared by all these callbacks, and the adapter draws straight from
 * taskList.
 */
package com.midebex.cjdg.task.feedback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.MyConst;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.task.TaskInfo;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityTaskMsge extends MyActivity implements PullToRefreshView.OnHeaderRefreshListener,
		PullToRefreshView.OnFooterRefreshListener {

	PullToRefreshView mPullToRefreshView;
	@ViewInject(id = R.id.loading_view)
	View_Loading loading_view;

	@Override
	public void setContent() {
		setContentView(R.layout.pager_task_msg);
		title = "领取奖励";
	}

	ListView message_list;
	LinearLayout no_content;
	List<TaskInfo> taskList = new ArrayList<TaskInfo>();
	int page_num = 1;

	@Override
	public void initView() {
		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		// Loading more stays off until updateData sees at least a full page, so a first list
		// shorter than PageSize can't be paged.
		mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
		mPullToRefreshView.setEnablePullTorefresh(true);

		no_content = (LinearLayout) findViewById(R.id.no_content);

		// The first load asks for page 1 with clearing on, the same request a header refresh
		// makes.
		loading_view.load();
		TaskGetCurUserGameTaskListSubmit submit = new TaskGetCurUserGameTaskListSubmit();
		submit.execute(this, 1, MyConst.URI.GetTask.PageSize, true);

		message_list = (ListView) findViewById(R.id.message_list);
		adapter = new TaskMsgAdapter(mcontext, taskList);
		message_list.setAdapter(adapter);
		message_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				loading_view.load();
				TaskAccountingTask task = new TaskAccountingTask();
				// position indexes taskList directly, which holds because the adapter was built
				// over that same list.
				task.execute(ActivityTaskMsge.this, taskList.get(position));
			}
		});

	}

	/**
	 * When needClear is true it empties taskList and rewinds page_num to 1, so the next footer
	 * pull asks for page 2. Both refresh indicators are closed whichever pull started the load.
	 */
	public void updateData(List<TaskInfo> result, boolean needClear) {
		if (needClear) {
			taskList.clear();
			page_num = 1;
		}
		loading_view.stop();

		mPullToRefreshView.onHeaderRefreshComplete();
		mPullToRefreshView.onFooterRefreshComplete();
		if (result != null && result.size() > 0) {
			taskList.addAll(result);
			adapter.notifyDataSetChanged();
			no_content.setVisibility(View.GONE);
			if (taskList.size() >= MyConst.URI.GetTask.PageSize) {
				mPullToRefreshView.setEnablePullLoadMoreDataStatus(true);
			}
		} else {
			// An empty reload shows the no-content panel. An empty append instead toasts that
			// there is no more data and turns paging off, so further footer pulls stop.
			if (needClear) {
				no_content.setVisibility(View.VISIBLE);
			} else {
				ToastUtil.toast(mcontext, getResources().getString(R.string.comont_no_more));
				mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
			}
		}

	}

	TaskMsgAdapter adapter;

	/**
	 * On success it reloads page 1 from scratch and decrements reward_num only while it is above
	 * zero. On failure the list is left as it was.
	 */
	public void refreshView(boolean result, TaskInfo taskInfo) {
		loading_view.stop();
		if (result) {
			ToastUtil.toast(mcontext, "领取成功");
			loading_view.load();
			TaskGetCurUserGameTaskListSubmit adapter = new TaskGetCurUserGameTaskListSubmit();
			adapter.execute(this, 1, MyConst.URI.GetTask.PageSize, true);
			if (UserManager.reward_num > 0) {
				UserManager.reward_num--;
			}

		} else {
			ToastUtil.toast(mcontext, "领取失败");
		}
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// page_num is advanced before the request, so the first footer pull after a reload asks
		// for page 2.
		page_num++;
		TaskGetCurUserGameTaskListSubmit adapter = new TaskGetCurUserGameTaskListSubmit();
		adapter.execute(this, page_num, MyConst.URI.GetTask.PageSize, false);

	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Restarts at page 1 with clearing. page_num itself is reset in updateData, not here.
		TaskGetCurUserGameTaskListSubmit adapter = new TaskGetCurUserGameTaskListSubmit();
		adapter.execute(this, 1, MyConst.URI.GetTask.PageSize, true);

	}

}
