/*
 * RecyclerView adapter over ShopInfoBean2.ChildBean rows. It uses the platform two-line layout:
 * text1 shows the name and text2 the value. A null list gives an empty list.
 */
package com.midebex.cjdg.cruiseshop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.info.ShopInfoBean2;

import java.util.List;

/**
 * The shop's information rows on the inspection main page: each a name and its value.
 */
public class AdapterCruiseShop extends RecyclerView.Adapter<AdapterCruiseShop.ViewHolder> {
    private LayoutInflater inflater;
    private List<ShopInfoBean2.ChildBean> list;

    public AdapterCruiseShop(Context context, List<ShopInfoBean2.ChildBean> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching lets the RecyclerView attach the row itself
        // while the row keeps its layout parameters.
        return new ViewHolder(inflater.inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ShopInfoBean2.ChildBean bean = list.get(position);
        holder.name.setText(bean.getName());
        // The value shown may differ from the name; both come from the same bean at this position.
        holder.value.setText(bean.getValue());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be set before data arrives.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private TextView value;

        public ViewHolder(View itemView) {
            super(itemView);
            // These ids belong to android.R.layout.simple_list_item_2, the layout inflated in
            // onCreateViewHolder.
            name = (TextView) itemView.findViewById(android.R.id.text1);
            value = (TextView) itemView.findViewById(android.R.id.text2);
        }
    }
}
