/*
 * Binds each QuestionInvoidInfo to a row showing title, collected count with a suffix, and end
 * time. Both the row and its input button forward the adapter position to the fragment's
 * LikeClick, which opens the questionnaire page. A separate report link opens the item's mobile
 * report URL in a web view. The list is shared by reference with FragmentQuestionNotInvolve, which
 * mutates it and notifies this adapter.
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

public class AdapterQuestionNotInvolve extends RecyclerView.Adapter<AdapterQuestionNotInvolve.ViewHolder> {

	/**
	 * The fragment's own list, not a copy; changes there appear after notifyDataSetChanged.
	 */
	private List<QuestionInvoidInfo> lists;
	private Context context;
	private LikeClick likeClick;

	public void setLikeClick(LikeClick likeClick) {
		this.likeClick = likeClick;
	}

	public AdapterQuestionNotInvolve(Context context, List<QuestionInvoidInfo> lists) {
		this.context = context;
		this.lists = lists;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.adapter_question_not_involve, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder,final int position) {
		final QuestionInvoidInfo info = lists.get(position);
		viewHolder.title.setText(info.getTitle());
		viewHolder.collectionNum.setText(info.getCollectNum() + TextUtil.getGlobalText(R.string.tv_text_portion));
		// Shows getEndTime, whereas the involved adapter shows getEndWrittenTime.
		viewHolder.end_time.setText(info.getEndTime());
		viewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tap before setLikeClick has been called is ignored.
				if (likeClick != null) {
					likeClick.onClickListener(position);
				}
			}
		});
		// Hidden only for the exact string "0"; null or any other value shows the link. Setting
		// both states resets recycled holders.
		if ("0".equals(info.getIsSearchMobileReport())) {
			viewHolder.data_scan.setVisibility(View.GONE);
		}else {
			viewHolder.data_scan.setVisibility(View.VISIBLE);
		}
		// The input button fires the same callback as tapping the whole row, so both open the same
		// page.
		viewHolder.data_input.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (likeClick != null) {
					likeClick.onClickListener(position);
				}
			}
		});
		viewHolder.data_scan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The report page gets a fixed title string rather than the item title.
				TurnUtile.turnWebViewAct(context, "报表查看", info.getMobileReportUrl());
			}
		});
	}

	@Override
	public int getItemCount() {
		return lists.size();
	}

	class ViewHolder extends RecyclerView.ViewHolder {

		private TextView title,collectionNum,end_time,tv_time_text,data_scan,data_input;
		private LinearLayout ll_item;

		public ViewHolder(View itemView) {
			super(itemView);
			title = (TextView) itemView.findViewById(R.id.title);
			collectionNum = (TextView) itemView.findViewById(R.id.collection_num);
			end_time = (TextView) itemView.findViewById(R.id.tv_end_time);
			tv_time_text = (TextView) itemView.findViewById(R.id.tv_time_text);
			ll_item = itemView.findViewById(R.id.ll_item);
			data_scan = itemView.findViewById(R.id.data_scan);
			data_input = itemView.findViewById(R.id.data_input);
		}
	}
}
