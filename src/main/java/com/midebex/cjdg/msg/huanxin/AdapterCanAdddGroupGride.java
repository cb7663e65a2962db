/*
 * Binds group members into grid cells that show an avatar and a name from TextUtil.setName. A tap
 * anywhere on a cell reports its position to the LikeClick set with setItemClick, and getItemClick
 * returns that listener. Taps are ignored while no listener is set.
 */
package com.midebex.cjdg.msg.huanxin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.List;

public class AdapterCanAdddGroupGride extends RecyclerView.Adapter<AdapterCanAdddGroupGride.ViewHold> {

    private Context context;
    private List<GroupMemberInfo> infoList;
    /**
     * Optional listener; getItemClick returns whatever was last set, possibly null.
     */
    private LikeClick itemClick;

    public LikeClick getItemClick() {
        return itemClick;
    }

    public void setItemClick(LikeClick itemClick) {
        this.itemClick = itemClick;
    }

    public AdapterCanAdddGroupGride(Context context, List<GroupMemberInfo> infoList){
        this.context = context;
        this.infoList = infoList;
    }

    @NonNull
    @Override
    public ViewHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Cells are inflated from adapter_add_group_member_gride; the avatar view is an
        // EaseImageView.
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_add_group_member_gride, null);
        return new ViewHold(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterCanAdddGroupGride.ViewHold holder, int position) {
        GroupMemberInfo memberInfo = infoList.get(position);

        ViewUtile.setHeadIcon(context,holder.avatar,memberInfo.getHeadPic());
        holder.tv_member_name.setText(TextUtil.setName(memberInfo.getName()));
        // The click target is the whole cell, and the position captured at this bind is the value
        // passed to the listener.
        holder.rl_total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null)
                    itemClick.onClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return infoList.size();
    }

    /**
     * Caches the cell's avatar, name and container views once per holder.
     */
    class ViewHold extends RecyclerView.ViewHolder {

        private EaseImageView avatar;
        private TextView tv_member_name;
        private RelativeLayout rl_total;

        public ViewHold(@NonNull View itemView) {
            super(itemView);

            avatar         = itemView.findViewById(R.id.avatar);
            tv_member_name = itemView.findViewById(R.id.tv_name);
            rl_total = itemView.findViewById(R.id.rl_total);

        }
    }


}
