/*
 * Binds task rows with an icon, a name, a description and a status button whose label, colors and
 * click action depend on the task's draw status and on progress per task type from the map given
 * to setTaskMap. A draw status of "FINISHED" gives a grey button whose click does nothing. If the
 * recorded finish count for the task's type reaches the task's required count, the button becomes
 * a claim button that calls submitTask on the hosting ActivityDepponTask. Every other task gets a
 * "go complete" button, with progress shown when present, whose tap goes to the item listener. A
 * tap on the whole row also goes to that listener, when one is set.
 */
package com.midebex.cjdg.main.deppon;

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
import com.midebex.cjdg.main.deppon.bean.DepponTaskBean;
import com.midebex.cjdg.main.deppon.bean.InfoDepponTask;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.util.List;
import java.util.Map;

public class AdapterDepponTask extends RecyclerView.Adapter<AdapterDepponTask.ViewHolder> {

    private Context context;

    private List<InfoDepponTask> list;

    private RecyclerViewItemClickListener itemClickListener;

    /**
     * Keyed by the task's t_type. It is null until setTaskMap is called, and a null map or a
     * missing key counts as no progress.
     */
    private Map<String, DepponTaskBean> taskap;

    public AdapterDepponTask(Context c, List<InfoDepponTask> list) {
        this.context = c;
        this.list = list;
    }

    public void setItemClickListener(RecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_deppon_task, null);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final InfoDepponTask task = list.get(position);
        holder.task_title.setText(task.getName());
        holder.task_intro.setText(task.getDesc_title());
        BitmapManager.loadPic(context, task.getIcon_url(), holder.task_icon);
        // The listener is read when the row is tapped, not at bind time, so a listener set after
        // binding still receives taps.
        holder.itemView.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.OnItemClickListener(position);
            }
        });
        // The finished status wins over any progress in the map. The empty listener replaces one
        // left on a recycled holder, and because it still makes the button clickable, a tap there
        // does not reach the row.
        if ("FINISHED".equals(task.getDraw_status())) {
            holder.finish_tv.setText("已完成");
            holder.finish_tv.setBackgroundResource(R.drawable.deppon_shap_task_finish_bg);
            holder.finish_tv.setTextColor(Color.parseColor("#999999"));
            holder.finish_tv.setOnClickListener(view -> {
            });
        } else if (taskap != null && taskap.get(task.getT_type()) != null && taskap.get(task.getT_type()).getFinishiTimes() >= task.getT_count()) {
            holder.finish_tv.setTextColor(Color.parseColor("#ffffff"));
            holder.finish_tv.setBackgroundResource(R.drawable.deppon_shap_task_get_reward);
            holder.finish_tv.setText("领取");
            holder.finish_tv.setOnClickListener(view -> {
                // If the context is not an ActivityDepponTask, a tap on the claim button does
                // nothing.
                if (context instanceof ActivityDepponTask) {
                    ((ActivityDepponTask) context).submitTask(position);
                }
            });
        } else {
            holder.finish_tv.setTextColor(Color.parseColor("#ff7171"));
            holder.finish_tv.setBackgroundResource(R.drawable.deppon_shap_task_bg);
            holder.finish_tv.setText("去完成");
            // Progress replaces the default label only after at least one finish is recorded. For
            // example, 1 of 3 shows "完成1/3", while 0 keeps "去完成".
            if (taskap != null && taskap.get(task.getT_type()) != null && taskap.get(task.getT_type()).getFinishiTimes() > 0) {
                DepponTaskBean bean = taskap.get(task.getT_type());
                holder.finish_tv.setText("完成" + bean.getFinishiTimes() + "/" + task.getT_count());
            }
            holder.finish_tv.setOnClickListener(view -> {
                if (itemClickListener != null) {
                    itemClickListener.OnItemClickListener(position);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView task_icon;

        TextView task_title, task_intro, finish_tv;

        public ViewHolder(@NonNull View view) {
            super(view);
            task_icon = (ImageView) view.findViewById(R.id.task_icon);
            task_title = (TextView) view.findViewById(R.id.task_title);
            task_intro = (TextView) view.findViewById(R.id.task_intro);
            finish_tv = (TextView) view.findViewById(R.id.finish_tv);
        }
    }

    /**
     * Stores the map by reference and does not notify the adapter, so the caller must refresh the
     * rows for the new progress to show.
     */
    public void setTaskMap(Map<String, DepponTaskBean> taskap) {
        this.taskap = taskap;
    }
}
