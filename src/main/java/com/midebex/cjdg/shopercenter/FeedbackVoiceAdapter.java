/*
 * Renders a feedback conversation in which row 0 is always a fixed greeting bubble. Later rows
 * show a voice clip, an image or text, depending on each FeedbackInfo type. The constructor
 * appends an empty FeedbackInfo to the caller's list, so getCount is one more than the number of
 * entries passed in. Voice rows start or stop an AnimationDrawable on the playing_voice background
 * according to the isplay flag. Every later row shows its time formatted by toShortDateString.
 */
package com.midebex.cjdg.shopercenter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.task.feedback.FeedbackInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class FeedbackVoiceAdapter extends BaseAdapter {

	private List<FeedbackInfo> list = new ArrayList<FeedbackInfo>();

	private Context context;
	public FeedbackVoiceAdapter(Context context, List<FeedbackInfo> list) {
		this.context = context;
		this.list = list;
		// This changes the passed list itself, so the caller sees the extra entry as well.
		this.list.add(new FeedbackInfo());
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
		// The greeting row is inflated fresh on every call and ignores convertView. Whatever entry
		// sits at index 0 is not displayed.
		if (position == 0) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_q2a_toanswer_list_right, null);
			convertView.findViewById(R.id.feedback_time).setVisibility(
					View.GONE);
			convertView.findViewById(R.id.right).setVisibility(View.INVISIBLE);
			convertView.findViewById(R.id.left).setVisibility(View.VISIBLE);
			((ImageView) convertView.findViewById(R.id.left_head))
					.setImageResource(R.drawable.head_lala);
			((TextView) convertView.findViewById(R.id.left_text))
					.setText("有什么好的建议，一定要告诉拉拉哦!\n" + "O(∩_∩)O哈哈~");
		} else {
			ViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_feedback_voice, null);
				holder = new ViewHolder();
				holder.item_feedback = (TextView) convertView
						.findViewById(R.id.item_feedback);
				holder.feedback_time = (TextView) convertView
						.findViewById(R.id.feedback_time);
				holder.feedback_item = (LinearLayout) convertView
						.findViewById(R.id.feedback_item);
				holder.playing_voice = (ImageView) convertView
						.findViewById(R.id.playing_voice);
				holder.feedback_img = (ImageView) convertView
						.findViewById(R.id.feedback_img);

				convertView.setTag(holder);
			} else {
				// A recycled greeting row has no tag, so getTag returns null and a new feedback
				// row is inflated instead of reusing that view.
				holder = (ViewHolder) convertView.getTag();
				if (holder == null) {
					convertView = LayoutInflater.from(context).inflate(
							R.layout.item_feedback_voice, null);
					holder = new ViewHolder();
					holder.item_feedback = (TextView) convertView
							.findViewById(R.id.item_feedback);
					holder.feedback_time = (TextView) convertView
							.findViewById(R.id.feedback_time);
					holder.feedback_item = (LinearLayout) convertView
							.findViewById(R.id.feedback_item);
					holder.playing_voice = (ImageView) convertView
							.findViewById(R.id.playing_voice);
					holder.feedback_img = (ImageView) convertView
							.findViewById(R.id.feedback_img);
					convertView.setTag(holder);
				}
			}

			FeedbackInfo info = list.get(position);

			// Type 2 shows the duration text from getFile_long with the voice icon, and type 4
			// loads the image from getFilePath. Any other type shows getFilePath as text. Each
			// branch sets the visibility of all three views, so recycled rows do not keep an old
			// layout.
			if (info.getType() == 2) {
				holder.item_feedback.setVisibility(View.VISIBLE);
				holder.item_feedback.setText(info.getFile_long());
				holder.playing_voice.setVisibility(View.VISIBLE);
				holder.feedback_img.setVisibility(View.GONE);

			} else if (info.getType() == 4) {
				holder.feedback_img.setVisibility(View.VISIBLE);
				BitmapManager.getFinalBitmap(context).display(holder.feedback_img,
						info.getFilePath());
				holder.item_feedback.setVisibility(View.GONE);
				holder.playing_voice.setVisibility(View.GONE);
			} else {
				holder.item_feedback.setVisibility(View.VISIBLE);
				holder.item_feedback.setText(info.getFilePath());
				holder.playing_voice.setVisibility(View.GONE);
				holder.feedback_img.setVisibility(View.GONE);

			}
			// The playing_voice background must be an AnimationDrawable or the cast fails.
			// Stopping also selects frame 0, so an idle clip shows its first frame rather than the
			// frame where the animation stopped.
			if (info.isIsplay()) {
				AnimationDrawable animattion = (AnimationDrawable) holder.playing_voice
						.getBackground();
				animattion.start();
			} else {
				AnimationDrawable animattion = (AnimationDrawable) holder.playing_voice
						.getBackground();
				animattion.stop();
				animattion.selectDrawable(0);

			}

			holder.feedback_time.setText(toShortDateString(list.get(position)
					.getTime()));
		}

		return convertView;
	}

	/**
	 * Formats epoch milliseconds as two-digit year, month, day, hour and minute, using the default
	 * locale and time zone. A new formatter is built on each call.
	 */
	public static String toShortDateString(long dt) {
		SimpleDateFormat myFmt = new SimpleDateFormat("yy-MM-dd HH:mm");
		return myFmt.format(dt);
	}

	class ViewHolder {
		TextView item_feedback, feedback_time;
		LinearLayout feedback_item;
		ImageView playing_voice, feedback_img;

	}

}
