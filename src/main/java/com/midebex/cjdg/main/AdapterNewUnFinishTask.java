/*
 * Binds unfinished InfoTask entries to rows inflated from adapter_new_unfinish_task: template
 * icon, publish time, title, optional intro, gold reward, a remaining-time label and a rounded
 * picture. The remaining time is computed from the task's end time and the current clock at bind
 * time, so the text only changes when a row is rebound. Row taps are forwarded with their position
 * to an optional LikeClick listener set through setItemClick.
 */
package com.midebex.cjdg.main;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.info.InfoTask;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.util.List;

public class AdapterNewUnFinishTask extends RecyclerView.Adapter<AdapterNewUnFinishTask.ViewHolder> {

    private Context context;
    private List<InfoTask> list;
    /**
     * Optional tap listener. It may stay null, and clicks are then ignored.
     */
    private LikeClick itemClick;

    public void setItemClick(LikeClick itemClick) {
        this.itemClick = itemClick;
    }

    public AdapterNewUnFinishTask(Context context, List<InfoTask> list) {
        this.context = context;
        this.list = list;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_new_unfinish_task, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        final InfoTask task = list.get(position);
        BitmapManager.loadImage(context, task.getTemplateIcon(), viewHolder.task_icon);
        // A missing publish time hides the time view with INVISIBLE rather than GONE, so the row
        // keeps its layout space.
        if (task.getPublishTime() != null) {
            viewHolder.tv_task_create_time.setVisibility(View.VISIBLE);
            viewHolder.tv_task_create_time.setText(UtileUse.taskFormatTime(task.getPublishTime().getTime()));
        } else {
            viewHolder.tv_task_create_time.setVisibility(View.INVISIBLE);
        }
        viewHolder.task_title.setText(task.getTaskTitle());
        // An empty intro hides the content line entirely.
        if (!TextUtil.isEmpty(task.getTaskIntro())) {
            viewHolder.task_content.setVisibility(View.VISIBLE);
            viewHolder.task_content.setText(task.getTaskIntro());
        } else {
            viewHolder.task_content.setVisibility(View.GONE);
        }
        viewHolder.tv_reward_gold.setText("+" + task.getGold());
        // The clock is read once per bind, so the label shows the time remaining when the row was
        // bound.
        long thisTime = System.currentTimeMillis();
        // An end time of zero or below means no deadline, and the label is hidden.
        if (task.getEndTimeLong() > 0) {
            // Time left in milliseconds, clamped at zero so overdue tasks read as zero minutes
            // rather than a negative value.
            long l = Math.max(0, task.getEndTimeLong() - thisTime);
            // Whole hours left; day splits these into days, and hour1 is the hour part left over.
            // Example: 30 hours gives day 1 and hour1 6.
            long hour = l / (60 * 60 * 1000);
            int day = (int) Math.floor(hour / 24);
            long hour1 = hour % 24;
            // Total minutes left. This is only shown when hour is 0, so it is always below 60
            // there.
            long min = l / (60 * 1000);
            viewHolder.tv_remaining_time.setVisibility(View.VISIBLE);
            // Two or more days shows days only, in gray. Example: 50 hours left gives day 2, shown
            // as remaining + 2 + daily.
            if (day >= 2) {
                viewHolder.tv_remaining_time.setText(TextUtil.getContent(context, R.string.remaining) + day + TextUtil.getContent(context, R.string.daily));
                viewHolder.tv_remaining_time.setTextColor(Color.parseColor("#707070"));
            } else if (day >= 1) {
                viewHolder.tv_remaining_time.setText(TextUtil.getContent(context, R.string.left_alone) + day + TextUtil.getContent(context, R.string.daily) + hour1 + TextUtil.getContent(context, R.string.hour));
                viewHolder.tv_remaining_time.setTextColor(Color.parseColor("#707070"));
            } else {
                // Under one hour shows minutes, otherwise whole hours. Example: 45 minutes shows
                // 45; 5.5 hours shows 5. Both cases use red.
                if (hour == 0) {
                    viewHolder.tv_remaining_time.setText(TextUtil.getContent(context, R.string.left_alone) + min + TextUtil.getContent(context, R.string.minute1));
                } else {
                    viewHolder.tv_remaining_time.setText(TextUtil.getContent(context, R.string.left_alone) + hour + TextUtil.getContent(context, R.string.hour));
                }
                viewHolder.tv_remaining_time.setTextColor(Color.RED);
            }
        } else {
            viewHolder.tv_remaining_time.setVisibility(View.GONE);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    // Passes the position captured when this row was bound.
                    itemClick.onClickListener(position);
                }

            }
        });

        // The second picture uses the rounded shader loader, while the template icon above uses
        // the plain loader.
        BitmapManager.loadroundBitmapByShader(context, task.getPicUrl(), viewHolder.task_two_icon);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's child views, looked up once when the row layout is inflated.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_task_create_time;
        private ImageView task_icon;
        private TextView task_title;
        private TextView task_content;
        private TextView tv_reward_gold;
        private TextView tv_remaining_time;
        private ImageView task_two_icon;

        public ViewHolder(View itemView) {
            super(itemView);
            this.tv_task_create_time = (TextView) itemView.findViewById(R.id.tv_task_create_time);
            this.task_icon = (ImageView) itemView.findViewById(R.id.task_icon);
            this.task_title = (TextView) itemView.findViewById(R.id.task_title);
            this.task_content = (TextView) itemView.findViewById(R.id.task_content);
            this.tv_reward_gold = (TextView) itemView.findViewById(R.id.tv_reward_gold);
            this.tv_remaining_time = (TextView) itemView.findViewById(R.id.tv_remaining_time);
            this.task_two_icon = (ImageView) itemView.findViewById(R.id.task_two_icon);
        }

    }

}
