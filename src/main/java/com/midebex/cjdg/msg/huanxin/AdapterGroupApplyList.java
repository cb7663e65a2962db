/*
 * Lists join requests for a group, each row showing the applicant's avatar, name and message. The
 * request status picks the row's look. "waiting" shows the agree and refuse buttons, which report
 * the row position to the listeners set with setAgreeClick and setDissClick. Any other status
 * hides the buttons and shows a result label instead.
 */
package com.midebex.cjdg.msg.huanxin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.msg.GroupMemberApplyInfo;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

public class AdapterGroupApplyList extends RecyclerView.Adapter<AdapterGroupApplyList.ViewHold> {

    private Context context;
    private List<GroupMemberApplyInfo> lists;

    /**
     * Receives the position of a row whose agree button was tapped; taps are ignored while it is
     * null.
     */
    private LikeClick agreeClick;

    /**
     * Receives the position of a row whose refuse button was tapped; taps are ignored while it is
     * null.
     */
    private LikeClick dissClick;

    public void setAgreeClick(LikeClick agreeClick) {
        this.agreeClick = agreeClick;
    }

    public void setDissClick(LikeClick dissClick) {
        this.dissClick = dissClick;
    }

    public AdapterGroupApplyList(Context context, List<GroupMemberApplyInfo> lists){
        this.context = context;
        this.lists   = lists;
    }

    @NonNull
    @Override
    public ViewHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_huan_xin_group_apply_list, null);

        return new ViewHold(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterGroupApplyList.ViewHold holder, int position) {

        // Each bind sets both the button group and the result label, because recycled holders keep
        // the visibility left by their previous row.
        GroupMemberApplyInfo memberApplyInfo = lists.get(position);

        ViewUtile.setHeadIcon(context,holder.avatar,memberApplyInfo.getHeadPic());
        holder.tv_group_name   .setText(TextUtil.setName(memberApplyInfo.getApplyUserName()));
        holder.tv_group_details.setText(memberApplyInfo.getCommand());

        // Only the exact string "waiting" shows the action buttons; any other value, null
        // included, shows the result label.
        if ("waiting".equals(memberApplyInfo.getStatus())){
            holder.ll_orpition.setVisibility(View.VISIBLE);
            holder.tv_apply_chose.setVisibility(View.GONE);
        }else{
            holder.ll_orpition.setVisibility(View.GONE);
            holder.tv_apply_chose.setVisibility(View.VISIBLE);
            // "agreed" shows 已同意. Every other non-waiting value, including null or an unknown
            // status, shows 已拒绝.
            if ("agreed".equals(memberApplyInfo.getStatus())){
                holder.tv_apply_chose.setText("已同意");
            }else{
                holder.tv_apply_chose.setText("已拒绝");
            }
        }

        // Both buttons report the position captured at this bind, so the listener must look the
        // request up in the same list.
        holder.bt_apply_agreent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agreeClick != null)
                    agreeClick.onClickListener(position);
            }
        });

        holder.bt_apply_diss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dissClick != null)
                    dissClick.onClickListener(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    /**
     * Caches the row's views once per holder. ll_orpition holds the two action buttons and
     * tv_apply_chose is the result label shown in their place.
     */
    class ViewHold extends RecyclerView.ViewHolder {

        private CircleImageView avatar;
        private TextView tv_group_name;
        private TextView tv_group_details;

        private TextView tv_apply_chose;

        private TextView bt_apply_agreent;
        private TextView bt_apply_diss;

        private LinearLayout ll_orpition;

        public ViewHold(@NonNull View itemView) {
            super(itemView);

            avatar         = itemView.findViewById(R.id.avatar);
            tv_group_name = itemView.findViewById(R.id.tv_group_name);
            tv_group_details = itemView.findViewById(R.id.tv_group_details);

            tv_apply_chose = itemView.findViewById(R.id.tv_apply_chose);

            bt_apply_agreent = itemView.findViewById(R.id.bt_apply_agreent);
            bt_apply_diss = itemView.findViewById(R.id.bt_apply_diss);

            ll_orpition = itemView.findViewById(R.id.ll_orpition);

        }
    }


}
