/*
 * Lists one task kind page by page. Its filters are read from the Intent once in initView, and
 * every load passes them with the current page. The first load and pull-to-refresh restart at page
 * 1 and clear the list, while load-more appends the next page. onTaskListBack stops both loading
 * indicators and merges the result into the list shared with the adapter.
 */
package com.midebex.cjdg.main;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.InfoTask;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * All tasks of one task kind ("title", "templateFlag"; from the task lists with "status" and
 * "beginData"), page by page. A task opens its task screen; with a "type" (the history's finished or
 * overdue tasks) the screen for looking back at it.
 */
public class ActivityNewTaskSubClass extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

	WrapRecyclerView list_view;
	SwipeRefreshLayout swip_view;
	final List<InfoTask> list = new ArrayList<>();
	AdapterNewTaskSubClass adapter;
	int page = 1;
	int templateFlag;
	String status;
	String beginData;
	/**
	 * 0 when the Intent has no "type"; only 0 opens the normal task screen, and any other value is
	 * passed on to the look-back screen.
	 */
	int type;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_new_task_sub_class);
	}

	@Override
	public void initView() {
		// A missing title shows as an empty string instead of null.
		setTitle(getIntent().getStringExtra("title") == null ? "" : getIntent().getStringExtra("title"));
		// Defaults to 0 when the Intent has no "templateFlag".
		templateFlag = getIntent().getIntExtra("templateFlag", 0);
		status = getIntent().getStringExtra("status");
		beginData = getIntent().getStringExtra("beginData");
		type = getIntent().getIntExtra("type", 0);
		list_view = (WrapRecyclerView) findViewById(R.id.recycleview);
		swip_view = (SwipeRefreshLayout) findViewById(R.id.swip_view);
		adapter = new AdapterNewTaskSubClass(this, list);
		// The adapter gets the same status the request uses.
		adapter.setStatus(status);
		adapter.setItemClick(position -> {
			if (type == 0) {
				ViewUtile.getTaskView(this, list.get(position));
			} else {
				ViewUtile.turnTaskViewFinish(this, list.get(position), type);
			}
		});
		list_view.setLayoutManager(new LinearLayoutManager(this));
		list_view.setAdapter(adapter);
		list_view.setLoadMoreListener(list_view.getFootView(this), () -> {
			page++;
			load(false);
		});
		swip_view.setOnRefreshListener(this);
		if (loading_views != null) {
			loading_views.load(true);
		}
		load(true);
	}

	void load(boolean needClear) {
		// The page goes as a String; the filters are the values read once in initView.
		new TaskGetNewTaskSubClassAndSearchList(this, page + "", templateFlag, beginData, status, needClear).start();
	}

	@Override
	public void onRefresh() {
		// Reset before loading so a refresh fetches the first page, not the last page reached by
		// scrolling.
		page = 1;
		load(true);
	}

	@Override
	public void onClick(View v) {
	}

	public void onTaskListBack(ArrayList<InfoTask> result, boolean needClear) {
		list_view.initRecyclerView(needClear, result, 10, loading_views, no_content_view);
		if (loading_views != null) {
			loading_views.stop();
		}
		// Stops the pull spinner for every answer, including load-more answers, where it is
		// already stopped.
		swip_view.setRefreshing(false);
		if (needClear) {
			// Cleared only on the first load and on refresh; a null result then leaves the list
			// empty.
			list.clear();
		}
		if (result != null) {
			list.addAll(result);
		}
		list_view.getAdapter().notifyDataSetChanged();
	}
}
