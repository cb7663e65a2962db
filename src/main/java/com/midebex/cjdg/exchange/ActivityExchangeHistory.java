/*
 * Shows exchange history records as a list fetched 10 at a time with TaskGetLogsProduct.
 * Pull-to-refresh and the first load ask for page 1 as a refresh, and the footer asks for the next
 * page as an append. onListBack folds each result into list, which the adapter displays.
 */
package com.midebex.cjdg.exchange;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.info.InfoExchange;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityExchangeHistory extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
	@ViewInject(id = R.id.swip_view)
	SwipeRefreshLayout swip_view;
	@ViewInject(id = R.id.list_view)
	WrapRecyclerView list_view;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_exchange_history);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void initView() {
		setTitle(R.string.exchange_history);
		swip_view.setOnRefreshListener(this);
		list_view.setLayoutManager(new LinearLayoutManager(this));
		AdapterExchangeHistory adapter_exchange_history = new AdapterExchangeHistory(ActivityExchangeHistory.this, list);
		list_view.setAdapter(adapter_exchange_history);
		// Notifications go to the WrapAdapter the view returns, not directly to
		// adapter_exchange_history.
		adapter = list_view.getAdapter();
		foot_view = list_view.getFootView(mcontext);
		list_view.setLoadMoreListener(foot_view, new OnFootViewRefresh() {
			@Override
			public void onFootViewRefresh() {
				// page grows before the request, so it names the page being fetched.
				page++;
				new TaskGetLogsProduct(ActivityExchangeHistory.this, page + "", "" + 10, false).execute();

			}
		});
		loading_views.load(false);
		new TaskGetLogsProduct(ActivityExchangeHistory.this, "1", "10", true).execute();
	}

	private WrapAdapter adapter;

	View foot_view;

	/**
	 * Reset to 1 by onRefresh; the initial load also asks for page "1".
	 */
	int page = 1;
	List<InfoExchange> list = new ArrayList<>();

	@Override
	public void onRefresh() {
		page = 1;
		new TaskGetLogsProduct(ActivityExchangeHistory.this, "1", "10", true).execute();
	}

	/**
	 * When is_shuaxin is true, list is cleared first; when false, the records are appended. A null
	 * result only stops the spinner and is passed to initRecyclerView.
	 */
	public void onListBack(List<InfoExchange> infos, boolean is_shuaxin) {
		swip_view.setRefreshing(false);
		list_view.initRecyclerView(is_shuaxin, infos, 10, loading_views, no_content_view);
		if (infos == null)
			return;
		if (is_shuaxin) {
			list.clear();
		}
		list.addAll(infos);
		adapter.notifyDataSetChanged();
	}

}
