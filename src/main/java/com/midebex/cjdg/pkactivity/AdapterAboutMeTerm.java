/*
 * Shows the teams the user belongs to, one row per PkOwnTermListBean with a head image, the player
 * name and the number of PK matches taken part in. A tap anywhere on a row sends that row's
 * position to the LikeClick set through setItemClick. With no callback set, taps do nothing.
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
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

public class AdapterAboutMeTerm extends RecyclerView.Adapter<AdapterAboutMeTerm.ViewHolder> {
    private Context context;
    private List<PkOwnTermListBean> list;
    private LikeClick itemClick;

    public void setItemClick(LikeClick itemClick) {
        this.itemClick = itemClick;
    }

    public AdapterAboutMeTerm(Context context, List<PkOwnTermListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_adbout_me_term_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Set again on each bind so a recycled row reports its current position rather than the
        // one it was first bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    itemClick.onClickListener(position);
                }
            }
        });
        PkOwnTermListBean pkOwnTermListBean = list.get(position);
        ViewUtile.setHeadIcon(context, holder.circle_term_icon, pkOwnTermListBean.getPlayerImg());
        // The empty-string prefix turns the name into text whatever its type; a null name shows as
        // the word null.
        holder.tv_term_name.setText("" + pkOwnTermListBean.getPlayerName());
        // Spaces pad both ends of the label, so a count of 3 produces " 参与PK-3场 ".
        holder.tv_pk_name.setText(" 参与PK-" + pkOwnTermListBean.getPkCount() + "场 ");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView circle_term_icon;
        private TextView tv_term_name;
        private TextView tv_pk_name;

        public ViewHolder(View itemView) {
            super(itemView);
            circle_term_icon = itemView.findViewById(R.id.circle_term_icon);
            tv_term_name = itemView.findViewById(R.id.tv_term_name);
            tv_pk_name = itemView.findViewById(R.id.tv_pk_name);
        }
    }
}
