/*
 * Lists the checkpoints of a path, one row per InfoLevel, showing its name, its order and a state
 * drawn from checkpointFlag. A row starts a level group heading when isShowLevelName is true. The
 * first row can carry a path-description link that opens ActivityWebShowResource with the item's
 * url. Row taps go to the listener from setItemClick, which every row calls directly.
 */
package com.midebex.cjdg.jourey;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.InfoLevel;

import java.util.List;

class AdapterGroupJourey extends
        RecyclerView.Adapter<AdapterGroupJourey.ViewHolder> {
    Context context;
    List<InfoLevel> list;
    /**
     * Must be set through setItemClick before any row can be tapped, because the row click calls
     * it directly.
     */
    RecyclerViewItemClickListener clickListener;

    public AdapterGroupJourey(Context context, List<InfoLevel> list) {
        this.context = context;
        this.list = list;

    }

    public void setItemClick(RecyclerViewItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.adapter_group_jourey, null);
        return new ViewHolder(view);
    }


    @Override
    // 必須實作的方法，綁定已生成的view
    public void onBindViewHolder(final ViewHolder holder,
                                 final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bound position, which indexes the same level list.
                clickListener.OnItemClickListener(position);
            }
        });
        final InfoLevel info = list.get(position);
        holder.leval_name.setText(info.getCheckpointName());
        holder.level_num.setText(info.getOrder());
        // Flag "0" means locked and is the only state with the gray number badge; "1" means
        // unlocked; "2" means started and is the only state that shows the progress bar; "3" means
        // passed. Any other flag changes none of these views, so they keep whatever the layout or
        // an earlier bind left.
        if ("0".equals(info.getCheckpointFlag())) {
            holder.state_icon.setBackgroundResource(R.drawable.lock_breakthrough);
            holder.level_num.setBackgroundResource(R.drawable.train_level_bg_gray);
            holder.progress_bar.setVisibility(View.INVISIBLE);
        } else if ("1".equals(info.getCheckpointFlag())) {
            holder.state_icon.setBackgroundResource(R.drawable.unlock_breakthrough);
            holder.progress_bar.setVisibility(View.INVISIBLE);
            holder.level_num.setBackgroundResource(R.drawable.train_level_bg);
        } else if ("2".equals(info.getCheckpointFlag())) {
            holder.state_icon.setBackgroundResource(R.drawable.unlock_starting);
            holder.level_num.setBackgroundResource(R.drawable.train_level_bg);
            holder.progress_bar.setVisibility(View.VISIBLE);
        } else if ("3".equals(info.getCheckpointFlag())) {
            holder.state_icon.setBackgroundResource(R.drawable.success_breakthrough);
            holder.progress_bar.setVisibility(View.INVISIBLE);
            holder.level_num.setBackgroundResource(R.drawable.train_level_bg);
        }
        // Rows flagged to open a level group show the level name above the checkpoint; other rows
        // hide the heading.
        if (info.isShowLevelName()) {
            holder.level_linear.setVisibility(View.VISIBLE);
            holder.level_tv.setText(info.getLevelName());
        } else {
            holder.level_linear.setVisibility(View.GONE);
        }
        // The description link appears only on the first row, and only when that row's targetFlag
        // is "1".
        if (position == 0 && "1".equals(info.getTargetFlag())) {
            holder.path_descript.setVisibility(View.VISIBLE);
        } else {
            holder.path_descript.setVisibility(View.GONE);
        }
        // The listener is set on every row, but only a visible link can be tapped. It passes the
        // item's url and showMeKnow=true to the web page activity.
        holder.path_descript.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityWebShowResource.class);
                intent.putExtra("url", info.getUrl());
                intent.putExtra("showMeKnow", true);
                context.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout level_linear,path_descript;
        TextView level_tv,level_num,leval_name,state_icon;
        ProgressBar progress_bar;
        RelativeLayout train_rel;

        public ViewHolder(View view) {
            super(view);
            level_linear = (LinearLayout) view.findViewById(R.id.level_linear);
            train_rel = (RelativeLayout) view.findViewById(R.id.train_rel);
            level_tv = (TextView) view.findViewById(R.id.level_tv);
            level_num = (TextView) view.findViewById(R.id.level_num);
            leval_name = (TextView) view.findViewById(R.id.leval_name);
            state_icon = (TextView) view.findViewById(R.id.state_icon);
            path_descript = (LinearLayout) view.findViewById(R.id.path_descript);
            progress_bar = (ProgressBar) view.findViewById(R.id.progress_bar);
        }
    }
}
