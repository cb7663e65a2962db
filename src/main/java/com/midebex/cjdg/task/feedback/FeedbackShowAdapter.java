/*
 * Fills one tile per FeedbackShowInfoItem from the item_feedback_show layout. A tile shows the
 * picture from pic_path when there is one, otherwise a placeholder, with the item's name beneath.
 * The caller's list is used directly, and row ids are positions.
 */
package com.midebex.cjdg.task.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.BitmapManager;

import java.util.List;

/** The pictures a feedback task asks for, one tile each: the picture given (if any) and its name. */
public class FeedbackShowAdapter extends BaseAdapter {

	private final Context context;
	private final List<FeedbackShowInfoItem> list;

	public FeedbackShowAdapter(Context context, List<FeedbackShowInfoItem> list) {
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
		if (convertView == null) {
			// Inflated with no parent, so any layout params on the layout's root are not applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_feedback_show, null);
		}
		FeedbackShowInfoItem item = list.get(position);
		ImageView show_img = convertView.findViewById(R.id.show_img);
		// A null or empty path sets the placeholder explicitly, which also replaces a picture left
		// on a recycled tile.
		if (item.getPic_path() != null && item.getPic_path().length() > 0) {
			BitmapManager.getFinalBitmap(context).display(show_img, item.getPic_path());
		} else {
			show_img.setImageResource(R.drawable.feedback_bg);
		}
		((TextView) convertView.findViewById(R.id.show_text)).setText(item.getParamName());
		return convertView;
	}
}
