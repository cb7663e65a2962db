/*
 * Shows tag search results as a RecyclerView of plain TextViews built in code, one row per
 * LabelTagModel showing its tag name. A tap passes only the row's position to the
 * RecyclerViewItemClickListener given through setItemClickListener. The caller looks the tag up in
 * its own list, which the adapter keeps by reference, so after changing that list the caller must
 * notify the adapter.
 */
package com.midebex.cjdg.forum;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.labbean.LabelTagModel;

import java.util.List;

/** The tags found for a picture tag search: one row a tag name; a tap hands its position to the listener. */
public class AdapterSeachLable extends RecyclerView.Adapter<AdapterSeachLable.ViewHolder> {

	private final Context context;
	private final List<LabelTagModel> list;
	/**
	 * Optional and set after construction; taps before it is set, or while it is null, do nothing.
	 */
	private RecyclerViewItemClickListener listener;

	public AdapterSeachLable(List<LabelTagModel> list, Context context) {
		this.list = list;
		this.context = context;
	}

	public void setItemClickListener(RecyclerViewItemClickListener listener) {
		this.listener = listener;
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		final TextView name;

		public ViewHolder(TextView v) {
			super(v);
			name = v;
		}
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		TextView tv = new TextView(context);
		// Padding is in raw pixels, not dp, so it looks smaller on dense screens.
		tv.setPadding(30, 24, 30, 24);
		tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return new ViewHolder(tv);
	}

	/**
	 * The position is fixed when the row is bound, so after the list changes the adapter must be
	 * notified for taps to report current positions.
	 */
	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		holder.name.setText(list.get(position).getTagName());
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null) {
					listener.OnItemClickListener(position);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return list.size();
	}
}
