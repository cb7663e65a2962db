/*
 * Lists course names numbered from 1 in the layout mycourse_grid_item, reusing recycled rows.
 */
package com.midebex.cjdg.shopercenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.task.CourseInfo;

import java.util.List;

/**
 * The gold-bean courses of the growth path (ActivityGrowingMy): one numbered course name a row,
 * like the screen's course grid.
 */
public class AdapterGrowingMy extends BaseAdapter {

	private Context context;
	private List<CourseInfo> list;

	public AdapterGrowingMy(Context context, List<CourseInfo> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list shows no rows instead of failing.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.mycourse_grid_item, parent, false);
		}
		TextView course_name = (TextView) convertView.findViewById(R.id.course_name);
		// Numbering is position plus one. For example, position 0 with the course "A" reads "1.A".
		course_name.setText((position + 1) + "." + list.get(position).getCourseName());
		return convertView;
	}
}
