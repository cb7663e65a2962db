/*
 * Binds InfoJouneyAchievement entries into rows of four text views. The ViewHolder caches the
 * rank, name, address and achievement views, and onBindViewHolder converts and formats values from
 * the list given at construction. Rows have no click handling, and the row count is the list size.
 */
package com.midebex.cjdg.jourey;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.InfoJouneyAchievement;
import com.midebex.cjdg.util.UtileUse;

import java.util.List;

/**
 * The teaching achievements of a tutor's students: rank, name, shop and achievement.
 */
public class AdapterTeachInfo extends RecyclerView.Adapter<AdapterTeachInfo.ViewHolder> {
	Context context;
	List<InfoJouneyAchievement> list;

	public AdapterTeachInfo(Context context, List<InfoJouneyAchievement> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.adapter_teach_info, null);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		InfoJouneyAchievement info = list.get(position);
		// The rank is turned into text first, because a number passed straight to setText would be
		// taken as a string resource id.
		holder.rank.setText(String.valueOf(info.getRank()));
		holder.name.setText(info.getUserName());
		// The shop name goes into the view called address.
		holder.address.setText(info.getShopName());
		// The double is cast to float before UtileUse.formatFloat, so digits beyond float
		// precision are dropped before formatting.
		holder.achie.setText(UtileUse.formatFloat((float) info.getAchie()));
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		TextView rank;
		TextView name;
		TextView address;
		TextView achie;

		public ViewHolder(View view) {
			super(view);
			rank = (TextView) view.findViewById(R.id.rank);
			name = (TextView) view.findViewById(R.id.name);
			address = (TextView) view.findViewById(R.id.address);
			achie = (TextView) view.findViewById(R.id.achie);
		}
	}
}
