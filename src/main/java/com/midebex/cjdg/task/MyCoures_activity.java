/*
 * Lists the user's courses, with a search box and pull-to-refresh paging. initView and the search
 * button ask Task_mycollectlist for page 1 with a clear flag of true, and header refresh repeats
 * that with the last keyword. Footer refresh asks for the next page with false. getCourseInfoList
 * then resets or appends data and sets load-more and the empty placeholder. A tapped row with
 * content type "1" opens ActivityCourseArticle, and any other type opens VideoTaskActivity, with
 * no energy check.
 */
package com.midebex.cjdg.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.task.video.ActivityCourseArticle;
import com.midebex.cjdg.task.video.VideoTaskActivity;
import com.midebex.cjdg.task.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class MyCoures_activity extends MyActivity implements View.OnClickListener,
		PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
	private TextView title;
	private TextView task_search;
	private EditText text_task_sousuo;
	private ImageView im_co_fanhui;
	private ListView listView;

	MyCoures_adapter adapter;

	PullToRefreshView mPullToRefreshView;
	View_Loading loading_view;
	LinearLayout no_content;
	List<CourseInfo> data = new ArrayList<CourseInfo>();
	CourseInfo  courseInfo ;
	/**
	 * Last search keyword, empty at start; header and footer refreshes reuse it so paging stays
	 * within the current search.
	 */
	String textContent = "";
	private TextView title_name;
	/**
	 * The next footer request asks for page_num plus one; a cleared update sets it back to 1.
	 */
	int page_num = 1;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_collect);

	}

	@Override
	public void initView() {
		title_name = (TextView) findViewById(R.id.title_name);
		title_name.setText("我的课程");
		no_content = (LinearLayout) findViewById(R.id.no_content);
		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view_s);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
		mPullToRefreshView.setEnablePullTorefresh(true);
		text_task_sousuo = (EditText) findViewById(R.id.text_task_sousuo);
		task_search = (TextView) findViewById(R.id.task_search);
		task_search.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.lisy_collect);
		adapter = new MyCoures_adapter(this, data);
		listView.setAdapter(adapter);
		im_co_fanhui = (ImageView) findViewById(R.id.title_back);
		im_co_fanhui.setOnClickListener(this);
		loading_view = (View_Loading) findViewById(R.id.loading_view_mytask);
		loading_view.load();
		Task_mycollectlist mycollectlist = new Task_mycollectlist();
		// Arguments are this activity, page "1", clear flag true and an empty keyword.
		mycollectlist.execute(this, "1",true,"");

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				courseInfo = data.get(position);
				if ("1".equals(courseInfo.getContentType()))
				{
					Intent intent = new Intent(MyCoures_activity.this,
							ActivityCourseArticle.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("info", courseInfo);
					intent.putExtras(bundle);
					startActivity(intent);
				}else
				{
					Intent intent = new Intent(MyCoures_activity.this,
							VideoTaskActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("info", courseInfo);
					intent.putExtras(bundle);
					startActivity(intent);
				}

			}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			this.finish();
			break;
		case R.id.task_search:
			// A new search starts over at page 1 with the clear flag, so old rows are dropped when
			// the results arrive.
			textContent =text_task_sousuo.getText().toString().trim();
			loading_view.load();
			Task_mycollectlist mycollectlist = new Task_mycollectlist();
			mycollectlist.execute(this, "1",true,textContent);
			break;
		}

	}

	// 获取数据
	public void getCourseInfoList(List<CourseInfo> cou, boolean needClear) {

		// Clearing happens before the empty check below, which is why a search with no matches
		// shows the placeholder instead of the no-more toast.
		if (needClear) {
			data.clear();
			adapter.notifyDataSetChanged();
			mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
			page_num = 1;
		}
		// Both refresh animations are ended, whichever one started the request.
		mPullToRefreshView.onFooterRefreshComplete();
		mPullToRefreshView.onHeaderRefreshComplete();
		loading_view.stop();
		if (cou != null && cou.size() > 0) {
			data.addAll(cou);
			adapter.notifyDataSetChanged();
			no_content.setVisibility(View.GONE);
			// 10 is the page size
			if (data.size() >= 10)
				mPullToRefreshView.setEnablePullLoadMoreDataStatus(true);
		} else {
			// On an empty reply with no rows at all, the placeholder shows. Otherwise, e.g. 10
			// rows and an empty page 2, a no-more toast appears and load-more is turned off.
			if (data.size() <= 0)
				no_content.setVisibility(View.VISIBLE);

			else {
				ToastUtil.toast(this,
						getResources().getString(R.string.comont_no_more));
				mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
			}

		}

	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Incremented before the request, e.g. from 1 to 2 after the first page.
		page_num++;
		Task_mycollectlist mycollectlist = new Task_mycollectlist();
		mycollectlist.execute(this, page_num + "", false,textContent);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		Task_mycollectlist mycollectlist = new Task_mycollectlist();
		mycollectlist.execute(this, "1", true,textContent);
	}
}
