/*
 * Fills item_list_course rows from a list of User_Info, reusing recycled rows through a holder
 * kept as the row tag. Each row shows the user name, a month-day date when one is set, reward gold
 * and energy cost, and an icon chosen by the status string. getItemId returns the position, so ids
 * do not stay stable when the list changes.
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

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class MroeandFragmentAdapter extends BaseAdapter {
	Context context;
	List<User_Info> list;

	public MroeandFragmentAdapter(Context context, List<User_Info> list) {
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

	/**
	 * Keeps the row's views so findViewById runs only when a row is first inflated; it is stored
	 * as the row tag and read back on reuse.
	 */
	class ViewHoder {
		TextView task_name;
		TextView join_task;
		ImageView task_img;

		TextView task_energy;
		TextView task_targ;

		TextView task_reward;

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
		User_Info info = list.get(position);
		holder.task_name.setText(info.getUserame());
		// The date shows only for a non-null date with a positive time. The GONE branch matters
		// because a recycled row may still show an earlier date.
		if (info.getDate()!=null&&info.getDate().time>0) {
			holder.join_task.setText(getDate(info.getDate().time)+"");
			holder.join_task.setVisibility(View.VISIBLE);
		} else {
			holder.join_task.setVisibility(View.GONE);
		}
		holder.task_reward.setText("奖励：" + info.getGold() + "金币");
		holder.task_energy.setText("消耗：" + info.getEnergyVal() + "能量");

		if ("1".equals(info.getUserStatusName()))// 判断是否是个人
		{
			holder.task_img
					.setBackgroundResource(R.drawable.task_personnal);

		} else if ("2".equals(info.getUserStatusName()))// 判断是否是公司
		{
			holder.task_img.setBackgroundResource(R.drawable.task_conmpny);
		} else {
			// Any other status, null included, gets the third icon.
			holder.task_img.setBackgroundResource(R.drawable.task_exam);
		}

		return convertView;
	}

	/**
	 * Formats epoch milliseconds as a two-digit month, a dash and a two-digit day in the default
	 * locale and time zone; a new formatter is built on each call.
	 */
	String getDate(long time) {
		DateFormat f_mtime = new SimpleDateFormat("MM-dd",Locale.getDefault());
		return f_mtime.format(time);
	}
}
