/*
 * Shows a list of title/value pairs taken from OnSelfShopDetailsInfo.BaseOtherInfo, one two-text
 * row per entry, with a blank shown wherever the title or value is empty.
 */
package com.midebex.cjdg.forum;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.TextUtil;

import java.util.List;

class AdapterOnselfAdvanceShopDetails extends RecyclerView.Adapter<AdapterOnselfAdvanceShopDetails.ViewHolder> {
    private List<OnSelfShopDetailsInfo.BaseOtherInfo> list;

    private Context context;

    public AdapterOnselfAdvanceShopDetails(Context context, List<OnSelfShopDetailsInfo.BaseOtherInfo> list) {

        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the RecyclerView does not supply the layout
        // parameters for the row's root view.
        View  view = LayoutInflater.from(context).inflate(R.layout.adapter_onself_shopdetails,null,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        OnSelfShopDetailsInfo.BaseOtherInfo info = list.get(i);
        // When TextUtil.isEmpty reports the title or value empty, "" is shown instead, so a
        // recycled row never keeps the previous entry's text.
        String title = TextUtil.isEmpty(info.getTitle())?"":info.getTitle();
        String value = TextUtil.isEmpty(info.getValue())?"":info.getValue();

        holder.tv_name.setText(title);
        holder.tv_value.setText(value);
    }

    @Override
    public int getItemCount() {
        // The list from the constructor must not be null; its size is read without a check.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tv_name;
        private TextView tv_value;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_value = itemView.findViewById(R.id.tv_value);
        }
    }
}
