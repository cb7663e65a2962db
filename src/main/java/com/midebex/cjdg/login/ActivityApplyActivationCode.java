/*
 * Lists the shop's unused activation codes in a paged list with a header row of two buttons.
 * Swipe-to-refresh and onRefresh reload page 1 and replace the list. Load-more asks for the next
 * page and appends it. Creating a code ends in onCDKeyBack, which reloads page 1 so the new code
 * shows. Tasks call back into onKeyListBack and onCDKeyBack.
 */
package com.midebex.cjdg.login;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.login.task.TaskCreateCdkeyByShop;
import com.midebex.cjdg.login.task.TaskGetCdkeyByShopUnUsed;
import com.midebex.cjdg.info.ApplyInfo;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import net.tsz.afinal.annotation.view.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop's activation codes: the unused ones page by page, a button that creates a new one and a
 * button to the codes' history. The "name" extra is the module's title.
 */
public class ActivityApplyActivationCode extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

	@ViewInject(id = R.id.recycleview)
	WrapRecyclerView list_view;
	@ViewInject(id = R.id.swip_view)
	SwipeRefreshLayout swip_view;

	/**
	 * Shared with AdapterApplyCode; it is filled only in onKeyListBack.
	 */
	List<ApplyInfo> list = new ArrayList<>();
	WrapAdapter adapter;
	Button apply, history;
	/**
	 * 1-based page number. Load-more raises it, and onRefresh resets it to 1.
	 */
	int page = 1;
	/**
	 * Page size, sent with each request and also given to initRecyclerView.
	 */
	final int rows = 15;

	@Override
	public void setContent() {
		setContentView(R.layout.base_recycle_list_history);
	}

	@Override
	public void initView() {
		String name = getIntent().getStringExtra("name");
		// Falls back to the activation string when no "name" extra was passed.
		setTitle(name != null ? name : getContent(R.string.activation));
		LinearLayout head = new LinearLayout(this);
		apply = new Button(this);
		apply.setText(R.string.activation);
		// Both buttons route to onClick, which tells them apart by identity.
		apply.setOnClickListener(this);
		history = new Button(this);
		history.setText(R.string.tv_text_history);
		history.setOnClickListener(this);
		head.addView(apply);
		head.addView(history);
		swip_view.setOnRefreshListener(this);
		list_view.setLayoutManager(new LinearLayoutManager(this));
		list_view.setAdapter(new AdapterApplyCode(this, list));
		// Keeps the adapter the list view reports back, and that is the one notified after the
		// data changes.
		adapter = list_view.getAdapter();
		list_view.addHeaderView(head);
		list_view.setLoadMoreListener(list_view.getFootView(this), () -> {
			// The page is raised before the request. From page 1, the first load-more asks for
			// page "2" with rows "15".
			page++;
			// Sends page and rows as strings; false means append rather than replace.
			new TaskGetCdkeyByShopUnUsed(this, page + "", rows + "", "", false).execute();
		});
		loading_views.load(true);
		// The first load goes through onRefresh, so it always starts from page 1.
		onRefresh();
	}

	@Override
	public void onRefresh() {
		// Resetting the page lets a later load-more continue from page 2.
		page = 1;
		// true asks onKeyListBack to clear the list before adding the result.
		new TaskGetCdkeyByShopUnUsed(this, page + "", rows + "", "", true).execute();
	}

	@Override
	public void onClick(View v) {
		if (v == apply) {
			loading_views.load(true);
			// The result arrives in onCDKeyBack.
			new TaskCreateCdkeyByShop(this).execute();
		} else if (v == history) {
			startActivity(new Intent(this, ActivityHistoryApply.class));
		}
	}

	/** A new code was made (null: the request failed); the list is reloaded to show it. */
	public void onCDKeyBack(ApplyInfo result) {
		loading_views.stop();
		if (result == null) {
			ToastUtil.toast(this, getContent(R.string.submit_failed));
			return;
		}
		// Reloads from page 1 so the newly made code appears in the list.
		onRefresh();
	}

	public void onKeyListBack(List<ApplyInfo> result, boolean needClear) {
		swip_view.setRefreshing(false);
		// initRecyclerView receives this page's raw result and page size before the shared list is
		// changed.
		list_view.initRecyclerView(needClear, result, rows, loading_views, no_content_view);
		if (needClear) {
			// A refresh replaces the list; a load-more keeps it and appends.
			list.clear();
		}
		if (result != null) {
			list.addAll(result);
		}
		// Needed because the adapter reads the shared list directly.
		adapter.notifyDataSetChanged();
	}
}
