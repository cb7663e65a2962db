/*
 * Binds InfoTask entries to rows of the finished-task list on the main page. Each row shows a
 * template icon, the publish time, the title, an optional intro, the gold reward, the time left
 * until the task ends and a rounded picture. The time-left label picks days, days plus hours,
 * hours or minutes from the gap between endTimeLong and the current clock, and turns red under one
 * day. Row taps go to an optional LikeClick callback with the bound position.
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

/**
 * 主页面已完成任务
 */

public class AdapterNewFinishTask extends RecyclerView.Adapter<AdapterNewFinishTask.ViewHolder> {

    private Context context;
    private List<InfoTask> infoTasks;
    /**
     * Optional. It is read when a row is tapped, so it may be set after binding, and taps do
     * nothing while it is null.
     */
    private LikeClick itemClick;

    public void setItemClick(LikeClick itemClick) {
        this.itemClick = itemClick;
    }

    public AdapterNewFinishTask(Context context, List<InfoTask> infoTasks) {
        this.context = context;
        this.infoTasks = infoTasks;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_new_finish_task, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        InfoTask info = infoTasks.get(position);
        BitmapManager.loadImage(context, info.getTemplateIcon(), holder.task_icon);

        //发布时间
        if (info.getPublishTime() != null) {
            holder.tv_task_create_time.setVisibility(View.VISIBLE);
            holder.tv_task_create_time.setText(UtileUse.taskFormatTime(info.getPublishTime().getTime()));
        } else {
            // Without a publish time the label becomes INVISIBLE, so it keeps its space in the row
            // instead of collapsing.
            holder.tv_task_create_time.setVisibility(View.INVISIBLE);
        }

        //任务名称
        holder.task_title.setText(info.getTaskTitle());
        //任务内容
        if (!TextUtil.isEmpty(info.getTaskIntro())) {
            holder.task_content.setVisibility(View.VISIBLE);
            holder.task_content.setText(info.getTaskIntro());
        } else {
            // An empty or missing intro is collapsed with GONE, so the row shrinks.
            holder.task_content.setVisibility(View.GONE);
        }
        // The reward gets a plus sign in front, so a gold value of 50 shows as "+50".
        holder.tv_reward_gold.setText("+" + info.getGold());

        //剩余多少天\小时
        if (info.getEndTimeLong() > System.currentTimeMillis()) {
            // This block runs only while endTimeLong lies in the future. Otherwise
            // tv_remaining_time is hidden.
            long currentTime = System.currentTimeMillis();
            long time = info.getEndTimeLong() - currentTime;//任务结束时间 - 当前时间

            long hour = time / (1000 * 60 * 60);//转换成剩余小时
            //剩余几天几小时
            int days = (int) Math.floor(hour / 24);//确定剩余天数
            int hours = (int) (hour % 24);// 确定剩余小时

            //剩余分钟
            long min = time / (1000 * 60);

            holder.tv_remaining_time.setVisibility(View.VISIBLE);
            // With 26 hours 30 minutes left, hour is 26, days is 1 and hours is 2, so the middle
            // branch shows left_alone, 1, daily, 2 and hour. With 50 hours left, days is 2 and
            // only the day count shows. With 45 minutes left, hour is 0 and the minute text shows
            // 45. The two day branches use grey #707070, and anything under a day is red.
            if (days >= 2) {
                holder.tv_remaining_time.setText(TextUtil.getContent(context, R.string.remaining) + days + TextUtil.getContent(context, R.string.daily));
                holder.tv_remaining_time.setTextColor(Color.parseColor("#707070"));
            } else if (days >= 1) {
                holder.tv_remaining_time.setText(TextUtil.getContent(context, R.string.left_alone) + days + TextUtil.getContent(context, R.string.daily) + hours + TextUtil.getContent(context, R.string.hour));
                holder.tv_remaining_time.setTextColor(Color.parseColor("#707070"));
            } else {
                if (hour == 0) {
                    holder.tv_remaining_time.setText(TextUtil.getContent(context, R.string.left_alone) + (min) + TextUtil.getContent(context, R.string.minute1));
                } else {
                    holder.tv_remaining_time.setText(TextUtil.getContent(context, R.string.left_alone) + hour + TextUtil.getContent(context, R.string.hour));
                }
                holder.tv_remaining_time.setTextColor(Color.RED);
            }
        } else {
            holder.tv_remaining_time.setVisibility(View.GONE);
        }

        // The anonymous listener reports the final position passed to this bind, and reads
        // itemClick only when the row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    itemClick.onClickListener(position);
                }
            }
        });
        // The second picture loads through the three-argument loadroundBitmapByShader, without the
        // explicit radius that AdapterNewArticle passes.
        BitmapManager.loadroundBitmapByShader(context,info.getPicUrl(),holder.task_two_icon);
    }

    @Override
    public int getItemCount() {
        // Uses the list given to the constructor directly, so its size is the row count.
        return infoTasks.size();
    }

    /**
     * Each row view is looked up once when the holder is created and reused on every bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView task_icon;
        private TextView tv_task_create_time, task_title, task_content, tv_reward_gold,
                tv_remaining_time;
        private ImageView task_two_icon;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_task_create_time = itemView.findViewById(R.id.tv_task_create_time);
            task_icon = itemView.findViewById(R.id.task_icon);
            task_title = itemView.findViewById(R.id.task_title);
            task_content = itemView.findViewById(R.id.task_content);
            tv_reward_gold = itemView.findViewById(R.id.tv_reward_gold);
            tv_remaining_time = itemView.findViewById(R.id.tv_remaining_time);
            task_two_icon = itemView.findViewById(R.id.task_two_icon);
        }
    }
}
