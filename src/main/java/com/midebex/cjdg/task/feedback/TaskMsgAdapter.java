/*
 * Shows each TaskInfo of the caller's list as one plain TextView row of title and reward gold,
 * holding the list by reference; the row id is its position.
 */
package com.midebex.cjdg.task.feedback;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.midebex.cjdg.task.TaskInfo;

import java.util.List;

/** Handed-in tasks whose reward can be claimed: title and the gold it gives. */
public class TaskMsgAdapter extends BaseAdapter {

	private final Context context;
	private final List<TaskInfo> list;

	public TaskMsgAdapter(Context context, List<TaskInfo> list) {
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
		TaskInfo info = list.get(position);
		row.setText(info.getTaskTitle() + "  奖励：" + info.getRewardsGold() + "金币");
		return row;
	}
}
