/*
 * List adapter that renders TaskInfo entries into item_list_task rows showing title, reward and a
 * type icon. A view holder kept in each row's tag avoids repeated lookups on recycled rows. The
 * adapter works on the caller's list directly, so updates show after notifyDataSetChanged.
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

import java.util.List;

public class TaskAdapter extends BaseAdapter {
	Context fra;
	List<TaskInfo> taskList;

	/**
	 * The list is kept by reference, not copied.
	 */
	public TaskAdapter(Context fra, List<TaskInfo> list) {
		this.fra = fra;
		this.taskList = list;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHoder holder;
		if (convertView == null) {
			// Only the name, reward and icon views are looked up, so this holder never touches the
			// row's other views.
			convertView = LayoutInflater.from(fra).inflate(R.layout.item_list_task, null);
			holder = new ViewHoder();
			holder.task_name = (TextView) convertView.findViewById(R.id.task_name);
			holder.task_reward = (TextView) convertView.findViewById(R.id.task_reward);
			holder.task_img = (ImageView) convertView.findViewById(R.id.task_img);
			convertView.setTag(holder);
		} else {
			holder = (ViewHoder) convertView.getTag();
		}
		TaskInfo info = taskList.get(position);
		holder.task_name.setText(info.getTaskTitle());
		holder.task_reward.setText("奖励：" + info.getRewardsGold() + "金币");
		// Same 1 to 26 range as MyTask_adapter; out-of-range types get task_exam even when
		// getFeedIsBackNum is positive, because the feedback icon is applied only inside this
		// branch.
		if (info.getTaskType() > 0 && info.getTaskType() <= 26) {
			holder.task_img.setBackgroundResource(TaskInfo.task_pic[info.getTaskType()]);
			// tasks with rejected feedback get their own icon
			if (info.getFeedIsBackNum() > 0) {
				holder.task_img.setBackgroundResource(R.drawable.task_feedback_fail);
			}
		} else {
			holder.task_img.setBackgroundResource(R.drawable.task_exam);
		}
		return convertView;
	}

	class ViewHoder {
		TextView task_name, task_reward;
		ImageView task_img;
	}
}
