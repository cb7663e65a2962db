/*
 * Lists the courses of one chapter fetched by TaskGetCourseList, whose result comes back through
 * onCourseBack, and opens ActivityCourseDetails for a tapped course. The same request runs on
 * first show, on swipe refresh, and on resume when the static needRefresh flag has been set.
 */
package com.midebex.cjdg.college;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.CourseInfo;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityCourseList extends BaseActivity implements
		AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
	@ViewInject(id = R.id.course_list)
	ListView course_list;
	@ViewInject(id = R.id.swip_view)
	SwipeRefreshLayout swip_view;

	AdapterCollegeCourseList adapter;
	List<CourseInfo> list = new ArrayList<CourseInfo>();
	String interface_type, chapter_id;
	/**
	 * Set from outside to ask for a reload; onResume clears it before reloading, so setting it
	 * once gives one reload.
	 */
	public static boolean needRefresh;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_college_course_list);
	}

	@Override
	public void initView() {
		swip_view.setOnRefreshListener(this);
		interface_type = getIntent().getStringExtra("interface_type");
		chapter_id = getIntent().getStringExtra("chapter_id");
		setTitle(getIntent().getStringExtra("title"));
		adapter = new AdapterCollegeCourseList(mcontext, list);
		course_list.setAdapter(adapter);
		course_list.setOnItemClickListener(this);
		loading_views.load(false);
		new TaskGetCourseList(this, chapter_id, interface_type).execute();
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (needRefresh) {
			needRefresh = false;
			new TaskGetCourseList(this, chapter_id, interface_type).execute();
		}
	}

	public void onCourseBack(List<CourseInfo> list1) {
		loading_views.stop();
		swip_view.setRefreshing(false);
		// A null or empty result shows the empty view and keeps the rows already listed; otherwise
		// the rows are replaced in place.
		if (list1 == null || list1.size() <= 0) {
			no_content_view.setVisibility(View.VISIBLE);
		} else {
			no_content_view.setVisibility(View.GONE);
			list.clear();
			list.addAll(list1);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int p, long id) {
		CourseInfo info = list.get(p);
		// A tap does nothing for a missing entry or for one whose status is "4".
		if (info == null || "4".equals(info.getStatus())) {
			return;
		}
		Intent intent = new Intent(this, ActivityCourseDetails.class);
		intent.putExtra("course", info);
		// The detail screen gets the same interface_type this list was loaded with.
		intent.putExtra("interface_type", interface_type);
		startActivity(intent);
	}

	@Override
	public void onRefresh() {
		new TaskGetCourseList(this, chapter_id, interface_type).execute();
	}
}
