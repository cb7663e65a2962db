package com.midebex.cjdg.research;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/** The answers of one questionnaire question with the share of people who chose each. */
public class Chart_adapter_other extends BaseAdapter {

	private final Context context;
	private final List<ColumnInfo> list;

	Chart_adapter_other(Context context, List<ColumnInfo> list) {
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
		TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		ColumnInfo info = list.get(position);
		// percentage holds the answer's count and zongshu the count of all answers to the question.
		int percent = info.getZongshu() > 0 ? info.getPercentage() * 100 / info.getZongshu() : 0;
		row.setText(info.getTitle() + "  " + info.getPercentage() + "人 (" + percent + "%)");
		return row;
	}
}
