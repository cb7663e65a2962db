/*
 * Pages through the account's unusual login records. onRefresh loads page 1 and replaces the list,
 * load-more requests the next page and appends it, and TaskAuthGetUserUnusualInfo answers through
 * onListBack.
 */
package com.midebex.cjdg.login;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.login.task.TaskAuthGetUserUnusualInfo;
import com.midebex.cjdg.login.info.InfoLoginHistory;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import net.tsz.afinal.annotation.view.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * Account security: the pages of unusual login records of the signed-in login name.
 */
public class ActivityHistoryLogin extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

	@ViewInject(id = R.id.recycleview)
	WrapRecyclerView list_view;
	@ViewInject(id = R.id.swip_view)
	SwipeRefreshLayout swip_view;

	/**
	 * Shared with AdapterHistoryLogin; it changes only in onListBack.
	 */
	List<InfoLoginHistory> list = new ArrayList<>();
	WrapAdapter adapter;
	/**
	 * 1-based page number. Load-more raises it, and onRefresh resets it to 1.
	 */
	int page = 1;
	final int rows = 15;

	@Override
	public void setContent() {
		setContentView(R.layout.base_recycle_list_history);
	}

	@Override
	public void initView() {
		setTitle(getContent(R.string.account_security));
		swip_view.setOnRefreshListener(this);
		list_view.setLayoutManager(new LinearLayoutManager(this));
		list_view.setAdapter(new AdapterHistoryLogin(this, list));
		adapter = list_view.getAdapter();
		list_view.setLoadMoreListener(list_view.getFootView(this), () -> {
			page++;
			// Page and rows go to this task as ints. The page is raised first, so after page 1
			// this asks for page 2 of 15.
			new TaskAuthGetUserUnusualInfo(this, page, rows, false).execute();
		});
		loading_views.load(true);
		onRefresh();
	}

	@Override
	public void onRefresh() {
		page = 1;
		// true makes onListBack clear the list before adding the result.
		new TaskAuthGetUserUnusualInfo(this, page, rows, true).execute();
	}

	public void onListBack(List<InfoLoginHistory> result, boolean needClear) {
		swip_view.setRefreshing(false);
		// Receives this page's raw result and page size before the shared list is changed.
		list_view.initRecyclerView(needClear, result, rows, loading_views, no_content_view);
		if (needClear) {
			// A refresh replaces the list; a load-more appends to it.
			list.clear();
		}
		if (result != null) {
			list.addAll(result);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(android.view.View v) {
	}
}
