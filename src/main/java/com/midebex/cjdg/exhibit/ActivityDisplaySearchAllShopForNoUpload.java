/*
 * Displays the full, paged list of shops that match a search text, with the text, search flag,
 * task id and a flag for showing focus passed in by the intent. initView reads those extras, binds
 * an adapter to listShop and asks for page 1. Load-more from the footer asks for the next page and
 * appends it. A swipe refresh asks for page 1 again and replaces the list. Every response goes
 * through searShopReturn, which edits listShop in place and then notifies the adapter. Tapping a
 * shop opens its HTML page in a web view, but only when the shop has one.
 */
package com.midebex.cjdg.exhibit;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.network.IResponseCall;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityDisplaySearchAllShopForNoUpload extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

	@ViewInject(id = R.id.recycleview)
	WrapRecyclerView recycler_view;

	/**
	 * The adapter returned by getAdapter after setAdapter; searShopReturn notifies it after
	 * listShop changes.
	 */
	private WrapAdapter adapter;

	/**
	 * The last page that was requested, counted from 1: load-more raises it and onRefresh sets it
	 * back to 1.
	 */
	private int page = 1;

	@ViewInject(id = R.id.swip_view)
	SwipeRefreshLayout swip_view;

	private String searchText;
	private int searchFlag;
	/**
	 * Sent with every shop request; initView turns an empty or missing extra into "".
	 */
	private String taskId = "";

	/**
	 * Holds the activity so the anonymous callbacks below can pass it where a plain this would
	 * mean the callback.
	 */
	private BaseActivity context = this;

	@Override
	public void setContent() {
		setContentView(R.layout.base_recyclerview_includer_title1);
	}

	/**
	 * The same list instance is handed to the adapter, so it must be changed in place and never
	 * reassigned, or the adapter would keep showing the old list.
	 */
	private List<DisplayShopInfo> listShop = new ArrayList<DisplayShopInfo>();

	@Override
	public void initView() {
		setTitle(R.string.display_shop_search);

		recycler_view.setLayoutManager(new LinearLayoutManager(this));

		this.searchText = getIntent().getStringExtra("searchText");
		this.searchFlag = getIntent().getIntExtra("searchFlag", 0);
		this.taskId = getIntent().getStringExtra("taskId");
		boolean isShowFoc = getIntent().getBooleanExtra("isShowFoc", false);

		// getStringExtra gives null when the caller sent no task id.
		if(TextUtil.isEmpty(taskId)){
			taskId = "";
		}

		AdapterDisplayNewShopSearch adapterSearch = new AdapterDisplayNewShopSearch(this, listShop, true);
		adapterSearch.setSearchText(this.searchText);
		adapterSearch.setShowFoc(isShowFoc);
		recycler_view.setAdapter(adapterSearch);
		adapter = recycler_view.getAdapter();

		// The first load asks for page 1 with clear set, so it starts from an empty list.
		displayshopRequest(searchText, page, true);
		recycler_view.setLoadMoreListener(recycler_view.getFootView(this), new OnFootViewRefresh() {
			@Override
			public void onFootViewRefresh() {
				// The page goes up before the request. After pages 1 and 2 have loaded, the footer
				// asks for page 3 and the results are appended.
				page++;
				displayshopRequest(searchText, page, false);
			}
		});

		swip_view.setOnRefreshListener(this);

		adapterSearch.setItemClickListener(new RecyclerViewItemClickListener() {
			@Override
			public void OnItemClickListener(int pos) {
				// pos is used directly as an index into listShop, the list the adapter renders.
				DisplayShopInfo collectionInfo = listShop.get(pos);
				if (!TextUtil.isEmpty(collectionInfo.getHtmlUrl())) {
					TurnUtile.turnWebViewAct(context, collectionInfo.getShopName(), collectionInfo.getHtmlUrl());
				}
			}
		});

	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onRefresh() {
		// Resetting to page 1 with clear set throws away every page loaded so far.
		page = 1;
		displayshopRequest(searchText, page, true);
	}

	public void searShopReturn(boolean clear, DisplayShopBeanExternal bean) {

		List<DisplayShopInfo> shopList = bean.getData().getList();

		// Called before listShop is changed, so it gets only the new page, along with the number
		// 10 and the loading and empty views.
		recycler_view.initRecyclerView(clear, shopList, 10, loading_views, no_content_view);

		// clear is true only for page-1 requests. For example, 10 shops on page 1 and 10 more from
		// load-more give 20 rows, and a refresh brings it back to 10.
		if (clear) {
			listShop.clear();
		}
		// A null or empty page adds nothing. On a cleared request that leaves the list empty.
		if (shopList != null && shopList.size() > 0) {
			listShop.addAll(shopList);
		}
		adapter.notifyDataSetChanged();
	}

	private void displayshopRequest(String title, int reqPage, final boolean clear) {
		// Both callbacks stop the loading view and the refresh spinner, so neither of them stays
		// on screen after a failure.
		loading_views.load(true);
		HttpNewDisplay.displayShopRequestContainTaskId(context, title, searchFlag, taskId, reqPage, DisplayShopBeanExternal.class, new IResponseCall<DisplayShopBeanExternal>() {
			public void onSuccess(DisplayShopBeanExternal bean) {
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

}
