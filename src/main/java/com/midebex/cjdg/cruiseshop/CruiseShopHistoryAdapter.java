/*
 * RecyclerView adapter over CruiseShopHistoryBean rows, showing each shop's name and address. A
 * tap builds an EventHistoryShop with the shop's id and name, sends it through EventUtil tagged
 * with this class's name, and then finishes the hosting screen. The address is shown but not sent.
 */
package com.midebex.cjdg.cruiseshop;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.CruiseShopHistoryBean;
import com.midebex.cjdg.util.EventUtil;

import java.util.List;

/**
 * Shops assigned before: a tap posts the shop as EventHistoryShop (the question screen takes it, the shop
 * search closes) and closes the history.
 */
public class CruiseShopHistoryAdapter extends RecyclerView.Adapter<CruiseShopHistoryAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<CruiseShopHistoryBean> list;

    /**
     * The list comes first and the context second, the reverse of the other adapters in this
     * package.
     */
    public CruiseShopHistoryAdapter(List<CruiseShopHistoryBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_cruise_shop_history, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CruiseShopHistoryBean bean = list.get(position);
        holder.shop_name.setText(bean.getShop_name());
        holder.shop_address.setText(bean.getShop_address());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventHistoryShop event = new EventHistoryShop();
                event.setShopId(bean.getShop_id());
                event.setShopName(bean.getShop_name());
                // Sent before finish, so the event is out even though the screen then closes.
                EventUtil.sendMessage(event, CruiseShopHistoryAdapter.class.getName());
                // Only an Activity context is finished; with any other context the event is still
                // sent and the screen stays.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView shop_name;
        private TextView shop_address;

        public ViewHolder(View itemView) {
            super(itemView);
            shop_name = (TextView) itemView.findViewById(R.id.shop_name);
            shop_address = (TextView) itemView.findViewById(R.id.shop_address);
        }
    }
}
