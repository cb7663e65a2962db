/*
 * Binds a list of target entries into a RecyclerView, one row per entry, showing each entry's
 * name, its amount against its target as text such as 12/20, and the same ratio as a fraction on a
 * CustomPercent view. The caller owns the list; the adapter keeps the reference and reads it on
 * every bind and count.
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

import java.util.List;

public class AdapterMyOtherTarget extends RecyclerView.Adapter<AdapterMyOtherTarget.ViewHolder> {
    private Context context;
    private List<PkOtherTarget.DetailDTOListBean> list;

    public AdapterMyOtherTarget(Context context, List<PkOtherTarget.DetailDTOListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching lets RecyclerView add the row itself
        // while the row's layout params still come from the parent.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_title_process, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PkOtherTarget.DetailDTOListBean bean = list.get(position);
        holder.tv_unit.setText(bean.getName());
        holder.tv_amount.setText(bean.getAmount() + "/" + bean.getTargetAmount());
        // Casting to float first makes the ratio fractional: an amount of 12 against a target of
        // 20 passes 0.6.
        holder.cus_pk_term_percent.setDataPercent((float) bean.getAmount() / bean.getTargetAmount());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private CustomPercent cus_pk_term_percent;
        private TextView tv_unit, tv_amount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_unit = itemView.findViewById(R.id.tv_unit);
            tv_amount = itemView.findViewById(R.id.tv_amount);
            cus_pk_term_percent = itemView.findViewById(R.id.cus_pk_term_percent);
        }
    }
}
