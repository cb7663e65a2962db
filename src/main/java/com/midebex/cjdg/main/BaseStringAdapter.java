/*
 * Shows each string as a padded full-width TextView built in code. A tap reports the row's
 * position at tap time to the listener, if one is set.
 */
package com.midebex.cjdg.main;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.callback.RecyclerViewItemClickListener;

import java.util.List;

/**
 * A list of plain texts (the filter choices of a popup); a tap reports its position.
 */
public class BaseStringAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private final Context context;
	private final List<String> list;
	private RecyclerViewItemClickListener itemClickListener;

	public BaseStringAdapter(Context context, List<String> list) {
		this.context = context;
		this.list = list;
	}

	public void setItemClickListener(RecyclerViewItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		TextView tv = new TextView(context);
		// 12 dp converted to pixels; at density 3.0 this gives 36 px on each side.
		int pad = (int) (context.getResources().getDisplayMetrics().density * 12);
		tv.setPadding(pad, pad, pad, pad);
		tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
		return new RecyclerView.ViewHolder(tv) {
		};
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		((TextView) holder.itemView).setText(list.get(position));
		holder.itemView.setOnClickListener(v -> {
			if (itemClickListener != null) {
				// The position is read at tap time; it can be NO_POSITION (-1) during removal.
				itemClickListener.OnItemClickListener(holder.getAdapterPosition());
			}
		});
	}

	@Override
	public int getItemCount() {
		// list must not be null; unlike the other adapters, there is no null check here.
		return list.size();
	}
}
