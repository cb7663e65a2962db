/*
 * Shows research results as an expandable list. Each group row is a numbered question title, and
 * each child row is one answer with its share of responses shown as a percentage label and a
 * progress bar. The share comes from percent, applied to each answer's answer count over its
 * question count.
 */
package com.midebex.cjdg.task;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.ColumnInfo;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.UtileUse;

import java.util.List;

public class AdapterResearchDetail extends BaseExpandableListAdapter {
	Context context;
	List<ColumnInfo> list;

	public AdapterResearchDetail(Context context, List<ColumnInfo> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getGroupCount() {
		return list.size();
	}

	@Override
	public int getChildrenCount(int i) {
		return list.get(i).getResearchAnswerBeans().size();
	}

	@Override
	public Object getGroup(int i) {
		return null;
	}

	@Override
	public Object getChild(int i, int i1) {
		return null;
	}

	@Override
	public long getGroupId(int i) {
		return 0;
	}

	@Override
	public long getChildId(int i, int i1) {
		return 0;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
		ViewHolder holder = null;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.item_research_detail_first, null);
			holder = new ViewHolder();
			holder.title = (TextView) view.findViewById(R.id.title);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		final ColumnInfo info = list.get(i);
		holder.title.setText((i + 1) + ". " + info.getQuestionTitle());
		return view;
	}

	@Override
	public View getChildView(int i, int i1, boolean b, View view,
			ViewGroup viewGroup) {
		ViewHolder holder = null;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.item_research_detail_second, null);
			holder = new ViewHolder();
			holder.question_title = (TextView) view
					.findViewById(R.id.question_title);
			holder.persent = (TextView) view.findViewById(R.id.persent);
			holder.progress_bar = (ProgressBar) view
					.findViewById(R.id.progress_bar);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		ColumnInfo columnInfo = list.get(i)
				.getResearchAnswerBeans().get(i1);
		// For example, 3 answers out of 12 gives 3 * 100 / 12 = 25.0, so the bar is set to 25 and
		// the label shows the formatted 25 followed by "%(3" and the people string.
		float f = percent((float) columnInfo.getAnswercount(),
				(float) columnInfo.getQuestioncount());

		// A zero share, or NaN from 0 / 0, fails this test and shows plain "0%" without a count.
		if (f > 0) {

			holder.persent.setText(UtileUse.formatFloat(f) + "%("
					+ columnInfo.getAnswercount()
					+ TextUtil.getContent(context, R.string.people));
		} else {
			holder.persent.setText("0%");
		}
		// The cast drops the fraction, so 33.3 fills the bar to 33, and NaN casts to 0.
		holder.progress_bar.setProgress((int) f);
		holder.question_title.setText(columnInfo.getQuestionTitle());

		return view;
	}

	@Override
	public boolean isChildSelectable(int i, int i1) {
		return true;
	}

	class ViewHolder {
		TextView title;
		TextView question_title;
		TextView persent;
		ProgressBar progress_bar;
	}

	/**
	 * Works in float, so a zero y gives NaN or infinity instead of throwing an exception.
	 */
	public float percent(float x, float y) {
		float percent = x * 100 / y;
		return percent;
	}
}
