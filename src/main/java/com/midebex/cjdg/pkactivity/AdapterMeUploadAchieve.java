/*
 * Shows each uploaded receipt as a card with rounded corners, its receipt number and image, and a
 * nested vertical list of its sub-indicator entries. Each bind builds a new layout manager and a
 * new AdapterUploadSubIndicatorStep for the nested list from that record's
 * getSubIndicatorInfoList. This keeps the nested rows matched to the current record.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.List;

public class AdapterMeUploadAchieve extends RecyclerView.Adapter<AdapterMeUploadAchieve.ViewHolder> {
    private Context context;
    private List<PkMeUploadInfoNew> list;


    public AdapterMeUploadAchieve(Context context, List<PkMeUploadInfoNew> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_me_upload_achieve, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The corner radius is the dip2px value of 5, applied to the whole row view on every bind.
        TextUtil.dynamicSetCornerRadius(UtileUse.dip2px(5), holder.itemView);
        PkMeUploadInfoNew pmuin = list.get(position);
        holder.tv_card_number_data.setText(pmuin.getReceiptNo());
        BitmapManager.loadImage(context, pmuin.getImages(), holder.iv_receipt_image);
        // A fresh layout manager and adapter on each bind replace whatever a reused holder carried
        // from its previous row.
        holder.recycler.setLayoutManager(new LinearLayoutManager(context));
        AdapterUploadSubIndicatorStep step = new AdapterUploadSubIndicatorStep(context, list.get(position).getSubIndicatorInfoList());
        holder.recycler.setAdapter(step);
        // Tells the nested adapter just set to refresh its rows.
        holder.recycler.getAdapter().notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_card_number_data;
        private ImageView iv_receipt_image;
        private WrapRecyclerView recycler;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_card_number_data = itemView.findViewById(R.id.tv_card_number_data);
            iv_receipt_image = itemView.findViewById(R.id.iv_receipt_image);
            recycler = itemView.findViewById(R.id.recycler);
        }
    }
}
