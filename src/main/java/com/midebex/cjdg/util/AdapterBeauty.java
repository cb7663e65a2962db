/*
 * Lists plain strings in a RecyclerView and reports taps by position through an optional LikeClick
 * callback. Each row shows list.get(position) in tv_anchor_chose. The callback field is read at
 * click time, not bind time, so setItemClick takes effect even for rows already bound.
 */
package com.midebex.cjdg.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;

import java.util.List;

public class AdapterBeauty extends RecyclerView.Adapter<AdapterBeauty.ViewHolder> {
    private Context context;
    private List<String> list;
    private LikeClick itemClick;

    public void setItemClick(LikeClick itemClick) {
        this.itemClick = itemClick;
    }

    public AdapterBeauty(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_beauty, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_anchor_chose.setText(list.get(position));
        // A fresh listener is attached on every bind and reports the position captured at this
        // bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, taps do nothing.
                if (itemClick != null) {
                    itemClick.onClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_anchor_chose;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_anchor_chose = itemView.findViewById(R.id.tv_anchor_chose);
        }
    }
}
