/*
 * Shows InfoStore entries by organisation name, with a check marker when isCheck is set and a tag
 * when isMyShop is set. Tapping a row reports its index to the RecyclerViewItemClickListener. The
 * adapter never changes the check flags itself, so the caller updates the list and notifies it.
 */
package com.midebex.cjdg.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.InfoStore;

import java.util.List;

public class AdapterSearch extends RecyclerView.Adapter<AdapterSearch.ViewHolder> {
	private Context mContext;
	private List<InfoStore> list;
	RecyclerViewItemClickListener listener;

	public AdapterSearch(Context mContext, List<InfoStore> list) {
		this.mContext = mContext;
		this.list = list;
	}

	/**
	 * Must be called before any row is tapped, since the click handler calls the listener
	 * directly.
	 */
	public void setOnitemClick(RecyclerViewItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_post, null);
		ViewHolder viewHolder = new ViewHolder(view);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, int i) {
		InfoStore info = list.get(i);
		viewHolder.post_name.setText(info.getOrgName());
		// Each flag sets visibility in both branches, so a recycled holder never keeps a marker
		// from an earlier row.
		if (info.isCheck()) {
			viewHolder.select_icon.setVisibility(View.VISIBLE);
		} else {
			viewHolder.select_icon.setVisibility(View.GONE);
		}
		if (info.isMyShop()) {
			viewHolder.self_shop.setVisibility(View.VISIBLE);
		} else {
			viewHolder.self_shop.setVisibility(View.GONE);
		}
		viewHolder.pos_linear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// i is the index captured when this row was bound.
				listener.OnItemClickListener(i);
			}
		});
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		TextView post_name, select_icon, self_shop;
		RelativeLayout pos_linear;

		public ViewHolder(View view) {
			super(view);

			post_name = view.findViewById(R.id.post_name);
			select_icon = view.findViewById(R.id.select_icon);
			pos_linear = view.findViewById(R.id.pos_linear);
			self_shop = view.findViewById(R.id.self_shop);
		}
	}
}
