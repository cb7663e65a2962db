/*
 * Looks up the views of one forum list row once, so a row can be refilled without repeated
 * findViewById calls.
 */
package com.midebex.cjdg.forum;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.task.view.MyCircleImageView;
import com.midebex.cjdg.task.view.MyListview;

class ViewHolder {
	// 加载头像的控件
	MyCircleImageView im_comm_froum_photo;
	LinearLayout im_item_froum_dianzan, im_item_froum_pinglun;
	TextView user_comment_froum_name, tv_comm_froum_data, tv_comm_froum_cont;
	MyListview my_list_erji_cont;
	RelativeLayout re_forum_title;

	/**
	 * Each view is found by its ID in the given row view and cast to its expected type. The casts
	 * throw ClassCastException if the layout declares a different type for an ID, and a field
	 * stays null if the row layout lacks that ID.
	 */
	public ViewHolder(View view) {
		im_comm_froum_photo = (MyCircleImageView) view
				.findViewById(R.id.im_comm_froum_photo);
		im_item_froum_dianzan = (LinearLayout) view
				.findViewById(R.id.im_item_froum_dianzan);
		im_item_froum_pinglun = (LinearLayout) view
				.findViewById(R.id.im_item_froum_pinglun);
		user_comment_froum_name = (TextView) view
				.findViewById(R.id.user_comment_froum_name);
		tv_comm_froum_data = (TextView) view
				.findViewById(R.id.tv_comm_froum_data);
		tv_comm_froum_cont = (TextView) view
				.findViewById(R.id.tv_comm_froum_cont);
		my_list_erji_cont = (MyListview) view
				.findViewById(R.id.my_list_erji_cont);
		re_forum_title = (RelativeLayout) view
				.findViewById(R.id.re_forum_title);
	}
}
