/*
 * Shows the growth path for one job grade taken from the intent. A positive id starts the loading
 * view and a TaskGetJobGrade run, and refreshView then takes the loaded info. A null result closes
 * the screen. Otherwise the update button's background shows whether promotion can be applied, the
 * grid lists the game courses and the list view lists the beans courses. The info is kept so that
 * a click on the update button can warn the user when promotion is not available.
 */
package com.midebex.cjdg.shopercenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.task.CourseInfo;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.view.MyGridView;
import com.midebex.cjdg.task.view.MyListview;

import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityGrowingMy extends MyActivity {

	@ViewInject(id = R.id.loading_view)
	View_Loading loading_view;

	@ViewInject(id = R.id.course_grid)
	MyGridView course_grid;

	@ViewInject(id = R.id.course_listview)
	MyListview course_listview;
	@ViewInject(id = R.id.course_show_more, click = "onClick")
	LinearLayout course_show_more;

	AdapterGrowingMy adapter;

	@ViewInject(id = R.id.update, click = "onClick")
	TextView update;

	int jobGradeId;

	InfoGrowMy info;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_growing_my);
		title = "成长路径";
	}

	@Override
	public void initView() {
		// A missing extra yields -1, so neither the loading view nor the task is started and the
		// screen stays empty.
		jobGradeId = getIntent().getIntExtra("jobGradeId", -1);
		if (jobGradeId > 0) {
			loading_view.load();
			new TaskGetJobGrade().execute(this, jobGradeId);
		}
	}

	public void refreshView(InfoGrowMy result) {
		info = result;
		loading_view.stop();
		if (result != null) {
			if (result.isApplyPormotion()) {
				update.setBackgroundResource(R.drawable.show_more_tag_select);
			} else {
				update.setBackgroundResource(R.drawable.show_more_tag);
			}
			GridAdapter gridAdapter = new GridAdapter(result.getGameCourses());
			course_grid.setAdapter(gridAdapter);

			adapter = new AdapterGrowingMy(mcontext, result.getBeansCourses());
			course_listview.setAdapter(adapter);
		} else {
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.update:
			// A click before any info has arrived counts as not eligible, so the same warning is
			// shown.
			if (info==null||!info.isApplyPormotion()) {
				ToastUtil.toast(mcontext, "您不满足升级条件");
			}
			break;
		default:
			break;
		}
		super.onClick(v);
	}

	public class GridAdapter extends BaseAdapter {

		List<CourseInfo> list_course;

		public GridAdapter(List<CourseInfo> _list_course) {
			list_course = _list_course;
		}

		@Override
		public int getCount() {
			return list_course.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Each row is inflated fresh and numbered from one, so position 0 reads 1. followed by
			// the course name.
			View view = LayoutInflater.from(mcontext).inflate(R.layout.mycourse_grid_item, null);
			TextView course_name = (TextView) view.findViewById(R.id.course_name);
			course_name.setText((position + 1) + "." + list_course.get(position).getCourseName());
			return view;
		}
	}

}
