/*
 * Binds TeacherInfo entries to card rows showing avatar, shop name, post, name and student number.
 * A checked entry (isCheck) gets the shap_choose_teacher drawable as its card background, and
 * every other entry gets plain white, so the highlight is redrawn from the list data on each bind.
 * A row click passes the adapter position to an optional listener. The adapter never changes
 * isCheck itself, so the caller has to update the entries and notify it before the highlight can
 * move.
 */
package com.midebex.cjdg.jourey;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

public class AdapterChooseTeacher extends RecyclerView.Adapter<AdapterChooseTeacher.ViewHolder> {

	Context context;
	List<TeacherInfo> list;

	public AdapterChooseTeacher(Context context, List<TeacherInfo> list) {
		this.context = context;
		this.list = list;
	}

	/**
	 * Optional; while it is null, row clicks do nothing.
	 */
	RecyclerViewItemClickListener listener;

	public void setItemClick(RecyclerViewItemClickListener listener2) {
		this.listener = listener2;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.adapter_choose_teaching, null);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder hld, final int position) {
		TeacherInfo info = list.get(position);
		// The listener is set again on every bind because holders are recycled, so a reused row
		// reports the position it is bound to now rather than the one it was first bound to.
		hld.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(listener!=null){
					listener.OnItemClickListener(position);
				}
			}
		});
		hld.card_view.setTag(position);
		// Both branches set a background so that a recycled card that was highlighted is cleared
		// when it is bound to an unchecked entry.
		if (info.isCheck()) {
			hld.card_view.setBackgroundResource(R.drawable.shap_choose_teacher);
		} else {
			hld.card_view.setBackgroundResource(R.color.white);
		}

		ViewUtile.setHeadIcon(context, hld.head_icon, info.getIcon());
		hld.shop_name.setText(info.getShopName());
		hld.post_name.setText(info.getPost());
		hld.user_name.setText(info.getName());
		hld.student_num.setText(info.getStudentNumber());

	}
	@Override
	public int getItemCount() {
		return list.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {

		CardView card_view;
		TextView shop_name, user_name, post_name, student_num;
		CircleImageView head_icon;

		public ViewHolder(View view) {
			super(view);
			card_view = (CardView) view.findViewById(R.id.card_view);
			post_name = (TextView) view.findViewById(R.id.post_name);
			head_icon = (CircleImageView) view.findViewById(R.id.maintact_list_item_image);
			user_name = (TextView) view.findViewById(R.id.user_name);
			student_num = (TextView) view.findViewById(R.id.student_num);
			shop_name = (TextView) view.findViewById(R.id.shop_name);
		}
	}
}
