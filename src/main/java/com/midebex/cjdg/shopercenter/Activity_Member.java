/*
 * Shows a pull-to-refresh list of members whose rows open a detail screen chosen by each member's
 * status. A header refresh is requested once when the view is built. It is requested again on
 * resume when the global CjdgApplacation.isMoreTaskNeedRefresh flag is set, and onHeaderRefresh
 * runs TaskGetOldMan with this activity. updateDataS replaces the contents of the shared taskList,
 * ends both refresh animations and toggles the empty placeholder. Adapter_Member reads the same
 * taskList instance, so any change to it must be followed by notifyDataSetChanged.
 */
package com.midebex.cjdg.shopercenter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.midebex.cjdg.main.MainActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.enterprise.Enterpise_Acivity_xinren;
import com.midebex.cjdg.enterprise.Enterpise_Activity_stay;
import com.midebex.cjdg.task.User_Info;
import com.midebex.cjdg.task.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class Activity_Member extends MyActivity implements
		PullToRefreshView.OnHeaderRefreshListener,
		PullToRefreshView.OnFooterRefreshListener {
	public MainActivity act;
	PullToRefreshView mPullToRefreshView;
	LinearLayout no_content;

	Adapter_Member adapter;
	LayoutInflater inflater;
	View_Loading loading_view;
	/**
	 * Backing list given to Adapter_Member by reference; it is cleared and refilled in place
	 * rather than replaced, so the adapter keeps seeing its contents.
	 */
	public List<User_Info> taskList = new ArrayList<User_Info>();
	ListView task_list;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_member);
		title = "成员管理";
	}

	@Override
	public void initView() {

		String name = getIntent().getStringExtra("name");
		setTitle(name);

		loading_view = (View_Loading) findViewById(R.id.loading_view);

		task_list = (ListView) findViewById(R.id.task_list);
		no_content = (LinearLayout) findViewById(R.id.no_content);

		task_list.setOverScrollMode(ListView.OVER_SCROLL_NEVER);
		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_more_view_forum);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		// Only pull-down refresh is enabled; pull-up loading is off, matching the empty
		// onFooterRefresh.
		mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
		mPullToRefreshView.setEnablePullTorefresh(true);
		adapter = new Adapter_Member(mcontext, taskList);
		task_list.setAdapter(adapter);
		task_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				// A click on a position outside taskList is ignored.
				if (taskList.size() > position) {
					User_Info info = taskList.get(position);
					// Status "7" opens Enterpise_Activity_stay and "8" opens
					// Enterpise_Acivity_xinren, both with the same extras: the member id as
					// "lizhi", 0 as "pas" and the task id turned into a string as "taskid". Any
					// other status opens nothing.
					if ("7".equals(info.getUserStatusName())) {

						Intent intent = new Intent(mcontext,
								Enterpise_Activity_stay.class);
						intent.putExtra("lizhi", taskList.get(position).getId());
						intent.putExtra("pas", 0);
						intent.putExtra("taskid", taskList.get(position)
								.getTaskId() + "");
						startActivity(intent);

					} else if ("8".equals(info.getUserStatusName())) {

						Intent intent = new Intent(mcontext,
								Enterpise_Acivity_xinren.class);
						intent.putExtra("lizhi", taskList.get(position).getId());
						intent.putExtra("pas", 0);
						intent.putExtra("taskid", taskList.get(position)
								.getTaskId() + "");
						startActivity(intent);

					}
				}

			}
		});
		mPullToRefreshView.headerRefreshing();
	}

	public void updateDataS(List<User_Info> list) {
		// Old rows are dropped first, so a null or empty result leaves the list empty and shows
		// no_content rather than keeping stale rows.
		taskList.clear();
		mPullToRefreshView.onFooterRefreshComplete();
		mPullToRefreshView.onHeaderRefreshComplete();
		loading_view.stop();

		if (list != null && list.size() > 0) {
			taskList.addAll(list);
			adapter.notifyDataSetChanged();
			no_content.setVisibility(View.GONE);
		} else {
			adapter.notifyDataSetChanged();
			no_content.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The flag is reset after the refresh is requested, so one change triggers only one
		// reload.
		if (CjdgApplacation.isMoreTaskNeedRefresh) {
			mPullToRefreshView.headerRefreshing();
			CjdgApplacation.isMoreTaskNeedRefresh = false;
		}

	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {

	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		new TaskGetOldMan().execute(this);
	}
}
