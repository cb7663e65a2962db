/*
 * Drives the display search list, which shows either tasks or shops as chosen by listDataType.
 * listDataType is set only in the constructor: 0 means task rows and any other value means shop
 * rows. This one flag picks the layout in onCreateViewHolder, the views the ViewHolder looks up,
 * the list onBindViewHolder reads and the list getItemCount measures. Callers fill the matching
 * list through setFeedbackTasks or setFeedbackShops. Tapping a task opens
 * ActivityDisplaysSearchDetailTask with the task bean, and tapping a shop name opens
 * ActivityDisplaysTaskList with the shop id, the shop name and the search flag.
 */
package com.midebex.cjdg.displays;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.DisplaysShopBean;
import com.midebex.cjdg.info.DisplaysTaskBean;

import java.util.List;

public class DisplaysMainSearchAdapter extends RecyclerView.Adapter<DisplaysMainSearchAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * 0 selects task rows, and every other value selects shop rows.
     */
    private int listDataType;
    private List<DisplaysShopBean> feedbackShops = null;
    private List<DisplaysTaskBean> feedbackTasks = null;
    /**
     * Forwarded with each shop click under SEARCHACTIVE; the value is read when the click happens,
     * not when the row was bound.
     */
    private boolean isSeachActive;

    public void setSeachActive(boolean seachActive) {
        isSeachActive = seachActive;
    }

    public DisplaysMainSearchAdapter(Context context, int listDataType) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listDataType = listDataType;
    }

    /**
     * Only replaces the reference. No notify call is made here, so the caller must notify the
     * adapter for the new rows to appear.
     */
    public void setFeedbackShops(List<DisplaysShopBean> feedbackShops) {
        this.feedbackShops = feedbackShops;
    }

    /**
     * Only replaces the reference. As with the shop list, the caller must notify the adapter
     * afterwards.
     */
    public void setFeedbackTasks(List<DisplaysTaskBean> feedbackTasks) {
        this.feedbackTasks = feedbackTasks;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (listDataType == 0) {
            return new ViewHolder(inflater.inflate(R.layout.item_displays_search, null));
        }
        return new ViewHolder(inflater.inflate(R.layout.item_displays_search_shops, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        if(listDataType == 0) {
            final DisplaysTaskBean taskBean = this.feedbackTasks.get(i);
            // Joins the two dates with a dash. For example, start A and end B show as "A-B", and a
            // feedback number of 3 with a total of 10 shows as "3/10" on the next line.
            String time_out = taskBean.getStartDate() + "-" + taskBean.getEndDate();
            String group_number = taskBean.getFeedbackNumber() + "/" + taskBean.getFeedbackTotal();
            String task_name = taskBean.getTaskName();
            viewHolder.displays_task_num.setText(group_number);
            viewHolder.displays_name.setText(task_name);
            viewHolder.displays_time.setText(time_out);
            viewHolder.group_lines.setVisibility(View.VISIBLE);
            viewHolder.displays_group_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ActivityDisplaysSearchDetailTask.class);
                    // Sends the whole bean as an extra, so DisplaysTaskBean must be a type an
                    // intent can carry.
                    intent.putExtra(DisplaysKeyData.TASKBEAN, taskBean);
                    context.startActivity(intent);
                }
            });
        } else {
            final DisplaysShopBean shopBean = this.feedbackShops.get(i);
            String shopName = shopBean.getShopName();
            viewHolder.shop_name.setText(shopName);
            // In shop rows only the name view takes clicks, not the whole item.
            viewHolder.shop_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ActivityDisplaysTaskList.class);
                    intent.putExtra(DisplaysKeyData.SHOPID, shopBean.getShopId());
                    intent.putExtra(DisplaysKeyData.SHOPNAME, shopBean.getShopName());
                    intent.putExtra(DisplaysKeyData.SEARCHACTIVE, isSeachActive);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Measures the same list that onBindViewHolder reads for this type, so a null list for the
        // active type shows no rows.
        if(listDataType == 0) {
            return feedbackTasks == null ? 0 : feedbackTasks.size();
        }
        return feedbackShops == null ? 0 : feedbackShops.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView displays_task_num,displays_time,displays_name,shop_name;
        private View group_lines;
        private RelativeLayout displays_group_layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Reads the outer adapter's listDataType, so the ids looked up match the layout
            // inflated in onCreateViewHolder. The fields for the other type stay null.
            if(listDataType == 0) {
                displays_task_num = (TextView) itemView.findViewById(R.id.displays_task_num);
                displays_time = (TextView) itemView.findViewById(R.id.displays_time);
                displays_name = (TextView) itemView.findViewById(R.id.displays_name);
                group_lines = itemView.findViewById(R.id.group_lines);
                displays_group_layout = (RelativeLayout) itemView.findViewById(R.id.displays_group_layout);
            } else {
                shop_name = (TextView) itemView.findViewById(R.id.shop_name);
            }
        }
    }

}
