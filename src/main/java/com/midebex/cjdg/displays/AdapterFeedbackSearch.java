/*
 * Binds feedback search results to rows showing shop name, shop code and feedback status. It reads
 * the list it is given directly, so the owner's changes appear after a notify. Tapping a row opens
 * ActivityShopDetail with the row's system org id under CruiseCode.SHOPID, the key that activity
 * reads.
 */
package com.midebex.cjdg.displays;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.cruiseshop.CruiseCode;
import com.midebex.cjdg.info.DisplaysFeedbackInfo;

import java.util.List;

public class AdapterFeedbackSearch extends RecyclerView.Adapter<AdapterFeedbackSearch.ViewHolder> {
    private Context context;
    /**
     * Kept by reference, and getItemCount reports 0 while it is null.
     */
    private List<DisplaysFeedbackInfo> mList;
    private LayoutInflater inflater;

    public AdapterFeedbackSearch(Context context, List<DisplaysFeedbackInfo> mList) {
        this.context = context;
        this.mList = mList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_search_feedback_shop, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DisplaysFeedbackInfo bean = mList.get(position);
        holder.shop_name.setText(bean.getOrgName());
        holder.shop_code.setText(bean.getOrgCode());
        // Only task status "1" counts as having feedback. Any other value, including null, shows
        // the un-feedback label in the highlight color.
        if ("1".equals(bean.getTaskStatus())){
            holder.status.setText(R.string.has_feedback);
            holder.status.setTextColor(Color.parseColor("#0099FF"));
        }else {
            holder.status.setText(R.string.tv_un_feedback);
            holder.status.setTextColor(Color.parseColor("#FF5651"));
        }

        // A new listener is attached on each bind so a recycled row opens the shop of its current
        // item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ActivityShopDetail.class);
                intent.putExtra(CruiseCode.SHOPID, bean.getSysOrgId());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Caches the three text views, found once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView shop_name, shop_code, status;

        public ViewHolder(View itemView) {
            super(itemView);
            shop_name = (TextView) itemView.findViewById(R.id.shop_name);
            shop_code = (TextView) itemView.findViewById(R.id.shop_code);
            status = (TextView) itemView.findViewById(R.id.status);
        }
    }
}
