/*
 * Binds DisplaySearchInfo results into RecyclerView rows. Each row shows a thumbnail, place name,
 * shop name, feedback date and a rating label, and a tap passes the row position to the listener.
 * The constructor and setList both sort the given list in place with Collections.sort, so rows
 * follow DisplaySearchInfo's natural order and the caller's list is reordered too. Thumbnail
 * height is derived from Width in onBindViewHolder.
 */
package com.midebex.cjdg.display;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.DisplaySearchInfo;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AdapterSearchDisplay extends RecyclerView.Adapter<AdapterSearchDisplay.Holder> {

	private Context context;
	/**
	 * Used only for the thumbnail height, from which a dip2px value is subtracted.
	 */
	private int Width;
	private List<DisplaySearchInfo> list;
	private RecyclerViewItemClickListener listener;

	public void setList(List<DisplaySearchInfo> list) {
		this.list = list;
		// Sorts the caller's list in place. It does not notify the adapter.
		Collections.sort(this.list);
	}

	AdapterSearchDisplay(List<DisplaySearchInfo> list, Context context, int Width) {
		this.list = list;
		Collections.sort(this.list);
		this.context = context;
		this.Width = Width;
	}


	public void setItemClickListener(RecyclerViewItemClickListener listener) {
		this.listener = listener;
	}

	@NotNull
	@Override
	public Holder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
		// Inflated without a parent.
		View view = LayoutInflater.from(context).inflate(R.layout.adapter_unread, null);
		return new Holder(view);
	}

	@Override
	public void onBindViewHolder(Holder holder, final int position) {
		DisplaySearchInfo info = list.get(position);
		ViewGroup.LayoutParams img_lp = holder.img.getLayoutParams();
		// Height is half of Width minus dip2px(10). For example, Width 720 with dip2px(10)
		// returning 30 gives 330. The params object is changed in place.
		img_lp.height = Width / 2 - UtileUse.dip2px(10);
		if (info.getList_img() != null && info.getList_img().size() > 0) {
			// An empty path on the first picture marks a video entry, which shows its first frame
			// and the video badge. With no pictures, the image is cleared and the badge hidden.
			if (TextUtils.isEmpty(info.getList_img().get(0).getPicPath())) {
				// The thumbnail is the first frame of the entry's video.
				BitmapManager.loadPic(context, ViewUtile.getVideo1FrameImg(info.getVideoUrl()), holder.img);
				holder.video_flag.setVisibility(View.VISIBLE);
			} else {
				// Loads the first picture at the img_w640 size from its public URL.
				BitmapManager.loadPic(context, FileManager.getPublicURL(info.getList_img().get(0).getPicPath(), FileManager.Type.img_w640), holder.img);
				holder.video_flag.setVisibility(View.GONE);
			}

		} else {
			// Clears the image so a reused row doesn't keep an earlier picture.
			holder.img.setImageDrawable(null);
			holder.video_flag.setVisibility(View.GONE);
		}
		holder.param_name.setText(info.getParamName());
		holder.shop_name.setText(info.getOrgName());
		holder.feedback_date.setText(UtileUse.toDateString(info.getFeedbackDate()));

		// The listener field is read at click time, so a listener set after binding still receives
		// taps.
		holder.linear.setOnClickListener(v -> {
			if (listener != null) {
				listener.OnItemClickListener(position);
			}
		});
		// Flag 2 hides the label, and every other flag shows it. Flags 3 and 4 share the same
		// text, and values above 5 or below 0 keep whatever text the row had.
		if (info.getUsFlag() != 2) {
			holder.qualified.setVisibility(View.VISIBLE);
			if (info.getUsFlag() == 0) {
				holder.qualified.setText(TextUtil.getContent(context, R.string.return1));
			} else if (info.getUsFlag() == 2) {
				holder.qualified.setText(TextUtil.getContent(context, R.string.no_guide));
			} else if (info.getUsFlag() == 5) {
				holder.qualified.setText(TextUtil.getContent(context, R.string.negative_comment));
			} else if (info.getUsFlag() == 1) {
				holder.qualified.setText(TextUtil.getContent(context, R.string.qualifed));
			} else if (info.getUsFlag() == 3) {
				holder.qualified.setText(TextUtil.getContent(context, R.string.good_excellent));
			} else if (info.getUsFlag() == 4) {
				holder.qualified.setText(TextUtil.getContent(context, R.string.good_excellent));
			}
		} else {
			holder.qualified.setVisibility(View.GONE);
		}
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	/**
	 * Looks up the row's views once, when the holder is created.
	 */
	static class Holder extends RecyclerView.ViewHolder {

		ImageView img;
		TextView param_name;
		TextView shop_name;
		TextView feedback_date;
		LinearLayout linear;
		TextView qualified;
		TextView video_flag;

		Holder(View itemView) {
			super(itemView);
			img = itemView.findViewById(R.id.img);
			param_name = itemView.findViewById(R.id.param_name);
			shop_name = itemView.findViewById(R.id.shop_name);
			feedback_date = itemView.findViewById(R.id.feedback_date);
			linear = itemView.findViewById(R.id.linear);
			qualified = itemView.findViewById(R.id.qualified);
			video_flag = itemView.findViewById(R.id.video_flag);
		}
	}
}
