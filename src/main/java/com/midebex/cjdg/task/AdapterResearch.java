/*
 * Shows a research questionnaire as an expandable list. Each group row is a question with its
 * number and a style label, and each child row is one of its answer options with a checked or
 * unchecked marker. Free-text questions also show an input field whose text is copied back into
 * the question object, so typed answers survive view recycling.
 */
package com.midebex.cjdg.task;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.InfoRQusetion;
import com.midebex.cjdg.info.Selected;
import com.midebex.cjdg.view.MyEdiText;

import java.util.List;

public class AdapterResearch extends BaseExpandableListAdapter {
	Context context;
	List<InfoRQusetion> list;

	public AdapterResearch(Context context, List<InfoRQusetion> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getGroupCount() {
		return list.size();
	}

	@Override
	public int getChildrenCount(int i) {
		// Every question needs a non-null option list here, even one with no options, since its
		// size is read directly.
		return list.get(i).getRAnswerList().size();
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
					R.layout.item_research_first, null);
			holder = new ViewHolder();
			holder.title_name = (TextView) view.findViewById(R.id.title_name);
			holder.linear = (LinearLayout) view.findViewById(R.id.linear);
			holder.suggest_text = (MyEdiText) view
					.findViewById(R.id.suggest_text);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		final InfoRQusetion info = list.get(i);
		// Style "0" gets the single-choice label and "1" the multiple-choice label. Any other
		// value, including null, is treated as a text question, and that is the only case that
		// shows the input field.
		if ("0".equals(info.getQuestionStyle())) {
			holder.title_name.setText((i + 1) + ". " + info.getQuestionTitle()
					+ "   (单选)");
			holder.suggest_text.setVisibility(View.GONE);
		} else if ("1".equals(info.getQuestionStyle())) {
			holder.title_name.setText((i + 1) + ". " + info.getQuestionTitle()
					+ "   (多选)");
			holder.suggest_text.setVisibility(View.GONE);
		} else {
			holder.title_name.setText((i + 1) + ". " + info.getQuestionTitle()
					+ "   (文字描述)");
			holder.suggest_text.setVisibility(View.VISIBLE);
		}

		// The listener is replaced on every bind so that a recycled view writes into the question
		// it now shows. It saves the field text both when the field gains focus and when it loses
		// it.
		holder.suggest_text.setOnFocusChangeListener(new View.OnFocusChangeListener() {

					@Override
					public void onFocusChange(View view, boolean b) {
						info.setText(((EditText)view).getText().toString());
					}
				});
		// Resetting the text when the question has none keeps a recycled field from showing an
		// earlier question's answer.
		if (info.getText() != null) {
			holder.suggest_text.setText(info.getText());
		} else {
			holder.suggest_text.setText("");
		}

		return view;
	}

	@Override
	public View getChildView(int i, int i1, boolean b, View view,
			ViewGroup viewGroup) {
		ViewHolder holder = null;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.item_research_second, null);
			holder = new ViewHolder();
			holder.img_tv = (TextView) view.findViewById(R.id.img_tv);
			holder.content = (TextView) view.findViewById(R.id.content);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		Selected selected = list.get(i).getRAnswerList().get(i1);
		if (selected.isCheck()) {
			holder.img_tv.setBackgroundResource(R.drawable.check);
		} else {
			holder.img_tv.setBackgroundResource(R.drawable.exam_item);
		}
		holder.content.setText(selected.getName());
		return view;
	}

	@Override
	public boolean isChildSelectable(int i, int i1) {
		return true;
	}

	/**
	 * One holder type serves both row kinds: group rows fill title_name, linear and suggest_text,
	 * child rows fill img_tv and content, and the rest stay null.
	 */
	class ViewHolder {
		TextView title_name;
		LinearLayout linear;
		TextView img_tv;
		TextView content;
		MyEdiText suggest_text;
	}
}
