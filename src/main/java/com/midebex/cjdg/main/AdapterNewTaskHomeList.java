/*
 * Shows task categories as rows with a circular icon, a name and a total count. Taps go to an
 * optional RecyclerViewItemClickListener with the row position. The divider drive2 is hidden on
 * the last row and shown on every other row.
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
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

/**
 * 通过任务筛选数据显示
 */

public class AdapterNewTaskHomeList extends RecyclerView.Adapter<AdapterNewTaskHomeList.ViewHolder> {

    private Context context;
    private List<NewTaskInfo> list;
    /**
     * May be null. It is read at tap time, so it can be set after the rows are bound, and while it
     * is null taps do nothing.
     */
    private RecyclerViewItemClickListener itemClickListener;
    public AdapterNewTaskHomeList(Context context, List<NewTaskInfo> list){
        this.context=context;
        this.list=list;
    }
    public void setItemClickListener(RecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_new_task_home_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int i) {
        NewTaskInfo newTaskInfo = list.get(i);
        BitmapManager.loadCircleImage(context,newTaskInfo.getIcon(),holder.head_icon);

        holder.task_name.setText(newTaskInfo.getName());
        // Appending an empty string turns the numeric total into text, because an int passed to
        // setText would be taken as a string resource id.
        holder.task_num.setText(newTaskInfo.getTotal()+"");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (itemClickListener != null) {
                    itemClickListener.OnItemClickListener(i);
                }
            }
        });

        // Only the final row, at position list.size() - 1, hides drive2. Every earlier row shows
        // it, which also restores it on a recycled holder.
        if (i == list.size() - 1) {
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
        private CircleImageView head_icon;
        private TextView task_name;
        private TextView task_num;
        private View drive2;
        /**
         * Looks up the four row views once, when the holder is created.
         */
        public ViewHolder(View view) {
            super(view);
            head_icon = view.findViewById(R.id.head_icon);
            task_name=view.findViewById(R.id.task_name);
            task_num=view.findViewById(R.id.task_num);
            drive2=view.findViewById(R.id.drive2);
        }
    }
}
