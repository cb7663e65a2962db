/*
 * Binds the answer options of one question in ActivityBreakThrough to reusable rows, each showing
 * the option text, a choice marker, a correct-answer label and an optional picture. Row taps go to
 * the SingleChoseClick set through onItemClick, along with the previously tapped position. Picture
 * taps open a photo viewer over the list given to setStringPic.
 */
package com.midebex.cjdg.task;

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

public class AdapterBreakThrough extends BaseAdapter {
	ActivityBreakThrough act;
	/**
	 * Row last reported to the click callback. It starts at 0 unless setLastPostion sets it, and
	 * each row tap overwrites it.
	 */
	private int lastPostion;
	List<AnserInfo> list;

	public void setStringPic(List<String> stringPic) {
		this.stringPic = stringPic;
	}

	private List<String> stringPic;

	public void setLastPostion(int lastPostion) {
		this.lastPostion = lastPostion;
	}

	public AdapterBreakThrough(ActivityBreakThrough act, List<AnserInfo> list) {
		super();
		this.list = list;
		this.act = act;

	}

	private SingleChoseClick click;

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
			view = LayoutInflater.from(act).inflate(
					R.layout.adapter_error_list, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		final AnserInfo info = list.get(position);

		holder.exam_text.setText(info.getContent());

		// Question type 1 uses the square check-box drawables and any other type uses the
		// exam_item pair, with the checked state picking the selected one. Appending an empty
		// string lets the type be compared in its text form.
		if (info.isCheck() && "1".equals(info.getQuestionType() + "")) {
			holder.exam_img.setBackgroundResource(R.drawable.square_chose);
		} else if (!info.isCheck() && "1".equals(info.getQuestionType() + "")) {
			holder.exam_img.setBackgroundResource(R.drawable.square_no_chose);
		} else if (info.isCheck() && !"1".equals(info.getQuestionType() + "")) {
			holder.exam_img.setBackgroundResource(R.drawable.exam_item_select);
		} else {
			holder.exam_img.setBackgroundResource(R.drawable.exam_item);
		}
		// The answer label is shown only after the activity's hasSubmit flag is set and this
		// option's getRight value is exactly "0". In every other case it is hidden.
		if (!act.hasSubmit || !"0".equals(info.getRight())) {
			holder.tv_exam_right.setVisibility(View.GONE);
		} else {
			holder.tv_exam_right.setVisibility(View.VISIBLE);

		}
		// 正确答案图片
		if (info.getAnswerPic() != null
				&& !TextUtils.isEmpty(info.getAnswerPic())) {
			holder.exam_right_pic.setVisibility(View.VISIBLE);
			BitmapManager.loadPic(act, info.getAnswerPic(),
					holder.exam_right_pic);
		} else {
			holder.exam_right_pic.setVisibility(View.GONE);
		}
		// 图片点击事件
		holder.exam_right_pic
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// With no picture list set, a tap does nothing. Otherwise the viewer opens
						// at the answer's stored position, not at this row's position.
						if (stringPic != null) {
							String[] imgs = stringPic
									.toArray(new String[] {});
							TurnUtile.showPhotoList(act,
									info.getPostion(), imgs);
						}
					}

				});
		holder.rl_question_chose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The callback receives the previous row and the newly tapped row. click must be
				// set through onItemClick before any tap, because it is called without a check.
				// For example, tapping row 2 after row 0 calls Click(0, 2) and then stores 2.
				click.Click(lastPostion, position);

				lastPostion = position;
			}
		});

		return view;
	}

	class ViewHolder {

		public ViewHolder(View inflate) {
			exam_img = (TextView) inflate.findViewById(R.id.exam_img);
			exam_text = (TextView) inflate.findViewById(R.id.exam_text);
			tv_exam_right = (TextView) inflate.findViewById(R.id.tv_exam_right);
			exam_right_pic = (ImageView) inflate
					.findViewById(R.id.exam_right_pic);
			rl_question_chose = (RelativeLayout) inflate
					.findViewById(R.id.rl_question_chose);

		}

		/** 单个问题答案选项选 */
		TextView exam_img;
		/** 单个问题答案选项文字内容 */
		TextView exam_text;
		/** 单个问题正确答案 */
		TextView tv_exam_right;
		/** 单个问题正确答案图片 */
		ImageView exam_right_pic;
		/** 问题item点击 */
		RelativeLayout rl_question_chose;
	}

}
