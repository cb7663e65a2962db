/*
 * Lists the forum's post types in a popup, one TextView per ForumClassifyInfo name. Each getView
 * reads act.checkPos, so after the selection changes the adapter must be notified to recolour the
 * rows. The chosen row is coloured with title_blue and the others with title_name_black.
 */
package com.midebex.cjdg.forum;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.ForumClassifyInfo;

import java.util.List;

/** The post types of the forum's title popup; the chosen one (Forum_activity.checkPos) is shown in the title colour. */
public class Pop_List_Adapter extends BaseAdapter {

	private final Forum_activity act;
	private final List<ForumClassifyInfo> list;

	public Pop_List_Adapter(Forum_activity act, List<ForumClassifyInfo> list) {
		this.act = act;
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
		// Reuses a recycled row only when it is a TextView. Padding, text and colour are set every
		// time, so a recycled row never keeps old values.
		TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(act);
		tv.setPadding(30, 20, 30, 20);
		tv.setText(list.get(position).getName());
		// Compares the position with checkPos; for example, checkPos 2 colours the third row
		// title_blue.
		tv.setTextColor(act.getResources().getColor(position == act.checkPos ? R.color.title_blue : R.color.title_name_black));
		return tv;
	}
}
