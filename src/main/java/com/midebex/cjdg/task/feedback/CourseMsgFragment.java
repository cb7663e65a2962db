/*
 * Shows the courses awaiting settlement on PagerMsgActivity's second page and lets the user submit
 * them one at a time. onCreateView starts TaskFindClearingCourses, whose result comes back through
 * updateData and refills the taskList behind CourseMsgAdapter. A click that passes the energy
 * check stores pendingCourse and runs TaskAccountingCourse, which answers through refreshView.
 * onAttach has to run before onCreateView, because inflation and the loading view both go through
 * act.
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
import com.midebex.cjdg.task.CourseInfo;
import com.midebex.cjdg.task.TaskFindClearingCourses;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class CourseMsgFragment extends Fragment implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener{
	PagerMsgActivity act;
	ListView message_list;
	List<CourseInfo> taskList = new ArrayList<CourseInfo>();
	CourseMsgAdapter adapter;
	LinearLayout no_content;
	int click_position = 0;
	private CourseInfo pendingCourse;
	PullToRefreshView mPullToRefreshView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflating with a null parent means the container's layout parameters are not applied to
		// root.
		View root =LayoutInflater.from(act).inflate(R.layout.pager_course_msg, null);
		mPullToRefreshView = (PullToRefreshView) root.findViewById(R.id.main_pull_refresh_view);
		mPullToRefreshView.setOnHeaderRefreshListener(this);	
		mPullToRefreshView.setOnFooterRefreshListener(this);
		mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
		mPullToRefreshView.setEnablePullTorefresh(true);
		no_content = (LinearLayout) root.findViewById(R.id.no_content);
		act.loading_view.load();
		TaskFindClearingCourses task = new TaskFindClearingCourses();
		// page "1", 50 rows per page
		task.execute(this,"1",new StringBuilder(String.valueOf(50)).toString());
		message_list = (ListView) root.findViewById(R.id.message_list);
		adapter = new CourseMsgAdapter(act, taskList);
		message_list.setAdapter(adapter);
		message_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// While a submission is outstanding, taps are dropped, so clicks on this list
				// start only one TaskAccountingCourse at a time.
				if(pendingCourse != null){
					return;
				}
				CourseInfo info = taskList.get(position);
				// The cost must be strictly below the user's maximum energy: with a maximum of 10,
				// a course costing 10 shows the toast and sends nothing.
				if(info.getExpendEnergy() < UserManager.getUser().getMaxEnergy()){
					// Kept so refreshView knows which course to remove. Further clicks are ignored
					// until the result arrives.
					click_position = position;
					pendingCourse = info;
					act.loading_view.load();
					TaskAccountingCourse task = new TaskAccountingCourse();
					task.execute(CourseMsgFragment.this,taskList.get(position));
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

	public void updateData(List<CourseInfo> result) {
		taskList.clear();
		// Clearing before the result is inspected means an empty result leaves no stale rows under
		// the no_content view.
		adapter.notifyDataSetChanged();
		act.loading_view.stop();
		mPullToRefreshView.onHeaderRefreshComplete();
		mPullToRefreshView.onFooterRefreshComplete();
		if(result.size() > 0){
			taskList.addAll(result);
			adapter.notifyDataSetChanged();
			no_content.setVisibility(View.GONE);
		}else{
			no_content.setVisibility(View.VISIBLE);
		}
		
	}

	/**
	 * issuccess comes from TaskAccountingCourse. On success the course that was clicked is dropped.
	 * If the list is then empty while page 1 is showing, the activity closes.
	 */
	public void refreshView(boolean issuccess) {
		act.loading_view.stop();
		// The course is copied out and pendingCourse is reset first, so clicks work again after
		// both success and failure.
		CourseInfo settled = pendingCourse;
		pendingCourse = null;
		if(issuccess){
			ToastUtil.toast(act, "提交成功");
			// Removal goes by the submitted object rather than by click_position, because
			// updateData may have refilled the list and shifted the positions.
			taskList.remove(settled);
			adapter.notifyDataSetChanged();
			if(taskList.size() == 0 && act.viewpager.getCurrentItem() == 1){
				act.finish();
			}
		}else{
			ToastUtil.toast(act, "提交失败");
		}
	}

	/**
	 * Nothing to do here, since pull-to-load-more is switched off in onCreateView.
	 */
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// A pull from the top fetches page 1 with 50 rows again, and updateData replaces the list
		// and ends the refresh state.
		TaskFindClearingCourses task = new TaskFindClearingCourses();
		task.execute(this,"1",new StringBuilder(String.valueOf(50)).toString());
	}

}
