/*
 * Lists display tasks that match a search text from the intent, 15 per request, with paging from
 * the footer and a swipe to refresh. Responses land in searTaskReturn, which replaces listTask for
 * page 1 or appends to it for later pages. listTask is the list the adapter renders, so after each
 * change the adapter is notified. Tapping a task opens ActivityDisplayTaskTurnShop for that task's
 * id.
 */
package com.midebex.cjdg.exhibit;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.network.IResponseCall;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityDisplaySearchAllTask extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

	@ViewInject(id = R.id.recycleview)
	WrapRecyclerView recycler_view;

	private WrapAdapter adapter;

	/**
	 * The last page that was requested, counted from 1. Load-more raises it and onRefresh sets it
	 * back to 1.
	 */
	private int page = 1;

	@ViewInject(id = R.id.swip_view)
	SwipeRefreshLayout swip_view;

	private String searchText;

	/**
	 * Kept so the click callback can build an Intent from the activity and not from the callback.
	 */
	private Context context = this;

	@Override
	public void setContent() {
		setContentView(R.layout.base_recyclerview_includer_title1);
	}

	/**
	 * This instance is shared with the adapter, so it is only ever cleared and appended to, never
	 * replaced.
	 */
	private List<DisplayTaskInfo> listTask = new ArrayList<DisplayTaskInfo>();

	@Override
	public void initView() {
		setTitle(R.string.display_task_search);

		recycler_view.setLayoutManager(new LinearLayoutManager(this));

		this.searchText = getIntent().getStringExtra("searchText");
		// This only sets what the adapter shows. The click handler below always sends true on to
		// the next screen.
		boolean isShowReview = this.getIntent().getBooleanExtra("isShowReview", false);

		AdapterDisplayNewTaskSearch adapterSearch = new AdapterDisplayNewTaskSearch(this, listTask, true);
		adapterSearch.setShowReview(isShowReview);
		recycler_view.setAdapter(adapterSearch);
		adapterSearch.setSearchText(searchText);
		adapter = recycler_view.getAdapter();

		// The first load asks for page 1 with clear set.
		displayTaskRequest(searchText, page, true);
		recycler_view.setLoadMoreListener(recycler_view.getFootView(this), new OnFootViewRefresh() {
			@Override
			public void onFootViewRefresh() {
				page++;
				displayTaskRequest(searchText, page, false);
			}
		});

		swip_view.setOnRefreshListener(this);

		adapterSearch.setItemClick(new LikeClick() {
			@Override
			public void onClickListener(int position) {
				// position indexes listTask, the list the adapter draws.
				final DisplayTaskInfo bean = listTask.get(position);
				Intent intent = new Intent(context, ActivityDisplayTaskTurnShop.class);
				intent.putExtra("displayTaskId", bean.getDisplayTaskId());
				// Sent as true whatever isShowReview this screen itself received.
				intent.putExtra("isShowReview", true);
				startActivity(intent);
			}
		});

	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onRefresh() {
		// Page 1 with clear set replaces every row loaded so far.
		page = 1;
		displayTaskRequest(searchText, page, true);
	}

	public void searTaskReturn(boolean clear, DisplayTaskBeanExternal bean) {

		List<DisplayTaskInfo> taskList = bean.getData().getList();

		// Gets only the new page, plus 15, the same count that displayTaskRequest passes as its
		// page size.
		recycler_view.initRecyclerView(clear, taskList, 15, loading_views, no_content_view);

		// clear is true only for page-1 loads. For example, two pages of 15 give 30 rows, and a
		// refresh brings it back to 15.
		if (clear) {
			listTask.clear();
		}
		// A null or empty page leaves the list as it is, or empty after a clear.
		if (taskList != null && taskList.size() > 0) {
			listTask.addAll(bean.getData().getList());
		}
		adapter.notifyDataSetChanged();
	}

	private void displayTaskRequest(String title, int reqPage, final boolean clear) {
		loading_views.load(true);
		// Arguments, in order: the search text, the page, the page size 15, and true.
		HttpNewDisplay.displayTaskRequest(this, title, reqPage, 15, true,   DisplayTaskBeanExternal.class, new IResponseCall<DisplayTaskBeanExternal>() {
			public void onSuccess(DisplayTaskBeanExternal bean) {
				// The loading view and the refresh spinner are stopped on success and on failure
				// alike.
				loading_views.stop();
				swip_view.setRefreshing(false);
				searTaskReturn(clear, bean);
			}

			public void onFail() {
				loading_views.stop();
				swip_view.setRefreshing(false);
			}
		});
	}

}
