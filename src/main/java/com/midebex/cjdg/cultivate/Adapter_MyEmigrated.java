/*
 * Turns each answer in a list into a row showing its text and a check marker. It reads the owning
 * activity's question_type on every bind, so the markers follow whatever question is current.
 */
package com.midebex.cjdg.cultivate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.AnserInfo;

import java.util.List;

/**
 * The answer options of the exam question on screen in Activity_MyEmigrated, marking the checked
 * ones; the activity's question_type ("1" multiple choice) picks the markers.
 */
public class Adapter_MyEmigrated extends BaseAdapter {

	List<AnserInfo> list;
	Activity_MyEmigrated act;

	public Adapter_MyEmigrated(Activity_MyEmigrated act, List<AnserInfo> list) {
		this.list = list;
		this.act = act;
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
		// A recycled row is reused as it is; every view it holds is reset below, so no state from
		// its previous answer survives.
		if (convertView == null) {
			convertView = LayoutInflater.from(act).inflate(R.layout.adapter_error_list, null);
		}
		AnserInfo info = list.get(position);
		((TextView) convertView.findViewById(R.id.exam_text)).setText(info.getContent());
		TextView exam_img = (TextView) convertView.findViewById(R.id.exam_img);
		// Any question_type other than "1", including null, falls to the single-choice markers.
		if ("1".equals(act.question_type)) {
			exam_img.setBackgroundResource(info.isCheck() ? R.drawable.exam_more_select : R.drawable.exam_more_item);
		} else {
			exam_img.setBackgroundResource(info.isCheck() ? R.drawable.exam_item_select : R.drawable.exam_item);
		}
		// exam_right is hidden on every bind, reused rows included.
		convertView.findViewById(R.id.exam_right).setVisibility(View.GONE);
		return convertView;
	}
}
