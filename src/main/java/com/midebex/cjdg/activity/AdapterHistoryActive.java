/*
 * Lays out past activities as large image cards: an image sized to the screen width minus 30dp at
 * a 16:9 ratio, then a title, a view count and an end-time line. Binding reads one InfoActivities
 * by position, resizes the image's layout parameters, loads the logo, sets the texts, wires taps
 * to the optional listener and adjusts the card margins. The context must be an Activity, because
 * the screen width is read through a cast to Activity.
 */
package com.midebex.cjdg.activity;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.InfoActivities;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.util.List;

public class AdapterHistoryActive extends RecyclerView.Adapter<AdapterHistoryActive.ViewHolder> {
	/**
	 * Null is allowed and yields zero rows.
	 */
	private List<InfoActivities> list;
	private Context context;
	private LayoutInflater inflater;
	private RecyclerViewItemClickListener listener;

	public AdapterHistoryActive(List<InfoActivities> list, Context context) {
		this.list = list;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	public void setListener(RecyclerViewItemClickListener listener) {
		this.listener = listener;
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View itemView = inflater.inflate(R.layout.item_history_active_list, null);
		return new ViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
		final InfoActivities act = list.get(position);
		holder.act_name.setText(act.getActTitle());
		// Changes the image's existing layout params in place. The parent of act_img must be a
		// RelativeLayout for this cast to hold.
		RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) holder.act_img.getLayoutParams();
		layoutParam.width = CommonUtils.getWidthPixels((Activity) context) - ViewUtile.dp2px(30, context);
		layoutParam.height = CommonUtils.getWidthPixels((Activity) context) - ViewUtile.dp2px(30, context) * 9 / 16;
		BitmapManager.loadPic(context, act.getActLogo(), holder.act_img);
		// Gives TextUtil the full label, the count text on its own and the blue button colour.
		holder.act_num.setText(TextUtil.changeTextTColor(act.getReadNum() + " " + TextUtil.getContent(context, R.string.count_browse), act.getReadNum() + "", context.getResources().getColor(R.color.btn_blue_normal)));
		// Only a positive end time is printed as a date. It is joined to the end-time label by " |
		// ".
		if (act.getEndTime() > 0) {
			holder.act_time.setText(TextUtil.getGlobalText(R.string.end_time)
					+ " | " + UtileUse.toShortDateString(act.getEndTime()));
		} else {
			holder.act_time.setText(TextUtil.getGlobalText(R.string.end_time)
					+ " | " + context.getResources().getString(R.string.tv_text_no_end_time));
		}
		// Both the inner layout and the whole item view forward taps to the listener with the
		// bound position.
		holder.activity_rel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.OnItemClickListener(position);
				}
			}
		});
		// These are the last values written before layout, so they set the final size. For a
		// 1080px-wide screen where 30dp is 90px, width is 990 and height is 990 * 9 / 16 = 556
		// after integer division.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.act_img.getLayoutParams();
		layoutParams.width = CommonUtils.getWidthPixels((Activity) context) - ViewUtile.dp2px(30, context);
		layoutParams.height = ((CommonUtils.getWidthPixels((Activity) context) - ViewUtile.dp2px(30, context)) * 9) / 16;
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null) {
					listener.OnItemClickListener(position);
				}
			}
		});
		// Margins are reset on every bind because cards are recycled. Any card before the last
		// gets zero top and bottom margin, and the last gets 2.5dp at the bottom. A single-item
		// list takes the last-card branch, since 0 is not below 0.
		LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) holder.content.getLayoutParams();
		if ((position == 0 && list.size() > 1) || (position < list.size() - 1)) {
			linearParams.topMargin = ViewUtile.dp2px(0, context);
			linearParams.bottomMargin = ViewUtile.dp2px(0, context);
		} else if (position == list.size() - 1) {
			linearParams.topMargin = ViewUtile.dp2px(0, context);
			linearParams.bottomMargin = ViewUtile.dp2px(2.5f, context);
		}

	}

	@Override
	public int getItemCount() {
		if (list != null) {
			return list.size();
		}
		return 0;
	}

	/**
	 * Finds the card's views once. The content view must sit in a LinearLayout, because binding
	 * casts its params to LinearLayout.LayoutParams.
	 */
	class ViewHolder extends RecyclerView.ViewHolder {
		TextView act_num;
		ImageView act_img;
		TextView act_name;
		TextView act_time;
		LinearLayout icon_linear;
		TextView act_intro;
		RelativeLayout activity_rel;
		View content;

		public ViewHolder(View itemView) {
			super(itemView);
			act_num = (TextView) itemView.findViewById(R.id.act_num);
			act_img = (ImageView) itemView.findViewById(R.id.act_img);
			act_name = (TextView) itemView.findViewById(R.id.act_name);
			act_time = (TextView) itemView.findViewById(R.id.act_time);
			icon_linear = (LinearLayout) itemView.findViewById(R.id.icon_linear);
			act_intro = (TextView) itemView.findViewById(R.id.act_intro);
			activity_rel = (RelativeLayout) itemView.findViewById(R.id.activity_rel);
			content = itemView.findViewById(R.id.content);
		}
	}
}
