/*
 * Shows group members for a delete screen, each row with an avatar, a name and a status icon whose
 * selected state mirrors the member's isChose flag. A tap anywhere on a row only forwards the row
 * position to the LikeClick set with setItemChose. The adapter never flips isChose itself, so the
 * mark changes only after the flag is updated elsewhere and the row is rebound.
 */
package com.midebex.cjdg.msg.huanxin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.CircleImageView;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;

public class AdapterHuanxinDeleteGroupMember extends RecyclerView.Adapter<AdapterHuanxinDeleteGroupMember.ViewHold> {

    private List<EaseUser> lists;
    private Context context;
    private LikeClick itemChose;

    public AdapterHuanxinDeleteGroupMember(Context context, List<EaseUser> lists) {
        this.context = context;
        this.lists = lists;
    }

    public void setItemChose(LikeClick itemChose){
        this.itemChose=itemChose;
    }

    @NonNull
    @Override
    public ViewHold onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_huanxin_delete_member, null);
        return new ViewHold(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHold viewHold, final int position) {
        final EaseUser easeUser = lists.get(position);
        ViewUtile.setHeadIcon(context, viewHold.headPic, easeUser.getAvatar());
        // The name is shown as stored, without the TextUtil.setName step used by the member grid.
        viewHold.name.setText(easeUser.getName());

        // Both branches set the state explicitly; otherwise a recycled holder would keep the
        // previous row's selection.
        if (easeUser.isChose())
            viewHold.iv_status.setSelected(true);
        else {
            viewHold.iv_status.setSelected(false);
        }

        viewHold.ll_total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured when the row was bound, and taps are ignored until
                // setItemChose has been called.
                if (itemChose!=null)
                    itemChose.onClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    class ViewHold extends RecyclerView.ViewHolder {
        private ImageView iv_status;
        private CircleImageView headPic;
        private TextView name;
        private LinearLayout ll_total;

        public ViewHold(@NonNull View itemView) {
            super(itemView);
            iv_status = itemView.findViewById(R.id.iv_status);
            headPic = itemView.findViewById(R.id.head_pic);
            name = itemView.findViewById(R.id.tv_name);
            ll_total = itemView.findViewById(R.id.ll_total);
        }
    }

}
