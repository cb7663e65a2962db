/*
 * Fills comment rows from a list of InfoExerciseComments. The ViewHolder keeps the three text
 * views, and onBindViewHolder copies the user name, creation time and comment text into them. Rows
 * have no click handling, and the row count is the list size.
 */
package com.midebex.cjdg.jourey;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.InfoExerciseComments;

import java.util.List;

/**
 * The comments on one exercise answer: who wrote it, when, and the text.
 */
public class AdapterPraphrasedItem extends RecyclerView.Adapter<AdapterPraphrasedItem.ViewHolder> {
	Context context;
	List<InfoExerciseComments> list;

	public AdapterPraphrasedItem(Context context, List<InfoExerciseComments> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.adapter_praphrased_item, null);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		InfoExerciseComments info = list.get(position);
		holder.name.setText(info.getUserName());
		// The time is shown as the string the comment object returns, with no date formatting,
		// unlike the exercise list rows.
		holder.time.setText(info.getCreateTime());
		holder.content.setText(info.getComment());
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		TextView name;
		TextView time;
		TextView content;

		public ViewHolder(View view) {
			super(view);
			name = (TextView) view.findViewById(R.id.name);
			time = (TextView) view.findViewById(R.id.time);
			content = (TextView) view.findViewById(R.id.content);
		}
	}
}
