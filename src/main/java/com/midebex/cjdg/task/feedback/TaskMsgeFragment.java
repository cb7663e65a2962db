/*
 * Lists game tasks on PagerMsgActivity's first page and lets the user claim them. onCreateView
 * starts TaskGetCurUserGameTaskListSubmit, whose result reaches updateData and refills the
 * taskList that TaskMsgAdapter displays. A click that passes the energy check runs
 * TaskAccountingTask, which reports back through refreshView with the claimed TaskInfo. Unlike the
 * course page, clicks are not blocked while a claim is pending.
 */
package com.midebex.cjdg.task.feedback;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.task.TaskInfo;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class TaskMsgeFragment extends Fragment implements View.OnClickListener,PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener{
	PagerMsgActivity act;
	ListView message_list;
	List<TaskInfo> taskList = new ArrayList<TaskInfo>();
	TaskMsgAdapter adapter;
	LinearLayout no_content;
	PullToRefreshView mPullToRefreshView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = LayoutInflater.from(act).inflate(R.layout.pager_task_msg, null);
		// The list is emptied here because the field outlives the view, so a recreated view shows
		// no old rows before the fetch returns.
		taskList.clear();
		mPullToRefreshView = (PullToRefreshView) root.findViewById(R.id.main_pull_refresh_view);
		mPullToRefreshView.setOnHeaderRefreshListener(this);	
		mPullToRefreshView.setOnFooterRefreshListener(this);
		mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
		mPullToRefreshView.setEnablePullTorefresh(true);
		no_content = (LinearLayout) root.findViewById(R.id.no_content);
		act.loading_view.load();
		
		TaskGetCurUserGameTaskListSubmit task = new TaskGetCurUserGameTaskListSubmit();
		// page 1, 50 rows per page
		task.execute(this, 1, 50);
		
		message_list = (ListView) root.findViewById(R.id.message_list);
		adapter = new TaskMsgAdapter(act, taskList);
		message_list.setAdapter(adapter);
		message_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				TaskInfo info = taskList.get(position);
				// As on the course page, the cost must be strictly below the user's maximum
				// energy, so a task that costs exactly the maximum is refused.
				if(info.getExpendEnergy() < UserManager.getUser().getMaxEnergy()){
					act.loading_view.load();
					TaskAccountingTask task = new TaskAccountingTask();
					task.execute(TaskMsgeFragment.this, taskList.get(position),TaskMsgeFragment.this);
				}else{
					ToastUtil.toast(act, "对不起!您没有足够的能量!");
				}
			}
		});
		return root;
		
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		act = (PagerMsgActivity)activity;
	}

	public void updateData(List<TaskInfo> result) {
		taskList.clear();
		adapter.notifyDataSetChanged();
		mPullToRefreshView.onHeaderRefreshComplete();
		mPullToRefreshView.onFooterRefreshComplete();
		act.loading_view.stop();
		// A null result, an empty result and a single entry with a negative task id all show
		// no_content. For example, [id -1] shows it, while [id -1, id 5] is listed in full, the
		// negative entry included.
		if(result != null){
			if(result.size() > 0){
				if(result.get(0).getTaskId() < 0 && result.size() <= 1){
					no_content.setVisibility(View.VISIBLE);
				}else{
					taskList.addAll(result);
					adapter.notifyDataSetChanged();
					no_content.setVisibility(View.GONE);
				}
			}else{
				no_content.setVisibility(View.VISIBLE);
			}
		}else{
			no_content.setVisibility(View.VISIBLE);
		}
		
	}

	/**
	 * Removes the TaskInfo that TaskAccountingTask hands back, and if that leaves the list empty
	 * while page 0 is showing, the activity closes.
	 */
	public void refreshView(boolean success ,TaskInfo taskInfo) {
		act.loading_view.stop();
		
		if(success){
			ToastUtil.toast(act, "领取成功");
			taskList.remove(taskInfo);
			adapter.notifyDataSetChanged();
			if(taskList.size() == 0 && act.viewpager.getCurrentItem() == 0){
				act.finish();
			}
		}else{
			ToastUtil.toast(act, "领取失败");
		}
	}
	

	@Override
	public void onClick(View v) {
	}

	/**
	 * Load-more is disabled in onCreateView, so there is nothing to do here.
	 */
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// This sends the same request as onCreateView, and updateData ends the refresh state when
		// the result arrives.
		TaskGetCurUserGameTaskListSubmit task = new TaskGetCurUserGameTaskListSubmit();
		task.execute(this, 1, 50);
	}

}
