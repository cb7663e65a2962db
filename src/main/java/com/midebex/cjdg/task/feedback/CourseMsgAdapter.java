/*
 * Shows each CourseInfo of the caller's list as one plain TextView row, holding the list by
 * reference. The row id is its position, and edits to the list appear after the list view
 * refreshes.
 */
package com.midebex.cjdg.task.feedback;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.midebex.cjdg.task.CourseInfo;

import java.util.List;

/** Learned courses whose reward can be claimed: title and the gold it gives. */
public class CourseMsgAdapter extends BaseAdapter {

	private final Context context;
	private final List<CourseInfo> list;

	public CourseMsgAdapter(Context context, List<CourseInfo> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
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
		// A recycled view is reused only when it is a TextView; otherwise a fresh, unstyled one is
		// made.
		TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		CourseInfo info = list.get(position);
		row.setText(info.getCourseName() + "  奖励：" + info.getRewardsGold() + "金币");
		return row;
	}
}
