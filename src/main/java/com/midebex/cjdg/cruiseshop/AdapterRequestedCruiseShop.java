/*
 * Shows shops or organisations in one history-style row layout, with the element type chosen by
 * shopTYPE: 0 binds CruiseRequestedShopBean entries and 1 binds UserManagerOrgBean entries. Either
 * way a row shows a name and an address. A tap opens ActivityMainCruiseShop with the entry's id
 * under CruiseCode.SHOPID. The list is untyped, so its elements must match the chosen type.
 */
package com.midebex.cjdg.cruiseshop;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.CruiseRequestedShopBean;
import com.midebex.cjdg.info.UserManagerOrgBean;

import java.io.Serializable;
import java.util.List;

public class AdapterRequestedCruiseShop extends RecyclerView.Adapter<AdapterRequestedCruiseShop.ViewHolder> {
    private List list;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Defaults to 0. setShopTYPE does not notify the adapter, so a change affects only rows bound
     * afterwards unless the list is refreshed.
     */
    private int shopTYPE=0;

    public AdapterRequestedCruiseShop(List<Serializable> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
    public void setShopTYPE(int shopTYPE) {
        this.shopTYPE = shopTYPE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_cruise_shop_history, null);
        return new ViewHolder(inflate);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The cast throws ClassCastException if an element is of the other type. Any shopTYPE
        // other than 0 or 1 binds nothing, leaving a recycled row's old text and listener.
        if (shopTYPE == 0) {
            final CruiseRequestedShopBean bean = (CruiseRequestedShopBean) list.get(position);
            holder.shop_name.setText(bean.getShop_name());
            holder.shop_address.setText(bean.getShop_address());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ActivityMainCruiseShop.class);
                    intent.putExtra(CruiseCode.SHOPID, bean.getShop_id());
                    context.startActivity(intent);
                }
            });
        } else if (shopTYPE == 1) {
            final UserManagerOrgBean bean = (UserManagerOrgBean) list.get(position);
            holder.shop_name.setText(bean.getOrgName());
            holder.shop_address.setText(bean.getOrgLoc());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ActivityMainCruiseShop.class);
                    // For organisations the system org id is passed under the same shop-id key, so
                    // the shop screen receives either kind of id the same way.
                    intent.putExtra(CruiseCode.SHOPID, bean.getSysOrgId());
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView shop_address;
        private TextView shop_name;

        public ViewHolder(View itemView) {
            super(itemView);
            shop_address = (TextView) itemView.findViewById(R.id.shop_address);
            shop_name = (TextView) itemView.findViewById(R.id.shop_name);
        }
    }
}
