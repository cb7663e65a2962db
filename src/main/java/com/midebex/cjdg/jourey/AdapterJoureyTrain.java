/*
 * Binds InfoExerciseList entries into rows. The ViewHolder finds the name and time views once, and
 * onBindViewHolder writes the course name and the formatted creation time. Each row's click
 * reports its position to the listener given through setOnItemClick. The listener is read at tap
 * time, so setting it after rows are bound still takes effect.
 */
package com.midebex.cjdg.jourey;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.InfoExerciseList;
import com.midebex.cjdg.util.UtileUse;

import java.util.List;

/**
 * The practice exercises of a journey: course name and the day the exercise was set; a tap goes to the item listener.
 */
public class AdapterJoureyTrain extends RecyclerView.Adapter<AdapterJoureyTrain.ViewHolder> {
	Context context;
	List<InfoExerciseList> list;
	RecyclerViewItemClickListener listener;

	public AdapterJoureyTrain(Context context, List<InfoExerciseList> list) {
		this.context = context;
		this.list = list;
	}

	public void setOnItemClick(RecyclerViewItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.adapter_jourey_train, null);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		InfoExerciseList info = list.get(position);
		holder.course_name.setText(info.getCourseName());
		// The creation time always goes through UtileUse.toDateString; unlike the elective rows,
		// there is no check for a zero or unset time.
		holder.time.setText(UtileUse.toDateString(info.getCreateTime()));
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A null listener means the tap is ignored.
				if (listener != null) {
					// Reports the position the row had when it was bound.
					listener.OnItemClickListener(position);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		TextView course_name;
		TextView time;

		public ViewHolder(View view) {
			super(view);
			course_name = (TextView) view.findViewById(R.id.course_name);
			time = (TextView) view.findViewById(R.id.time);
		}
	}
}
