/*
 * Binds a list of task records into RecyclerView rows, each showing an icon, a title, a gold
 * reward line, an optional intro and a countdown to the task's end time. The context and list
 * given at construction are read on every bind, and getItemCount follows the list size.
 * onCreateViewHolder inflates the row and gives it a touch background, ViewHolder caches the child
 * views, and onBindViewHolder fills them from the InfoTask at that position. A tap on a row passes
 * its adapter position to the listener set through setItemClick.
 */
package com.midebex.cjdg.task;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.InfoTask;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.util.List;

public class AdapterFinishTask extends RecyclerView.Adapter<AdapterFinishTask.ViewHolder> {

    Context context;
    List<InfoTask> list;
    RecyclerViewItemClickListener listener;

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View v) {
            super(v);
            task_name = (TextView) v.findViewById(R.id.task_name);
            task_intro = (TextView) v.findViewById(R.id.task_intro);
            task_icon = (ImageView) v.findViewById(R.id.task_icon);
            task_rel = (RelativeLayout) v.findViewById(R.id.task_rel);
            left_time = (TextView) v.findViewById(R.id.left_time);
            task_daoyu = v.findViewById(R.id.task_daoyu);
        }

        TextView task_name;
        TextView task_intro;
        ImageView task_icon;
        RelativeLayout task_rel;
        TextView left_time;
        TextView task_daoyu;
    }

    public AdapterFinishTask(Context context, List<InfoTask> list) {
        this.context = context;
        this.list = list;
    }

    public void setItemClick(RecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_all_task_list, null);
        TypedValue typedValue = new TypedValue();
        // Resolves the theme's selectableItemBackground attribute to a drawable resource so the
        // row shows the theme's standard touch feedback.
        context.getTheme().resolveAttribute(R.attr.selectableItemBackground, typedValue, true);
        v.setBackgroundResource(typedValue.resourceId);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        InfoTask infoTask = list.get(position);
        BitmapManager.loadCircleImage(context, infoTask.getPicUrl(), holder.task_icon);
        holder.task_name.setText(infoTask.getTaskTitle());
        // The reward line is a plus sign, the gold count and the gold unit string, so a gold value
        // of 20 shows "+20" followed by that string.
        holder.task_intro.setText("+" + infoTask.getGold() + TextUtil.getContent(context, R.string.gold));
        holder.task_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row forwards the position it was bound with, so setItemClick must be called
                // before any row can be tapped.
                listener.OnItemClickListener(position);
            }
        });
        if (UtileUse.notEmpty(infoTask.getTaskIntro())) {
            holder.task_daoyu.setVisibility(View.VISIBLE);
            holder.task_daoyu.setText(infoTask.getTaskIntro());
        } else {
            holder.task_daoyu.setVisibility(View.GONE);
        }
        // A countdown is shown only for a positive end time; zero or a negative value hides the
        // label.
        if (infoTask.getEndTimeLong() > 0) {
            long now_time = System.currentTimeMillis();
            // Clamping to the current time makes a passed deadline count as zero time left rather
            // than a negative value.
            long deadline_time = Math.max(infoTask.getEndTimeLong(), now_time);
            // Whole hours left, truncated: 50.5 hours left gives 50.
            long deadline_time_hour = (deadline_time - now_time) / (3600 * 1000);
            // Integer division has already dropped the fraction, so floor changes nothing; 50
            // hours gives 2 days, with 2 hours as the remainder on the next line.
            int left_day = (int) Math.floor(deadline_time_hour / (long) 24);
            int left_hour = (int) (deadline_time_hour % (long) 24);
            long left_time = (deadline_time - now_time) / (60 * 1000);
            holder.left_time.setVisibility(View.VISIBLE);
            // Two or more days left shows the day count alone, so 50 hours reads as 2 days.
            if (left_day >= 2) {
                holder.left_time.setText(TextUtil.getContent(context, R.string.remaining) + left_day
                        + TextUtil.getContent(context, R.string.daily));
                holder.left_time.setTextColor(Color.parseColor("#707070"));
            } else if (left_day >= 1) {
                holder.left_time.setText(TextUtil.getContent(context, R.string.left_alone) + left_day
                        + TextUtil.getContent(context, R.string.daily) + left_hour
                        + TextUtil.getContent(context, R.string.hour));
                holder.left_time.setTextColor(Color.parseColor("#707070"));
            } else {
                // Less than one hour left: show minutes instead of hours
                if (deadline_time_hour == 0) {
                    // Minutes come from the clamped difference, so 40 minutes left shows 40 and a
                    // passed deadline shows 0.
                    holder.left_time.setText(TextUtil.getContent(context, R.string.left_alone) + left_time
                            + TextUtil.getContent(context, R.string.minute1));
                } else {
                    // Between 1 and 23 whole hours only the hour count is shown, e.g. 5.
                    holder.left_time.setText(TextUtil.getContent(context, R.string.left_alone) + deadline_time_hour
                            + TextUtil.getContent(context, R.string.hour));
                }
                holder.left_time.setTextColor(Color.RED);
            }
        } else {
            holder.left_time.setVisibility(View.GONE);
        }
        holder.task_rel.setTag(position);
        holder.itemView.setClickable(true);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

}
