/*
 * Shows each ChildBean of the given list as a two-line row using the platform layout
 * simple_list_item_2, with the name in text1 and the value in text2. The list is held by
 * reference, not copied, so changes to it show once the adapter is notified.
 */
package com.midebex.cjdg.displays;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.info.ShopInfoBean2;

import java.util.List;

/**
 * The shop's information rows of the display shop detail: each a name and its value.
 */
public class AdapterDisplayShopDetail extends RecyclerView.Adapter<AdapterDisplayShopDetail.ViewHolder> {
    private LayoutInflater inflater;
    private List<ShopInfoBean2.ChildBean> list;

    public AdapterDisplayShopDetail(List<ShopInfoBean2.ChildBean> list, Context context) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new ViewHolder(inflater.inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ShopInfoBean2.ChildBean bean = list.get(position);
        holder.name.setText(bean.getName());
        holder.value.setText(bean.getValue());
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private TextView value;

        public ViewHolder(View itemView) {
            super(itemView);
            // text1 and text2 are the ids that simple_list_item_2 defines.
            name = (TextView) itemView.findViewById(android.R.id.text1);
            value = (TextView) itemView.findViewById(android.R.id.text2);
        }
    }
}
