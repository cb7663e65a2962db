/*
 * Binds a list of InfoTask entries to rows that show the task title, an optional intro line and an
 * icon loaded through BitmapManager. The intro view is hidden when the intro text is empty. A tap
 * on a row is passed to the LikeClick callback with the row's position.
 */
package com.midebex.cjdg.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.info.InfoTask;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

public class AdapterNewAllTaskSubClass extends RecyclerView.Adapter<AdapterNewAllTaskSubClass.ViewHolder> {
    private Context context;
    private List<InfoTask> list;
    private LikeClick itemClick;

    public void setItemClick(LikeClick itemClick) {
        this.itemClick = itemClick;
    }

    public AdapterNewAllTaskSubClass(Context context, List<InfoTask> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_all_task_subclass, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // position is the one at bind time and is captured by the click listener below, so it
        // stays correct only while the list is unchanged or the row is rebound after a change.
        final InfoTask infoTask = list.get(position);
        holder.tv_task_title.setText(infoTask.getTaskTitle());
        // An empty intro hides the view with GONE, so the row collapses instead of keeping a blank
        // line.
        if (!TextUtil.isEmpty(infoTask.getTaskIntro())) {
            holder.tv_task_content.setVisibility(View.VISIBLE);
            holder.tv_task_content.setText(infoTask.getTaskIntro());
        } else {
            holder.tv_task_content.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClick != null) {
                    // Taps are dropped until setItemClick has supplied a callback.
                    itemClick.onClickListener(position);
                }
            }
        });
        BitmapManager.loadImage(context, infoTask.getPicUrl(), holder.task_icon);
    }

    @Override
    public int getItemCount() {
        // list must not be null; unlike the preview adapter, this count has no null check.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_task_title, tv_task_content;
        private CircleImageView task_icon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_task_content = itemView.findViewById(R.id.tv_task_content);
            tv_task_title = itemView.findViewById(R.id.tv_task_title);
            task_icon = itemView.findViewById(R.id.task_icon);
        }
    }
}
