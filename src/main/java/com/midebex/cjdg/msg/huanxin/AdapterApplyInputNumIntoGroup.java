/*
 * Binds group entries into rows, each showing the group image through ViewUtile.setHeadIcon, the
 * chat name and an apply button. A tap on the button reports the row position to the LikeClick
 * listener set with setItemClick. The listener is optional: until one is set, taps do nothing.
 */
package com.midebex.cjdg.msg.huanxin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

public class AdapterApplyInputNumIntoGroup extends RecyclerView.Adapter<AdapterApplyInputNumIntoGroup.ViewHold> {

    private Context context;
    private List<HuanXinGroupDetailInfo> lists;
    /**
     * Null until setItemClick is called, and clicks are ignored while it is null.
     */
    private LikeClick itemClick;

    public void setItemClick(LikeClick itemClick) {
        this.itemClick = itemClick;
    }

    public AdapterApplyInputNumIntoGroup(Context context, List<HuanXinGroupDetailInfo> lists){
        this.context = context;
        this.lists = lists;
    }

    @NonNull
    @Override
    public ViewHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is inflated from adapter_into_group_for_num; the holder caches its avatar, name
        // and button views.
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_into_group_for_num, null);
        return new ViewHold(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterApplyInputNumIntoGroup.ViewHold holder, int position) {
        HuanXinGroupDetailInfo group = lists.get(position);
        ViewUtile.setHeadIcon(context,holder.avatar,group.getGroupImg());
        holder.tv_group_name.setText(group.getChatName());
        // The listener is rebuilt on every bind and captures the bound position, which is the
        // value passed to itemClick.
        holder.bt_apply_into_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null){
                    itemClick.onClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (lists.size() > 1){
            return 0;
        }else {
            return lists.size();
        }
    }

    /**
     * Looks up the three row views once per holder so binding does not search the view tree again.
     */
    class ViewHold extends RecyclerView.ViewHolder {



        private CircleImageView avatar;
        private TextView tv_group_name;
        private TextView bt_apply_into_group;

        public ViewHold(@NonNull View itemView) {
            super(itemView);



            bt_apply_into_group = itemView.findViewById(R.id.bt_apply_into_group);
            avatar             = itemView.findViewById(R.id.avatar);
            tv_group_name      = itemView.findViewById(R.id.tv_group_name);

        }
    }


}
