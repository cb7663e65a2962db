/*
 * A fragment that shows the user's tasks as a paged list with pull-to-refresh. A header pull sets
 * hasComplete false and requests page 1 with needClear true. A footer pull advances page_num and
 * requests the next page, both with pages of 10. updateData takes each fetched page: it replaces
 * or extends taskList, toggles the empty-state view, turns on load-more once 10 rows are present,
 * and tells MainActivity whether the list is empty. Tapping a row checks energy first, then opens
 * an activity chosen by task type.
 */
package com.midebex.cjdg.task;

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
import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.enterprise.Enterprise_Activity;
import com.midebex.cjdg.exam.Exam_renwu_activity;
import com.midebex.cjdg.market.Market_activity;
import com.midebex.cjdg.personaldata.PersonalData_activity;
import com.midebex.cjdg.research.Research_Activity;
import com.midebex.cjdg.task.article.ArticleActivity;
import com.midebex.cjdg.task.feedback.FeedbackShowActivity;
import com.midebex.cjdg.task.feedback.FeedbackVoiceActivity;
import com.midebex.cjdg.task.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class TaskListFragment extends BaseFragment implements
		PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

	List<TaskInfo> taskList = new ArrayList<TaskInfo>();
	TaskAdapter adapter;
	PullToRefreshView mPullToRefreshView;
	/**
	 * Static, so each initView reassigns it to the newest inflated list view.
	 */
	public static ListView task_list;

	/**
	 * Last page requested. A footer pull increments it before asking, and a clearing update resets
	 * it to 1.
	 */
	int page_num = 1;
	/**
	 * False from a header refresh until updateData runs, so lazyLoad cannot start a second refresh
	 * while one is pending.
	 */
	boolean hasComplete = true;
	LinearLayout no_content;
	LayoutInflater inflater;
	View_Loading loading_view;

	@Override
	protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_task_list, null);
	}

	@Override
	protected void initView(View v) {
		// The view can be rebuilt while the fragment survives, so paging restarts from the first
		// page.
		page_num = 1;
		
		loading_view = (View_Loading) v.findViewById(R.id.loading_view);
		
		task_list = (ListView) v.findViewById(R.id.task_list);
		no_content = (LinearLayout) v.findViewById(R.id.no_content);

		mPullToRefreshView = (PullToRefreshView) v
				.findViewById(R.id.main_pull_refresh_view);

		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		// Load-more stays off until updateData sees at least 10 rows.
		mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
		mPullToRefreshView.setEnablePullTorefresh(true);

		task_list.setOverScrollMode(ListView.OVER_SCROLL_NEVER);

		// The adapter holds the same list instance, so changes to taskList show up after
		// notifyDataSetChanged.
		adapter = new TaskAdapter(getActivity(), taskList);

		task_list.setAdapter(adapter);

		task_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				TaskInfo info = taskList.get(position);
				// Inclusive check. With max energy 5, a task costing 5 opens, while one costing 8
				// shows the shortage toast.
				if (UserManager.getUser().getMaxEnergy() >= info
						.getExpendEnergy()) {
					if (1 == info.getTaskType()) {

						Intent intent = new Intent(getActivity(),
								PersonalData_activity.class);
						intent.putExtra("taskId", info.getTaskId());
						startActivity(intent);
					} else if (2 == info.getTaskType()) {
						Intent intent = new Intent(getActivity(),
								Enterprise_Activity.class);
						intent.putExtra("taskId", info.getTaskId());
						intent.putExtra("des", info.getGameTaskDesc());
						startActivity(intent);
					} else if (3 == info.getTaskType()) {
						Intent intent = new Intent(getActivity(),
								FeedbackShowActivity.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("info", info);
						intent.putExtras(bundle);
						startActivity(intent);
					} else if (5 == info.getTaskType()) {
						Intent intent = new Intent(getActivity(),
								Exam_renwu_activity.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("info", info);
						intent.putExtras(bundle);
						startActivity(intent);

					} else if (4 == info.getTaskType()) {
						Intent intent = new Intent(getActivity(),
								FeedbackVoiceActivity.class);
						intent.putExtra("taskId", info.getTaskId());
						intent.putExtra("energy", info.getExpendEnergy());
						startActivity(intent);

					} else if (10 == info.getTaskType()) {
						Intent intent = new Intent(getActivity(),
								ArticleActivity.class);
						intent.putExtra("taskId", info.getTaskId());
						intent.putExtra("type", 1);
						intent.putExtra("energy", info.getExpendEnergy());
						startActivity(intent);
					} else if (11 == info.getTaskType()) {
						Intent intent = new Intent(getActivity(),
								Market_activity.class);
						// This screen gets the task id under the key "info" and the reward gold
						// under "jinbi", unlike the "taskId" key used by the other branches.
						intent.putExtra("info", info.getTaskId());
						intent.putExtra("jinbi", info.getRewardsGold());
						intent.putExtra("energy", info.getExpendEnergy());
						startActivity(intent);
					} else if (12 == info.getTaskType()) {
						Intent intent = new Intent(getActivity(),
								Research_Activity.class);
						intent.putExtra("taskId", info.getTaskId());

						intent.putExtra("energy", info.getExpendEnergy());
						startActivity(intent);
					} else if (info.getTaskType() > 12) {
						Intent intent = new Intent(getActivity(),
								ActivityTaskShare.class);
						intent.putExtra("taskId", info.getTaskId());
						intent.putExtra("relId", info.getRelElementIds());
						intent.putExtra("type", info.getTaskType());
						intent.putExtra("energy", info.getExpendEnergy());
						startActivity(intent);
					}
				} else {
					ToastUtil.toast(getActivity(), "对不起，您能量不足！");
				}
			}
		});
		// When the view is rebuilt with rows already kept, the empty-state view is hidden at once.
		if (taskList.size() > 0)
			no_content.setVisibility(View.GONE);
	}

	@Override
	protected void lazyLoad() {
		// Refreshes on its own only when the view is ready and visible, the list is empty and no
		// header refresh is pending.
		if (isPrepared && isVisible && taskList.size() <= 0 && hasComplete) {
			mPullToRefreshView.headerRefreshing();
		}
	}

	public void updateData(List<TaskInfo> list, boolean needClear) {
		hasComplete = true;

		// A header-refresh result replaces the old rows instead of adding to them.
		if (needClear) {
			taskList.clear();
			page_num = 1;
		}

		// Both spinners are stopped because the result does not say which pull started the
		// request.
		mPullToRefreshView.onHeaderRefreshComplete();
		mPullToRefreshView.onFooterRefreshComplete();
		
		loading_view.stop();
		
		if (list != null && list.size() > 0) {
			if (getActivity() != null) {
				MainActivity.isTaskListNull = false;
				((MainActivity) getActivity()).showAndHide();
			}
			taskList.addAll(list);
			adapter.notifyDataSetChanged();
			no_content.setVisibility(View.GONE);
			// Compares against the page size of 10. A first page of 7 rows leaves load-more off,
			// and a full page of 10 turns it on.
			if (taskList.size() >= 10)
				mPullToRefreshView.setEnablePullLoadMoreDataStatus(true);
		} else {

			if (getActivity() != null) {
				MainActivity.isTaskListNull = true;
				((MainActivity) getActivity()).showAndHide();
			}
			// An empty first page shows the empty-state view. An empty later page means the end
			// was reached, so load-more is turned off after a toast.
			if (needClear) {
				adapter.notifyDataSetChanged();
				no_content.setVisibility(View.VISIBLE);
			} else {

				ToastUtil.toast(getActivity(),
						getContent(R.string.comont_no_more));
				mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The app-wide flag is consumed here, so the forced refresh runs once per setting.
		if (CjdgApplacation.isTaskNeedRefesh) {
			loading_view.load();
			mPullToRefreshView.headerRefreshing();
			CjdgApplacation.isTaskNeedRefesh = false;
		}
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Requests the page after the last one; after the first page, this asks for page 2.
		page_num += 1;
		new TaskGetTakList(this, false, page_num, 10)
				.execute();
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		hasComplete = false;
		new TaskGetTakList(this, true, 1, 10).execute();
	}

}
