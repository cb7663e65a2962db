/*
 * Adapter over AnserInfo rows for reviewing a question already answered. The screen sets
 * question_type and the picture list, then each getView binds one option: its text, a selected or
 * unselected marker, a right or wrong mark, and an optional answer picture. Tapping the picture
 * opens the picture viewer on that row's position.
 */
package com.midebex.cjdg.college;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.AnserInfo;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.util.List;

/**
 * The answer options of a reviewed question in ActivityErrorList: each row marks whether it was
 * selected ("Y") and whether it is right ("Y"); type "1" (multiple choice) uses square markers.
 */
public class AdapterErrorList extends BaseAdapter {
	Context context;
	List<AnserInfo> list;
	/**
	 * Compared only with "1"; null or any other value gives the round single-choice markers.
	 */
	private String question_type;
	/**
	 * Null until the screen sets it, and the picture tap does nothing until then.
	 */
	private List<String> stringPic;

	public AdapterErrorList(Context context, List<AnserInfo> list) {
		this.context = context;
		this.list = list;
	}

	public void setQuestion_type(String question_type) {
		this.question_type = question_type;
	}

	public void setStringPic(List<String> stringPic) {
		this.stringPic = stringPic;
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
		// The inflated row is reused, and its ViewHolder is kept in the tag so the views are
		// looked up only once.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.adapter_error_list, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		AnserInfo info = list.get(position);
		holder.exam_text.setText(info.getContent());
		// "Y".equals is also false when getSelected is null, so such a row shows as not selected.
		boolean selected = "Y".equals(info.getSelected());
		if ("1".equals(question_type)) {
			holder.exam_img.setBackgroundResource(selected ? R.drawable.exam_more_select : R.drawable.exam_more_item);
		} else {
			holder.exam_img.setBackgroundResource(selected ? R.drawable.exam_item_select : R.drawable.exam_item);
		}
		holder.exam_right.setBackgroundResource("Y".equals(info.getRight()) ? R.drawable.gougouq : R.drawable.chacha);
		// Both branches set visibility because a reused row may still show the previous row's
		// picture.
		if (!TextUtils.isEmpty(info.getAnswerPic())) {
			holder.exam_right_pic.setVisibility(View.VISIBLE);
			BitmapManager.loadPic(context, info.getAnswerPic(), holder.exam_right_pic);
		} else {
			holder.exam_right_pic.setVisibility(View.GONE);
		}
		// The listener is replaced on every bind so that a reused row opens its own position, not
		// the one it first held.
		holder.exam_right_pic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (stringPic != null) {
					TurnUtile.showPhotoList(context, position, stringPic.toArray(new String[] {}));
				}
			}
		});
		return view;
	}

	class ViewHolder {
		TextView exam_img;
		TextView exam_text;
		TextView exam_right;
		ImageView exam_right_pic;

		ViewHolder(View view) {
			exam_img = (TextView) view.findViewById(R.id.exam_img);
			exam_text = (TextView) view.findViewById(R.id.exam_text);
			exam_right = (TextView) view.findViewById(R.id.exam_right);
			exam_right_pic = (ImageView) view.findViewById(R.id.exam_right_pic);
		}
	}
}
