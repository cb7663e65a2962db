/*
 * Binds CourseInfo items into rows of item_book_course_list, showing name, description and image.
 * Status sets the title colour and the New marker. Recycled rows get their ViewHolder back from
 * the view tag, and each bind sets every status-dependent property so no earlier state survives.
 * There is no click handling here.
 */
package com.midebex.cjdg.cultivate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.task.CourseInfo;
import com.midebex.cjdg.task.view.RoundCornerImageView;

import java.util.List;

public class Adapter_Course_List extends BaseAdapter {

	Context context;
	List<CourseInfo> list;

	public Adapter_Course_List(Context context, List<CourseInfo> list) {
		super();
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
			convertView = LayoutInflater.from(context).inflate(R.layout.item_book_course_list, null);
			holder = new ViewHoder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHoder) convertView.getTag();
		}

		CourseInfo info = list.get(position);
		holder.task_name.setText(info.getCourseName());
		holder.task_targ.setText(info.getCourseDescription());

		// The image value goes to the bitmap loader as-is, with no public URL built from it.
		BitmapManager.getFinalBitmap(context).display(holder.course_img, info.getCourseImg());

		// Status "1" makes the title grey with no New marker. "2" makes it black and shows New.
		// Any other value, including null, makes it black with no New.
		if ("1".equals(info.getStatus())) {
			// 已学
			holder.task_name.setTextColor(context.getResources().getColor(R.color.common_text_color_second));
			holder.new_text.setVisibility(View.INVISIBLE);
		} else if ("2".equals(info.getStatus())) {
			// 新加课程
			holder.task_name.setTextColor(context.getResources().getColor(R.color.common_text_color_black));
			holder.new_text.setVisibility(View.VISIBLE);
		} else {
			// 未学
			holder.task_name.setTextColor(context.getResources().getColor(R.color.common_text_color_black));
			holder.new_text.setVisibility(View.INVISIBLE);
		}

		return convertView;
	}

	/**
	 * Caches the four row views looked up once when the row is inflated.
	 */
	class ViewHoder {
		TextView task_name;
		TextView task_targ;
		RoundCornerImageView course_img;
		TextView new_text;

		ViewHoder(View v) {
			task_name = (TextView) v.findViewById(R.id.task_name);
			task_targ = (TextView) v.findViewById(R.id.task_targ);
			course_img = (RoundCornerImageView) v.findViewById(R.id.course_img);
			new_text = (TextView) v.findViewById(R.id.new_text);
		}
	}

}
