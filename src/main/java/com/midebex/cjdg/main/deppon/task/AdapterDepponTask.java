/*
 * Binds each InfoDepponTask to a row with an icon, a title, a description and a status button. The
 * button's label, colours and action depend on the row's draw status and on the local completion
 * count for its type. The activity passes in the list by reference, and setTaskMap supplies the
 * progress map, which may be null. Clicks return to the activity in two ways: through the item
 * click listener, which opens the task's screen, or through a direct submitTask call when the
 * context is an ActivityDepponTask.
 */
package com.midebex.cjdg.main.deppon.task;

import android.annotation.SuppressLint;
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
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.util.List;
import java.util.Map;

public class AdapterDepponTask extends RecyclerView.Adapter<AdapterDepponTask.ViewHolder> {

    /**
     * Completion records keyed by task type; null until setTaskMap is called, so every lookup
     * checks for null first.
     */
    Map<String, DepponTaskBean> taskap;

    Context context;

    List<InfoDepponTask> list;

    RecyclerViewItemClickListener itemClickListener;

    public AdapterDepponTask(Context context,List<InfoDepponTask> list){
        this.context = context;
        this.list = list;
    }

    public void setItemClickListener(RecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row root's layout parameters are not resolved
        // against the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_deppon_task,null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        InfoDepponTask task = list.get(position);
        holder.task_title.setText(task.getName());
        holder.task_intro.setText(task.getDesc_title());
        BitmapManager.loadPic(context,task.getIcon_url(),holder.task_icon);
        // The position is captured at bind time and passed to the activity, which indexes its own
        // list with it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener!=null){
                    itemClickListener.OnItemClickListener(position);
                }
            }
        });

        // Already claimed: grey label and an empty click listener, which replaces any listener
        // left on a recycled holder so a tap does nothing.
        if("FINISHED".equals(task.getDraw_status())){
            holder.finish_tv.setText("已领取");
            holder.finish_tv.setBackgroundResource(R.drawable.deppon_shap_task_finish_bg);
            holder.finish_tv.setTextColor(Color.parseColor("#999999"));
            holder.finish_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else{
            holder.finish_tv.setTextColor(Color.parseColor("#FF7171"));
            holder.finish_tv.setBackgroundResource(R.drawable.deppon_shap_task_bg);
            // Enough completions recorded locally: the reward can be claimed
            if(taskap!=null&&taskap.get(task.getT_type()) != null && taskap.get(task.getT_type()).getFinishiTimes()>=task.getT_count()){
                // Example: 3 recorded completions and a t_count of 3 give 3 >= 3, so the claim
                // label shows and a tap submits this position.
                holder.finish_tv.setText("领取");
                holder.finish_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the task activity can submit; with any other context the button
                        // does nothing.
                        if(context instanceof ActivityDepponTask){
                            ((ActivityDepponTask)context).submitTask(position);
                        }
                    }
                });
            } else{
                holder.finish_tv.setText("去完成");
                // Partial progress replaces the label with a count, for example 1/3 when one of
                // three completions is recorded; with no record or zero completions the go-do
                // label stays.
                if(taskap!=null&&taskap.get(task.getT_type()) != null && taskap.get(task.getT_type()).getFinishiTimes()>0){
                    DepponTaskBean temp = taskap.get(task.getT_type());
                    holder.finish_tv.setText("完成"+ temp.getFinishiTimes()+"/"+task.getT_count());
                }

                // A tap here behaves like a tap on the row and opens the task's screen.
                holder.finish_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(itemClickListener!=null){
                            itemClickListener.OnItemClickListener(position);
                        }
                    }
                });
            }
        }
    }



    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Does not notify the adapter; callers refresh the rows themselves, as onResume does.
     */
    public void setTaskMap(Map<String, DepponTaskBean> tasap) {
        this.taskap = tasap;
    }

    /**
     * Looks up the four row views once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        ImageView task_icon;
        TextView task_title;
        TextView task_intro;
        TextView finish_tv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            task_icon = itemView.findViewById(R.id.task_icon);
            task_title = itemView.findViewById(R.id.task_title);
            task_intro = itemView.findViewById(R.id.task_intro);
            finish_tv = itemView.findViewById(R.id.finish_tv);
        }
    }
}
