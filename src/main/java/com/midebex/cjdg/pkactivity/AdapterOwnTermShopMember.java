/*
 * Lists shop members as rows that show only the shop name. A tap on a row is reported to the owner
 * through the itemClick callback with the row's bound position. If no callback has been set, taps
 * do nothing.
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
import com.midebex.cjdg.callback.LikeClick;

import java.util.List;

public class AdapterOwnTermShopMember extends RecyclerView.Adapter<AdapterOwnTermShopMember.ViewHolder> {

    private Context context;
    private List<OwnShopMemberBean> lists;
    private LikeClick itemClick;

    public void setItemClick(LikeClick itemClick) {
        this.itemClick = itemClick;
    }

    public AdapterOwnTermShopMember(Context context, List<OwnShopMemberBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it, so the row's layout parameters from
        // XML apply.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_own_term_shop_member, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Only the shop name is read from the bean; other fields are not shown.
        OwnShopMemberBean ownShopMemberBean = lists.get(position);
        holder.tv_play_shop_name.setText(ownShopMemberBean.getShopName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check makes taps a no-op until setItemClick has been called; the
                // position is the one captured at bind time.
                if (itemClick != null)
                    itemClick.onClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_play_shop_name;

        public ViewHolder(View v) {
            super(v);
            tv_play_shop_name = (TextView)v.findViewById(R.id.tv_play_shop_name);
        }
    }
}
