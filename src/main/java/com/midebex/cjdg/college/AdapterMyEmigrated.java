/*
 * Adapter over the AnserInfo options of the current exam question, reusing the same row layout as
 * the review list. getView sets each row's marker from info.isCheck, hides the right or wrong mark
 * and shows any answer picture. A row tap reports the previous and current rows to
 * SingleChoseClick. The adapter only reads isCheck, so a new choice shows only after the listener
 * changes the model and the list is redrawn.
 */
package com.midebex.cjdg.college;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.exchange.SingleChoseClick;
import com.midebex.cjdg.info.AnserInfo;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.util.List;

/**
 * The answer options of the exam question on screen in ActivityExam. A row click goes to the
 * SingleChoseClick with the row clicked before; type "1" (multiple choice) shows square markers.
 */
public class AdapterMyEmigrated extends BaseAdapter {
	ActivityExam act;
	List<AnserInfo> list;
	/**
	 * -1 means no row has been tapped yet; setLastPostion lets the screen reset or restore it, for
	 * example when another question is shown.
	 */
	private int lastPostion = -1;
	private String question_type;
	private List<String> stringPic;
	/**
	 * Null until onItemClick is called, and taps are ignored by the listener side until then.
	 */
	private SingleChoseClick click;

	public AdapterMyEmigrated(ActivityExam act, List<AnserInfo> list) {
		this.act = act;
		this.list = list;
	}

	public void setQuestion_type(String question_type) {
		this.question_type = question_type;
	}

	public void setLastPostion(int lastPostion) {
		this.lastPostion = lastPostion;
	}

	public void setStringPic(List<String> stringPic) {
		this.stringPic = stringPic;
	}

	public void onItemClick(SingleChoseClick click) {
		this.click = click;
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
	public View getView(final int position, View view, ViewGroup group) {
		ViewHolder holder;
		if (view == null) {
			view = LayoutInflater.from(act).inflate(R.layout.adapter_error_list, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		final AnserInfo info = list.get(position);
		holder.exam_text.setText(info.getContent());
		// "1" selects the square markers; null or other types get the round ones.
		if ("1".equals(question_type)) {
			holder.exam_img.setBackgroundResource(info.isCheck() ? R.drawable.square_chose : R.drawable.square_no_chose);
		} else {
			holder.exam_img.setBackgroundResource(info.isCheck() ? R.drawable.exam_item_select : R.drawable.exam_item);
		}
		// The shared layout's right or wrong mark is always hidden here, while the exam is still
		// being answered.
		holder.tv_exam_right.setVisibility(View.GONE);
		// Both branches set visibility because recycled rows may carry an earlier picture.
		if (!TextUtils.isEmpty(info.getAnswerPic())) {
			holder.exam_right_pic.setVisibility(View.VISIBLE);
			BitmapManager.loadPic(act, info.getAnswerPic(), holder.exam_right_pic);
		} else {
			holder.exam_right_pic.setVisibility(View.GONE);
		}
		holder.exam_right_pic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (stringPic != null) {
					TurnUtile.showPhotoList(act, position, stringPic.toArray(new String[] {}));
				}
			}
		});
		holder.rl_question_chose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (click != null) {
					// Taps on row 2 and then row 0 give Click(-1, 2) and then Click(2, 0).
					click.Click(lastPostion, position);
				}
				// Updated even when no click listener is set, so the next report still has the
				// correct previous row.
				lastPostion = position;
			}
		});
		return view;
	}

	class ViewHolder {
		TextView exam_img;
		TextView exam_text;
		TextView tv_exam_right;
		ImageView exam_right_pic;
		RelativeLayout rl_question_chose;

		ViewHolder(View view) {
			exam_img = (TextView) view.findViewById(R.id.exam_img);
			exam_text = (TextView) view.findViewById(R.id.exam_text);
			tv_exam_right = (TextView) view.findViewById(R.id.tv_exam_right);
			exam_right_pic = (ImageView) view.findViewById(R.id.exam_right_pic);
			rl_question_chose = (RelativeLayout) view.findViewById(R.id.rl_question_chose);
		}
	}
}
