/*
 * A screen with a commodity list that supports pull-to-refresh and load-more. The refresh and
 * load-more handlers only reset or advance the page counter. Results arrive through
 * onProdListBack, which TaskGetProdBrodeList calls on the UI thread.
 */
package com.midebex.cjdg.zxing;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.info.InfoCommodity;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityProdBrodel extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

	@ViewInject(id = R.id.swip_view)
	SwipeRefreshLayout swip_view;

	@ViewInject(id = R.id.list_view)
	WrapRecyclerView list_view;

	WrapAdapter adapter;

	/**
	 * Shared by reference with the list adapter, so changing it and then notifying the adapter
	 * updates the screen.
	 */
	List<InfoCommodity> list = new ArrayList<InfoCommodity>();

	int page = 1;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_commodity_list);
	}

	@Override
	public void initView() {
		swip_view.setOnRefreshListener(this);

		list_view.setLayoutManager(new LinearLayoutManager(this));
		AdapterCommodityList cadapter = new AdapterCommodityList(mcontext, list);
		list_view.setAdapter(cadapter);
		// Notifications go through the adapter returned by the view, not the one passed in.
		adapter = list_view.getAdapter();

		View foot_view = list_view.getFootView(mcontext);
		list_view.setLoadMoreListener(foot_view, new OnFootViewRefresh() {
			@Override
			public void onFootViewRefresh() {
				page++;
			}
		});
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onRefresh() {
		page = 1;
	}

	public void onProdListBack(List<InfoCommodity> infoCommodities, boolean needClear) {
		// Stops the spinner even when the result is null. The stored list changes only for a
		// non-null result: it is replaced when needClear is true and appended to otherwise.
		swip_view.setRefreshing(false);
		list_view.initRecyclerView(needClear, infoCommodities, 10);
		if (infoCommodities != null) {
			if (needClear) {
				list.clear();
			}
			list.addAll(infoCommodities);
			adapter.notifyDataSetChanged();
		}
	}
}
