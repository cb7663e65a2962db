/*
 * Shows a study plan as two collapsible lists, required courses and elective courses, for the task
 * passed in as the "TeachingTaskInfo" extra. The course list is loaded in the background at start
 * and on swipe refresh, and onlistBack fills both lists from the result. When required courses
 * exist, a submit menu item appears. After confirmation, it sends the required courses as JSON
 * built by getData, and onSubmitBack closes the screen on success. The stringList field is shared
 * by the menu, getData and onlistBack, so it must be set before submitting.
 */
package com.midebex.cjdg.jourey;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.DialogClickImp;
import com.midebex.cjdg.info.CourseInfo;
import com.midebex.cjdg.info.CourseInfoJouney;
import com.midebex.cjdg.info.InfoMoreCourse;
import com.midebex.cjdg.info.TeachingTaskInfo;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.view.MyNestedScrollView;
import com.midebex.cjdg.view.dialog.ConfirmDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityStudyPlan extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

	@ViewInject(id = R.id.swip_view)
	SwipeRefreshLayout swip_view;
	@ViewInject(id = R.id.linear1)
	LinearLayout linear1;

	@ViewInject(id = R.id.bixiu_linear_low)
	LinearLayout bixiu_linear_low;
	@ViewInject(id = R.id.bixiu_rel_up)
	RelativeLayout bixiu_rel_up;

	@ViewInject(id = R.id.recycler_view1)
	RecyclerView recycler_view1;

	@ViewInject(id = R.id.linear2)
	LinearLayout linear2;

	@ViewInject(id = R.id.xuanxiu_linear_low)
	LinearLayout xuanxiu_linear_low;
	@ViewInject(id = R.id.xuanxiu_rel_up)
	RelativeLayout xuanxiu_rel_up;

	@ViewInject(id = R.id.recycler_view2)
	RecyclerView recycler_view2;

	@ViewInject(id = R.id.rel)
	RelativeLayout rel;

	@ViewInject(click = "onClick", id = R.id.compulsory)
	CardView compulsory;
	@ViewInject(click = "onClick", id = R.id.take)
	CardView take;

	@ViewInject(id = R.id.bixiu_info)
	TextView bixiu_info;

	@ViewInject(id = R.id.bixiu_info1)
	TextView bixiu_info1;
	
	@ViewInject(id = R.id.xuanxiu_info1)
	TextView xuanxiu_info1;
	
	@ViewInject(id = R.id.xuanxiu_info)
	TextView xuanxiu_info;

	@ViewInject(id = R.id.scroll)
	MyNestedScrollView scroll;
	

	TeachingTaskInfo tInfo;

	/**
	 * Backing lists owned by the two adapters. They are cleared and refilled in place, so the
	 * adapters keep the same references.
	 */
	List<CourseInfo> list_required = new ArrayList<CourseInfo>();
	List<CourseInfo> list_elective = new ArrayList<CourseInfo>();

	AdapterJoureyCourseXuan adapterElective;

	AdapterCoursePlan adapterRequired;

	InfoMoreCourse stringList;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_study_plan);
	}

	@Override
	public void initView() {

		setTitle(R.string.study_plan);
	
		tInfo = (TeachingTaskInfo) getIntent().getSerializableExtra("TeachingTaskInfo");

		// Every request needs ids from this task, so the screen cannot work without it and closes.
		if (tInfo == null) {
			ToastUtil.toast(mcontext, getContent(R.string.get_infofrom_failed));
			finish();
			return;
		}
		swip_view.setOnRefreshListener(this);
		recycler_view1.setLayoutManager(new LinearLayoutManager(this));
		// Nested scrolling is turned off on both lists because they sit inside the scroll view and
		// should scroll with it rather than on their own.
		recycler_view1.setNestedScrollingEnabled(false);
		recycler_view1.setFocusable(false);
		adapterRequired = new AdapterCoursePlan(list_required, this);
		recycler_view1.setAdapter(adapterRequired);
		adapterElective = new AdapterJoureyCourseXuan(this, list_elective);
		recycler_view2.setLayoutManager(new LinearLayoutManager(this));
		recycler_view2.setFocusable(false);
		recycler_view2.setNestedScrollingEnabled(false);
		recycler_view2.setAdapter(adapterElective);
		// Both sections start collapsed. The elective one is collapsed explicitly here, and the
		// required one depends on the layout's initial visibility.
		showUpOrDown(2);

		// The content stays hidden until onlistBack receives a non-null result.
		scroll.setVisibility(View.GONE);
		loading_views.load(false);
		new TaskCheckpointUserCourseList(this, tInfo.getPathId(), tInfo.getCheckpointId(), tInfo.getUserId()).start();

	}

	/**
	 * The two cards act as an accordion. Tapping an open section collapses it. Tapping a closed
	 * one first collapses the other section if it is open, then expands the tapped one, so at most
	 * one list is shown.
	 */
	@Override
	public void onClick(View v) {
		if (v == compulsory) {
			if(recycler_view1.getVisibility()==View.VISIBLE){
				showUpOrDown(1);
			}else{
				if(recycler_view2.getVisibility()==View.VISIBLE){
					showUpOrDown(2);
				}
				showUpOrDown(3);
			}
		} else if (v == take) {
			if(recycler_view2.getVisibility()==View.VISIBLE){
				showUpOrDown(2);
			}else{
				if(recycler_view1.getVisibility()==View.VISIBLE){
					showUpOrDown(1);
				}
				showUpOrDown(4);
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The submit item, id 1, is added only when the loaded plan has at least one required
		// course, because getData submits only required courses.
		if (stringList != null && stringList.getRequiredCourses() != null && stringList.getRequiredCourses().size() > 0) {
			MenuItem add = menu.add(0, 1, 1, getContent(R.string.submit));
			add.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (1 == item.getItemId()) {
			new ConfirmDialog(this, getContent(R.string.revising_course_not_revoked), true, new DialogClickImp() {
				public void onBtClick(int positive) {
					// Only BT_CLICK starts the save. Any other value leaves the plan
					// unsubmitted.
					if (positive == ConfirmDialog.BT_CLICK) {
						loading_views.load(true);
						// The request body is the Gson JSON of getData, an object with a single
						// "params" array.
						new TaskUserCkCourseTimeSave(ActivityStudyPlan.this, new Gson().toJson(getData())).start();
					}
				}
			});
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Type 1 collapses the required section and type 2 collapses the elective one. Type 3 expands
	 * required and type 4 expands elective. Collapsing shows the low summary row and hides the
	 * list and the up row, and expanding does the reverse. Other values change nothing.
	 */
	public void showUpOrDown(int type) {
		if (type == 1) {
			// 没展开
			recycler_view1.setVisibility(View.GONE);
			bixiu_linear_low.setVisibility(View.VISIBLE);
			bixiu_rel_up.setVisibility(View.GONE);
		} else if (type == 2) {
			// 没展开
			xuanxiu_linear_low.setVisibility(View.VISIBLE);
			recycler_view2.setVisibility(View.GONE);
			xuanxiu_rel_up.setVisibility(View.GONE);
		} else if (type == 3) {
			recycler_view1.setVisibility(View.VISIBLE);
			bixiu_linear_low.setVisibility(View.GONE);
			bixiu_rel_up.setVisibility(View.VISIBLE);
		} else if (type == 4) {
			xuanxiu_linear_low.setVisibility(View.GONE);
			recycler_view2.setVisibility(View.VISIBLE);
			xuanxiu_rel_up.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Handles the loaded plan for both the initial load and swipe refresh, so it stops both
	 * indicators first. A null result hides the content and shows the empty view.
	 */
	public void onlistBack(InfoMoreCourse stringList) {
		loading_views.stop();
		swip_view.setRefreshing(false);
		if (stringList != null) {
			// Asks for the options menu to be rebuilt, so the submit item is added or removed
			// according to the new required list.
			invalidateOptionsMenu();
			this.stringList = stringList;
			no_content_view.setVisibility(View.GONE);
			list_required.clear();
			list_elective.clear();
			// A section card is hidden when its list is null or empty. Otherwise its count is
			// written into both labels, with spaces around the number in one label and none in the
			// other.
			if (stringList.getRequiredCourses() == null || stringList.getRequiredCourses().size() == 0) {
				compulsory.setVisibility(View.GONE);
			} else {
				list_required.addAll(stringList.getRequiredCourses());
				compulsory.setVisibility(View.VISIBLE);
				bixiu_info.setText(getContent(R.string.all)+" " + stringList.getRequiredCourses().size() +" "+ getContent(R.string.door) );
				bixiu_info1.setText(getContent(R.string.all) + stringList.getRequiredCourses().size() + getContent(R.string.door) );
			}
			if (stringList.getElectiveCourses() == null || stringList.getElectiveCourses().size() == 0) {
				take.setVisibility(View.GONE);
			} else {
				list_elective.addAll(stringList.getElectiveCourses());
				take.setVisibility(View.VISIBLE);
				xuanxiu_info.setText(getContent(R.string.all) +" "+ stringList.getElectiveCourses().size() +" "+ getContent(R.string.door) );
				xuanxiu_info1.setText(getContent(R.string.all) + stringList.getElectiveCourses().size() + getContent(R.string.door) );
			}
			
			adapterElective.notifyDataSetChanged();
			adapterRequired.notifyDataSetChanged();
			scroll.setVisibility(View.VISIBLE);
		} else {
			scroll.setVisibility(View.GONE);
			no_content_view.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void onRefresh() {
		new TaskCheckpointUserCourseList(this, tInfo.getPathId(), tInfo.getCheckpointId(), tInfo.getUserId()).start();
	}

	/**
	 * On false, only the loading view stops and the screen stays open so the user can retry. On
	 * true, FragmentManagerJourey is marked for refresh before the screen closes.
	 */
	public void onSubmitBack(Boolean b) {
		loading_views.stop();
		if (b) {
			FragmentManagerJourey.needRefresh = true;
			ToastUtil.toast(this, getContent(R.string.submit_success));
			finish();
		}
	}

	/**
	 * Turns each required course into a CourseInfoJouney that carries the checkpoint, level, path
	 * and user ids from tInfo, together with the course id and end time. Elective courses are not
	 * included. Returns null when there are no required courses.
	 */
	public Map<String, List<CourseInfoJouney>> getData() {
		if (stringList.getRequiredCourses() == null || stringList.getRequiredCourses().size() == 0) {
			return null;
		} else {
			List<CourseInfoJouney> infos = new ArrayList<>();
			Map<String, List<CourseInfoJouney>> params = new HashMap<String, List<CourseInfoJouney>>();
			for (int i = 0; i < stringList.getRequiredCourses().size(); i++) {
				CourseInfo courseInfo = stringList.getRequiredCourses().get(i);
				CourseInfoJouney combineInfo = new CourseInfoJouney();
				combineInfo.setCheckpointId(tInfo.getCheckpointId());
				combineInfo.setCourseId(courseInfo.getCourseId());
				combineInfo.setLevelId(tInfo.getLevelId());
				// Status "1" is sent as "3" and any other status is copied unchanged. For example,
				// statuses "1" and "2" become "3" and "2".
				if ("1".equals(courseInfo.getStatus())) {
					combineInfo.setStatus("3");
				} else {
					combineInfo.setStatus(courseInfo.getStatus());
				}

				combineInfo.setEndTime(courseInfo.getEndTime());
				combineInfo.setPathId(tInfo.getPathId());
				combineInfo.setUserId(tInfo.getUserId());
				infos.add(combineInfo);
			}
			params.put("params", infos);
			return params;
		}
	}
}
