/*
 * Lists the display tasks of one shop, and each row shows the task name, its date range and
 * whether feedback has been given. Tapping a row opens ActivityDisplaysWorkbench. It passes the
 * shop id, shop name and search flag held by the adapter, plus the task id, name and finish value
 * of that row. The shop fields and the flag come from setters, not the constructor, and are read
 * when the click happens, so they need setting before rows can be tapped.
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
import com.midebex.cjdg.info.DisplaysTaskBean;
import com.midebex.cjdg.util.TextUtil;

import java.util.List;

public class DisplaysTaskAdapter extends RecyclerView.Adapter<DisplaysTaskAdapter.ViewHolder> {

    private LayoutInflater layoutInflater;
    private List<DisplaysTaskBean> listdata;
    private Context mContext;
    /**
     * Not tied to any row. The same shop id is sent with every task clicked in this list.
     */
    private String shopId;
    private String shopName;
    private boolean isSeachActive;

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setSeachActive(boolean seachActive) {
        isSeachActive = seachActive;
    }


    public DisplaysTaskAdapter(Context context, List<DisplaysTaskBean> record) {
        mContext = context;
        listdata = record;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ViewHolder viewHolder = new ViewHolder(layoutInflater.inflate(R.layout.item_displays_task_list, null));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final DisplaysTaskBean displaysTaskBean = listdata.get(i);
        viewHolder.task_name.setText(displaysTaskBean.getTaskName());
        // Shows start and end joined by a dash, for example A and B become "A-B".
        viewHolder.time_data.setText(displaysTaskBean.getStartDate() + "-" + displaysTaskBean.getEndDate());
        // Any finish value above zero shows the fed-back text in green. Zero or a negative value
        // shows the not-fed-back text in red. Both branches set the color, so a recycled row never
        // keeps the wrong one.
        if (displaysTaskBean.getFinish() > 0) {  //获取是否已反馈
            viewHolder.que_type.setTextColor(mContext.getResources().getColor(R.color.common_text_color_green));
            viewHolder.que_type.setText(TextUtil.getContent(mContext, R.string.has_chat));
        }else{
            viewHolder.que_type.setTextColor(mContext.getResources().getColor(R.color.title_name_red));
            viewHolder.que_type.setText(TextUtil.getContent(mContext, R.string.has_un_chat));
        }
        // The listener is replaced on every bind, so a recycled row opens the task it currently
        // shows.
        viewHolder.task_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ActivityDisplaysWorkbench.class);
                intent.putExtra(DisplaysKeyData.SHOPID, shopId);
                intent.putExtra(DisplaysKeyData.TASKID, displaysTaskBean.getBasicTaskId());
                intent.putExtra(DisplaysKeyData.SEARCHACTIVE, isSeachActive);
                intent.putExtra(DisplaysKeyData.SHOPNAME, shopName);
                intent.putExtra(DisplaysKeyData.TASKNAME, displaysTaskBean.getTaskName());
                // The finish count is sent as a string, for example 1 becomes "1", so the receiver
                // must read a string extra, not an int.
                intent.putExtra(DisplaysKeyData.FINISH, displaysTaskBean.getFinish()+"");
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so listdata.get is never reached.
        return listdata == null ? 0 : listdata.size();
    }

    /**
     * Caches the row's views once per inflation, so binding only sets text, color and the click
     * listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView task_name;
        private TextView time_data,que_type;
        private RelativeLayout task_layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            task_name = (TextView) itemView.findViewById(R.id.task_name);
            time_data = (TextView) itemView.findViewById(R.id.time_data);
            que_type = (TextView) itemView.findViewById(R.id.que_type);
            task_layout = (RelativeLayout) itemView.findViewById(R.id.task_layout);
        }
    }

}
