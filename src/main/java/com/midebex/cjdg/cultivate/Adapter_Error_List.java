/*
 * Shows the answer options of one question for Activity_Error_List. Each row gets the option text,
 * a selection marker whose style depends on the activity's question_type field, and a
 * right-or-wrong marker. ViewHolder caches the three TextViews so recycled rows skip the lookups.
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

public class Adapter_Error_List extends BaseAdapter {

	List<AnserInfo> list;
	Activity_Error_List act;

	public Adapter_Error_List(Activity_Error_List act, List<AnserInfo> list) {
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
		ViewHolder viewHolder;
		// A new row is inflated only when there is nothing to recycle, and its holder is stored as
		// the view tag for later reuse.
		if (convertView == null) {
			convertView = LayoutInflater.from(act).inflate(R.layout.adapter_error_list, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		AnserInfo info = list.get(position);

		viewHolder.exam_text.setText(info.getContent());

		// Types "0" and "2" use the single-choice icons and "1" the multi-choice icons. Any other
		// type leaves exam_img untouched, so a recycled row keeps its previous background.
		if ("0".equals(act.question_type) || "2".equals(act.question_type))
		{
			if ("Y".equals(info.getSelected())) {
				viewHolder.exam_img.setBackgroundResource(R.drawable.exam_item_select);
			} else {
				viewHolder.exam_img.setBackgroundResource(R.drawable.exam_item);

			}
		} else if ("1".equals(act.question_type))
		{
			if ("Y".equals(info.getSelected())) {
				viewHolder.exam_img.setBackgroundResource(R.drawable.exam_more_select);
			} else {
				viewHolder.exam_img.setBackgroundResource(R.drawable.exam_more_item);
			}
		}

		// Only the exact value "Y" shows the check icon; null or any other value shows the cross.
		if ("Y".equals(info.getRight())) {
			viewHolder.exam_right.setBackgroundResource(R.drawable.gougouq);
		} else {
			viewHolder.exam_right.setBackgroundResource(R.drawable.chacha);
		}

		return convertView;
	}

	class ViewHolder {
		TextView exam_img;
		TextView exam_text;
		TextView exam_right;

		public ViewHolder(View convertView) {
			exam_img = (TextView) convertView.findViewById(R.id.exam_img);
			exam_text = (TextView) convertView.findViewById(R.id.exam_text);
			exam_right = (TextView) convertView.findViewById(R.id.exam_right);

		}

	}

}
