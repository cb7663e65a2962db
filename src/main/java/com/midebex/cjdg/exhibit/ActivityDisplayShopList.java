/*
 * Lists the shops that belong to the task whose id comes in the intent, using the search flag from
 * the intent and an empty search text. Data arrives in pages: the footer appends the next page,
 * and a swipe refresh reloads page 1 and replaces the list. Each response passes through
 * searShopReturn, which edits listShop, the list the adapter renders, and notifies the adapter.
 * The menu's search item opens ActivityDisplayShopListSearch with the same task id and flag.
 * Tapping a shop that has an HTML URL opens it in a web view.
 */
package com.midebex.cjdg.exhibit;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.network.IResponseCall;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityDisplayShopList extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

	@ViewInject(id = R.id.recycleview)
	WrapRecyclerView recycler_view;

	private WrapAdapter adapter;

	/**
	 * Kept as its concrete type so the item click handler can be set on it; it is also given the
	 * loading view.
	 */
	private AdapterDisplayNewShopSearchAboutStatus adapterDisplayNewSearch;

	/**
	 * Taken from the intent without a default, so it is null when the caller sent none. It is
	 * passed on as given to both the request and the search screen.
	 */
	private String taskId;
	/**
	 * The last page that was requested, counted from 1.
	 */
	private int page = 1;

	private int searchFlag;

	@ViewInject(id = R.id.swip_view)
	SwipeRefreshLayout swip_view;

	@Override
	public void setContent() {
		setContentView(R.layout.base_recyclerview_includer_title);
	}

	/**
	 * Shared with the adapter, so changes are made in place and then the adapter is notified.
	 */
	private List<DisplayShopInfo> listShop = new ArrayList<DisplayShopInfo>();

	@Override
	public void initView() {
		setTitle(R.string.shop_list);

		recycler_view.setLayoutManager(new LinearLayoutManager(this));
		this.taskId = getIntent().getStringExtra("taskId");
		this.searchFlag = this.getIntent().getIntExtra("searchFlag", 0);

		adapterDisplayNewSearch = new AdapterDisplayNewShopSearchAboutStatus(this, listShop);
		adapterDisplayNewSearch.setLoading(loading_views);
		recycler_view.setAdapter(adapterDisplayNewSearch);
		adapter = recycler_view.getAdapter();

		// The first load is page 1 with clear set.
		displayshopRequest(page, true);

		recycler_view.setLoadMoreListener(recycler_view.getFootView(this), new OnFootViewRefresh() {
			@Override
			public void onFootViewRefresh() {
				page++;
				displayshopRequest(page, false);
			}
		});

		swip_view.setOnRefreshListener(this);

		adapterDisplayNewSearch.setItemClick(new LikeClick() {
			@Override
			public void onClickListener(int position) {
				// position indexes listShop directly.
				DisplayShopInfo collectionInfo = listShop.get(position);
				if (!TextUtil.isEmpty(collectionInfo.getHtmlUrl())) {
					TurnUtile.turnWebViewAct(ActivityDisplayShopList.this, collectionInfo.getShopName(), collectionInfo.getHtmlUrl());
				}
			}
		});
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onRefresh() {
		// Going back to page 1 with clear set drops every page loaded so far.
		page = 1;
		displayshopRequest(page, true);
	}

	public void searShopReturn(boolean clear, DisplayShopBeanExternal bean) {

		List<DisplayShopInfo> shopList = bean.getData().getList();

		// Given only the new page and 10, before listShop is changed.
		recycler_view.initRecyclerView(clear, shopList, 10, loading_views, no_content_view);

		// clear is true for page-1 loads. For example, pages 1 and 2 of 10 shops each give 20
		// rows, and a refresh brings it back to 10.
		if (clear) {
			listShop.clear();
		}
		// A null or empty page adds nothing.
		if (shopList != null && shopList.size() > 0) {
			listShop.addAll(shopList);
		}
		adapter.notifyDataSetChanged();
	}

	private void displayshopRequest(int reqPage, final boolean clear) {
		loading_views.load(true);
		// The search text is always "", so the request is narrowed only by the task id and the
		// flag.
		HttpNewDisplay.displayShopRequestContainTaskId(this, "", searchFlag, this.taskId, reqPage, DisplayShopBeanExternal.class, new IResponseCall<DisplayShopBeanExternal>() {
			public void onSuccess(DisplayShopBeanExternal bean) {
				// Both outcomes stop the loading view and the refresh spinner.
				loading_views.stop();
				swip_view.setRefreshing(false);
				searShopReturn(clear, bean);
			}

			public void onFail() {
				loading_views.stop();
				swip_view.setRefreshing(false);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.search_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Any item returns true, even one that is not the search item.
		int id = item.getItemId();

		if (id == R.id.search_menu) {
			Intent intent = new Intent(this, ActivityDisplayShopListSearch.class);
			// The task id and flag are passed on so the search stays within the same task.
			intent.putExtra("taskId", taskId);
			intent.putExtra("searchFlag", searchFlag);
			startActivity(intent);
		}

		return true;
	}

}
