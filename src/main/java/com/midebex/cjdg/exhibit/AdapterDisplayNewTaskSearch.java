/*
 * Lists task search results as task names, limited to three rows unless the show-all constructor
 * is used. When review mode is on, each row shows a label for the task's status, and taps are
 * passed to a LikeClick callback with the row's bind-time position. The adapter issues no network
 * calls and changes no task data.
 */
package com.midebex.cjdg.exhibit;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.util.TextUtil;

import java.util.List;

public class AdapterDisplayNewTaskSearch extends RecyclerView.Adapter<AdapterDisplayNewTaskSearch.ViewHolder> {

    private Context context;
    /**
     * Held by reference, so changes made by the caller show after the adapter is notified.
     */
    private List<DisplayTaskInfo> list;
    private boolean isShowAll;
    private boolean isShowReview;
    /**
     * Read at bind time; rows bound before setSearchText keep their old text until they are bound
     * again.
     */
    private String searchText;
    private LikeClick itemClick;

    public void setShowReview(boolean showReview) {
        isShowReview = showReview;
    }

    public void setItemClick(LikeClick itemClick) {
        this.itemClick = itemClick;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public AdapterDisplayNewTaskSearch(Context context, List<DisplayTaskInfo> list) {
        this.context = context;
        this.list = list;
    }

    public AdapterDisplayNewTaskSearch(Context context, List<DisplayTaskInfo> list, boolean isShowAll) {
        this.context = context;
        this.list = list;
        this.isShowAll = isShowAll;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent without attaching lets the row root's layout attributes take effect
        // inside the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_display_new_search, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        DisplayTaskInfo info = list.get(position);
        holder.tv_content.setText(TextUtil.changeTextTColor(info.getTaskName(), searchText, Color.parseColor("#FB7F80")));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemClick!=null)
                itemClick.onClickListener(position);
            }
        });
        // Every bind sets the label's visibility in both branches, so a recycled holder never
        // keeps the previous mode's label.
        if(isShowReview){
            int showStatus = info.getShopTaskStatus();
            holder.foc_flag.setVisibility(View.VISIBLE);
            // Status 0 and 1 use the plain info color; every other value, including ones above 2,
            // shows the same text as 2 in blue.
            if(showStatus == 0){
                holder.foc_flag.setText(R.string.no_feedback);
                holder.foc_flag.setTextColor(context.getResources().getColor(R.color.color_text_info));

            }else if(1 == showStatus){
                holder.foc_flag.setText(R.string.has_un_chat);
                holder.foc_flag.setTextColor(context.getResources().getColor(R.color.color_text_info));
            }else{
                holder.foc_flag.setText(R.string.has_chat);
                holder.foc_flag.setTextColor(context.getResources().getColor(R.color.btn_blue_normal));
            }
        }else{
            holder.foc_flag.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // For example, with isShowAll false a 7-item list shows 3 rows and a 1-item list shows 1;
        // an empty list shows none.
        if(isShowAll){
            return list.size();
        }else{
            return list.size()>3?3:list.size();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        private TextView tv_content;
        private TextView foc_flag;

        public ViewHolder(View view) {
            super(view);
            tv_content = view.findViewById(R.id.tv_content);
            foc_flag = view.findViewById(R.id.foc_flag);
        }
    }

}
