/*
 * Binds a list of CourseInfo entries to course rows, showing name, description, gold reward,
 * energy cost, an optional creation date and a thumbnail. Views are inflated once and cached in a
 * holder. Every row value is set again on each bind so that recycled views show the current
 * course.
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
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.common.FileManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CourseAdapter extends BaseAdapter {

	/**
	 * The constructor replaces this initial empty list with the caller's list and keeps it by
	 * reference, so callers must notify the adapter after changing it.
	 */
	List<CourseInfo> courseInfo = new ArrayList<CourseInfo>();
	Context context;

	public CourseAdapter(Context context, List<CourseInfo> courseInfo) {
		this.context = context;
		this.courseInfo = courseInfo;
	}

	@Override
	public int getCount() {
		return courseInfo.size();
	}

	@Override
	public Object getItem(int position) {
		return courseInfo.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class ViewHoder {
		TextView task_name, task_targ, task_reward, task_energy;
		ImageView task_img;
		TextView join_task;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHoder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_list_course, null);
			holder = new ViewHoder();
			holder.task_name = (TextView) convertView
					.findViewById(R.id.task_name);
			holder.task_targ = (TextView) convertView
					.findViewById(R.id.task_targ);
			holder.task_reward = (TextView) convertView
					.findViewById(R.id.task_reward);
			holder.task_energy = (TextView) convertView
					.findViewById(R.id.task_energy);
			holder.task_img = (ImageView) convertView
					.findViewById(R.id.task_img);
			holder.join_task = (TextView) convertView
					.findViewById(R.id.join_task);
			convertView.setTag(holder);
		} else {
			holder = (ViewHoder) convertView.getTag();
		}
		CourseInfo info = courseInfo.get(position);
		holder.task_name.setText(info.getCourseName());
		holder.task_targ.setText(info.getCourseDescription());
		holder.task_reward.setText("奖励：" + info.getRewardsGold() + "金币");
		holder.task_energy.setText("消耗：" + info.getExpendEnergy() + "能量");

		// Without a creation time the date label is hidden, so a recycled row does not keep
		// another course's date.
		if (info.getCreateTime() != null) {
			holder.join_task.setText(getDate(info.getCreateTime().time));
			holder.join_task.setVisibility(View.VISIBLE);
		} else {
			holder.join_task.setVisibility(View.GONE);
		}

		// Image keys become a 200 by 200 public URL; a course with no image passes a fixed
		// placeholder key through the same call.
		if (info.getCourseImg() != null && info.getCourseImg().length() > 0) {
			BitmapManager.getFinalBitmap(context).display(
					holder.task_img,
					FileManager.getPublicURL(info.getCourseImg(),
							FileManager.Type.img_w200_h200));
		} else {
			BitmapManager.getFinalBitmap(context).display(
					holder.task_img,
					FileManager.getPublicURL("没有内容",
							FileManager.Type.img_w200_h200));
		}

		return convertView;
	}

	/**
	 * Formats epoch milliseconds as month and day in the device's default time zone and locale;
	 * for example a time on 5 March gives "03-05". A new formatter is built on each call.
	 */
	public String getDate(long str) {
		DateFormat f_mtime = new SimpleDateFormat("MM-dd", Locale.getDefault());
		return f_mtime.format(str).toString();
	}

}
