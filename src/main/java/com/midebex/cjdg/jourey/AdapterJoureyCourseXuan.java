/*
 * Binds elective CourseInfo entries into rows that have no click handling. The ViewHolder caches
 * the name, state and time views, and onBindViewHolder fills them from the list held since
 * construction. The only state is the context and the list, and the row count is the list size.
 */
package com.midebex.cjdg.jourey;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.CourseInfo;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.UtileUse;

import java.util.List;

/**
 * The elective courses of a study plan, shown only: name, state and end time (none when unset).
 */
public class AdapterJoureyCourseXuan extends RecyclerView.Adapter<AdapterJoureyCourseXuan.ViewHolder> {
	Context context;
	List<CourseInfo> list;

	public AdapterJoureyCourseXuan(Context context, List<CourseInfo> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.adapter_jourey_course_xuan, null);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		CourseInfo info = list.get(position);
		holder.course_name.setText(info.getCourseName());
		// Same status rule as the checkpoint course rows: exactly "3" means passed, and anything
		// else, null too, means not studied.
		holder.course_state.setText(TextUtil.getContent(context, "3".equals(info.getStatus()) ? R.string.passed : R.string.no_study));
		// An end time of 0 or less counts as unset and sets empty text, which also clears a date
		// left by a recycled row; a positive value goes through UtileUse.toDateString.
		holder.time.setText(info.getEndTime() > 0 ? UtileUse.toDateString(info.getEndTime()) : "");
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		TextView course_name, course_state, time;

		public ViewHolder(View view) {
			super(view);
			course_name = (TextView) view.findViewById(R.id.course_name);
			course_state = (TextView) view.findViewById(R.id.course_state);
			time = (TextView) view.findViewById(R.id.time);
		}
	}
}
