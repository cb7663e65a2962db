/*
 * List adapter that renders each TaskInfo of the task screen into an item_list_task row. It keeps
 * a view holder in each row's tag so recycled rows skip the findViewById lookups. It reads the
 * list it was given directly, so changes the caller makes appear after notifyDataSetChanged.
 */
package com.midebex.cjdg.task;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.midebex.cjdg.R;

import java.util.ArrayList;
import java.util.List;

public class MyTask_adapter extends BaseAdapter {

	/**
	 * The initial empty list is replaced by the constructor argument, which is the caller's own
	 * list.
	 */
	List<TaskInfo> taskList = new ArrayList<TaskInfo>();
	Context context;

	public MyTask_adapter(Context context, List<TaskInfo> taskList) {
		this.context = context;
		this.taskList = taskList;
	}

	@Override
	public int getCount() {
		return taskList.size();
	}

	@Override
	public Object getItem(int position) {
		return taskList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so they shift when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHoder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_list_task, null);
			holder = new ViewHoder();
			holder.task_name = (TextView) convertView.findViewById(R.id.task_name);
			holder.task_targ = (TextView) convertView.findViewById(R.id.task_targ);
			holder.task_reward = (TextView) convertView.findViewById(R.id.task_reward);
			holder.task_img = (ImageView) convertView.findViewById(R.id.task_img);
			holder.textView = (TextView) convertView.findViewById(R.id.join_task);
			convertView.setTag(holder);
		} else {
			holder = (ViewHoder) convertView.getTag();
		}
		TaskInfo info = taskList.get(position);
		holder.task_name.setText(info.getTaskTitle());
		// The join_task label is hidden in every row of this list.
		holder.textView.setVisibility(View.GONE);
		// Types 1 to 26 index TaskInfo.task_pic, e.g. type 5 uses task_pic[5]; 0, negatives and 27
		// or more fall back to the task_exam icon.
		if (info.getTaskType() > 0 && info.getTaskType() < 27) {
			holder.task_img.setBackgroundResource(TaskInfo.task_pic[info.getTaskType()]);
		} else {
			holder.task_img.setBackgroundResource(R.drawable.task_exam);
		}
		holder.task_reward.setText("奖励：" + info.getRewardsGold() + "金币");
		holder.task_targ.setText(info.getGameTaskDesc());

		return convertView;
	}

	class ViewHoder {
		TextView task_name, task_targ, task_reward;

		TextView textView;
		ImageView task_img;
	}

}
