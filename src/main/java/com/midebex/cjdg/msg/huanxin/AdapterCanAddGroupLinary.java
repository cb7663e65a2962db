/*
 * Binds group members as list rows with avatar, name, nickname, shop name and a checkbox. A tap on
 * a row reports its position to the LikeClick set with setChoseMember, while a tap on the avatar
 * opens that member's user page through TurnUtile. The checkbox only mirrors each member's isCheck
 * flag at bind time; the adapter itself never changes the flag.
 */
package com.midebex.cjdg.msg.huanxin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

public class AdapterCanAddGroupLinary extends RecyclerView.Adapter<AdapterCanAddGroupLinary.ViewHold> {

    private Context context;
    private List<GroupMemberInfo> infoList;
    /**
     * Optional listener for row taps; when it is null, tapping a row does nothing.
     */
    private LikeClick choseMember;

    public void setChoseMember(LikeClick choseMember) {
        this.choseMember = choseMember;
    }

    public AdapterCanAddGroupLinary(Context context, List<GroupMemberInfo> infoList){
        this.context = context;
        this.infoList = infoList;
    }

    @NonNull
    @Override
    public ViewHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_add_group_member, null);
        return new ViewHold(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterCanAddGroupLinary.ViewHold holder, int position) {
        GroupMemberInfo memberInfo = infoList.get(position);
        ViewUtile.setHeadIcon(context,holder.avatar,memberInfo.getHeadPic());
        // The label is the setName result followed by the nickname in parentheses, for example
        // "<setName result>(<nickname>)".
        holder.tv_member_name.setText(TextUtil.setName(memberInfo.getName())+"("+memberInfo.getNickName()+")");
        holder.tv_member_address.setText(memberInfo.getShopName());

        // Both states are set explicitly because holders are recycled and a reused row would
        // otherwise keep the previous member's checkbox state.
        if (memberInfo.isCheck()){
            holder.orgain_check_cb.setChecked(true);
        }else {
            holder.orgain_check_cb.setChecked(false);
        }


        // Reports the position captured at this bind.
        holder.ll_total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (choseMember !=null)
                    choseMember.onClickListener(position);
            }
        });

        // Opens the user page of the member bound here, identified by getSysUserId.
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TurnUtile.turnUserInfo(context,memberInfo.getSysUserId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return infoList.size();
    }

    /**
     * Caches the row's views once per holder; ll_total is the whole-row tap target.
     */
    class ViewHold extends RecyclerView.ViewHolder {

        private CircleImageView avatar;
        private TextView        tv_member_name;
        private TextView        tv_member_address;
        private CheckBox        orgain_check_cb;
        private RelativeLayout ll_total;

        public ViewHold(@NonNull View itemView) {
            super(itemView);

            avatar            = itemView.findViewById(R.id.avatar);
            tv_member_name    = itemView.findViewById(R.id.tv_member_name);
            tv_member_address = itemView.findViewById(R.id.tv_member_address);
            orgain_check_cb   = itemView.findViewById(R.id.orgain_check_cb);
            ll_total = itemView.findViewById(R.id.ll_total);

        }
    }


}
