/*
 * Lists the tasks under a chosen type as rows with a title, an optional intro, a gold reward, the
 * remaining time and a rounded icon. Rows are bound from NewTaskInfo.RowsBean entries. A tap
 * converts the tapped row into an InfoTask before handing it to the listener given in the
 * constructor. A divider under each row is shown for every row except the last.
 */
package com.midebex.cjdg.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.InfoTask;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.util.List;

/**
 * 任务中心选中的类型下面的任务列表
 */
public class AdapterTwoTaskList extends RecyclerView.Adapter<AdapterTwoTaskList.ViewHolder> {
    /**
     * Rows are bound from RowsBean, but clicks deliver InfoTask, so the two types meet only in the
     * click handler.
     */
    private List<NewTaskInfo.RowsBean> list;
    private Context context;

    private RecyclerViewTaskItemClickListener<InfoTask> recyclerViewTaskItemClickListener;

    public AdapterTwoTaskList(Context context, List<NewTaskInfo.RowsBean> list, RecyclerViewTaskItemClickListener<InfoTask> recyclerViewTaskItemClickListener) {
        this.context = context;
        this.list = list;
        this.recyclerViewTaskItemClickListener = recyclerViewTaskItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_two_task_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        NewTaskInfo.RowsBean rowsBean = list.get(position);
        holder.tv_task_title.setText(rowsBean.getTaskTitle());
        // An empty intro hides the line so the row closes up. Both branches set visibility because
        // recycled holders keep the previous state.
        if (!TextUtil.isEmpty(rowsBean.getTaskIntro())) {
            holder.tv_task_content.setVisibility(View.VISIBLE);
            holder.tv_task_content.setText(rowsBean.getTaskIntro());
        } else {
            holder.tv_task_content.setVisibility(View.GONE);
        }
        // No coin label follows here; for example, gold 15 shows "+15".
        holder.tv_reward_gold.setText("+" + rowsBean.getGold());

        TextUtil.DateDataDeleteAboutTask(context, rowsBean.getEndTimeLong(), holder.tv_remaining_time);

        //item点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recyclerViewTaskItemClickListener != null) {
                    // A new InfoTask is built on each tap and filled from the row by
                    // newInfoTaskTurnInfoTask, so the listener receives a converted object rather
                    // than the list entry.
                    InfoTask infoTask = new InfoTask();
                    infoTask.newInfoTaskTurnInfoTask(rowsBean);
                    recyclerViewTaskItemClickListener.OnItemClickListener(infoTask);
                }
            }
        });
        BitmapManager.loadroundBitmapByShader(context, rowsBean.getPicUrl(), holder.task_icon);

        // With three rows, position 2 hides the divider and positions 0 and 1 show it. Both
        // branches are needed because holders are recycled.
        if (position == list.size() - 1) {
            holder.drive2.setVisibility(View.GONE);
        } else {
            holder.drive2.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_task_title, tv_task_content, tv_reward_gold, tv_remaining_time;
        private ImageView task_icon;
        private View drive2;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_task_title = itemView.findViewById(R.id.tv_task_title);
            tv_task_content = itemView.findViewById(R.id.tv_task_content);
            tv_reward_gold = itemView.findViewById(R.id.tv_reward_gold);
            tv_remaining_time = itemView.findViewById(R.id.tv_remaining_time);
            task_icon = itemView.findViewById(R.id.task_icon);
            drive2 = itemView.findViewById(R.id.drive2);
        }
    }
}
