/*
 * Paged product list screen fed from the launching Intent. initView picks the data source once.
 * When a "fromdata" list was passed it queries TaskGetByBarCode with result_string; otherwise it
 * queries TaskGetProdList with barCode, ten items per page. Pull-to-refresh resets page to 1 and
 * the footer load-more increments it. Either task reports back through onProdListBack, whose
 * needClear flag decides between replacing and appending rows in the list shared with the adapter.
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

public class ActivityCommodityList extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
	@ViewInject(id = R.id.list_view)
	WrapRecyclerView list_view;
	@ViewInject(id = R.id.swip_view)
	SwipeRefreshLayout swip_view;
	List<InfoCommodity> list = new ArrayList<InfoCommodity>();
	WrapAdapter adapter;
	String barCode;
	/**
	 * 1-based page number sent to the tasks; after two footer loads it is 3.
	 */
	int page = 1;
	String result_string;
	List<InfoCommodity> fromData = null;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_commodity_list);
	}

	@Override
	public void initView() {
		getFilesDir();
		setTitle(R.string.product_showcase);
		barCode = getIntent().getStringExtra("barCode");
		fromData = (List<InfoCommodity>) getIntent().getSerializableExtra("fromdata");
		result_string = getIntent().getStringExtra("result_string");
		swip_view.setOnRefreshListener(this);
		list_view.setLayoutManager(new LinearLayoutManager(this));
		AdapterCommodityList cadapter = new AdapterCommodityList(mcontext, list);
		// Tells the adapter which id extra to send when a row opens the detail screen.
		if (fromData == null) {
			cadapter.setDataNull(true);
		} else {
			cadapter.setDataNull(false);
		}
		list_view.setAdapter(cadapter);
		// Change notifications go to the adapter the list view now holds, not to cadapter
		// directly.
		adapter = list_view.getAdapter();
		View foot_view = list_view.getFootView(mcontext);
		list_view.setLoadMoreListener(foot_view, new OnFootViewRefresh() {
			@Override
			public void onFootViewRefresh() {
				page++;
				loading_views.load(true);
				// If fromData is set but result_string is null, paging falls back to
				// TaskGetProdList.
				if (fromData != null && result_string != null) {
					new TaskGetByBarCode(ActivityCommodityList.this, result_string, page + "", "10", false).execute();
				} else {
					new TaskGetProdList(barCode, "", page + "", "10", ActivityCommodityList.this, false).execute();
				}
			}
		});
		if (fromData != null) {
			loading_views.load(true);
			// On the first page the barcode path asks to clear the list, while the product-list
			// path appends to the list, which is still empty.
			new TaskGetByBarCode(this, result_string, "1", "10", true).execute();
		} else {
			loading_views.load(false);
			new TaskGetProdList(barCode, "", page + "", "10", this, false).execute();
		}
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onRefresh() {
		page = 1;
		loading_views.load(true);
		if (fromData != null && result_string != null) {
			new TaskGetByBarCode(this, result_string, page + "", "10", true).execute();
		} else {
			new TaskGetProdList(barCode, "", page + "", "10", this, true).execute();
		}
	}

	public void onProdListBack(List<InfoCommodity> infoCommodities, boolean needClear) {
		swip_view.setRefreshing(false);
		loading_views.stop();
		// The list view receives the page size of 10, the loader and the empty view even when the
		// result is null.
		list_view.initRecyclerView(needClear, infoCommodities, 10, loading_views, no_content_view);
		// A null result leaves the rows untouched. needClear true replaces them (refresh); false
		// appends them (next page).
		if (infoCommodities != null) {
			if (needClear)
				list.clear();
			list.addAll(infoCommodities);
			adapter.notifyDataSetChanged();
		}
	}
}
