/*
 * Shows InfoTask entries as rows with a title, a gold reward, the remaining time and a rounded
 * icon. Each bind fills the row from the entry at that position and hands the time text and icon
 * loading to utility classes. It also reapplies a 5 dp corner radius to the inner layout. Taps
 * report the row position to an optional LikeClick.
 */
package com.midebex.cjdg.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.info.InfoTask;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.util.List;

/**
 * 本周任务列表
 */

public class AdapterThisWeekTask extends RecyclerView.Adapter<AdapterThisWeekTask.ViewHolder> {

    private List<InfoTask> list;
    private Context context;

    private LikeClick itemClick;

    /**
     * Can be set at any time. Until it is set, the null check in the click handler ignores taps.
     */
    public void setItemClick(LikeClick itemClick) {
        this.itemClick = itemClick;
    }

    public AdapterThisWeekTask(Context context, List<InfoTask> list){
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the row gets layout params from
        // the parent while RecyclerView does the attaching.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_week_task_data,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        InfoTask infoTask = list.get(position);

        holder.tv_task_title.setText(infoTask.getTaskTitle());

        // Built from a plus sign, the gold amount and the coin label; for example, gold 20 gives
        // "+20金币".
        holder.tv_reward_gold.setText("+"+infoTask.getGold()+"金币");

        // The remaining-time text is derived by TextUtil from the task's end time value and
        // written straight into the view.
        TextUtil.DateDataDeleteAboutTask(context,infoTask.getEndTimeLong(),holder.tv_remaining_time);

        //item点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null){
                    itemClick.onClickListener(position);
                }
            }
        });

        //任务图标
        BitmapManager.loadroundBitmapByShader(context,infoTask.getPicUrl(),holder.task_icon);

        //设置item 圆角
        TextUtil.dynamicSetCornerRadius(ViewUtile.dp2px(5.0F,context),holder.ll1);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_task_title,tv_task_content,tv_reward_gold,tv_remaining_time;
        private ImageView task_icon;
        private LinearLayout ll1;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_task_title = itemView.findViewById(R.id.tv_task_title);
            tv_task_content = itemView.findViewById(R.id.tv_task_content);
            tv_reward_gold = itemView.findViewById(R.id.tv_reward_gold);
            tv_remaining_time = itemView.findViewById(R.id.tv_remaining_time);
            task_icon = itemView.findViewById(R.id.task_icon);
            ll1 = itemView.findViewById(R.id.ll1);
        }
    }
}
