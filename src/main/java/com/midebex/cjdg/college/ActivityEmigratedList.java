/*
 * Shows TreasuryInfo items fetched by TaskGetBarrierList in a WrapRecyclerView; swipe refresh
 * repeats the same request, and results come back through onResultBact.
 */
package com.midebex.cjdg.college;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.TreasuryInfo;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityEmigratedList extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener {
	@ViewInject(id = R.id.list_view)
	WrapRecyclerView list_view;
	@ViewInject(id = R.id.swip_view)
	SwipeRefreshLayout swip_view;
	/**
	 * Adapter read back from list_view after setAdapter; notifications go through it rather than
	 * through the AdapterEmigratedList instance.
	 */
	WrapAdapter adapter;
	List<TreasuryInfo> list = new ArrayList<TreasuryInfo>();

	@Override
	public void setContent() {
		setContentView(R.layout.activity_emigrated_list);
	}

	@Override
	public void initView() {
		setTitle(getIntent().getStringExtra("name"));
		swip_view.setOnRefreshListener(this);
		list_view.setLayoutManager(new LinearLayoutManager(this));
		AdapterEmigratedList listAdapter = new AdapterEmigratedList(list, this);
		list_view.setAdapter(listAdapter);
		adapter = list_view.getAdapter();
		loading_views.load(false);
		new TaskGetBarrierList(this).execute();
	}

	@Override
	public void onRefresh() {
		new TaskGetBarrierList(this).execute();
	}

	@Override
	public void onClick(View v) {
	}

	public void onResultBact(List<TreasuryInfo> list1) {
		loading_views.stop();
		swip_view.setRefreshing(false);
		// A null result only stops the spinners and keeps the current rows; otherwise the list is
		// replaced in place.
		if (list1 != null) {
			list.clear();
			list.addAll(list1);
			adapter.notifyDataSetChanged();
		}
	}
}
