/*
 * Binds a Research_info's question list to an expandable list. Each Timu_info is a group row with
 * a numbered title and a type suffix, and its Selected answers are the child rows, drawn with
 * either multi-select or single-select images. Questions whose style is neither "0" nor "1" show
 * an edit box instead. Text typed in that box is written back into the Timu_info when the box
 * loses focus, so the answer survives when the row is recycled.
 */
package com.midebex.cjdg.research;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.exam.Selected;
import com.midebex.cjdg.task.view.MyEdiText;

public class Research_adapter extends BaseExpandableListAdapter {
	Research_info info;
	Context context;

	/**
	 * Keeps the Research_info object itself, so every count and lookup below reads whatever
	 * question list the info holds at the moment of the call.
	 */
	Research_adapter(Context context, Research_info info) {
		this.context = context;
		this.info = info;

	}

	@Override
	public int getGroupCount() {
		return info.getRQusetionList().size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return info.getRQusetionList().get(groupPosition).getRAnswerList()
				.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return info.getRQusetionList().get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return info.getRQusetionList().get(groupPosition).getRAnswerList()
				.get(childPosition);
	}

	/**
	 * Every group and child reports id 0; hasStableIds returning false tells the list not to rely
	 * on these ids.
	 */
	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		final Timu_info tinfo = info.getRQusetionList().get(groupPosition);
		ViewHolder holder;
		// Only a fresh inflate builds the holder and hides the list-item image; recycled rows
		// carry that state through the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_research_adapter, null);
			holder = new ViewHolder();

			holder.exam_title = (TextView) convertView
					.findViewById(R.id.exam_title);
			holder.im_item_list_timu = (ImageView) convertView
					.findViewById(R.id.im_item_list_timu);
			holder.suggest_text = (MyEdiText) convertView
					.findViewById(R.id.suggest_text);
			holder.im_item_list_timu.setVisibility(View.GONE);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Reset on every bind because a recycled row may come from a text-description question;
		// only that branch shows the box again.
		holder.suggest_text.setVisibility(View.GONE);

		// Example: groupPosition 2, style "0" and title "Q" give "3.Q  （单选）", because numbering is
		// 1-based.
		if ("1".equals(tinfo.getQuestionStyle())) {
			holder.exam_title.setText((groupPosition + 1) + "."
					+ tinfo.getQuestionTitle() + "  （多选）");

		} // "0":单选，"1"：多选，其他：文字描述
		else if ("0".equals(tinfo.getQuestionStyle())) {
			holder.exam_title.setText((groupPosition + 1) + "."
					+ tinfo.getQuestionTitle() + "  （单选）");
		} else {

			holder.exam_title.setText((groupPosition + 1) + "."
					+ tinfo.getQuestionTitle() + "  （文字描述）");
			holder.suggest_text.setVisibility(View.VISIBLE);
			// The listener is replaced on each bind so it captures this row's tinfo; leaving the
			// box stores its text there, which is how typed answers outlive row recycling.
			holder.suggest_text
					.setOnFocusChangeListener(new View.OnFocusChangeListener() {
						@Override
						public void onFocusChange(View v, boolean hasFocus) {
							if (!hasFocus) {
								tinfo.setText(((EditText) v).getText()
										.toString());
							}
						}
					});
			// Null text means nothing has been typed yet; the empty string clears text left over
			// from the row's previous question.
			if (tinfo.getText() != null) {
				holder.suggest_text.setText(tinfo.getText());
			} else {
				holder.suggest_text.setText("");
			}
		}

		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		Timu_info tinfo = info.getRQusetionList().get(groupPosition);
		final Selected selected = info.getRQusetionList().get(groupPosition)
				.getRAnswerList().get(childPosition);
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_exam_xuanze, null);
			holder = new ViewHolder();
			holder.exam_img = (ImageView) convertView
					.findViewById(R.id.exam_img);
			holder.exam_text = (TextView) convertView
					.findViewById(R.id.exam_text);
			holder.im_text = (ImageView) convertView
					.findViewById(R.id.im_item_exm);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Style "1" uses the multi-select images and every other style uses the single-select
		// ones; the adapter only reads isCheck and never changes it.
		if ("1".equals(tinfo.getQuestionStyle())) {
			if (selected.isCheck()) {
				holder.exam_img.setBackgroundResource(R.drawable.exam_more_select);
			} else {
				holder.exam_img.setBackgroundResource(R.drawable.exam_more_item);
			}

		} else {
			if (selected.isCheck()) {
				holder.exam_img.setBackgroundResource(R.drawable.exam_item_select);
			} else {
				holder.exam_img.setBackgroundResource(R.drawable.exam_item);
			}
		}
		holder.exam_text.setText(info.getRQusetionList().get(groupPosition)
				.getRAnswerList().get(childPosition).getName());
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Shared by group and child rows: group rows fill exam_title, im_item_list_timu and
	 * suggest_text, while child rows fill exam_img, exam_text and im_text and leave the rest null.
	 */
	class ViewHolder {
		TextView exam_title;
		ImageView im_item_list_timu;
		ImageView exam_img;
		TextView exam_text;
		ImageView im_text;
		MyEdiText suggest_text;
	}

}
