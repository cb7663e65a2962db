/*
 * Renders a path's leaderboard. Each InfoRanks row shows an avatar, name, shop, score and rank
 * marker, and tapping a row opens that user's journey info for the pathId given to the
 * constructor. The first three positions show a medal drawable instead of a number.
 */
package com.midebex.cjdg.jourey;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.InfoRanks;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AdapterRanks extends RecyclerView.Adapter<AdapterRanks.ViewHolder> {

	private Context context;
	private List<InfoRanks> list;
	private String pathId;


	AdapterRanks(Context context, List<InfoRanks> list,String pathId){
		this.context=context;
		this.list=list;
		this.pathId = pathId;
	}


	@NotNull
	@Override
	public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {

		View view = LayoutInflater.from(context).inflate(R.layout.adapter_ranks,null);
		ViewHolder viewHolder = new ViewHolder(view);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {

		final InfoRanks ranks = list.get(position);

		// Uses the adapter-wide pathId, so every row opens info within the same path.
		holder.itemView.setOnClickListener(view -> TurnUtile.turnJouneyUserInfo(context,list.get(position).getUserId(), pathId));

		ViewUtile.setHeadIcon(context, holder.head_icon, ranks.getIcon());

		holder.user_name.setText(ranks.getName());
		// The rank text from the data is shown only until the position branch below runs. That
		// branch hides it for the top three and replaces it with position + 1 and a dot for the
		// rest.
		holder.rank_num.setText(ranks.getOrder());
		holder.shop_name.setText(ranks.getShop());
		// String.valueOf makes sure setText receives text, whatever type the score has.
		holder.score.setText(String.valueOf(ranks.getScore()));

		// Every branch sets the visibility of both rank_icon and rank_num, so a recycled row never
		// keeps the previous row's medal or number. For example, position 3 hides the icon and
		// shows "4.".
		if (position == 0) {
			holder.rank_icon.setVisibility(View.VISIBLE);
			holder.rank_icon.setBackgroundResource(R.drawable.rank_first);
			holder.rank_num.setVisibility(View.GONE);
		}else if (position == 1) {
			holder.rank_icon.setVisibility(View.VISIBLE);
			holder.rank_icon.setBackgroundResource(R.drawable.rank_second);
			holder.rank_num.setVisibility(View.GONE);
		}else if (position == 2) {
			holder.rank_icon.setVisibility(View.VISIBLE);
			holder.rank_num.setVisibility(View.GONE);
			holder.rank_icon.setBackgroundResource(R.drawable.rank_third);
		}else {
			holder.rank_icon.setVisibility(View.GONE);
			holder.rank_num.setVisibility(View.VISIBLE);
			holder.rank_num.setText(String.valueOf(position+1)+".");
		}
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	 static class ViewHolder extends RecyclerView.ViewHolder{

		RelativeLayout rank_rel;
		TextView rank_num,score,user_name,shop_name,rank_icon;
		CircleImageView head_icon;

		public ViewHolder(View itemView) {
			super(itemView);

			rank_rel = (RelativeLayout) itemView.findViewById(R.id.rank_rel);
			rank_num = (TextView) itemView.findViewById(R.id.rank_num);
			score = (TextView) itemView.findViewById(R.id.score);
			head_icon = (CircleImageView) itemView.findViewById(R.id.head_icon);
			user_name  = (TextView) itemView.findViewById(R.id.user_name);
			shop_name  = (TextView) itemView.findViewById(R.id.shop_name);
			rank_icon = (TextView) itemView.findViewById(R.id.rank_icon);

		}
	}

}
