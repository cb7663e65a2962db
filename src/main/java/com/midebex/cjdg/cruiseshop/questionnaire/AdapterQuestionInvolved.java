/*
 * Binds each QuestionInvoidInfo to a row showing its title, its collected count with a text
 * suffix, and its end-written time. A tap on the row passes the adapter position to the LikeClick
 * set by the owning fragment, which looks the item up in the same list. A tap on the report link
 * opens a web view with the item's mobile report URL. The list is held by reference, so the
 * fragment changes it in place and then calls notifyDataSetChanged.
 */
package com.midebex.cjdg.cruiseshop.questionnaire;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.TurnUtile;

import java.util.List;

public class AdapterQuestionInvolved extends RecyclerView.Adapter<AdapterQuestionInvolved.ViewHolder> {

	/**
	 * Same list instance the fragment owns and edits; the adapter never copies it.
	 */
	private List<QuestionInvoidInfo> lists;
	private Context context;
	private LikeClick likeClick;

	public void setLikeClick(LikeClick likeClick) {
		this.likeClick = likeClick;
	}

	public AdapterQuestionInvolved(Context context, List<QuestionInvoidInfo> lists) {
		this.context = context;
		this.lists = lists;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View view = LayoutInflater.from(context).inflate(R.layout.adapter_question_involved, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, final int position) {
		final QuestionInvoidInfo info = lists.get(position);
		viewHolder.title.setText(info.getTitle());
		// The int count is concatenated with the localized suffix, e.g. 12 becomes "12" followed
		// by that suffix text.
		viewHolder.collectionNum.setText(info.getCollectNum() + TextUtil.getGlobalText(R.string.tv_text_portion));
		viewHolder.end_time.setText(info.getEndWrittenTime());
		viewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is optional; taps before setLikeClick is called do nothing.
				if (likeClick != null) {
					// The position is captured at bind time and indexes the fragment's list.
					likeClick.onClickListener(position);
				}
			}
		});
		// The link is hidden only when the flag is exactly "0"; any other value, including null,
		// shows it. Both branches set visibility because a recycled holder keeps the previous
		// row's state.
		if ("0".equals(info.getIsSearchMobileReport())) {
			viewHolder.data_scan.setVisibility(View.GONE);
		}else {
			viewHolder.data_scan.setVisibility(View.VISIBLE);
		}
		viewHolder.data_scan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Opens the report with a fixed page title, not the questionnaire title.
				TurnUtile.turnWebViewAct(context, "报表", info.getMobileReportUrl());
			}
		});
	}

	@Override
	public int getItemCount() {
		return lists.size();
	}

	class ViewHolder extends RecyclerView.ViewHolder {

		private TextView title, collectionNum, end_time, tv_time_text,data_scan;
		private LinearLayout ll_item;

		public ViewHolder(View itemView) {
			super(itemView);
			title = (TextView) itemView.findViewById(R.id.title);
			collectionNum = (TextView) itemView.findViewById(R.id.collection_num);
			end_time = (TextView) itemView.findViewById(R.id.tv_end_time);
			tv_time_text = (TextView) itemView.findViewById(R.id.tv_time_text);
			ll_item = itemView.findViewById(R.id.ll_item);
			data_scan = itemView.findViewById(R.id.data_scan);
		}
	}
}
