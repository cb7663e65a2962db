/*
 * Binds NewTaskInfo groups to cards. Each card shows the group icon and name, the publish time of
 * its first task, an optional description and a nested list of its tasks drawn by
 * AdapterTwoTaskList. When a group's total is more than three, a "剩下N条" link appears that opens
 * ActivityNewTaskSubClass with the group name and the first task's templateFlag. Task taps are
 * handled inside the nested adapter, which receives this adapter's listener at bind time.
 */
package com.midebex.cjdg.main;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.InfoTask;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.List;

/**
 * 新任务列表
 */

public class AdapterNewTaskList extends RecyclerView.Adapter<AdapterNewTaskList.ViewHolder> {

    private Context context;
    private List<NewTaskInfo> list;
    /**
     * Passed into each nested AdapterTwoTaskList when a row binds, so it needs to be set before
     * rows bind; rows bound earlier keep the listener value they were given.
     */
    private RecyclerViewTaskItemClickListener<InfoTask> itemClickListener;

    public AdapterNewTaskList(Context context, List<NewTaskInfo> list) {
        this.context = context;
        this.list = list;
    }

    public void setItemClickListener(RecyclerViewTaskItemClickListener<InfoTask> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_show_new_task_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int i) {
        final NewTaskInfo info = list.get(i);
        // The icon is loaded before the rows check. A group with no rows still gets its icon and
        // name, and its other views are cleared or hidden.
        BitmapManager.loadImage(context, info.getIcon(), holder.iv_task_icon);
        if (info.getRows() == null || info.getRows().isEmpty()) {
            holder.tv_task_name.setText(info.getName());
            holder.tv_task_time.setText("");
            holder.ll_remind_task.setVisibility(View.GONE);
            holder.recycleview.setVisibility(View.GONE);
            holder.main_task_intro.setVisibility(View.GONE);
            return;
        }
        // The first task supplies both the time shown on the card and the templateFlag sent when
        // the link is tapped.
        NewTaskInfo.RowsBean rowsBean = info.getRows().get(0);
        holder.tv_task_name.setText(info.getName());
        //最后一条任务时间
        holder.tv_task_time.setText(UtileUse.taskFormatTime(rowsBean.getPublishTime().getTime()));

        // The count shown is the total minus three, so a total of 5 gives "剩下2条", and a total of 3
        // or fewer hides the link.
        if (info.getTotal() > 3) {
            holder.ll_remind_task.setVisibility(View.VISIBLE);
            holder.tv_remind_task_num.setText("剩下" + (info.getTotal() - 3) + "条");
        } else {
            holder.ll_remind_task.setVisibility(View.GONE);
        }

        holder.recycleview.setVisibility(View.VISIBLE);
        // A new LinearLayoutManager and a new AdapterTwoTaskList are made on every bind, so a
        // recycled card does not keep the previous group's tasks; the nested adapter gets the full
        // rows list.
        holder.recycleview.setLayoutManager(new LinearLayoutManager(context));
        AdapterTwoTaskList twoTaskAdapter = new AdapterTwoTaskList(context, info.getRows(), itemClickListener);
        holder.recycleview.setAdapter(twoTaskAdapter);

        // The link listener captures this bind's info and first task, so the extras sent to the
        // new screen match the card that was tapped.
        holder.ll_remind_task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityNewTaskSubClass.class);
                intent.putExtra("title", info.getName());
                intent.putExtra("templateFlag", rowsBean.getTemplateFlag());
                context.startActivity(intent);
            }
        });
        // The description shows only when TextUtil.isEmpty says it has text; otherwise it is
        // collapsed with GONE.
        if (!TextUtil.isEmpty(info.getDesc())) {
            holder.main_task_intro.setVisibility(View.VISIBLE);
            holder.main_task_intro.setText(info.getDesc());
        } else {
            holder.main_task_intro.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_task_icon;
        private TextView tv_task_name;
        private TextView tv_task_time;
        private LinearLayout ll_remind_task;
        private TextView tv_remind_task_num;
        private WrapRecyclerView recycleview;
        private RelativeLayout card_view;
        private TextView main_task_intro;

        /**
         * Looks up each card view once, when the holder is created, and the binds reuse these
         * references.
         */
        public ViewHolder(View view) {
            super(view);
            iv_task_icon = view.findViewById(R.id.iv_task_icon);
            tv_task_name = view.findViewById(R.id.tv_task_name);
            tv_task_time = view.findViewById(R.id.tv_task_time);
            ll_remind_task = view.findViewById(R.id.ll_remind_task);
            tv_remind_task_num = view.findViewById(R.id.tv_remind_task_num);
            recycleview = view.findViewById(R.id.recycleview);
            card_view = view.findViewById(R.id.card_view);
            main_task_intro = view.findViewById(R.id.main_task_intro);

        }
    }
}
