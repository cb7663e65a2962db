/*
 * Renders a row of product-detail tabs that split the screen width equally and keeps one tab
 * marked as selected. Tapping a tab clears the selected flag on every bean, sets it on the tapped
 * one, redraws all rows and then reports the position to the optional click listener.
 */
package com.midebex.cjdg.product;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.ProductTabBean;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.ViewUtile;

import java.util.List;

public class ProductTabAdapter extends RecyclerView.Adapter<ProductTabAdapter.ViewHolder> {

    private List<ProductTabBean> list;
    private Context context;
    private LayoutInflater inflater;
    private RecyclerViewItemClickListener itemClickListener;

    public void setItemClickListener(RecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public ProductTabAdapter(List<ProductTabBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_product_detail_tab, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ProductTabBean bean = list.get(position);
        holder.tab_name.setText(bean.getColumnName().trim());
        // Each tab gets an equal share of the screen width minus 30dp; on a 1080-pixel screen at
        // density 3 with three tabs that is (1080 − 90) / 3 = 330 pixels. The context must be an
        // Activity for this cast.
        int wd = CommonUtils.getWidthPixels((Activity) context) - ViewUtile.dp2px(30, context);
        int per_wd = wd / list.size();
        holder.item_layout.getLayoutParams().width = per_wd;
        // Selected tabs get red text and a red indicator, others dark text and a white indicator;
        // both branches set both colours, so a recycled holder is always fully repainted.
        if (bean.isSelect()) {
            holder.tab_name.setTextColor(Color.parseColor("#E8294A"));
            holder.tab_linear.setBackgroundColor(Color.parseColor("#E8294A"));
        } else {
            holder.tab_name.setTextColor(Color.parseColor("#2D2D2D"));
            holder.tab_linear.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection state lives in the beans, not in the adapter, so clearing all of them
                // first leaves only the tapped tab selected.
                for (int i = 0; i < list.size(); i++) {
                    ProductTabBean bean = list.get(i);
                    bean.setSelect(false);
                }
                bean.setSelect(true);
                notifyDataSetChanged();
                if (itemClickListener != null) {
                    itemClickListener.OnItemClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (list != null)
            return list.size();
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tab_name;
        private View tab_linear;
        private RelativeLayout item_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            tab_linear = itemView.findViewById(R.id.tab_linear);
            tab_name = (TextView) itemView.findViewById(R.id.tab_name);
            item_layout = (RelativeLayout) itemView.findViewById(R.id.item_layout);
        }
    }
}
