/*
 * Shows a paged list of display tasks for one shop, whose id, name and search flag come from the
 * launching intent. initView builds the adapter and wires swipe-to-refresh and footer load-more,
 * then initData registers for events and starts the first load. Each load sends a request through
 * TaskDisplaysTaskForShop, and the answer comes back in onListDataCallback. A refresh replaces
 * listdata and a footer load appends to it. EventDisplaysRefresh events reload the list unless the
 * screen was opened in search mode, and the event registration made in initData ends in onDestroy.
 */
package com.midebex.cjdg.displays;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.info.DisplaysSearchListRequestEntity;
import com.midebex.cjdg.info.DisplaysTaskBean;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.Subscribe;

public class ActivityDisplaysTaskList extends BaseActivity implements IListCallback, OnFootViewRefresh,
		SwipeRefreshLayout.OnRefreshListener {

	/**
	 * This same list instance is handed to taskAdapter in initView and is only changed in place
	 * with clear and addAll, never reassigned.
	 */
	private List<DisplaysTaskBean> listdata = new ArrayList<DisplaysTaskBean>();
	private DisplaysTaskAdapter taskAdapter;
	private String shopid;
	private boolean isSearchActive;

	@ViewInject(id = R.id.task_list_view)
	WrapRecyclerView task_list_view;

	@ViewInject(id = R.id.swip_view)
	SwipeRefreshLayout swip_view;
	private WrapAdapter wrapAdapter;

	/**
	 * One-based page number of the last request: set to 1 on refresh, raised before a footer load
	 * and lowered again when that load returns null.
	 */
	private int page;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_displays_task_list);
	}

	@Override
	public void initView() {
		setTitle(R.string.task_list);
		taskAdapter = new DisplaysTaskAdapter(this, listdata);
		task_list_view.setLayoutManager(new LinearLayoutManager(this));
		task_list_view.setLoadMoreListener(task_list_view.getFootView(this), this);
		swip_view.setOnRefreshListener(this);
		task_list_view.setAdapter(taskAdapter);
		// The adapter is read back after setAdapter, and every data change is notified through
		// this returned adapter rather than through taskAdapter.
		wrapAdapter = task_list_view.getAdapter();
		initData();

	}

	private void initData() {
		// Registration must come before any event can reach onEventMainThread; it is matched by
		// unregister in onDestroy.
		EventUtil.register(this);
		Intent intent = getIntent();
		if (intent != null) {
			// With no extras, shopid stays null and isSearchActive is false.
			shopid = intent.getStringExtra("shopId");
			String shopname = intent.getStringExtra("shopname");
			taskAdapter.setShopName(shopname);
			isSearchActive = intent.getBooleanExtra("isSearchActive", false);
			taskAdapter.setShopId(shopid);
			taskAdapter.setSeachActive(isSearchActive);

		}
		loading_views.load(true);
		loadData(true);

	}

	private void loadData(boolean isRefresh) {
		TaskDisplaysTaskForShop mainTaskSearch = new TaskDisplaysTaskForShop();
		DisplaysSearchListRequestEntity mainFeedbackRequest = new DisplaysSearchListRequestEntity();
		// Example: a refresh sends p=1, and two footer loads then send p=2 and p=3; if the p=3
		// load returns null, page falls back to 2 so the next footer load asks for 3 again.
		if (isRefresh) {
			page = 1;
		} else {
			page++;
		}
		mainFeedbackRequest.setP(page);
		mainFeedbackRequest.setShopId(shopid);
		// usFlag is 1 in search mode and 2 otherwise.
		if (isSearchActive) {
			mainFeedbackRequest.setUsFlag(1);
		} else if (!isSearchActive) {
			mainFeedbackRequest.setUsFlag(2);
		}
		mainTaskSearch.setEntity(mainFeedbackRequest);
		mainTaskSearch.setiListCallback(this);
		// The refresh flag goes along with the task and returns as isRefresh in
		// onListDataCallback, which decides whether to clear or append.
		mainTaskSearch.setRefresh(isRefresh);
		mainTaskSearch.execute();
	}

	@Override
	public void onListDataCallback(int index, boolean isRefresh, Object result) {
		loading_views.stop();
		// A null result leaves the list and the empty view as they are. It stops the refresh
		// spinner, or steps the page back after a footer load.
		if (result == null) {
			if (isRefresh) {
				swip_view.setRefreshing(false);
			} else {
				page--;
			}
			return;
		}
		List<DisplaysTaskBean> feedbackList = (List<DisplaysTaskBean>) result;
		task_list_view.initRecyclerView(isRefresh, feedbackList, 20);
		if (isRefresh) {
			swip_view.setRefreshing(false);
			// Clearing happens only on refresh, after the spinner stops, so footer results are
			// added after the rows already shown.
			listdata.clear();
		}
		listdata.addAll(feedbackList);
		wrapAdapter.notifyDataSetChanged();
		// The empty view depends on the whole accumulated list, not only on the page that just
		// arrived.
		contentViewSetting(listdata);
	}

	private void contentViewSetting(List<DisplaysTaskBean> feedbackList) {
		if (feedbackList.size() > 0) {
			no_content_view.setVisibility(View.GONE);
		} else {
			no_content_view.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onRefresh() {
		loadData(true);
	}

	@Override
	public void onFootViewRefresh() {
		loadData(false);
	}

	@Override
	public void onClick(View v) {

	}

	@Subscribe
	public void onEventMainThread(EventDisplaysRefresh eventRefresh) {
		// In search mode, refresh events are ignored.
		if (!isSearchActive) {
			loadData(true);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventUtil.unregister(this);
	}

}
