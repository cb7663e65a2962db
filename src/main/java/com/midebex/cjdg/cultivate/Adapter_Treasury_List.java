/*
 * Backs an expandable list whose groups are ElementInfo entries and whose children are the
 * ChapterInfo items from each group's getChapter_list. A group row shows its name, plus wrong_text
 * for the first group only. A child row is styled by its integer status. Two listeners are bound
 * on each child row: the error-count badge opens Activity_Error_List, and the row itself opens
 * Activity_Course_List or Activity_MyEmigrated depending on the chapter type. Both listeners
 * capture the chapter and group position at bind time.
 */
package com.midebex.cjdg.cultivate;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.info.ChapterInfo;
import com.midebex.cjdg.info.ElementInfo;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Treasury_List extends BaseExpandableListAdapter {
	List<ElementInfo> list = new ArrayList<ElementInfo>();
	Context context;

	public Adapter_Treasury_List(Context context, List<ElementInfo> list) {
		this.list = list;
		this.context = context;
	}

	@Override
	public int getGroupCount() {
		return list.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// getChapter_list must be non-null for every group, or counting children throws.
		return list.get(groupPosition).getChapter_list().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return list.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return list.get(groupPosition).getChapter_list().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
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
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children are not selectable, so taps reach the listeners set on the child's own views in
		// getChildView.
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_element_list, null);
		}
		TextView element_name = (TextView) convertView.findViewById(R.id.element_name);
		TextView wrong_text = (TextView) convertView.findViewById(R.id.wrong_text);

		// Both branches set visibility because group rows are recycled. Setting it in only one
		// branch would leave a stale state on a reused row.
		if (groupPosition != 0) {
			wrong_text.setVisibility(View.GONE);
		} else {
			wrong_text.setVisibility(View.VISIBLE);
		}

		element_name.setText(list.get(groupPosition).getName());
		return convertView;
	}

	/**
	 * Holds the child-row views looked up once per inflated row and is stored as the row's tag.
	 */
	class ViewHolder {
		TextView element_name, wrong_num, lock_img, new_text;
		RelativeLayout item_rel;

		ViewHolder(View v) {
			element_name = (TextView) v.findViewById(R.id.element_name);
			wrong_num = (TextView) v.findViewById(R.id.wrong_num);
			lock_img = (TextView) v.findViewById(R.id.lock_img);
			item_rel = (RelativeLayout) v.findViewById(R.id.item_rel);
			new_text = (TextView) v.findViewById(R.id.new_text);
		}
	}

	@Override
	public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_chapter_list, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final ChapterInfo info = list.get(groupPosition).getChapter_list().get(childPosition);
		holder.element_name.setText(info.getName());

		// The badge appears only for a count other than 0. INVISIBLE keeps its space
		// in the layout.
		if (info.getError_num() != 0) {
			holder.wrong_num.setText(String.valueOf(info.getError_num()));
			holder.wrong_num.setVisibility(View.VISIBLE);
		} else {
			holder.wrong_num.setVisibility(View.INVISIBLE);
		}
		holder.lock_img.setBackgroundResource(R.drawable.course_unlock);
		// Every branch sets text color, new_text and lock_img, so a recycled row never keeps an
		// earlier chapter's look. Status 0 or 1 is complete and black, 2 is red with the new
		// marker, 3 is black and unlocked, and any other value is locked and gray.
		if (info.getStatus() == 1 || info.getStatus() == 0) {
			holder.element_name.setTextColor(context.getResources().getColor(R.color.common_text_color_black));
			holder.new_text.setVisibility(View.INVISIBLE);
			holder.lock_img.setBackgroundResource(R.drawable.course_comlete);
		} else if (info.getStatus() == 2) {
			holder.element_name.setTextColor(context.getResources().getColor(R.color.common_text_light_red));
			holder.new_text.setVisibility(View.VISIBLE);
			holder.lock_img.setBackgroundResource(R.drawable.course_unlock);
		} else if (info.getStatus() == 3) {
			holder.element_name.setTextColor(context.getResources().getColor(R.color.common_text_color_black));
			holder.new_text.setVisibility(View.INVISIBLE);
			holder.lock_img.setBackgroundResource(R.drawable.course_unlock);
		}

		else {
			holder.lock_img.setBackgroundResource(R.drawable.course_lock);
			holder.element_name.setTextColor(context.getResources().getColor(R.color.common_text_color_second));
			holder.new_text.setVisibility(View.INVISIBLE);
		}

		// Listeners are reassigned on every bind. The captured final info therefore always refers
		// to the chapter now shown, even on a recycled row.
		holder.wrong_num.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Status 4 ignores the tap silently, while 3 shows a toast.
				if (info.getStatus() == 4 || info.getStatus() == 3) {
					if (info.getStatus() == 3) {
						ToastUtil.toast(context, "未通过不能查看");
					}
				} else {
					// Exam chapters send their exam id with scope "2". Every other type sends the
					// chapter id under the same "exam_id" key, with scope "4". Appending "" turns
					// the ids into strings.
					if (2 == info.getType()) {// 闯关
						Intent intent = new Intent(context, Activity_Error_List.class);

						intent.putExtra("exam_id", info.getExam_id() + "");
						intent.putExtra("name", list.get(groupPosition).getName());
						intent.putExtra("scope", "2");
						context.startActivity(intent);
					} else {// 在线课程

						Intent intent = new Intent(context, Activity_Error_List.class);
						intent.putExtra("exam_id", info.getId() + "");
						intent.putExtra("name", list.get(groupPosition).getName());
						intent.putExtra("scope", "4");
						context.startActivity(intent);
					}
				}

			}
		});

		holder.item_rel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Type 1 opens the course list with interface_type "3", and type 2 opens
				// Activity_MyEmigrated. Both are skipped for status 4, and other types do nothing.
				if (1 == info.getType()) {// 课程
					if (info.getStatus() != 4) {
						Intent intent = new Intent(context, Activity_Course_List.class);
						intent.putExtra("interface_type", "3");
						intent.putExtra("chapter_id", info.getId());
						intent.putExtra("title", info.getName());
						context.startActivity(intent);
					}
				} else if (2 == info.getType()) {// 闯关
					if (info.getStatus() == 4) {
						return;
					}

					Intent intent = new Intent(context, Activity_MyEmigrated.class);
					intent.putExtra("exam_id", info.getExam_id() + "");
					intent.putExtra("name", list.get(groupPosition).getName());
					context.startActivity(intent);

				}
			}

		});

		return convertView;
	}

}
