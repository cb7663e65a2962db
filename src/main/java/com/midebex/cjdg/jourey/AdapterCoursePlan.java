/*
 * Shows a course plan in which each CourseInfo row displays its name, a study date and a state
 * that depends on a string status code from "0" to "3". The adapter is the single click listener
 * for the card, the date text and the state badge, and it finds the row from the position stored
 * in each view's tag. Clicking a status "0" row opens a date picker that writes the chosen day
 * into the entry's end time. Clicking the badge of an entry whose isCanChangeState is true moves
 * its status between make-up study and passed. Both edits change the list in place and rebind
 * every row with notifyDataSetChanged.
 */
package com.midebex.cjdg.jourey;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.CourseInfo;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;

import java.util.Calendar;
import java.util.List;

public class AdapterCoursePlan extends RecyclerView.Adapter<AdapterCoursePlan.ViewHolder> implements View.OnClickListener {

	Context context;
	List<CourseInfo> list;

	public AdapterCoursePlan(List<CourseInfo> list, Context context) {
		this.list = list;
		this.context = context;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.adapter_plan_course, null);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder hld, int position) {
		CourseInfo info = list.get(position);
		hld.course_name.setText(info.getCourseName());
		hld.time_rel.setVisibility(View.GONE);
		// Status "0" shows a blue no-study label instead of the badge. An end time of zero or less
		// means no date has been picked yet, so a prompt to set the study time replaces the date.
		if ("0".equals(info.getStatus())) {
			hld.finish_state.setVisibility(View.GONE);
			hld.course_state.setText(TextUtil.getContent(context, R.string.no_study));
			hld.course_state.setTextColor(Color.parseColor("#0099ff"));
			hld.course_state.setVisibility(View.VISIBLE);
			if(info.getEndTime()>0){
				hld.time.setText(UtileUse.toDateString(info.getEndTime()));
			}else{
				hld.time.setText(TextUtil.getContent(context, R.string.please_set_study_time));
			}			
		} else if ("1".equals(info.getStatus())) {// 未审核
			hld.time.setText(UtileUse.toDateString(info.getEndTime()));
			hld.finish_state.setVisibility(View.VISIBLE);
			hld.course_state.setVisibility(View.GONE);
			hld.finish_state.setBackgroundResource(R.drawable.pass_jouney_icon);
		} else if ("2".equals(info.getStatus())) {// 补学
			hld.time.setText(UtileUse.toDateString(info.getEndTime()));
			hld.finish_state.setVisibility(View.VISIBLE);
			hld.course_state.setVisibility(View.GONE);
			hld.finish_state.setBackgroundResource(R.drawable.relearn_jouney_icon);
		} else if ("3".equals(info.getStatus())) {// 通过
			// A changeable passed entry shows the pass badge so that it can be toggled back.
			// Otherwise it appears as grey passed text with no badge.
			if(info.isCanChangeState()){
				hld.finish_state.setVisibility(View.VISIBLE);
				hld.course_state.setVisibility(View.GONE);
				hld.time.setText(UtileUse.toDateString(info.getEndTime()));
				hld.finish_state.setBackgroundResource(R.drawable.pass_jouney_icon);
			}else{
				hld.finish_state.setVisibility(View.GONE);
				hld.course_state.setText(TextUtil.getContent(context, R.string.passed));
				hld.course_state.setTextColor(Color.parseColor("#707070"));
				hld.course_state.setVisibility(View.VISIBLE);
				hld.time.setText(UtileUse.toDateString(info.getEndTime()));
			}
			
		}
		// A status outside "0" to "3" matches none of the branches above, so the badge, label and
		// date keep whatever the recycled holder showed last. The position tags set below are what
		// onClick reads to find the entry.
		hld.card_view.setOnClickListener(this);
		hld.card_view.setTag(position);
		hld.finish_state.setOnClickListener(this);
		hld.time.setOnClickListener(this);
		hld.finish_state.setTag(position);
		hld.time.setTag(position);
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.time || v.getId() == R.id.card_view) {
			final int pos = (Integer) v.getTag();
			if ("0".equals(list.get(pos).getStatus())) {// 未学习，设置时间
				DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {

					@Override
					public void onDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
						Calendar c = Calendar.getInstance();
						// Only year, month and day are set, so the stored millis keep the current
						// time of day; picking a date at 14:30 stores that date at 14:30.
						c.set(year, monthOfYear, dayOfMonth);
						list.get(pos).setEndTime(c.getTimeInMillis());
						notifyDataSetChanged();
					}
				}, 1, 2, 6);
				// Days before the current moment cannot be picked.
				dialog.getDatePicker().setMinDate(System.currentTimeMillis());
				dialog.show();
			}
		} else if (v.getId() == R.id.finish_state) {
			int pos = (Integer) v.getTag();
			// For a changeable entry, once the status has left "1" it alternates between "2" and
			// "3" on each click. Status "0" hides the badge, so it is never changed here.
			if (list.get(pos).isCanChangeState()) {
				if ("2".equals(list.get(pos).getStatus())) {//补学-->通过
					list.get(pos).setStatus("3");
					notifyDataSetChanged();
				} else if ("3".equals(list.get(pos).getStatus())) {//通过--->补学
					list.get(pos).setStatus("2");
					notifyDataSetChanged();
				} else if ("1".equals(list.get(pos).getStatus())) {//未审核--->补学
					list.get(pos).setStatus("2");
					notifyDataSetChanged();
				}
			} else {
				// A locked entry gives feedback only in make-up status; a locked entry in any
				// other state ignores the click silently.
				if ("2".equals(list.get(pos).getStatus())) {
					ToastUtil.toast(context, TextUtil.getContent(context, R.string.student_no_study_not_change));
				}

			}
		}
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		TextView days, time;
		TextView course_name, course_state, icon2;
		CardView card_view;
		TextView finish_state;
		RelativeLayout time_rel;

		public ViewHolder(View view) {
			super(view);
			course_name = (TextView) view.findViewById(R.id.course_name);
			course_state = (TextView) view.findViewById(R.id.course_state);
			days = (TextView) view.findViewById(R.id.days);
			time = (TextView) view.findViewById(R.id.time);
			finish_state = (TextView) view.findViewById(R.id.finish_state);
			time_rel = (RelativeLayout) view.findViewById(R.id.time_rel);
			icon2 = (TextView) view.findViewById(R.id.icon2);
			card_view = (CardView) view.findViewById(R.id.card_view);
		}
	}

}
