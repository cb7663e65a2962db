/*
 * Shows InfoExchange items as rows with name, image, remaining stock, purchase limit and gold
 * price. Items still in stock are tappable and open ActivityCommodityDetail with the item as an
 * extra. Sold-out items are grayed, get an overlay image and are made unclickable. One
 * adapter-level listener serves every row and finds the item through the position stored in the
 * view's tag.
 */
package com.midebex.cjdg.exchange;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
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

public class AdapterExchange extends RecyclerView.Adapter<AdapterExchange.ViewHolder> implements View.OnClickListener {
    Context context;
    List<InfoExchange> list;

    public AdapterExchange(Context context, List<InfoExchange> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_exchange, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        InfoExchange info = list.get(position);
        holder.commodity_name.setText(info.getProductName());
        // The image URL is built by FileManager for the w300 by h320 image type.
        BitmapManager.loadPic(context, FileManager.getPublicURL(info.getImgPath(), FileManager.Type.img_w300_h320), holder.show_img);
        holder.commodity_rel.setOnClickListener(this);
        // Stock of 0 or less takes the sold-out branch.
        int remainNum = info.getChangeNum();
        if (remainNum > 0) {
            // For example, stock 5 and limit 2 give the remaining label, ":5", four spaces, then
            // the purchase label and ":2".
            holder.commodity_num.setText(TextUtil.getContent(context, R.string.remaining_num) + ":" + remainNum + "    " + TextUtil.getContent(context, R.string.purchase) + ":" + info.getQuota());
            holder.no_have_num.setVisibility(View.GONE);
            holder.commodity_rel.setClickable(true);
            // Restores the layout's own name colours captured in the holder, undoing gray from an
            // earlier sold-out bind of this recycled holder.
            holder.commodity_name.setTextColor(holder.nameColors);
            holder.commodity_num.setTextColor(context.getResources().getColor(R.color.title_time_black));
            holder.commodity_gold.setTextColor(Color.parseColor("#ff6000"));
        } else {
            holder.commodity_num.setText(TextUtil.getContent(context, R.string.has_been_redeemed));
            holder.no_have_num.setVisibility(View.VISIBLE);
            holder.commodity_num.setTextColor(context.getResources().getColor(R.color.color_text_info));
            holder.commodity_gold.setTextColor(context.getResources().getColor(R.color.color_text_info));
            holder.commodity_name.setTextColor(context.getResources().getColor(R.color.color_text_info));
            // The listener set above makes the view clickable, so this must come after it for
            // sold-out rows to ignore taps.
            holder.commodity_rel.setClickable(false);
        }
        holder.commodity_gold.setText(info.getRequiredGold() + TextUtil.getContent(context, R.string.gold));
        // The tag holds the bind-time position that onClick uses to look up the item.
        holder.commodity_rel.setTag(position);
        if (info.getIsHot() == 1) {
            holder.is_hot.setVisibility(View.VISIBLE);
        } else {
            holder.is_hot.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.commodity_rel) {
            // The item goes into the intent as an extra, so InfoExchange must fit one of the
            // putExtra overloads, such as Serializable or Parcelable.
            int position = (Integer) view.getTag();
            Intent intent = new Intent(context, ActivityCommodityDetail.class);
            intent.putExtra("InfoExchange", list.get(position));
            context.startActivity(intent);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView commodity_name, commodity_num, commodity_gold;
        ImageView show_img, is_hot, no_have_num;
        RelativeLayout commodity_rel;
        ColorStateList nameColors;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            commodity_name = itemView.findViewById(R.id.commodity_name);
            // Taken once, before any bind changes the colour, so in-stock rows can return to the
            // original colours.
            nameColors = commodity_name.getTextColors();
            commodity_num = itemView.findViewById(R.id.commodity_num);
            commodity_gold = itemView.findViewById(R.id.commodity_gold);
            show_img = itemView.findViewById(R.id.show_img);
            is_hot = itemView.findViewById(R.id.is_hot);
            no_have_num = itemView.findViewById(R.id.no_have_num);
            commodity_rel = itemView.findViewById(R.id.commodity_rel);
        }
    }
}
