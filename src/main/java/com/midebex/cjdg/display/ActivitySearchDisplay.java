/*
 * Shows search results in a two-column grid and loads them page by page through TaskDisplaySearch,
 * with callResponse as the single sink for every load. The first load happens in initView,
 * pull-to-refresh reloads page 1, and the footer requests the next page. EventBus supplies two
 * inputs. A DisplaySearchSubmitInfo is stored and attached to every later refresh or footer load.
 * A ready-made result list replaces the grid contents directly. Registration in initView is paired
 * with unregistration in onDestroy.
 */
package com.midebex.cjdg.display;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IListRefreshCallback;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.display.edit.TaskDisplaySearch;
import com.midebex.cjdg.info.DisplaySearchInfo;
import com.midebex.cjdg.info.DisplaySearchSubmitInfo;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivitySearchDisplay extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener, IListRefreshCallback, RecyclerViewItemClickListener,
		OnFootViewRefresh {

	@ViewInject(id = R.id.search_list_view)
	WrapRecyclerView search_list_view;
	@ViewInject(id = R.id.swip_view)
	SwipeRefreshLayout swip_view;
	private AdapterSearchDisplay uAdapter;
	/**
	 * Page passed to the next request: set to 1 by refresh and by a submitted filter, and raised
	 * by one for each footer load.
	 */
	private int page = 1;
	/**
	 * Backing list for uAdapter, which is also handed by reference to ActivitySingleDisplayInfo
	 * when an item is clicked.
	 */
	private List<DisplaySearchInfo> list = new ArrayList<DisplaySearchInfo>();
	/**
	 * Wrapper adapter returned by the recycler view after setAdapter; change notifications go to
	 * this wrapper, not to uAdapter.
	 */
	private WrapAdapter adapter;
	private DisplaySearchSubmitInfo mdisplaySearchSubmitInfo;
	/**
	 * Becomes true once a DisplaySearchSubmitInfo arrives and is never reset here, so every later
	 * load carries that submit info.
	 */
	private boolean isdiaplayEdit;
	@Override
	public void setContent() {
		setContentView(R.layout.activity_search_display);
	}

	@Override
	public void initView() {
		EventBus.getDefault().register(this);
		swip_view.setOnRefreshListener(this);
		// Screen width in pixels, passed to the adapter.
		int width = getResources().getDisplayMetrics().widthPixels;
		search_list_view
				.setLayoutManager(new GridLayoutManager(this, 2));
		uAdapter = new AdapterSearchDisplay(list, this, width);
		uAdapter.setItemClickListener(this);
		search_list_view.setAdapter(uAdapter);
		// the header and footer
		adapter = search_list_view.getAdapter();
		// the listener for footer
		search_list_view.setLoadMoreListener(search_list_view.getFootView(this),
				this);
		String name = getIntent().getStringExtra("name");
		setTitle(name);
		// Runs last because callResponse relies on uAdapter and adapter already being assigned.
		initData();
	}

	@NonNull
	@Override
	public AppCompatDelegate getDelegate() {
		return SkinAppCompatDelegateImpl.get(this,this);
	}

	@Override
	public void onClick(View v) {

	}
	@Override
	public boolean isChangeBackground() {
		return true;
	}
	/**
	 * Initial load shows the loading view and asks for the current page with the refresh flag, so
	 * callResponse replaces the list. It never attaches submit info.
	 */
	private void initData() {
		loading_views.load(true);
		TaskDisplaySearch task = new TaskDisplaySearch();
		task.setPage(page);
		task.setiResponse(this);
		task.setIsrefresh(true);
		task.execute();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.display_search_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.display_search) {
			Intent intent = new Intent(ActivitySearchDisplay.this,ActivitySearchDisplayEdit.class);
			startActivity(intent);
		}

		// Returns true for every item, including ids other than display_search.
		return true;
	}

	@Override
	public void OnItemClickListener(int postion) {
		Intent intent = new Intent(this, ActivitySingleDisplayInfo.class);
		// Shares the live list through a static field, so the detail screen indexes the same items
		// with "pos".
		ActivitySingleDisplayInfo.searchInfoList = list;
		intent.putExtra("pos", postion);
		startActivity(intent);
	}

	@Override
	public void onRefresh() {
		// Both branches request page 1 as a refresh; they differ only in whether the stored submit
		// info is attached.
		page = 1;
		if(!isdiaplayEdit){
		TaskDisplaySearch task = new TaskDisplaySearch();
		task.setPage(page);
		task.setIsrefresh(true);
		task.setiResponse(this);
		task.execute();
		}else{
			TaskDisplaySearch task = new TaskDisplaySearch();
			task.setDisplaySearchSubmitInfo(mdisplaySearchSubmitInfo);
			task.setPage(page);
			task.setIsrefresh(true);
			task.setiResponse(this);
			task.execute();
		}
	}

	@Override
	public void callResponse(Object result, boolean isRefresh) {
		swip_view.setRefreshing(false);// loaded
		search_list_view
				.initRecyclerView(isRefresh, (List<?>) result, 10, loading_views,
						null);
		// a first item without a value means real data was returned
		if (result != null && ((List<DisplaySearchInfo>) result).size() > 0
				&& ((List<DisplaySearchInfo>) result).get(0).getValue() == null) {
			// A refresh replaces the list and a footer load appends. For example, a first page of
			// 10 items followed by a second page of 10 gives 20 items.
			search_list_view.setVisibility(View.VISIBLE);
			if (isRefresh) {
				list.clear();
			}
			list.addAll((List<DisplaySearchInfo>) result);
			uAdapter.setList(list);
			adapter.notifyDataSetChanged();
		}
		// The empty view depends on the accumulated list, not on this result, so a footer load
		// that returns nothing keeps earlier items visible.
		if (list.size() == 0) {
			no_content_view.setVisibility(View.VISIBLE);
			search_list_view.setVisibility(View.GONE);
		} else {
			no_content_view.setVisibility(View.GONE);
			search_list_view.setVisibility(View.VISIBLE);
		}
		// a network error is reported through the value of the first item
		if (list.size() == 0 && result != null && ((List<DisplaySearchInfo>) result).size() > 0&&((List<DisplaySearchInfo>) result)
				.get(0).getValue()!=null
				&&((List<DisplaySearchInfo>) result)
				.get(0).getValue().equals(getContent(R.string.web_exception))) {

			no_content_view.setVisibility(View.VISIBLE);
			search_list_view.setVisibility(View.GONE);
		
		} 
	}

	@Override
	public void onFootViewRefresh() {
		// Advanced before the request is sent, so after a refresh the first footer load asks for
		// page 2.
		page = page + 1;
		if(!isdiaplayEdit){
		TaskDisplaySearch task = new TaskDisplaySearch();
		task.setPage(page);
		task.setIsrefresh(false);
		task.setiResponse(this);
		task.execute();
		}else{
			TaskDisplaySearch task = new TaskDisplaySearch();
			task.setDisplaySearchSubmitInfo(mdisplaySearchSubmitInfo);
			task.setIsrefresh(false);
			task.setPage(page);
			task.setiResponse(this);
			task.execute();
		}
	}
	@Subscribe
	public void onEventMainThread(DisplaySearchSubmitInfo displaySearchSubmitInfo) {
		// Starts no load itself; the stored info is used by the next refresh or footer load,
		// beginning at page 1.
		isdiaplayEdit=true;
		this.mdisplaySearchSubmitInfo=displaySearchSubmitInfo;
		page=1;
	}
	@Subscribe
	public void onEventMainThread(List<DisplaySearchInfo> list) {
		// Replaces the contents wholesale and leaves page unchanged, so a following footer load
		// continues from the old page count.
		this.list.clear();
		this.list.addAll(list);
		uAdapter.setList(this.list);
		adapter.notifyDataSetChanged();
		if (this.list.size() == 0) {
			no_content_view.setVisibility(View.VISIBLE);
			search_list_view.setVisibility(View.GONE);
		} else {
			no_content_view.setVisibility(View.GONE);
			search_list_view.setVisibility(View.VISIBLE);
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Runs after super.onDestroy(), ending the EventBus registration made in initView.
		EventBus.getDefault().unregister(this);
	}
	
}
