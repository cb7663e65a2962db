/*
 * Shows filter choices from a LiveBeautyLever list, each row with its name and an icon resource,
 * and reports a tapped row's position to an optional LikeClick.
 */
package com.midebex.cjdg.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;

import java.util.List;

public class AdapterLiveFilter extends RecyclerView.Adapter<AdapterLiveFilter.ViewHolder> {

    private Context context;
    private List<LiveBeautyLever> list;
    /**
     * Optional; taps are ignored while it is null.
     */
    private LikeClick itemClick;

    public void setItemClick(LikeClick itemClick) {
        this.itemClick = itemClick;
    }



    public AdapterLiveFilter(Context context, List<LiveBeautyLever> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.adapter_live_filter,parent,false);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        LiveBeautyLever bean=list.get(position);
        holder.tv_name.setText(bean.getName());
        // getPicResource must return a drawable resource id, since it is passed straight to
        // setImageResource.
        holder.iv_icon.setImageResource(bean.getPicResource());
        // The click listener is replaced on every bind, so a reused row reports the position it is
        // bound to now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClick!=null){
                    itemClick.onClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView iv_icon;
        private TextView tv_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_icon=itemView.findViewById(R.id.iv_icon);
            tv_name=itemView.findViewById(R.id.tv_name);
        }
    }
}
