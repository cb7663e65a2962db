/*
 * Shows past exchanges as rows, reusing the adapter_exchange layout of the shop list. The stock
 * line is replaced by the exchange time, and rows also show the gold price and the quantity
 * received. Each row is tagged with its position and shares one adapter-level click listener,
 * which reads that tag.
 */
package com.midebex.cjdg.exchange;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.InfoExchange;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;

import java.util.List;

public class AdapterExchangeHistory extends RecyclerView.Adapter<AdapterExchangeHistory.ViewHolder> implements View.OnClickListener {
    Context context;
    List<InfoExchange> list;

    public AdapterExchangeHistory(Context context, List<InfoExchange> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The same layout as AdapterExchange. The holder also looks up tv_exchange_num from it and
        // leaves out the hot and sold-out images.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_exchange, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        InfoExchange info = list.get(position);
        holder.commodity_name.setText(info.getProductName());
        BitmapManager.loadPic(context, FileManager.getPublicURL(info.getImgPath(), FileManager.Type.img_w300_h320), holder.show_img);
        // The stock text view holds the exchange time here, as the label, a colon, then the
        // server-formatted time string.
        holder.commodity_num.setText(TextUtil.getContent(context, R.string.exchange_time) + ":" + info.getCreateTimeStr());
        // For example, a price of 50 shows "50" followed by the gold label.
        holder.commodity_gold.setText(info.getRequiredGold() + TextUtil.getContent(context, R.string.gold));
        holder.commodity_rel.setOnClickListener(this);
        holder.commodity_rel.setTag(position);
        // The quantity label is joined directly to the count with no separator, so 3 items show
        // the label followed by "3".
        holder.tv_exchange_num.setText(TextUtil.getContent(context, R.string.num1) + info.getGetNum());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.commodity_rel) {
            int position = (Integer) view.getTag();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView commodity_name, commodity_num, commodity_gold, tv_exchange_num;
        ImageView show_img;
        RelativeLayout commodity_rel;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            commodity_name = itemView.findViewById(R.id.commodity_name);
            commodity_num = itemView.findViewById(R.id.commodity_num);
            commodity_gold = itemView.findViewById(R.id.commodity_gold);
            tv_exchange_num = itemView.findViewById(R.id.tv_exchange_num);
            show_img = itemView.findViewById(R.id.show_img);
            commodity_rel = itemView.findViewById(R.id.commodity_rel);
        }
    }
}
