/*
 * Shows reward-amount options (InfoGoldNum) as chips and highlights the one at chekPos. A tap
 * reports its position to clickListener but does not change the selection. The caller decides and
 * calls setCheckPos, which redraws every row so the highlight moves.
 */
package com.midebex.cjdg.main.deppon.qa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.main.deppon.bean.InfoGoldNum;

import java.util.List;

/**
 *  悬赏金数量适配器
 */
public class AdapterGoldSetDeppon extends RecyclerView.Adapter<ViewHolder> {
    private List<InfoGoldNum> list;
    private Context context;
    /**
     * -1 matches no position, so nothing is highlighted until setCheckPos is called.
     */
    private int chekPos=-1;
    RecyclerViewItemClickListener clickListener;

    public AdapterGoldSetDeppon(Context context, List<InfoGoldNum> list) {
        this.list = list;
        this.context = context;
    }

    /**
     * notifyDataSetChanged rebinds every row, so the old chip loses its highlight and the new one
     * gains it.
     */
    public void setCheckPos(int chekPos) {
        this.chekPos = chekPos;
        notifyDataSetChanged();
    }

    public int getChekPos() {
        return chekPos;
    }

    public void setClickListener(RecyclerViewItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_gold_set, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.gold_num.setText(list.get(position).getContent());
        // Both branches set the background and text colour, because recycled rows would otherwise
        // keep the selected look.
        if (chekPos == position) {
            holder.gold_num.setBackgroundResource(R.drawable.shap_deppon_ask_item_select);
            holder.gold_num.setTextColor(context.getResources().getColor(R.color.white));
        }else{
            holder.gold_num.setBackgroundResource(R.drawable.shap_deppon_ask_item_unselect);
            holder.gold_num.setTextColor(context.getResources().getColor(R.color.tab_home_text_color_unselect));
        }
        holder.item_linear.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.OnItemClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
