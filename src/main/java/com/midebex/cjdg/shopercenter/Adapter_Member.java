/*
 * Binds User_Info entries to member rows that show a login name, a time text and a status image.
 * Rows are recycled through a ViewHoder stored as the view tag. Each of the three views is set on
 * every call, so no value carries over from a reused row. The list is the caller's instance and is
 * read live.
 */
package com.midebex.cjdg.shopercenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.task.User_Info;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class Adapter_Member extends BaseAdapter {
	Context context;
	List<User_Info> list;

	public Adapter_Member(Context context, List<User_Info> list) {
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
		ViewHoder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.adapter_member, null);
			holder = new ViewHoder();
			holder.task_name = (TextView) convertView
					.findViewById(R.id.task_name);
			holder.task_img = (ImageView) convertView
					.findViewById(R.id.task_img);
			holder.task_time = (TextView) convertView
					.findViewById(R.id.task_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHoder) convertView.getTag();
		}
		User_Info info = list.get(position);
		// An empty login name shows a fixed placeholder text instead.
		if ("".equals(info.getUserame())) {
			holder.task_name.setText("未设置登陆名");
		} else {
			holder.task_name.setText(info.getUserame());
		}
		// The time text appears only when a date exists with a positive time; otherwise it is
		// cleared so a recycled row shows nothing.
		if (info.getDate() != null && info.getDate().time > 0) {
			holder.task_time.setText(info.getDate().stime);
		}else{
			holder.task_time.setText("");
		}

		// Status "7" gets one image; every other status, including null, gets the other.
		if ("7".equals(info.getUserStatusName())) {
			holder.task_img.setBackgroundResource(R.drawable.yuangonglizhi);
		} else {
			holder.task_img.setBackgroundResource(R.drawable.xinrenjiaru);
		}
		return convertView;
	}

	/**
	 * Formats epoch milliseconds as month-day in the default locale.
	 */
	String getDate(long time) {
		DateFormat f_mtime = new SimpleDateFormat("MM-dd", Locale.getDefault());
		return f_mtime.format(time);
	}

	class ViewHoder {
		TextView task_name, task_time;
		ImageView task_img;

	}

}
