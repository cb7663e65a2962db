/*
 * Feeds an ExpandableListView a two-level course outline: each ElementInfo is a group row showing
 * its name, and each ChapterInfo in its chapter list is a child row. Child rows number chapters
 * from 1, set icon and colour by status, show an error-count badge and show a new flag. The
 * adapter is also the click listener for that badge. The badge carries its ChapterInfo as a tag,
 * and onClick opens ActivityErrorList with an exam id and a scope picked by chapter type. Row
 * counts come only from the list; no item objects or ids are provided.
 */
package com.midebex.cjdg.college;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.ChapterInfo;
import com.midebex.cjdg.info.ElementInfo;

import java.util.List;

public class AdapterCourseList extends BaseExpandableListAdapter implements
		View.OnClickListener {

	Context context;
	List<ElementInfo> list;

	public AdapterCourseList(Context context, List<ElementInfo> list) {
		super();
		this.context = context;
		this.list = list;
	}

	/**
	 * One holder class serves both row kinds: group rows fill only element_name, and child rows
	 * fill the rest. It is stored as the row view's tag so recycled views skip findViewById.
	 */
	class ViewHolder {
		TextView element_name;
		TextView chapter_name;
		TextView chapter_num;
		TextView wrong_num;
		TextView course_new_flag;
		TextView video_img;
	}

	@Override
	public int getGroupCount() {
		return list.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Expects each element's chapter list to be non-null, since its size is taken directly.
		return list.get(groupPosition).getChapter_list().size();
	}

	/**
	 * Rows expose no item objects, every id is 0 and ids are not stable, so callers must work with
	 * positions and the list.
	 */
	@Override
	public Object getGroup(int groupPosition) {
		return null;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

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
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_course_first, null);
			holder = new ViewHolder();
			holder.element_name = (TextView) convertView
					.findViewById(R.id.element_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ElementInfo ele = this.list.get(groupPosition);
		holder.element_name.setText(ele.getName());
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_course_second, null);
			holder = new ViewHolder();
			holder.chapter_num = (TextView) convertView
					.findViewById(R.id.chapter_num);
			holder.chapter_name = (TextView) convertView
					.findViewById(R.id.chapter_name);
			holder.wrong_num = (TextView) convertView
					.findViewById(R.id.wrong_num);
			holder.course_new_flag = (TextView) convertView.findViewById(R.id.course_new_flag);
			holder.video_img = (TextView) convertView
			.findViewById(R.id.video_img);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ChapterInfo chapter = list.get(groupPosition).getChapter_list()
				.get(childPosition);
		// Shows the 1-based position, e.g. childPosition 0 shows "1"; adding "" makes it a String,
		// so the int resource-id overload of setText is not used.
		holder.chapter_num.setText(childPosition + 1+"");
		holder.chapter_name.setText(chapter.getName());
		// Status 4 gives the lock icon and black text, and status 1 the done icon and done colour.
		// Any other status gets the to-do icon, with status 3 in its own colour and everything
		// else in rgb(255, 91, 69).
		if(chapter.getStatus()==4){
			holder.video_img.setBackgroundResource(R.drawable.lock_icon);
			holder.chapter_num.setTextColor(context.getResources().getColor(R.color.title_name_black));
			holder.chapter_name.setTextColor(context.getResources().getColor(R.color.title_name_black));
		}else if (chapter.getStatus()==1) {
			holder.video_img.setBackgroundResource(R.drawable.collage_already_do);
			holder.chapter_num.setTextColor(context.getResources().getColor(R.color.collage_already_color));
			holder.chapter_name.setTextColor(context.getResources().getColor(R.color.collage_already_color));
		}else {
			holder.video_img.setBackgroundResource(R.drawable.collage_hao_do);
			if (chapter.getStatus()==3) {
				holder.chapter_num.setTextColor(context.getResources().getColor(R.color.collage_hava_do_color));
				holder.chapter_name.setTextColor(context.getResources().getColor(R.color.collage_hava_do_color));
			}else {
				holder.chapter_num.setTextColor(Color.rgb(0xff, 0x5b, 0x45));
				holder.chapter_name.setTextColor(Color.rgb(0xff, 0x5b, 0x45));
			}
		}
		
		// A count of 0 hides the badge. Otherwise the badge shows the count, gets this adapter as
		// listener and carries the chapter as its tag for onClick.
		if (chapter.getError_num() == 0) {
			holder.wrong_num.setVisibility(View.GONE);
		} else {
			holder.wrong_num.setVisibility(View.VISIBLE);
			holder.wrong_num.setText(chapter.getError_num() + "");
			holder.wrong_num.setOnClickListener(this);
			holder.wrong_num.setTag(chapter);
		}
		// Shown only when newFlag is "1" and the status is not 1; "1".equals also treats a null
		// flag as not new.
		if("1".equals(chapter.getNewFlag()) && 1 != chapter.getStatus()){
			holder.course_new_flag.setVisibility(View.VISIBLE);
		}else {
			holder.course_new_flag.setVisibility(View.GONE);
		}
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.wrong_num) {
			ChapterInfo chapter = (ChapterInfo) v.getTag();
			if (chapter != null) {
				// Type 1 chapters send their own id as exam_id with scope "4"; every other type
				// sends the chapter's exam id with scope "2".
				if (chapter.getType() != 1) {
					Intent intent = new Intent(context,
							ActivityErrorList.class);
					intent.putExtra("exam_id", chapter.getExam_id());
					intent.putExtra("name", chapter.getName());
					intent.putExtra("scope", "2");
					context.startActivity(intent);
				} else {
					Intent intent = new Intent(context,
							ActivityErrorList.class);
					intent.putExtra("exam_id", chapter.getId());
					intent.putExtra("name", chapter.getName());
					intent.putExtra("scope", "4");
					context.startActivity(intent);
				}
			}
		}
	}

}
