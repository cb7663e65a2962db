/*
 * Pages through the shop's code history the same way as the unused-code list. onRefresh loads page
 * 1 with needClear true, load-more appends later pages, and TaskGetCdkeyByShopFail answers through
 * onCDlistBack.
 */
package com.midebex.cjdg.login;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.login.task.TaskGetCdkeyByShopFail;
import com.midebex.cjdg.info.ApplyInfo;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import net.tsz.afinal.annotation.view.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * The history of the shop's activation codes (used and expired); the "flag" extra goes to the request.
 */
public class ActivityHistoryApply extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

	@ViewInject(id = R.id.recycleview)
	WrapRecyclerView list_view;
	@ViewInject(id = R.id.swip_view)
	SwipeRefreshLayout swip_view;

	/**
	 * Shared with AdapterHistoryApply; it changes only in onCDlistBack.
	 */
	List<ApplyInfo> list = new ArrayList<>();
	WrapAdapter adapter;
	/**
	 * 1-based page number. Load-more raises it, and onRefresh resets it to 1.
	 */
	int page = 1;
	final int rows = 15;
	/**
	 * Read once from the intent (0 when absent) and sent unchanged with every page request.
	 */
	int flag;

	@Override
	public void setContent() {
		setContentView(R.layout.base_recycle_list_history);
	}

	@Override
	public void initView() {
		setTitle(getContent(R.string.tv_text_history));
		flag = getIntent().getIntExtra("flag", 0);
		swip_view.setOnRefreshListener(this);
		list_view.setLayoutManager(new LinearLayoutManager(this));
		list_view.setAdapter(new AdapterHistoryApply(this, list));
		adapter = list_view.getAdapter();
		list_view.setLoadMoreListener(list_view.getFootView(this), () -> {
			page++;
			// The page is raised before the request, so after page 1 this asks for page "2" of 15.
			new TaskGetCdkeyByShopFail(this, page + "", rows + "", flag, false).execute();
		});
		loading_views.load(true);
		onRefresh();
	}

	@Override
	public void onRefresh() {
		page = 1;
		// true makes onCDlistBack clear the list before adding the result.
		new TaskGetCdkeyByShopFail(this, page + "", rows + "", flag, true).execute();
	}

	public void onCDlistBack(List<ApplyInfo> result, boolean needClear) {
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
