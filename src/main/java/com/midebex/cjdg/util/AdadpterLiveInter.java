/*
 * Shows chat messages as rows of a vertical RecyclerView, one row per
 * RoomListViewAdapter.TextChatMsg. The adapter keeps the caller's list by reference and does not
 * copy it. When that list changes, the caller must notify the adapter before new rows appear.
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
import com.midebex.cjdg.live.liveroom.roomutil.widget.RoomListViewAdapter;

import java.util.List;

/**
 * 竖屏 评论 历史 区
 */

public class AdadpterLiveInter extends RecyclerView.Adapter<AdadpterLiveInter.ViewHolder> {
    private Context context;
    private List<RoomListViewAdapter.TextChatMsg> list;

    public AdadpterLiveInter(Context context, List<RoomListViewAdapter.TextChatMsg> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row's layout params resolve against the
        // RecyclerView, while RecyclerView itself does the attaching.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_base_text_left, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RoomListViewAdapter.TextChatMsg textChatMsg = list.get(position);
        // The row text is whatever TextUtil.liveTextDelete builds from the message; tv_name is
        // looked up in the holder but not set during binding.
        holder.tv_item.setText(TextUtil.liveTextDelete(textChatMsg));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_name, tv_item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_item = itemView.findViewById(R.id.tv_item);
            tv_name = itemView.findViewById(R.id.tv_name);

        }
    }
}
