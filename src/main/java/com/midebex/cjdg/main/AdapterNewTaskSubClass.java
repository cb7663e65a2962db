/*
 * Binds a list of InfoTask objects to rows inflated from adapter_subclass_task, filling title,
 * optional intro, gold reward, formatted publish time, remaining time and a rounded picture. The
 * remaining-time text is filled by TextUtil on every bind, but the view is shown only when the
 * status set through setStatus is "1". Row taps go to an optional LikeClick listener with the row
 * position. setStatus and setItemClick only store values, so they should be called before rows
 * bind, or followed by a refresh.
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
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

public class AdapterNewTaskSubClass extends RecyclerView.Adapter<AdapterNewTaskSubClass.ViewHolder> {

    /**
     * The context inflates rows and is passed to the text and image helpers. The list is used
     * directly as the backing data, and its size is the item count.
     */
    private Context context;
    private List<InfoTask> list;
    private LikeClick itemClick;
    /**
     * Status shared by all rows; it decides whether tv_remaining_time is visible.
     */
    private String status;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setItemClick(LikeClick itemClick) {
        this.itemClick = itemClick;
    }

    public AdapterNewTaskSubClass(Context context, List<InfoTask> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_subclass_task, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        // Each bind rewrites every view's text and visibility, because recycled holders keep what
        // the previous row set.
        final InfoTask task = list.get(position);
        viewHolder.tv_task_title.setText(task.getTaskTitle());
        // An empty intro hides the content view with GONE, so the row collapses instead of leaving
        // a blank line.
        if (!TextUtil.isEmpty(task.getTaskIntro())) {
            viewHolder.tv_task_content.setVisibility(View.VISIBLE);
            viewHolder.tv_task_content.setText(task.getTaskIntro());
        } else {
            viewHolder.tv_task_content.setVisibility(View.GONE);
        }
        viewHolder.tv_reward_gold.setText("+" + task.getGold());
        // This calls getTime() on the publish time with no null check, so every task bound here
        // must carry a publish time.
        viewHolder.tv_task_create_time.setText(UtileUse.taskFormatTime(task.getPublishTime().getTime()));
        // TextUtil writes the end-time text into tv_remaining_time before the status check below
        // decides whether that view is seen.
        TextUtil.DateDataDeleteAboutTask(context, task.getEndTimeLong(), viewHolder.tv_remaining_time);
        // remaining time is only shown for status "1"
        if (!"1".equals(status)) {
            viewHolder.tv_remaining_time.setVisibility(View.GONE);
        }else {
            viewHolder.tv_remaining_time.setVisibility(View.VISIBLE);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClick!=null){
                    // Reports the position captured at bind time; with no listener set, taps do
                    // nothing.
                    itemClick.onClickListener(position);
                }
            }
        });
        // Loads the task picture as a rounded bitmap into the circle image view.
        BitmapManager.loadroundBitmapByShader(context, task.getPicUrl(), viewHolder.task_icon);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's child views once per inflated layout, so binding avoids repeated
     * findViewById lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_task_create_time;
        private CircleImageView task_icon;
        private TextView tv_task_title;
        private TextView tv_task_content;
        private TextView tv_reward_gold;
        private TextView tv_remaining_time;

        public ViewHolder(View itemView) {
            super(itemView);
            this.tv_task_title = (TextView) itemView.findViewById(R.id.tv_task_title);
            this.tv_task_content = (TextView) itemView.findViewById(R.id.tv_task_content);
            this.tv_reward_gold = (TextView) itemView.findViewById(R.id.tv_reward_gold);
            this.tv_remaining_time = (TextView) itemView.findViewById(R.id.tv_remaining_time);
            this.task_icon = (CircleImageView) itemView.findViewById(R.id.task_icon);
            this.tv_task_create_time = (TextView) itemView.findViewById(R.id.tv_task_create_time);
        }

    }

}
