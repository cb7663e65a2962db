/*
 * Renders TreasuryInfo entries in reverse list order, choosing one of four row layouts for each
 * entry: a title row when getFirstAndLast is 1, a closing row when it is 2, and otherwise one of
 * two layouts that alternate by index parity. initView fills the alternating rows. Each clickable
 * part is tagged with the entry's list index. onClick reads that tag back and, depending on the
 * entry's status string, opens Activity_MyEmigrated, opens Activity_Error_List or shows a toast.
 */
package com.midebex.cjdg.cultivate;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.info.TreasuryInfo;

import java.util.List;

public class Adapter_Emigrated_List extends BaseAdapter implements
		View.OnClickListener {
	List<TreasuryInfo> list;
	Context context;

	public Adapter_Emigrated_List(List<TreasuryInfo> list, Context context) {
		this.list = list;
		this.context = context;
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
		// Rows are shown last-to-first: with 5 entries, position 0 maps to index 4 and position 4
		// to index 0. Every branch inflates a fresh row, so convertView is never reused.
		int newPos = list.size() - 1 - position;
		TreasuryInfo info = list.get(newPos);
		if (info.getFirstAndLast() == 1) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_emigrated_list_view1, null);
			TextView title_tv = (TextView) convertView
					.findViewById(R.id.title_tv);
			title_tv.setText(info.getBook_name());
			if ("4".equals(info.getBook_status())) {
				title_tv.setBackgroundResource(R.drawable.emigrated_title_bg_gray);
				title_tv.setTextColor(context.getResources().getColor(
						R.color.common_text_color_second));
			}
		} else if (info.getFirstAndLast() == 2) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_emigrated_list_view4, null);
			LinearLayout last_linear = (LinearLayout) convertView
					.findViewById(R.id.last_linear);
			TextView last_tv = (TextView) convertView
					.findViewById(R.id.last_tv);
			last_linear.setOnClickListener(this);
			// The tag holds the list index newPos, not the adapter position, so onClick can pass
			// it straight to list.get.
			last_linear.setTag(newPos);
			last_tv.setText(info.getName());
			// Status "1" gives black text on green, "2" or "3" gives red, and anything else,
			// including null, gives gray.
			if ("1".equals(info.getStatus())) {
				last_tv.setTextColor(context.getResources().getColor(
						R.color.common_text_color_black));
				last_tv.setBackgroundResource(R.drawable.emigrated_left_green);
			} else if ("2".equals(info.getStatus())
					|| "3".equals(info.getStatus())) {
				last_tv.setTextColor(context.getResources().getColor(
						R.color.common_text_color_button));
				last_tv.setBackgroundResource(R.drawable.emigrated_right_red1);
			} else {
				last_tv.setTextColor(context.getResources().getColor(
						R.color.common_text_color_second));
				last_tv.setBackgroundResource(R.drawable.emigrated_mid_gray);
			}
		} else if ((newPos + 1) % 2 == 0) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_emigrated_list_view2, null);
			initView(convertView, newPos);

		} else if ((newPos + 1) % 2 == 1) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_emigrated_list_view3, null);
			initView(convertView, newPos);
		}
		return convertView;
	}

	/**
	 * position is already the reversed list index, not the adapter position.
	 */
	private void initView(View convertView, int position) {
		TreasuryInfo info = list.get(position);
		RelativeLayout exam_state = (RelativeLayout) convertView
				.findViewById(R.id.exam_state);
		RelativeLayout chuang_rel = (RelativeLayout) convertView
				.findViewById(R.id.chuang_rel);
		TextView course_state = (TextView) convertView
				.findViewById(R.id.course_state);
		TextView chuang_name = (TextView) convertView
				.findViewById(R.id.chuang_name);
		TextView diver = (TextView) convertView.findViewById(R.id.diver);

		TextView chuang = (TextView) convertView.findViewById(R.id.chuang);

		chuang_name.setText(info.getName());
		// Status "1" always shows the score with the 分 suffix. Status "2" shows it only when it is
		// non-empty and switches to red backgrounds. Every other status clears the text and grays
		// out the row.
		if ("1".equals(info.getStatus())) {
			course_state.setText(info.getScore() + "分");
		} else if ("2".equals(info.getStatus())) {
			if (info.getScore() != null && info.getScore().length() > 0) {
				course_state.setText(info.getScore() + "分");
			}
			chuang.setBackgroundResource(R.drawable.emigrated_right_red1);
			diver.setBackgroundResource(R.drawable.emigrated_mid_red);
		} else {
			course_state.setText("");
			course_state.setTextColor(context.getResources().getColor(
					R.color.common_text_color_second));
			chuang.setBackgroundResource(R.drawable.emigrated_mid_gray);
			chuang.setTextColor(context.getResources().getColor(
					R.color.common_text_color_second));
			diver.setBackgroundResource(R.drawable.emigrated_mid_little_gay);
			chuang_name.setTextColor(context.getResources().getColor(
					R.color.common_text_color_second));
		}

		// Both click areas carry the same index, and onClick tells them apart by view id.
		chuang_rel.setOnClickListener(this);
		chuang_rel.setTag(position);
		exam_state.setOnClickListener(this);
		exam_state.setTag(position);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.chuang_rel:
			// The cast relies on the Integer tag set in getView or initView for this view id.
			int pos = (Integer) v.getTag();
			TreasuryInfo info = list.get(pos);
			// Status "4" or "3" ends the click without opening anything.
			if ("4".endsWith(info.getStatus()) || "3".endsWith(info.getStatus())) {
				break;
			}
			Intent intent = new Intent(context, Activity_MyEmigrated.class);
			intent.putExtra("exam_id", info.getExam_id());
			intent.putExtra("name", info.getName());
			context.startActivity(intent);
			break;
		case R.id.exam_state:
			int pos2 = (Integer) v.getTag();
			TreasuryInfo info2 = list.get(pos2);

			if ("1".endsWith(info2.getStatus())) {
				Intent intent2 = new Intent(context, Activity_Error_List.class);
				intent2.putExtra("exam_id", info2.getExam_id());
				intent2.putExtra("name", info2.getName());
				// Scope "2" is also the value Adapter_Treasury_List sends for exam-type chapters;
				// course chapters use "4".
				intent2.putExtra("scope", "2");
				context.startActivity(intent2);
			} else if ("2".endsWith(info2.getStatus())) {
				ToastUtil.toast(context, "未闯关或闯关未通过");
			}
			break;
		case R.id.last_linear:
			int pos1 = (Integer) v.getTag();
			TreasuryInfo info1 = list.get(pos1);
			if ("4".endsWith(info1.getStatus())) {
				break;
			}
			Intent intent1 = new Intent(context, Activity_MyEmigrated.class);
			intent1.putExtra("exam_id", info1.getExam_id());
			intent1.putExtra("name", info1.getName());
			context.startActivity(intent1);
			break;

		default:
			break;
		}
	}

}
