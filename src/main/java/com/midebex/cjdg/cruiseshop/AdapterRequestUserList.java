/*
 * RecyclerView adapter over CruiseInviterBean. Each bind shows the display name and sets the
 * avatar through ViewUtile. It also sets a click listener that passes the invited person to
 * TurnUtile.turnUserInfo. A null list shows nothing.
 */
package com.midebex.cjdg.cruiseshop;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.CruiseInviterBean;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

/**
 * The people invited to an inspection question: avatar and name; a tap opens the person's profile.
 */
public class AdapterRequestUserList extends RecyclerView.Adapter<AdapterRequestUserList.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<CruiseInviterBean> listData;

    public AdapterRequestUserList(Context context, List<CruiseInviterBean> listData) {
        this.context = context;
        this.listData = listData;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_request_list, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CruiseInviterBean bean = listData.get(position);
        // The nickname is used unless it is null or empty, in which case the plain invited name is
        // used; the result still goes through ViewUtile.getUserName.
        String name = TextUtils.isEmpty(bean.getInvitedNickName()) ? bean.getInvitedName() : bean.getInvitedNickName();
        holder.user_name.setText(ViewUtile.getUserName(name));
        // The avatar loading, including a missing picture, is left to ViewUtile.setHeadIcon.
        ViewUtile.setHeadIcon(context, holder.head_icon, bean.getInvitedHeadPic());
        // bean is final and captured per bind, so a recycled row opens the person it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TurnUtile.turnUserInfo(context, bean.getInvitedPerson());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listData == null ? 0 : listData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView user_name;
        private CircleImageView head_icon;

        public ViewHolder(View itemView) {
            super(itemView);
            user_name = (TextView) itemView.findViewById(R.id.user_name);
            // The avatar view's id is user_head, even though the field is named head_icon.
            head_icon = (CircleImageView) itemView.findViewById(R.id.user_head);
        }
    }
}
