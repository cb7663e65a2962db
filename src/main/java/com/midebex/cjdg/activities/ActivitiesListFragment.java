/*
 * Shows the activity list in a pull-to-refresh ListView. onAttach stores MainActivity, which
 * onCreateView then uses to build ActivitiesAdapter. Opening the view and pulling down both start
 * TaskGetActivityList with the fragment itself. refreshView replaces the shown list with a result.
 * Pull-up loading is switched off.
 */
package com.midebex.cjdg.activities;

import com.midebex.cjdg.info.InfoActivities;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.midebex.cjdg.main.MainActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.main.View_main_head;
import com.midebex.cjdg.task.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class ActivitiesListFragment extends Fragment implements
		PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

	ListView activities_list;
	/**
	 * This list is shared with the adapter. refreshView changes it in place, so the adapter's
	 * reference stays valid.
	 */
	List<InfoActivities> list = new ArrayList<InfoActivities>();
	ActivitiesAdapter adapter;
	View_Loading loading_view;
	MainActivity act;
	PullToRefreshView mPullToRefreshView;
	View_main_head view_head;
	LinearLayout no_content;// 無內容

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_activities_list, null);
		activities_list = (ListView) v.findViewById(R.id.activities_list);
		loading_view = (View_Loading) v.findViewById(R.id.loading_view);
		view_head = (View_main_head) v.findViewById(R.id.view_head);// 顶部
		// The field outlives the view, so it is cleared whenever the view is rebuilt.
		list.clear();
		no_content = (LinearLayout) v.findViewById(R.id.no_content);// 無內容
		mPullToRefreshView = (PullToRefreshView) v
				.findViewById(R.id.main_pull_refresh_view);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);

		mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
		mPullToRefreshView.setEnablePullTorefresh(true);

		// act is set in onAttach, which runs before onCreateView, so it is not null here.
		adapter = new ActivitiesAdapter(act, list);
		adapter = new ActivitiesAdapter(act, list);
		activities_list.setAdapter(adapter);
		activities_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent details = new Intent(act,
						ActivitiesDetailsActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("InfoActivities", list.get(position));
				details.putExtras(bundle);
				startActivity(details);
			}
		});
		loading_view.load();
		new TaskGetActivityList().execute("1",
				String.valueOf(50) + "", this);

		return v;
	}

	@Override
	public void onAttach(Activity act) {
		super.onAttach(act);
		this.act = (MainActivity) act;
	}

	/**
	 * Clears the list and stops both refresh indicators and the loading view before adding new
	 * rows. An empty result leaves the list empty and shows the no-content panel instead.
	 */
	public void refreshView(List<InfoActivities> result) {
		list.clear();
		adapter.notifyDataSetChanged();
		mPullToRefreshView.onHeaderRefreshComplete();
		mPullToRefreshView.onFooterRefreshComplete();
		loading_view.stop();
		if (result.size() > 0) {
			list.addAll(result);
			adapter.notifyDataSetChanged();
			no_content.setVisibility(View.GONE);
		} else
			no_content.setVisibility(View.VISIBLE);
	}

	// 更新能量等
	@Override
	public void onResume() {
		// The header's energy display is refreshed each time the fragment resumes, before
		// super.onResume.
		view_head.initEnergy();
		super.onResume();
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// A pull-down repeats the same request made when the view was created.
		new TaskGetActivityList().execute("1",
				String.valueOf(50) + "", this);
	}
}
