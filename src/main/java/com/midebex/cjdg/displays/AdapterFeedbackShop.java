/*
 * Shows feedback shops in a RecyclerView, with each row displaying the shop's code and name.
 * Tapping a row opens ActivityShopDetail and passes that row's system org id under
 * CruiseCode.SHOPID. The list and context are fixed at construction, and the list is read on every
 * bind, so the caller must notify the adapter before changes show.
 */
package com.midebex.cjdg.displays;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.cruiseshop.CruiseCode;
import com.midebex.cjdg.info.DisplaysFeedbackInfo;

import java.util.List;

public class AdapterFeedbackShop extends RecyclerView.Adapter<AdapterFeedbackShop.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<DisplaysFeedbackInfo> list;

    public AdapterFeedbackShop(List<DisplaysFeedbackInfo> list, Context context) {
        this.list = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.item_feedback_shop, null));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // The item is final so the click listener created below captures the shop bound at this
        // position.
        final DisplaysFeedbackInfo info = list.get(i);
        viewHolder.shop_code.setText(info.getOrgCode());
        viewHolder.shop_name.setText(info.getOrgName());
        // The listener is replaced on every bind, so a recycled row always opens the shop it
        // currently shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityShopDetail.class);
                intent.putExtra(CruiseCode.SHOPID, info.getSysOrgId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder never calls list.get on it.
        return list == null ? 0 : list.size();
    }

    /**
     * Finds both text views once per inflated row, so binding only has to set text.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView shop_name,shop_code;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            shop_name = (TextView) itemView.findViewById(R.id.shop_name);
            shop_code = (TextView) itemView.findViewById(R.id.shop_code);
        }
    }

}
