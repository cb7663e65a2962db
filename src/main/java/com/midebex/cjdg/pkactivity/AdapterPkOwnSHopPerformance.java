/*
 * Binds a list of shop performance rows into a RecyclerView, showing a two-digit rank, the
 * organisation name, and the amount followed by a unit label. The caller passes the data list to
 * the constructor, and may set the label with setPkTypeName and a click callback with
 * setItemClick. onBindViewHolder reads all three on every bind. If the label is still unset when
 * rows are bound, string concatenation appends "null" after the amount. A tap on a row passes its
 * adapter position to the callback.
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
import com.midebex.cjdg.util.TextUtil;

import java.util.List;

public class AdapterPkOwnSHopPerformance extends RecyclerView.Adapter<AdapterPkOwnSHopPerformance.ViewHolder> {
    private Context context;
    private List<PKOwnShopPerformanceInfo.DetailEntityListBean.DataBean> list;
    private LikeClick itemClick;
    private String pkTypeName;

    public void setItemClick(LikeClick itemClick) {
        this.itemClick = itemClick;
    }

    public void setPkTypeName(String pkTypeName) {
        this.pkTypeName = pkTypeName;
    }

    public AdapterPkOwnSHopPerformance(Context context, List<PKOwnShopPerformanceInfo.DetailEntityListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_own_shop_performance, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        PKOwnShopPerformanceInfo.DetailEntityListBean.DataBean dataBean = list.get(position);
        // Both numeric views get the condensed font on every bind, because holders are reused
        // across rows.
        TextUtil.setTextHelveticaNeueCondenSedFont(context, viewHolder.tv_ranking_num);
        TextUtil.setTextHelveticaNeueCondenSedFont(context, viewHolder.tv_ranking_own_shop_performance);
        // ranking starts at 4, padded to two digits
        String index = "";
        // Position 0 gives rank 4, shown as "04", and position 5 gives "09". From position 6 the
        // rank reaches 10 and needs no padding, so it shows "10".
        if (position < 6) {
            index = "0" + (position + 4);
        } else {
            index = (position + 4) + "";
        }
        viewHolder.tv_ranking_num.setText(index);
        viewHolder.tv_ranking_own_shop.setText(dataBean.getOrgName());
        viewHolder.tv_ranking_own_shop_performance.setText(dataBean.getAmount() + pkTypeName);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until setItemClick has supplied a callback.
                if (itemClick != null) {
                    itemClick.onClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is kept by reference from the constructor, so changes the caller makes to it
        // show up here once the adapter is notified.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView
                tv_ranking_num,
                tv_ranking_own_shop,
                tv_ranking_own_shop_performance;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_ranking_num = itemView.findViewById(R.id.tv_ranking_num);
            tv_ranking_own_shop = itemView.findViewById(R.id.tv_ranking_own_shop);
            tv_ranking_own_shop_performance = itemView.findViewById(R.id.tv_ranking_own_shop_performance);
        }
    }
}
