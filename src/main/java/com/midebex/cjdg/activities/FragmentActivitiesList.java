/*
 * Shows the paged list of activities inside MainActivity, with pull-to-refresh. A header pull
 * requests page 1 with a page size of 10 and asks for the list to be cleared; a footer pull
 * requests the next page and appends to the list. TaskGetActivityList reports back through
 * refreshView. refreshView resets paging on a clear, stops the refresh indicators and the loading
 * view, and decides whether load-more stays enabled. Tapping a row opens the details screen with
 * the activity id when UtileUse.hasActivate allows it.
 */
package com.midebex.cjdg.activities;

import com.midebex.cjdg.info.InfoActivities;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.midebex.cjdg.main.MainActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.UtileUse;
import com.midebex.cjdg.task.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class FragmentActivitiesList extends BaseFragment implements
		PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
	PullToRefreshView mPullToRefreshView;
	ListView activities_list;
	List<InfoActivities> list = new ArrayList<InfoActivities>();
	AdapterActivities adapter;
	MainActivity act;
	View_Loading loading_view;

	@Override
	protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_activities_list, null);
	}

	LinearLayout no_content;

	@Override
	protected void initView(View v) {
		activities_list = (ListView) v.findViewById(R.id.activities_list);
		loading_view = (View_Loading) v.findViewById(R.id.loading_view);
		no_content = (LinearLayout) v.findViewById(R.id.no_content);
		mPullToRefreshView = (PullToRefreshView) v
				.findViewById(R.id.main_pull_refresh_view);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		// Load-more starts disabled and is turned on only once refreshView holds at least 10
		// items.
		mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
		mPullToRefreshView.setEnablePullTorefresh(true);
		adapter = new AdapterActivities(act, list);
		activities_list.setAdapter(adapter);
		activities_list
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						if (UtileUse.hasActivate(getActivity())) {
							Intent intent = new Intent(act,
									ActivitiesDetailsActivity.class);
							intent.putExtra("actId", "" + list.get(position).getActId());
							startActivity(intent);
						}
					}
				});

		if (list.size() > 0) {
			no_content.setVisibility(View.GONE);
		}
	}

	@Override
	protected void lazyLoad() {
		// The first fetch runs only when the fragment is prepared and visible, the list is empty
		// and no header refresh is still pending.
		if (isPrepared && isVisible && list.size() <= 0 && hasComplete) {
			mPullToRefreshView.headerRefreshing();
		}
	}

	/**
	 * Cleared by onHeaderRefresh and set again by refreshView, so lazyLoad does not start a second
	 * first-page request.
	 */
	boolean hasComplete = true;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		act = (MainActivity) activity;
	}

	int page_num = 1;

	public void refreshView(List<InfoActivities> result, boolean needClear) {
		hasComplete = true;
		if (needClear) {
			list.clear();
			adapter.notifyDataSetChanged();
			page_num = 1;
			mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
		}
		mPullToRefreshView.onHeaderRefreshComplete();
		mPullToRefreshView.onFooterRefreshComplete();
		loading_view.stop();
		if (result != null && result.size() > 0) {
			list.addAll(result);
			adapter.notifyDataSetChanged();
			no_content.setVisibility(View.GONE);
			// Ten or more loaded items enable footer loading. An empty result that does not clear
			// the list shows the no-more toast and disables footer loading again, while an empty
			// first page shows the no-content view.
			if (list.size() >= 10) {
				mPullToRefreshView.setEnablePullLoadMoreDataStatus(true);
			}
		} else {
			if (needClear) {
				no_content.setVisibility(View.VISIBLE);
			} else {
				ToastUtil.toast(act,
						getResources().getString(R.string.comont_no_more));
				mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
			}
		}
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// The page number is advanced before the request, and a clearing result resets it to 1;
		// pages 1, 2 and 3 followed by a pull-down start over at 1.
		page_num++;
		new TaskGetActivityList().execute(page_num + "", 10
				+ "", this, false);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		hasComplete = false;
		new TaskGetActivityList().execute("1", 10 + "", this,
				true);

	}

	public final int RESULT_CODE = 10006;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only results with request code 10006 and non-null data are handled, and an out-of-range
		// pos is ignored; the list is redrawn rather than reloaded.
		if (requestCode == RESULT_CODE && data != null) {
			int pos = data.getIntExtra("pos", 0);
			if (pos < list.size()) {
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The static flag is used once: it is cleared before a header refresh is forced.
		if (MainActivity.isShowActivity && mPullToRefreshView != null) {
			MainActivity.isShowActivity = false;
			mPullToRefreshView.headerRefreshing();
		}
	}

}
