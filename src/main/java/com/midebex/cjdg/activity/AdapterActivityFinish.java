/*
 * Binds a list of activity records to cards in a RecyclerView. Each card shows a logo, title,
 * intro, view count, a deadline line and three badges whose visibility depends on counts and
 * publish time. A holder looks up its child views once per recycled view, and onBindViewHolder
 * then refills it for each position from the shared list. Row taps go to a listener supplied
 * through setListener, which receives the bound position.
 */
package com.midebex.cjdg.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.InfoActivities;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.util.List;

public class AdapterActivityFinish extends
		RecyclerView.Adapter<AdapterActivityFinish.ViewHolder> {
	Context context;
	/**
	 * Backing data read by position; it must be non-null, since getItemCount calls size on it
	 * directly.
	 */
	List<InfoActivities> list;
	RecyclerViewItemClickListener listener;

	public AdapterActivityFinish(Context context, List<InfoActivities> list) {
		this.context = context;
		this.list = list;
	}

	/**
	 * Expected to be set before any row is tapped, because the row click handler calls the
	 * listener without checking it.
	 */
	public void setListener(RecyclerViewItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflated with no parent, so the root layout parameters from the layout file are not
		// taken from the RecyclerView.
		View convertView = LayoutInflater.from(context).inflate(
				R.layout.item_activities_list, null);
		ViewHolder mHolder = new ViewHolder(convertView);
		return mHolder;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		InfoActivities act = list.get(position);
		BitmapManager.loadPic(context, act.getActLogo(), holder.act_img);
		holder.act_name.setText(act.getActTitle());
		holder.act_intro.setText(act.getIntro());
		holder.act_num.setText(act.getReadNum()
				+ TextUtil.getContent(context, R.string.count_browse));
		// An end time of zero or less is treated as no deadline, so the permanent label is shown
		// instead of a date.
		if (act.getEndTime() > 0) {
			holder.act_time.setText(TextUtil.getContent(
					context, R.string.cut_off)
					+ "："
					+ UtileUse.toShortDateString(act.getEndTime()));
		} else {
			holder.act_time.setText(TextUtil.getContent(
					context, R.string.cut_off)
					+ "："
					+ TextUtil.getContent(
							context, R.string.permanent));
		}
		// Each badge sets both VISIBLE and GONE because holders are reused. With the threshold of
		// 20, a like count of 21 shows the badge and 20 hides it.
		if (act.getLikeCnt() > 20) {
			holder.act_jing.setVisibility(View.VISIBLE);
		} else {
			holder.act_jing.setVisibility(View.GONE);
		}
		// 24 * 60 * 60 * 1000 is 86,400,000 ms. Taking pubTime as epoch milliseconds, an item
		// published less than one day before now gets the new badge.
		if (System.currentTimeMillis() - act.getPubTime() < 24 * 60 * 60 * 1000) {
			holder.act_new.setVisibility(View.VISIBLE);
		} else {
			holder.act_new.setVisibility(View.GONE);
		}
		if (act.getReplyCnt() > 20) {
			holder.act_hot.setVisibility(View.VISIBLE);
		} else {
			holder.act_hot.setVisibility(View.GONE);
		}
		holder.activity_rel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.OnItemClickListener(position);
			}
		});
		// The ended marker is shown on every row, whatever the item's data.
		holder.logo_end.setVisibility(View.VISIBLE);
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		TextView act_num;
		ImageView act_img;
		TextView act_hot;
		TextView act_new;
		TextView act_name;
		TextView act_jing;
		TextView act_time;
		RelativeLayout activity_rel;
		TextView act_intro;
		TextView logo_end;

		public ViewHolder(View itemView) {
			super(itemView);
			act_num = (TextView) itemView.findViewById(R.id.act_num);
			act_img = (ImageView) itemView.findViewById(R.id.act_img);
			act_hot = (TextView) itemView.findViewById(R.id.act_hot);
			act_new = (TextView) itemView.findViewById(R.id.act_new);
			act_name = (TextView) itemView.findViewById(R.id.act_name);
			act_jing = (TextView) itemView.findViewById(R.id.act_jing);
			act_time = (TextView) itemView.findViewById(R.id.act_time);
			activity_rel = (RelativeLayout) itemView
					.findViewById(R.id.activity_rel);
			act_intro = (TextView) itemView.findViewById(R.id.act_intro);
			logo_end = (TextView) itemView.findViewById(R.id.logo_end);
		}
	}
}
