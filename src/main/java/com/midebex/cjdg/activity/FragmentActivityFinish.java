/*
 * Shows a pull-to-refresh, load-more list of activities for the type given in its arguments, and
 * opens the detail screen for a tapped row. Each load runs a TaskGetActivityListOverdue with a
 * page size of "10". The first load and a pull refresh use page 1 with true as the second
 * argument. The footer's load-more bumps page first and passes false. onActivityListBack takes
 * each page of rows, clears the list when needClear is set, appends the rows and refreshes the
 * wrapping adapter.
 */
package com.midebex.cjdg.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.InfoActivities;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FragmentActivityFinish extends BaseFragment implements
		SwipeRefreshLayout.OnRefreshListener {

	WrapRecyclerView recyclerview;
	SwipeRefreshLayout swip_view;
	List<InfoActivities> list = new ArrayList<InfoActivities>();
	View footView;
	private WrapAdapter mWrapAdapter;
	int type;

	protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.finish_task_list, null);
	}

	protected void initView(View mView) {

		type = getArguments().getInt("type");

		recyclerview = (WrapRecyclerView) mView
				.findViewById(R.id.recyclerview);
		swip_view = (SwipeRefreshLayout) mView.findViewById(R.id.swip_view);
		recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));

		AdapterActivityFinish mAdapter = new AdapterActivityFinish(
				getActivity(), list);
		recyclerview.setAdapter(mAdapter);
		// Data changes are announced through the WrapAdapter that the view returns, not through
		// mAdapter directly.
		mWrapAdapter = recyclerview.getAdapter();
		footView = recyclerview.getFootView(getActivity());
		recyclerview.setLoadMoreListener(footView, new OnFootViewRefresh() {

			@Override
			public void onFootViewRefresh() {
				// page is raised before the request, so the first load-more after the initial load
				// asks for page 2.
				page++;
				new TaskGetActivityListOverdue(FragmentActivityFinish.this, false, page
						+ "", "10", type).execute();
			}
		});

		swip_view.setOnRefreshListener(this);
		mAdapter.setListener(new RecyclerViewItemClickListener() {
			@Override
			public void OnItemClickListener(int pos) {
				Intent intent = new Intent(getActivity(),
						ActivityActivitiesDetails.class);
				// pos indexes list directly, the same list instance the adapter was built on.
				intent.putExtra("actId", list.get(pos).getActId());
				startActivity(intent);
			}
		});
		loading_views.load(false);
		new TaskGetActivityListOverdue(FragmentActivityFinish.this, true, page
				+ "", "10", type).execute();
	}

	@Override
	protected void lazyLoad() {

	}

	/**
	 * Next page to request; it starts at 1 and is set back to 1 by onRefresh.
	 */
	int page = 1;

	@Override
	public void onRefresh() {
		page = 1;
		new TaskGetActivityListOverdue(FragmentActivityFinish.this, true, page
				+ "", "10", type).execute();
	}

	/**
	 * Stops the refresh spinner even when result is null, and a null result leaves list unchanged.
	 * For example, a load-more that returns 10 rows appends them after the existing rows, while a
	 * refresh with needClear true replaces all rows.
	 */
	public void onActivityListBack(List<InfoActivities> result, boolean needClear) {
		swip_view.setRefreshing(false);
		recyclerview.initRecyclerView(needClear, result, 10, loading_views,
				no_content_view);
		if (result != null) {
			if (needClear) {
				list.clear();
			}
			this.list.addAll(result);
			mWrapAdapter.notifyDataSetChanged();
		}

	}

}
