package com.midebex.cjdg.jourey;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.college.ActivityCourseDetailsGroup;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.info.CourseInfo;
import com.midebex.cjdg.info.InfoLevel;
import com.midebex.cjdg.info.InfoMoreCourse;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * All the courses of a checkpoint (extra "infoLevel"), required ones first, then elective ones;
 * a tap opens the course. needRefresh, set by the course screens, reloads the list on return.
 */
public class ActivityMoreCourseList extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

	public static boolean needRefresh;

	@ViewInject(id = R.id.swip_view)
	SwipeRefreshLayout swip_view;
	@ViewInject(id = R.id.recycle_view)
	RecyclerView recycle_view;

	InfoLevel infoLevel;
	List<CourseInfo> list = new ArrayList<CourseInfo>();
	AdapterJoureyCourse adapter;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_more_course_list);
	}

	@Override
	public void initView() {
		setTitle(R.string.all_course);
		infoLevel = (InfoLevel) getIntent().getSerializableExtra("infoLevel");
		needRefresh = false;
		swip_view.setOnRefreshListener(this);
		recycle_view.setLayoutManager(new LinearLayoutManager(this));
		adapter = new AdapterJoureyCourse(list, this);
		recycle_view.setAdapter(adapter);
		adapter.setItemClick(new RecyclerViewItemClickListener() {
			@Override
			public void OnItemClickListener(int position) {
				Intent intent = new Intent(mcontext, ActivityCourseDetailsGroup.class);
				intent.putExtra("interface_type", "7");
				intent.putExtra("leInfo", infoLevel);
				intent.putExtra("course", list.get(position));
				intent.putExtra("tag", 4);
				startActivity(intent);
			}
		});
		loading_views.load(false);
		onRefresh();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (needRefresh) {
			needRefresh = false;
			onRefresh();
		}
	}

	@Override
	public void onRefresh() {
		new TaskCheckpointUserCourseList(this, infoLevel.getPathId(), infoLevel.getCheckpointId(),
				UserManager.getUser().getSysUserId()).start();
	}

	public void onlistBack(InfoMoreCourse courses) {
		loading_views.stop();
		swip_view.setRefreshing(false);
		list.clear();
		if (courses != null) {
			if (courses.getRequiredCourses() != null) {
				list.addAll(courses.getRequiredCourses());
			}
			if (courses.getElectiveCourses() != null) {
				list.addAll(courses.getElectiveCourses());
			}
		}
		no_content_view.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
	}
}
