/*
 * Binds LiveRoomListInfo entries into RecyclerView cells, each showing a cover picture, a room
 * name and an owner and participant line. Taps pass the bound position to an optional LikeClick,
 * and the caller maps that position back to its own list. The list is held by reference, as the
 * constructor shows, so changes to it need an adapter notification.
 */
package com.midebex.cjdg.util;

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
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.util.List;

/**
 * 直播广场 recycleview
 */

public class AdapterLivePageHome extends RecyclerView.Adapter<AdapterLivePageHome.ViewHolder> {
    private Context context;
    private List<LiveRoomListInfo> list;
    private LikeClick itemClick;

    public void setItemClick(LikeClick itemClick) {
        this.itemClick = itemClick;
    }

    public AdapterLivePageHome(Context context, List<LiveRoomListInfo> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null root, so the row's top-level layout params are not resolved against
        // the RecyclerView at inflate time.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_live_page_home, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LiveRoomListInfo liveRoomListInfo = list.get(position);
        // The listener captures this bind's position, and itemClick is read only when the row is
        // tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    itemClick.onClickListener(position);
                }
            }
        });
        // Row parity decides the two extra views: even positions (0, 2, …) show view and hide
        // view1, while odd positions (1, 3, …) show both. Both branches set both views, so a
        // recycled holder never keeps the previous row's visibility.
        if (position % 2 == 0) {
            holder.view.setVisibility(View.VISIBLE);
            holder.view1.setVisibility(View.GONE);
        } else {
            holder.view.setVisibility(View.VISIBLE);
            holder.view1.setVisibility(View.VISIBLE);
        }
        // Loads the cover picture URL into iv_icon through BitmapManager.loadroundBitmapByShader.
        BitmapManager.loadroundBitmapByShader(context, liveRoomListInfo.getCoverPic(), holder.iv_icon);
        holder.tv_live_name.setText(liveRoomListInfo.getRoomName());
        // For example, owner name "host" with a covered count of 12 gives "host ·12人参与".
        holder.tv_live_room_member.setText(liveRoomListInfo.getOwnerName() + " ·" + liveRoomListInfo.getCoveredNum() + "人参与");

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_icon;
        private TextView tv_live_name, tv_live_room_member;
        private View view, view1;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_live_name = itemView.findViewById(R.id.tv_live_name);
            view = itemView.findViewById(R.id.view);
            view1 = itemView.findViewById(R.id.view1);
            tv_live_room_member = itemView.findViewById(R.id.tv_live_room_member);
        }
    }
}
