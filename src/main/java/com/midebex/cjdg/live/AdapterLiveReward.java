/*
 * Shows a reward ranking in list order: each row has the giver's head picture, total coins and
 * name. The first three positions get a ranking drawable, and every later row shows its 1-based
 * rank as a number.
 */
package com.midebex.cjdg.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.LiveRewardBeanResponse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

public class AdapterLiveReward extends RecyclerView.Adapter<AdapterLiveReward.ViewHolder> {

    private List<LiveRewardBeanResponse.DataObjectBean.ListBean> mList;
    private Context mContext;
    private LayoutInflater inflater;

    public AdapterLiveReward(List<LiveRewardBeanResponse.DataObjectBean.ListBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_live_reward_list,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LiveRewardBeanResponse.DataObjectBean.ListBean mListBean=mList.get(position);
        ViewUtile.setHeadIcon(mContext,holder.head_icon,mListBean.getHeadPic());
        // The total is joined with the coin word, so a total of 120 shows as 120金币.
        holder.gold.setText(mListBean.getTotalNum()+"金币");
        holder.name.setText(mListBean.getCreateUserName());
        // Each branch sets the visibility of both views because holders are reused: a row that
        // showed a medal at position 0 must hide it when rebound at position 5, where it shows the
        // text 6.
        if (position==0){
            holder.levelimg.setBackgroundResource(R.drawable.platform_ranking_one);
            holder.levelimg.setVisibility(View.VISIBLE);
            holder.level.setVisibility(View.GONE);
        }else if (position==1){
            holder.levelimg.setVisibility(View.VISIBLE);
            holder.levelimg.setBackgroundResource(R.drawable.platform_ranking_two);
            holder.level.setVisibility(View.GONE);
        }else if (position==2){
            holder.levelimg.setVisibility(View.VISIBLE);
            holder.level.setVisibility(View.GONE);
            holder.levelimg.setBackgroundResource(R.drawable.platform_ranking_three);
        }else {
            holder.levelimg.setVisibility(View.GONE);
            holder.level.setVisibility(View.VISIBLE);
            holder.level.setText((position+1)+"");
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        if (mList!=null){
            return mList.size();
        }
        return 0;
    }
    class ViewHolder extends RecyclerView.ViewHolder{
        /**
         * levelimg is a TextView whose background carries the ranking picture; level holds the
         * rank number for rows past the third.
         */
        TextView level,gold,name,levelimg;
        CircleImageView head_icon;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            level=itemView.findViewById(R.id.level);
            head_icon=itemView.findViewById(R.id.head_icon);
            gold=itemView.findViewById(R.id.gold);
            name=itemView.findViewById(R.id.name);
            levelimg=itemView.findViewById(R.id.levelimg);

        }
    }
}
