/*
 * Binds a list of questions: each row shows the text, a relative creation time, a status label and
 * colour chosen from the status string, and up to nine images. onBindViewHolder picks the image
 * tile size and the FileManager URL type from how many image names the question has, then sizes
 * and loads each slot. Taps on the row body go to the listener set through setItemClick, which
 * receives the position captured at bind time.
 */
package com.midebex.cjdg.qa;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.InfoQustion;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;

import java.util.List;

public class AdapterMyAsk extends RecyclerView.Adapter<AdapterMyAsk.ViewHolder> {
	/**
	 * Row width in pixels; every image tile size below is derived from it.
	 */
	int Width;
	List<InfoQustion> list;
	Context context;
	RecyclerViewItemClickListener clickListener;
	/**
	 * Nine image view ids, matched by index to ViewHolder.imgview in the constructor.
	 */
	private int[] ImagaId = { R.id.img_0, R.id.img_1, R.id.img_2, R.id.img_3,
			R.id.img_4, R.id.img_5, R.id.img_6, R.id.img_7, R.id.img_8 };

	public AdapterMyAsk(List<InfoQustion> list, Context context, int width) {
		super();
		this.list = list;
		this.context = context;
		Width = width;
	}
	 public void setItemClick(RecyclerViewItemClickListener listener){
		  this.clickListener=listener;
	 }

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View convertView = LayoutInflater.from(context).inflate(
				R.layout.adapter_my_task, null);
		ViewHolder holder = new ViewHolder(convertView);
		return holder;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		final InfoQustion bean = list.get(position);
		holder.content_title.setText(bean.getContext_text());

		holder.create_time.setText(UtileUse.getFromNow(bean.getCreateTime()));
		// Status "2" selects the getSale string and its colour; any other value, including null,
		// selects the noSale pair, since the constant is on the left of equals.
		if ("2".equals(bean.getQStatus())) {
			holder.solve.setText(context.getResources().getString(R.string.getSale));
			holder.solve.setTextColor(Color.parseColor("#0cb13d"));
		} else {
			holder.solve.setText(context.getResources().getString(R.string.noSale));
			holder.solve.setTextColor(Color.parseColor("#ff5651"));
		}

		holder.all_content.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				clickListener.OnItemClickListener(position);
			}
		});
		// Null or empty image arrays hide the grid entirely.
		if (bean.getImg_list()!=null&&bean.getImg_list().length > 0) {// 加载图片资源

			// Only the first entry is checked: if it fails notEmpty after trimming, the whole grid
			// is hidden even when later entries are present.
			if (!UtileUse.notEmpty(bean.getImg_list()[0].trim())) {
				holder.gridview.setVisibility(View.GONE);
			} else {
				holder.gridview.setVisibility(View.VISIBLE);
				int h;
				FileManager.Type type = FileManager.Type.img_w300_h320;
				int w;
				// One image fills the width at two thirds of it in height; integer division runs
				// first, so Width 1000 gives 1000 / 3 = 333, times 2 = 666.
				if (bean.getImg_list().length == 1) {
					w = Width;
					h = w / 3 * 2;
					type = FileManager.Type.default_type;
				} else if (bean.getImg_list().length == 2) {
					// Two images split the width minus a dip2px(2) gap, but each keeps height
					// Width / 3 * 2, so each tile is taller than it is wide.
					w = (Width - UtileUse.dip2px(2)) / 2;
					h = Width / 3 * 2;
					type = FileManager.Type.img_w640;
				} else {
					// Three or more images use square tiles a third of the width minus a dip2px(4)
					// gap, and keep the img_w300_h320 URL type set above.
					w = (Width - UtileUse.dip2px(4)) / 3;
					h = w;
				}

				// The nine slots are fixed: names past the ninth are never shown, and unused slots
				// are set to GONE so a recycled holder does not keep images from an earlier row.
				for (int i = 0; i < 9; i++) {
					if (i < bean.getImg_list().length) {
						holder.imgview[i].setVisibility(View.VISIBLE);
						holder.imgview[i].getLayoutParams().width = w;
						holder.imgview[i].getLayoutParams().height = h;
						BitmapManager.loadPic(
								context,
								FileManager.getPublicURL(
										bean.getImg_list()[i],
										type),
								holder.imgview[i]);
					} else {
						holder.imgview[i].setVisibility(View.GONE);
					}
				}
			}

		} else {
			holder.gridview.setVisibility(View.GONE);
		}
	}

	@Override
	public int getItemCount() {
		// Unlike the null check in other adapters, this requires list to be non-null.
		return list.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		TextView content_title;
		TextView solve;
		TextView create_time;
		LinearLayout all_content;
		GridLayout gridview;
		/**
		 * One ImageView per ImagaId entry, filled in the constructor below.
		 */
		ImageView[] imgview = new ImageView[9];

		public ViewHolder(View convertView) {
			super(convertView);

			content_title = (TextView) convertView.findViewById(R.id.content_title);
			solve = (TextView) convertView.findViewById(R.id.solve);
			create_time = (TextView) convertView.findViewById(R.id.create_time);
			all_content = (LinearLayout) convertView.findViewById(R.id.all_content);
			gridview = (GridLayout) convertView.findViewById(R.id.gridview);
			for (int i = 0; i < 9; i++) {
				imgview[i] = (ImageView) convertView.findViewById(ImagaId[i]);
			}
		}
	}
}
