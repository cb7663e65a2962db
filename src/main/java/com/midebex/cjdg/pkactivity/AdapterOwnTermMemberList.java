/*
 * Shows the members of a term as rows, each with an avatar and a name. Tapping a row opens that
 * member's user info through TurnUtile, passing the member id as a string. There are no callbacks;
 * all behavior is fixed inside the adapter.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

public class AdapterOwnTermMemberList extends RecyclerView.Adapter<AdapterOwnTermMemberList.ViewHolder> {

    private Context context;
    private List<OwnTermMemberBean> list;

    public AdapterOwnTermMemberList(Context context, List<OwnTermMemberBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it, so the row's XML layout parameters
        // still apply.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_own_term_member, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Declared final so the click listener below can capture this row's member.
        final OwnTermMemberBean ownTermMemberBean = list.get(position);
        // The head-picture value is handed to ViewUtile.setHeadIcon, which fills the round image
        // view.
        ViewUtile.setHeadIcon(context, holder.people_icon, ownTermMemberBean.getHeadPic());
        holder.tv_shop_name.setText(ownTermMemberBean.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is turned into a string by concatenation with an empty string; an id of
                // 42 is passed as "42".
                TurnUtile.turnUserInfo(context, ownTermMemberBean.getId() + "");
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_shop_name;
        private CircleImageView people_icon;

        public ViewHolder(View v) {
            super(v);
            people_icon = (CircleImageView) v.findViewById(R.id.people_icon);
            tv_shop_name = (TextView) v.findViewById(R.id.tv_shop_name);
        }
    }
}
