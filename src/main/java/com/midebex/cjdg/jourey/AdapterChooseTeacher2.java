/*
 * Shows the same card list of TeacherInfo entries as the first chooser, but inflates
 * adapter_choose_teaching2 and shows avatar, name, post and shop name with no student count. Each
 * bind marks checked entries with the shap_choose_teacher drawable and resets the rest to white. A
 * row click passes the adapter position to the listener given through setItemClick, if there is
 * one. Selection state lives only in the TeacherInfo list, so the caller changes it and notifies
 * the adapter.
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

public class AdapterChooseTeacher2 extends RecyclerView.Adapter<AdapterChooseTeacher2.ViewHolder> {

	Context context;
	List<TeacherInfo> list;

	public AdapterChooseTeacher2(Context context, List<TeacherInfo> list) {
		this.context = context;
		this.list = list;
	}

	/**
	 * Null until setItemClick is called, and clicks are ignored while it is null.
	 */
	RecyclerViewItemClickListener listener;

	public void setItemClick(RecyclerViewItemClickListener listener2) {
		this.listener = listener2;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.adapter_choose_teaching2, null);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder hld, final int position) {
		TeacherInfo info = list.get(position);
		hld.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(listener!=null){
					listener.OnItemClickListener(position);
				}
			}
		});
		hld.card_view.setTag(position);
		// Setting a background in both branches keeps a recycled card from showing another row's
		// highlight.
		if (info.isCheck()) {
			hld.card_view.setBackgroundResource(R.drawable.shap_choose_teacher);
		} else {
			hld.card_view.setBackgroundResource(R.color.white);
		}
		ViewUtile.setHeadIcon(context, hld.head_icon, info.getIcon());
		hld.user_name.setText(info.getName());
		hld.post_name.setText(info.getPost());
		hld.shop_name.setText(info.getShopName());
	}
	@Override
	public int getItemCount() {
		return list.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {

		CardView card_view;
		TextView user_name, post_name,shop_name;
		CircleImageView head_icon;

		public ViewHolder(View view) {
			super(view);
			card_view = (CardView) view.findViewById(R.id.card_view);
			post_name = (TextView) view.findViewById(R.id.post_name);
			head_icon = (CircleImageView) view.findViewById(R.id.maintact_list_item_image);
			user_name = (TextView) view.findViewById(R.id.user_name);
			shop_name = (TextView) view.findViewById(R.id.shop_name);
		}
	}
}
