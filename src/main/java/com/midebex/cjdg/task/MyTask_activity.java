/*
 * Shows the signed-in user's task list with pull-to-refresh paging and a keyword search, and opens
 * the right screen for each task type when a row is tapped. Each load runs a Task_My_task with
 * this activity, a page number, a clear flag and the keyword. getCourseInfoList merges a returned
 * batch into the shared data list, and refreshView opens the exam screen from an exam result. The
 * data list is the same instance the adapter renders, and page_num and textContent persist between
 * loads so that footer paging continues the current search.
 */
package com.midebex.cjdg.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.exam.ExamInfo;
import com.midebex.cjdg.exam.Exam_Activity;
import com.midebex.cjdg.exam.TaskGetExamAfterList;
import com.midebex.cjdg.research.ActivityColumnChart;
import com.midebex.cjdg.task.article.ArticleActivity;
import com.midebex.cjdg.task.feedback.ActivityFeedbackTask;
import com.midebex.cjdg.task.view.PullToRefreshView;
import com.midebex.cjdg.task.view.PullToRefreshView.OnFooterRefreshListener;
import com.midebex.cjdg.task.view.PullToRefreshView.OnHeaderRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyTask_activity extends MyActivity implements OnClickListener, OnHeaderRefreshListener,
		OnFooterRefreshListener {

	private ListView listView;
	PullToRefreshView mPullToRefreshView;
	public View_Loading loading_view;
	LinearLayout no_content;
	MyTask_adapter adapter;
	private TextView title_name;
	private TextView title, task_search;
	private EditText text_task_sousuo;
	ArrayAdapter<String> adapters;
	/**
	 * Passed by reference to MyTask_adapter, so every clear or addAll here must be followed by
	 * notifyDataSetChanged before the list view redraws.
	 */
	List<TaskInfo> data = new ArrayList<TaskInfo>();
	boolean bo = true;
	private ImageView im_co_fanhui;
	/**
	 * Last search keyword, empty at start; header and footer refreshes reuse it so paging stays
	 * inside the current search.
	 */
	String textContent = "";

	@Override
	public void setContent() {
		setContentView(R.layout.activity_collect);
	}

	@Override
	public void initView() {
		title_name = (TextView) findViewById(R.id.title_name);
		title_name.setText("我的任务");

		no_content = (LinearLayout) findViewById(R.id.no_content);
		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view_s);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		// Load-more starts disabled; getCourseInfoList enables it only once the list holds 10 or
		// more tasks.
		mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
		mPullToRefreshView.setEnablePullTorefresh(true);

		text_task_sousuo = (EditText) findViewById(R.id.text_task_sousuo);
		task_search = (TextView) findViewById(R.id.task_search);
		task_search.setOnClickListener(this);

		listView = (ListView) findViewById(R.id.lisy_collect);
		adapter = new MyTask_adapter(MyTask_activity.this, data);
		listView.setAdapter(adapter);
		im_co_fanhui = (ImageView) findViewById(R.id.title_back);
		im_co_fanhui.setOnClickListener(this);
		loading_view = (View_Loading) findViewById(R.id.loading_view_mytask);
		loading_view.load();
		Task_My_task mycollectlist = new Task_My_task();
		// Initial load: page 1, clearing the list, with no keyword.
		mycollectlist.execute(this, 1, true, "");
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// task types: 3 feedback form, 5 exam, 10 article, 12 research
				if (3 == data.get(position).getTaskType()) {
					Intent intent = new Intent(MyTask_activity.this, ActivityFeedbackTask.class);
					// Feedback and research tasks pass getRelElementIds, while article and exam
					// tasks pass getTaskId; task types other than 3, 5, 10 and 12 do nothing on
					// tap.
					intent.putExtra("taskId", data.get(position).getRelElementIds());
					intent.putExtra("taskName", data.get(position).getTaskTitle());
					startActivity(intent);
				} else if (5 == data.get(position).getTaskType()) {
					// The exam task is given the task id as a string and the row position, which
					// refreshView later uses to read the task id back from data.
					loading_view.load();
					new TaskGetExamAfterList().execute(MyTask_activity.this, data.get(position).getTaskId() + "", position);
				} else if (10 == data.get(position).getTaskType()) {
					Intent intent = new Intent(MyTask_activity.this, ArticleActivity.class);
					intent.putExtra("taskId", data.get(position).getTaskId());
					intent.putExtra("type", 2);
					startActivity(intent);
				} else if (12 == data.get(position).getTaskType()) {
					Intent intent = new Intent(MyTask_activity.this, ActivityColumnChart.class);
					intent.putExtra("researchId", data.get(position).getRelElementIds());
					startActivity(intent);
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.task_search:
			// The trimmed keyword is stored so that later pull refreshes repeat the same search.
			textContent = text_task_sousuo.getText().toString().trim();
			loading_view.load();
			Task_My_task mycollectlist = new Task_My_task();
			// A new search always restarts at page 1 and clears the previous results.
			mycollectlist.execute(this, 1, true, textContent);
			break;
		case R.id.title_back:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Both refresh indicators and the loader are stopped on every call. Example: a clearing load
	 * returning 10 tasks enables load-more; an appending load returning nothing disables it and
	 * shows the "no more" toast; a clearing load returning nothing shows the empty view.
	 */
	public void getCourseInfoList(List<TaskInfo> cou, boolean needClear) {
		mPullToRefreshView.onFooterRefreshComplete();
		mPullToRefreshView.onHeaderRefreshComplete();
		loading_view.stop();
		if (needClear) {
			data.clear();
			adapter.notifyDataSetChanged();
			mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
			// Resetting here means the next footer pull asks for page 2.
			page_num = 1;
		}
		if (cou != null && cou.size() > 0) {
			data.addAll(cou);
			adapter.notifyDataSetChanged();
			no_content.setVisibility(View.GONE);
			// The check is on the total list size, not the batch size, so a first page of 7 leaves
			// load-more off.
			if (data.size() >= 10) {
				mPullToRefreshView.setEnablePullLoadMoreDataStatus(true);
			}
		} else {
			if (needClear) {
				no_content.setVisibility(View.VISIBLE);
			} else {
				mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
				ToastUtil.toast(MyTask_activity.this, getResources().getString(R.string.comont_no_more));
			}
		}
	}

	int page_num = 1;

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Incremented before the request; it returns to 1 only when a clearing load arrives.
		page_num++;
		Task_My_task mycollectlist = new Task_My_task();
		mycollectlist.execute(this, page_num, false, textContent);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		Task_My_task mycollectlist = new Task_My_task();
		mycollectlist.execute(this, 1, true, textContent);
	}

	/**
	 * A null result only stops the loader; pos must still index the same task in data as when the
	 * row was tapped.
	 */
	public void refreshView(ExamInfo result, int pos) {
		loading_view.stop();
		if (result != null) {
			Intent intent = new Intent(MyTask_activity.this, Exam_Activity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("examInfo", result);
			intent.putExtras(bundle);// 把标的信息传入响应的页面
			intent.putExtra("taskId", data.get(pos).getTaskId() + "");
			intent.putExtra("ische", true);
			startActivity(intent);
		}
	}
}
