/*
 * Binds BookInfo items into rows of adapter_course_list, showing name, score, error count and a
 * New or lock marker. Inflated rows are reused through a ViewHolder kept as the view tag. Each
 * bind stores the position as the tag of the two clickable areas, so the single onClick can find
 * the book. A row tap opens Activity_Treasury_List only for privilege "Y" and status other than
 * "4". A tap on the error area opens Activity_Error_List when privilege is "Y" and the error count
 * is above zero.
 */
package com.midebex.cjdg.cultivate;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.info.BookInfo;

import java.util.List;

/**
 * The adapter itself is the click listener for every row, so it works out the row from the view's
 * tag, not from a captured variable.
 */
public class Adapter_Book_List extends BaseAdapter implements View.OnClickListener {

	Context context;
	/**
	 * The caller's list is kept by reference, so count and items follow any later changes to it.
	 */
	List<BookInfo> list;

	public Adapter_Book_List(Context context, List<BookInfo> list) {
		super();
		this.context = context;
		this.list = list;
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
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_course_list, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		BookInfo info = list.get(position);
		holder.course_name.setText(info.getBook_name());
		// The score is shown with a "分" suffix only when it is non-empty and not "0"; for example
		// "85" becomes "85分".
		if (info.getScore() != null && info.getScore().length() > 0 && !"0".equals(info.getScore())) {
			holder.course_score.setText(info.getScore() + "分");
		} else {
			holder.course_score.setText("");
		}
		// 1、3：无标记
		// 2：显示New
		// 其他（如4:未学完）：显示锁
		if ("2".equals(info.getStatus())) {
			holder.lock_img.setVisibility(View.INVISIBLE);
			holder.new_text.setVisibility(View.VISIBLE);
		} else if ("1".equals(info.getStatus())) {
			holder.lock_img.setVisibility(View.INVISIBLE);
			holder.new_text.setVisibility(View.INVISIBLE);
		} else if ("3".equals(info.getStatus())) {
			holder.lock_img.setVisibility(View.INVISIBLE);
			holder.new_text.setVisibility(View.INVISIBLE);
		} else {
			holder.lock_img.setVisibility(View.VISIBLE);
			holder.lock_img.setBackgroundResource(R.drawable.course_lock);
			holder.new_text.setVisibility(View.INVISIBLE);

		}
		// Runs after the status branch and overrides it. Privilege "N" always shows the lock, so
		// status "2" with "N" shows both New and the lock.
		if ("N".equals(info.getPrivilege())) {
			holder.course_name.setTextColor(context.getResources().getColor(R.color.common_text_color_second));
			holder.course_score.setTextColor(context.getResources().getColor(R.color.common_text_color_second));
			holder.lock_img.setVisibility(View.VISIBLE);
			holder.lock_img.setBackgroundResource(R.drawable.course_lock);
		} else {
			holder.course_name.setTextColor(context.getResources().getColor(R.color.common_text_color_black));
			holder.course_score.setTextColor(context.getResources().getColor(R.color.common_text_color_green));
		}

		// The error area is visible when there is a real score or a non-zero error count. Score
		// "0" with 0 errors hides it.
		if ((info.getScore() != null && info.getScore().length() > 0 && !"0".equals(info.getScore())) || info.getError_num() != 0) {
			holder.wrong_linear.setVisibility(View.VISIBLE);
		} else {
			holder.wrong_linear.setVisibility(View.INVISIBLE);
		}

		holder.wrong_text.setText(info.getError_num() + "");

		// Listeners and tags are set on every bind, because a recycled row still carries the
		// previous position.
		holder.all_linear.setOnClickListener(this);
		holder.all_linear.setTag(position);
		holder.wrong_linear.setOnClickListener(this);
		holder.wrong_linear.setTag(position);

		return convertView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.all_linear:
			int p = (Integer) v.getTag();
			BookInfo info_All = list.get(p);
			if ("Y".equals(info_All.getPrivilege())) {
				// Privileged books with status "4" are blocked with a toast instead of opening.
				if(!"4".equals(info_All.getStatus())){
					Intent intent = new Intent(context, Activity_Treasury_List.class);
					intent.putExtra("bookName", info_All.getBook_name());
					intent.putExtra("score", info_All.getScore());
					intent.putExtra("wrongNum", info_All.getError_num() + "");
					intent.putExtra("bookId", info_All.getBook_id());
					context.startActivity(intent);
				}else{
					ToastUtil.toast(context, "之前课程未学完");
				}
			} else {
				ToastUtil.toast(context, "课程未解锁");
			}
			break;
		case R.id.wrong_linear:
			int position = (Integer) v.getTag();
			BookInfo info = list.get(position);
			if ("Y".equals(info.getPrivilege())) {
				// With zero errors, a tap on a privileged book's error area does nothing.
				if (info.getError_num() > 0) {
					Intent intent = new Intent(context, Activity_Error_List.class);
					intent.putExtra("exam_id", info.getBook_id());
					intent.putExtra("name", "错题信息");
					intent.putExtra("scope", "1");
					context.startActivity(intent);
				}
			} 
			break;
		default:
			break;
		}
	}

	/**
	 * Holds a row's child views, so findViewById runs only once for each inflated row.
	 */
	class ViewHolder {
		TextView course_name;
		TextView wrong_text;
		TextView course_score;
		LinearLayout wrong_linear;
		LinearLayout all_linear;
		TextView lock_img;
		TextView new_text;
		TextView left_icon;

		ViewHolder(View view) {
			left_icon = (TextView) view.findViewById(R.id.left_icon);
			course_name = (TextView) view.findViewById(R.id.course_name);
			wrong_linear = (LinearLayout) view.findViewById(R.id.wrong_linear);
			wrong_text = (TextView) view.findViewById(R.id.wrong_text);
			course_score = (TextView) view.findViewById(R.id.course_score);
			new_text = (TextView) view.findViewById(R.id.new_text);
			all_linear = (LinearLayout) view.findViewById(R.id.all_linear);
			lock_img = (TextView) view.findViewById(R.id.lock_img);

		}
	}

}
