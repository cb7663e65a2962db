/*
 * Backs a list view of feedback entries. Each entry is shown in one of three ways: as text, as a
 * voice item showing its duration with a play animation, or as a remote image. Every row also
 * shows a formatted timestamp. The adapter keeps the caller's list reference, so changes to that
 * list appear once the list view is told to refresh. Rows are inflated once and then reused
 * through a ViewHolder kept in the row view's tag.
 */
package com.midebex.cjdg.task.feedback;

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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class FeedbackVoiceAdapter extends BaseAdapter {

	private List<FeedbackInfo> list = new ArrayList<FeedbackInfo>();
	private Context context;

	public FeedbackVoiceAdapter(Context context, List<FeedbackInfo> list) {
		this.context = context;
		// The caller's list replaces the initial empty list, and getCount calls size() on it, so
		// it must not be null.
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
		// The row position doubles as the id, so an id follows the position and not the entry if
		// the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A recycled row already carries its ViewHolder in its tag, so the findViewById lookups
		// run only when a row is first inflated.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_feedback_voice, null);
			holder = new ViewHolder();
			holder.item_feedback = (TextView) convertView.findViewById(R.id.item_feedback);
			holder.feedback_time = (TextView) convertView.findViewById(R.id.feedback_time);
			holder.feedback_item = (LinearLayout) convertView.findViewById(R.id.feedback_item);
			holder.playing_voice = (ImageView) convertView.findViewById(R.id.playing_voice);
			holder.feedback_img = (ImageView) convertView.findViewById(R.id.feedback_img);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		FeedbackInfo info = list.get(position);
		// type 2: voice, type 4: image
		if (info.getType() == 2) {
			holder.item_feedback.setVisibility(View.VISIBLE);
			// For voice entries the text view shows the file length value rather than a path.
			holder.item_feedback.setText(info.getFile_long());
			holder.playing_voice.setVisibility(View.VISIBLE);
			holder.feedback_img.setVisibility(View.GONE);
		} else if (info.getType() == 4) {
			holder.feedback_img.setVisibility(View.VISIBLE);
			// Image entries load their file path through the shared bitmap loader into the reused
			// ImageView.
			BitmapManager.getFinalBitmap(context).display(holder.feedback_img, info.getFilePath());
			holder.item_feedback.setVisibility(View.GONE);
			holder.playing_voice.setVisibility(View.GONE);
		} else {
			// Any other type is shown as plain text, using the file path field as that text.
			holder.item_feedback.setVisibility(View.VISIBLE);
			holder.item_feedback.setText(info.getFilePath());
			holder.playing_voice.setVisibility(View.GONE);
			holder.feedback_img.setVisibility(View.GONE);
		}

		// Both branches set the animation state because rows are recycled; without stop and
		// selectDrawable(0), a reused row could keep animating or stay on a middle frame from the
		// entry it showed before. The background of playing_voice must be an AnimationDrawable or
		// the cast throws.
		if (info.isIsplay()) {
			AnimationDrawable animattion = (AnimationDrawable) holder.playing_voice.getBackground();
			animattion.start();
		} else {
			AnimationDrawable animattion = (AnimationDrawable) holder.playing_voice.getBackground();
			animattion.stop();
			animattion.selectDrawable(0);
		}

		holder.feedback_time.setText(toShortDateString(list.get(position).getTime()));
		return convertView;
	}

	/**
	 * Formats epoch milliseconds as a two-digit year, month, day and 24-hour time in the default
	 * time zone, building a new formatter on each call.
	 */
	public static String toShortDateString(long dt) {
		SimpleDateFormat myFmt = new SimpleDateFormat("yy-MM-dd HH:mm");
		return myFmt.format(dt);
	}

	/**
	 * Caches a row's child views so recycled rows skip the id lookups.
	 */
	class ViewHolder {
		TextView item_feedback;
		TextView feedback_time;
		LinearLayout feedback_item;
		ImageView playing_voice;
		ImageView feedback_img;
	}

}
