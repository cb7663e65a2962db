/*
 * RecyclerView adapter that shows each associated product as a row with its code, its name and a
 * 640-wide image loaded from its public URL. Rows are inflated with the owning FragmentFourm's
 * activity. A tap passes the row position to the listener registered through onItemClick.
 */
package com.midebex.cjdg.zxing;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.InfoCommodity;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;

import java.util.List;

public class AdapterAssoGoods extends RecyclerView.Adapter<AdapterAssoGoods.ViewHolder> {

	FragmentFourm fra;
	List<InfoCommodity> list;
	RecyclerViewItemClickListener clickListener;

	public AdapterAssoGoods(FragmentFourm fourm, List<InfoCommodity> list) {
		this.fra = fourm;
		this.list = list;
	}

	/**
	 * Must be called before any row is tapped, because the row click handler calls clickListener
	 * directly.
	 */
	public void onItemClick(RecyclerViewItemClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public AdapterAssoGoods.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(fra.getActivity()).inflate(R.layout.fragment_assogoods, null);
		ViewHolder holder = new ViewHolder(v);
		return holder;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		InfoCommodity info = list.get(position);
		holder.goods_code.setText(info.getProdCode());
		holder.goods_name.setText(info.getProdName());
		// The image URL comes from FileManager with the img_w640 size type.
		BitmapManager.loadPic(fra.getActivity(), FileManager.getPublicURL(info.getPic(), FileManager.Type.img_w640), holder.goods_image);
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reports the position captured when this row was last bound.
				clickListener.OnItemClickListener(position);
			}
		});
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		ImageView goods_image;
		TextView goods_code;
		TextView goods_name;

		public ViewHolder(View v) {
			super(v);
			goods_image = (ImageView) v.findViewById(R.id.goods_image);
			goods_code = (TextView) v.findViewById(R.id.goods_code);
			goods_name = (TextView) v.findViewById(R.id.goods_name);
		}

	}

	@Override
	public int getItemCount() {
		return list.size();
	}
}
