/*
 * Shows one row per goal of a 1v1 PK. Each row shows the red amount, the goal name and the blue
 * amount, with the unit added to both amounts. A CustomPercent bar gets the red amount, the blue
 * amount and their sum as the total. The list is held by reference and its size is read on every
 * count, so add or remove items before calling notify.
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

public class AdapterShow1v1ManyGoals extends RecyclerView.Adapter<AdapterShow1v1ManyGoals.ViewHolder> {
    private Context context;
    private List<About1V1ManyGoalsInfo> list;

    public AdapterShow1v1ManyGoals(Context context, List<About1V1ManyGoalsInfo> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public AdapterShow1v1ManyGoals.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_show_1v1_many_goals, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterShow1v1ManyGoals.ViewHolder holder, int position) {
        About1V1ManyGoalsInfo info = list.get(position);
        holder.tv_read_amount.setText(info.getReadAmount() + info.getUnit());
        holder.tv_goals_name.setText(info.getName());
        holder.tv_blue_amount.setText(info.getBlueAmount() + info.getUnit());
        // Passes red, blue and red plus blue as the three values, so the two sides share one
        // total; with 30 and 70 the total is 100.
        holder.many_goals_data.setDataPercent(info.getReadAmount(), info.getBlueAmount(), info.getReadAmount() + info.getBlueAmount());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private CustomPercent many_goals_data;
        private TextView tv_read_amount, tv_blue_amount, tv_goals_name;

        public ViewHolder(View v) {
            super(v);
            tv_read_amount = v.findViewById(R.id.tv_read_amount);
            tv_goals_name = v.findViewById(R.id.tv_goals_name);
            tv_blue_amount = v.findViewById(R.id.tv_blue_amount);
            many_goals_data = v.findViewById(R.id.many_goals_data);
        }
    }
}
