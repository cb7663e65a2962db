package com.midebex.cjdg.jourey;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.InfoAssesslist;
import com.midebex.cjdg.util.UtileUse;

import java.util.List;

/**
 * The assessments of a journey: name and total score; a tap goes to the item listener.
 */
public class AdapterAssessment extends RecyclerView.Adapter<AdapterAssessment.ViewHolder> {
	Context context;
	List<InfoAssesslist> list;
	RecyclerViewItemClickListener listener;

	public AdapterAssessment(Context context, List<InfoAssesslist> list) {
		this.context = context;
		this.list = list;
	}

	public void setItemListener(RecyclerViewItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.adapter_assessment, null);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		InfoAssesslist info = list.get(position);
		holder.assess_name.setText(info.getAssessName());
		holder.score.setText(UtileUse.formatFloat((float) info.getTotalScore()));
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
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

	public class ViewHolder extends RecyclerView.ViewHolder {
		TextView assess_name;
		TextView score;

		public ViewHolder(View view) {
			super(view);
			assess_name = (TextView) view.findViewById(R.id.assess_name);
			score = (TextView) view.findViewById(R.id.score);
		}
	}
}
