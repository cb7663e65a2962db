/*
 * Renders one row per points-history entry, showing its description, time and score. The activity
 * shares the list reference, clears or appends to it and then notifies this adapter.
 */
package com.midebex.cjdg.platformchange;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;

import java.util.List;

public class AdapterPlatformIntegrationHistion extends RecyclerView.Adapter<AdapterPlatformIntegrationHistion.ViewHolder>{

    private Context context;
    private List<PlatformAlreadyGetSorceInfo.DataBean.ListBean> list;

    public AdapterPlatformIntegrationHistion(Context context, List<PlatformAlreadyGetSorceInfo.DataBean.ListBean> list) {
        this.context = context;
        // Stored by reference. Rows change only when the owner edits this list and notifies.
        this.list = list;
    }

    @NonNull
    @Override
    public AdapterPlatformIntegrationHistion.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the row root's XML layout params are not applied.
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_platfrom_integra_history, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterPlatformIntegrationHistion.ViewHolder holder, int position) {

        // Each bind copies the entry's three fields into the holder's text views.
        final  PlatformAlreadyGetSorceInfo.DataBean.ListBean info=list.get(position);

        holder.tv_score_desc.setText(info.getScoreDesc());
        holder.tv_time_data.setText(info.getTakenTime());
        holder.tv_get_score_num.setText(info.getScore());




    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list as it is cleared and appended.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        private TextView tv_score_desc;
        private TextView tv_time_data;
        private TextView tv_get_score_num;




        public ViewHolder(View itemView) {
            super(itemView);
            tv_score_desc=itemView.findViewById(R.id.tv_score_desc);
            tv_time_data=itemView.findViewById(R.id.tv_time_data);
            tv_get_score_num=itemView.findViewById(R.id.tv_get_score_num);
        }
    }


}
