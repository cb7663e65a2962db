/*
 * Lists tagged products from a list of LabelTagModel supplied by the caller, inflating
 * adapter_search_commodity rows that ViewHolder holds. onBindViewHolder loads each product picture
 * through FileManager and BitmapManager, writes the product code and tag name, and passes row taps
 * by position to the listener given to setItemClickListener. getItemCount and onBindViewHolder
 * both read the list directly, so a change to the list shows on screen only after the caller sends
 * a RecyclerView notify call.
 */
package com.midebex.cjdg.forum;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.labbean.LabelTagModel;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;

import java.util.List;

public class AdapterCommodityList extends RecyclerView.Adapter<AdapterCommodityList.ViewHolder> {

	Context context;
	List<LabelTagModel> list;

	public AdapterCommodityList(List<LabelTagModel> list, Context context) {
		this.list = list;
		this.context = context;
	}

	/**
	 * Must be set before any row is tapped, because the click handler calls it without a null
	 * check.
	 */
	RecyclerViewItemClickListener listener;

	public void setItemClickListener(RecyclerViewItemClickListener listener) {
		this.listener = listener;
	}

	public class ViewHolder extends RecyclerView.ViewHolder {

		TextView product_name;
		TextView product_code;
		ImageView product_img;
		View line;

		public ViewHolder(View v) {
			super(v);

			product_name = (TextView) v.findViewById(R.id.product_name);
			product_code = (TextView) v.findViewById(R.id.product_code);

			product_img = (ImageView) v.findViewById(R.id.product_img);
			line = v.findViewById(R.id.line);

		}

	}

	@Override
	public AdapterCommodityList.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflated against the parent so the row gets its layout params, with attachToRoot false
		// because RecyclerView attaches the view itself.
		View view = LayoutInflater.from(context).inflate(R.layout.adapter_search_commodity, parent, false);
		ViewHolder viewHolder = new ViewHolder(view);
		return viewHolder;

	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {

		final LabelTagModel labelTagModel = list.get(position);
		// The stored picture value is turned into a public URL at the 300 by 320 image size before
		// it is loaded.
		String imageUrl = FileManager.getPublicURL(labelTagModel.getProdPic(), FileManager.Type.img_w300_h320);
		if (UtileUse.notEmpty(imageUrl) && !imageUrl.contains("auto-orient") && !imageUrl.contains("thumbnail")) {
			BitmapManager.loadPic(context, imageUrl, holder.product_img);
		} else {
			BitmapManager.loadPic(context, imageUrl, holder.product_img);
		}
		holder.product_code.setText("货号：" + labelTagModel.getProductCode());
		holder.product_name.setText(labelTagModel.getTagName());
		// The position is captured at bind time, so a row that moves without being rebound reports
		// its old index.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.OnItemClickListener(position);
			}
		});
		// Hides the divider under the last row only. With 3 items, position 2 hides it while
		// positions 0 and 1 show it. Both cases set the visibility because holders are recycled.
		if (position == list.size() - 1) {
			holder.line.setVisibility(View.GONE);
		} else if (position != list.size() - 1) {
			holder.line.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

}
