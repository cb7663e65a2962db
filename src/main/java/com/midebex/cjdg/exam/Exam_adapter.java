/*
 * Feeds an ExpandableListView with one group per Select question and one child per option from
 * getSeects(). Group rows show the question number, its text and a type label. Child rows show the
 * option text over a checked or unchecked image taken from isCheck(). Once isChend sets review,
 * options whose getIsRight() is 1 also get a tick. Nothing in this class clears review.
 */
package com.midebex.cjdg.exam;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import com.midebex.cjdg.R;

/**
 * The questions of a task exam (Exam_Activity), each with its options. Types "0" single, "1"
 * multiple, "2" true/false. After isChend() the paper is in review: the right options are marked.
 */
public class Exam_adapter extends BaseExpandableListAdapter {

	private final List<Select> list;
	private final Exam_Activity act;
	/**
	 * False until isChend. Being a field, it applies to every row drawn after the change.
	 */
	private boolean review;

	public Exam_adapter(List<Select> list, Exam_Activity act) {
		this.list = list;
		this.act = act;
	}

	/** Shows the paper as handed in, with the right answers. */
	public void isChend() {
		review = true;
		notifyDataSetChanged();
	}

	@Override
	public int getGroupCount() {
		return list.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return list.get(groupPosition).getSeects().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return list.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return list.get(groupPosition).getSeects().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are plain positions. hasStableIds returning false tells the list not to keep them
		// across data changes.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(act).inflate(R.layout.item_exam_list, null);
		}
		Select select = list.get(groupPosition);
		// "1" gives the multiple-choice label and "2" the true/false label. Any other type, null
		// included, gets the single-choice label.
		String type = "1".equals(select.getType()) ? "(多选)" : "2".equals(select.getType()) ? "(判断)" : "(单选)";
		((TextView) convertView.findViewById(R.id.exam_title)).setText((groupPosition + 1) + "." + select.getTimu() + type);
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(act).inflate(R.layout.item_exam_xuanze, null);
		}
		Selected selected = list.get(groupPosition).getSeects().get(childPosition);
		ImageView exam_img = convertView.findViewById(R.id.exam_img);
		TextView exam_text = convertView.findViewById(R.id.exam_text);
		// The background is set in both cases, so a recycled row never keeps the previous option's
		// image.
		exam_img.setBackgroundResource(selected.isCheck() ? R.drawable.exam_item_select : R.drawable.exam_item);
		// The text is rebuilt on every bind, so a recycled row loses a tick it showed for another
		// option.
		String text = selected.getName();
		if (review && selected.getIsRight() == 1) {
			text = text + "  ✔";
		}
		exam_text.setText(text);
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
