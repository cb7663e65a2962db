/*
 * Shows a list of strings in a ListView, one built-in single-line text row per string. The adapter
 * keeps the caller's list itself rather than a copy, so rows follow that list's current contents.
 */
package com.midebex.cjdg.shopercenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of the task points (ActivityMyScores' task list): one line of text a row.
 */
public class AdapterTaskList extends BaseAdapter {

	private Context context;
	private List<String> list;

	public AdapterTaskList(Context context, List<String> list) {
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
		// The position doubles as the id, so ids follow positions and change when the list
		// changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is; only its text is set again below.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		((TextView) convertView.findViewById(android.R.id.text1)).setText(list.get(position));
		return convertView;
	}
}
