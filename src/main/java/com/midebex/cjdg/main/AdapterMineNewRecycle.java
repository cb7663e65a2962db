/*
 * Binds one module a row, with its name and an icon loaded from the module's img. A tap goes to
 * onDataSelectSkip with the bound module when that is set. Otherwise it goes to itemClick with the
 * row's current position, and with neither set the tap does nothing. setList only swaps the list;
 * callers notify the adapter themselves.
 */
package com.midebex.cjdg.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.ModuleInfo;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.util.List;

/**
 * The rows of the "my" page: one module a row (icon and name). A tap hands the module to the page
 * (OnDataSelectSkip, else the row's position to the item listener), which opens it.
 */
public class AdapterMineNewRecycle extends RecyclerView.Adapter<AdapterMineNewRecycle.ViewHolder> {

	/**
	 * Takes the tapped module directly, so the receiver needs no list lookup by position.
	 */
	public interface OnDataSelectSkip {
		void onSelect(ModuleInfo info);
	}

	private final Context context;
	private List<ModuleInfo> list;
	private RecyclerViewItemClickListener itemClick;
	private OnDataSelectSkip onDataSelectSkip;

	public AdapterMineNewRecycle(Context context, List<ModuleInfo> list) {
		this.context = context;
		this.list = list;
	}

	/**
	 * No notify here; the caller must refresh the adapter after swapping the list.
	 */
	public void setList(List<ModuleInfo> list) {
		this.list = list;
	}

	public void setItemClick(RecyclerViewItemClickListener itemClick) {
		this.itemClick = itemClick;
	}

	public void setOnDataSelectSkip(OnDataSelectSkip onDataSelectSkip) {
		this.onDataSelectSkip = onDataSelectSkip;
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_mine_new_recycle, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		ModuleInfo info = list.get(position);
		holder.tv_name.setText(info.getModuleName());
		BitmapManager.loadPic(context, info.getImg(), holder.iv_icon);
		holder.itemView.setOnClickListener(v -> {
			// onDataSelectSkip wins over itemClick when both are set.
			if (onDataSelectSkip != null) {
				// The module is the one captured at bind time.
				onDataSelectSkip.onSelect(info);
			} else if (itemClick != null) {
				// The position is read at tap time, so it follows moves since binding. It can be
				// RecyclerView.NO_POSITION (-1) while the row is being removed.
				itemClick.OnItemClickListener(holder.getAdapterPosition());
			}
		});
	}

	@Override
	public int getItemCount() {
		// A null list from the constructor or setList gives zero rows.
		return list == null ? 0 : list.size();
	}

	static class ViewHolder extends RecyclerView.ViewHolder {
		ImageView iv_icon;
		TextView tv_name;

		ViewHolder(View view) {
			super(view);
			iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
			tv_name = (TextView) view.findViewById(R.id.tv_name);
		}
	}
}
