/*
 * Fills item_list_course rows from a list of CourseInfo with the name, description and reward
 * gold, and hides the join label and the energy text. Row views are cached in a holder kept as the
 * row tag. The course image is loaded through BitmapManager from a 200 by 200 public URL built by
 * FileManager.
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

import java.util.ArrayList;
import java.util.List;

public class MyCoures_adapter extends BaseAdapter {
	/**
	 * The empty list made here is replaced by the constructor's argument.
	 */
	List<CourseInfo> courseInfo = new ArrayList<CourseInfo>();
	Context context;

	public MyCoures_adapter(Context context, List<CourseInfo> courseInfo) {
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
	TextView task_name;
	TextView button;
	ImageView task_img;

	TextView task_energy;
	TextView task_targ;

	TextView task_reward;
	ImageView jinbi_s ;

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
			holder.button = (TextView) convertView.findViewById(R.id.join_task);
			holder.jinbi_s=(ImageView) convertView
					.findViewById(R.id.jinbi_s);
			convertView.setTag(holder);
		} else {
			holder = (ViewHoder) convertView.getTag();
		}
		final CourseInfo info = courseInfo.get(position);
		holder.task_name.setText(info.getCourseName());
		holder.task_targ.setText(info.getCourseDescription());
		holder.task_reward.setText("奖励："+ info.getRewardsGold() + "金币");
		// Hidden on every bind, so a row never shows the join label or the energy cost.
		holder.button.setVisibility(View.GONE);
		holder.task_energy.setVisibility(View.GONE);
		// getCourseImg must be non-null for length(). An empty path still requests an image, with
		// a URL built from a fixed placeholder string, so every row, recycled ones too, gets a new
		// display request.
		if (info.getCourseImg().length() > 0)//判断是否有图片选择用哪种类型
			BitmapManager.getFinalBitmap(context).display(holder.task_img,
					FileManager.getPublicURL(info.getCourseImg(), FileManager.Type.img_w200_h200));
		else
			BitmapManager.getFinalBitmap(context).display(holder.task_img,
					FileManager.getPublicURL("没有内容", FileManager.Type.img_w200_h200));
		return convertView;
	}
}
