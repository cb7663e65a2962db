/*
 * Renders each task-form row of the activity's shared list and writes typed answers back into it.
 * getView picks a layout section from the row's attribute type. The choices are single-line text
 * or number input, a tall text section, a picture grid that Adapter_Pic_Show fills from the row's
 * local or uploaded picture array, or read-only text. Edited text reaches the row's input only
 * when an EditText loses focus, which is why the activity clears focus before checking. Row views
 * are recycled, so every call resets listeners and text for the current position.
 */
package com.midebex.cjdg.task;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.task.view.MyGridView;

import java.util.List;

public class Adapter_Featured extends BaseAdapter {

	/**
	 * The same list object the activity holds, so its clear and addAll show up here after
	 * notifyDataSetChanged.
	 */
	List<MainTaskInfo> list;
	ActivityTaskShare contex;

	public Adapter_Featured(ActivityTaskShare contex, List<MainTaskInfo> list) {
		this.list = list;
		this.contex = contex;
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

	/**
	 * Caches the section views found once per inflated row; the two EditTexts are instead looked
	 * up on each getView.
	 */
	class ViewHolder {
		LinearLayout type_short, type_height, type_pic;
		TextView tv_content_height, tv_content, tv_content_pic;
		View lin_pic;
		MyGridView task_grid;
		TextView tv_input;

		ViewHolder(View view) {
			type_short = (LinearLayout) view.findViewById(R.id.type_short);
			type_height = (LinearLayout) view.findViewById(R.id.type_height);
			type_pic = (LinearLayout) view.findViewById(R.id.type_pic);
			tv_content_height = (TextView) view
					.findViewById(R.id.tv_content_height);
			tv_content = (TextView) view.findViewById(R.id.tv_content);
			lin_pic = view.findViewById(R.id.lin_pic);
			tv_content_pic = (TextView) view.findViewById(R.id.tv_content_pic);
			task_grid = (MyGridView) view.findViewById(R.id.task_grid);
			tv_input = (TextView) view.findViewById(R.id.tv_input);
		}
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;

		if (convertView == null) {
			convertView = LayoutInflater.from(contex).inflate(
					R.layout.adapter_task_featured, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final MainTaskInfo info = list.get(position);
		final EditText ed_input;
		final EditText response_ed_height;

		ed_input = (EditText) convertView.findViewById(R.id.ed_input);
		response_ed_height = (EditText) convertView.findViewById(R.id.response_ed_height);
		// Set again on every bind so that a recycled view writes to the position it now shows, not
		// the one it was inflated for.
		ed_input
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {

					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						// Losing focus is the only point where typed text is saved; text still
						// being edited is not in the row until focus moves.
						if (!hasFocus) {
							// 此处为失去焦点时的处理内容
							list.get(position).setInput(
									((EditText) v).getText().toString());
						}
					}
				});
		response_ed_height
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {

					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if (!hasFocus) {
							// 此处为失去焦点时的处理内容
							list.get(position).setInput(
									((EditText) v).getText().toString());
						}
					}
				});

		// Types 1 and 3 take free text and type 2 takes numbers; all three use the short section,
		// with ed_input visible and tv_input hidden.
		if (1 == info.getAttrType()||3 == info.getAttrType()) {
			ed_input.setVisibility(View.VISIBLE);
			viewHolder.tv_input.setVisibility(View.GONE);
			viewHolder.type_short.setVisibility(View.VISIBLE);
			viewHolder.type_height.setVisibility(View.GONE);
			viewHolder.type_pic.setVisibility(View.GONE);
			viewHolder.tv_content.setText(info.getAttrName());
			ed_input
					.setInputType(InputType.TYPE_CLASS_TEXT);
		} else if (2 == info.getAttrType()) {
			ed_input.setVisibility(View.VISIBLE);
			viewHolder.tv_input.setVisibility(View.GONE);
			viewHolder.type_short.setVisibility(View.VISIBLE);
			viewHolder.type_height.setVisibility(View.GONE);
			viewHolder.type_pic.setVisibility(View.GONE);
			viewHolder.tv_content.setText(info.getAttrName());
			ed_input.setInputType(InputType.TYPE_CLASS_NUMBER);
		} else if (4 == info.getAttrType()) {
			viewHolder.type_short.setVisibility(View.GONE);
			viewHolder.type_height.setVisibility(View.VISIBLE);
			viewHolder.tv_content_height.setText(info.getAttrName());
			viewHolder.type_pic.setVisibility(View.GONE);
		} else if (5 == info.getAttrType()) {
			viewHolder.type_short.setVisibility(View.GONE);
			viewHolder.type_height.setVisibility(View.GONE);
			viewHolder.tv_content_pic.setText(info.getAttrName());
			viewHolder.tv_content_pic.setVisibility(View.VISIBLE);
			viewHolder.type_pic.setVisibility(View.VISIBLE);

			// Grid cells map to slots of the row's local picture array, and position tells the
			// grid adapter which row a tapped cell belongs to.
			Adapter_Pic_Show adpter = new Adapter_Pic_Show(contex,
					info.getLocalPic(), position, 5);
			viewHolder.task_grid.setAdapter(adpter);
		} else if (6 == info.getAttrType()) {
			viewHolder.type_short.setVisibility(View.GONE);
			viewHolder.type_height.setVisibility(View.VISIBLE);
			viewHolder.tv_content_height.setText(info.getAttrName());
			viewHolder.tv_content_pic.setVisibility(View.GONE);
			viewHolder.type_pic.setVisibility(View.VISIBLE);

			Adapter_Pic_Show adpter = new Adapter_Pic_Show(contex,
					info.getLocalPic(), position, 6);
			viewHolder.task_grid.setAdapter(adpter);
		} else if (7 == info.getAttrType()) {
			viewHolder.type_short.setVisibility(View.GONE);
			viewHolder.type_height.setVisibility(View.GONE);
			viewHolder.tv_content_pic.setText(info.getAttrName());
			viewHolder.tv_content_pic.setVisibility(View.VISIBLE);
			viewHolder.type_pic.setVisibility(View.VISIBLE);
			// Type 7 shows the row's uploaded picture URLs instead of local files.
			Adapter_Pic_Show adpter = new Adapter_Pic_Show(contex,
					info.getPic_list(), position, 7);
			viewHolder.task_grid.setAdapter(adpter);
			
		}else if (8 == info.getAttrType()) {
			viewHolder.type_short.setVisibility(View.VISIBLE);
			viewHolder.type_height.setVisibility(View.GONE);
			viewHolder.type_pic.setVisibility(View.GONE);
			viewHolder.tv_input.setVisibility(View.VISIBLE);
			viewHolder.tv_input.setText(info.getInput());
			ed_input.setVisibility(View.GONE);
			viewHolder.tv_content.setText(info.getAttrName());
			// Type 8 shows the stored input as plain text; tapping it only makes it focusable and
			// focused.
			viewHolder.tv_input.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					v.setFocusable(true);
					v.requestFocus();
				}
			});
			viewHolder.tv_input.setText(info.getInput());
			viewHolder.tv_content.setText(info.getAttrName());
			ed_input.setVisibility(View.GONE);
		}
		

		// Both fields are filled or emptied here, because a recycled view would otherwise keep the
		// previous row's text.
		if (list.get(position).getInput() != null
				&& list.get(position).getInput().length() > 0) {
			response_ed_height.setText(list.get(position).getInput());
			ed_input.setText(list.get(position).getInput());
		} else {
			response_ed_height.setText("");
			ed_input.setText("");
		}
		return convertView;
	}

}
