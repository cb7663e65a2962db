/*
 * Binds a list of Question objects to item_question rows that show the asker's name, the question
 * text, an avatar and an unread-count badge. Rows are reused through a ViewHolder stored in each
 * view's tag. Tapping the avatar opens Froum_message_activity for that question's userid. The
 * adapter keeps the caller's list reference, so the caller must call notifyDataSetChanged after
 * changing that list.
 */
package com.midebex.cjdg.function.q2a;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.forum.Froum_message_activity;
import com.midebex.cjdg.task.view.MyCircleImageView;

import java.util.List;

public class Fragment_function_q2a_message_adapter extends BaseAdapter {
	List<Question> list;
	Context context;

	public Fragment_function_q2a_message_adapter(Context context, List<Question> list) {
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
		// The position doubles as the id, so ids do not stay with a question when the list
		// changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_question, null);
			holder = new ViewHolder();
			holder.anser_img = (MyCircleImageView) convertView.findViewById(R.id.anser_img);
			holder.qustion_name = (TextView) convertView.findViewById(R.id.qustion_name);
			holder.qustion_title = (TextView) convertView.findViewById(R.id.qustion_title);
			holder.itm_message_num = (TextView) convertView.findViewById(R.id.itm_message_num);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();
		Question question = list.get(position);
		holder.qustion_name.setText(question.name);
		holder.qustion_title.setText(question.context_text);
		// A null or empty picture name falls back to the default avatar drawable.
		if (question.userHeadPic != null && question.userHeadPic.length() > 0) {
			BitmapManager.getFinalBitmap(context).display(holder.anser_img,
					FileManager.getPublicURL(question.userHeadPic, FileManager.Type.img_w200_h200));
		} else {
			holder.anser_img.setImageResource(R.drawable.grzl_touxiang);
		}
		// The click listener reads the position from the view's tag instead of capturing it, and
		// both the tag and the listener are set again on every bind, so a recycled row always
		// opens the user it currently shows.
		holder.anser_img.setTag(position);
		holder.anser_img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int index = (Integer) v.getTag();
				Intent intent = new Intent(context, Froum_message_activity.class);
				intent.putExtra("userid", list.get(index).userid);
				intent.putExtra("boolean", true);
				context.startActivity(intent);
			}
		});
		// The badge appears only for a positive count; zero or a negative count hides it.
		if (question.isOrReadNum > 0) {
			holder.itm_message_num.setVisibility(View.VISIBLE);
			holder.itm_message_num.setText(question.isOrReadNum + "");
		} else
			holder.itm_message_num.setVisibility(View.GONE);
		return convertView;
	}

	class ViewHolder {
		TextView qustion_name;
		TextView qustion_title;
		MyCircleImageView anser_img;
		TextView itm_message_num;

	}

}
