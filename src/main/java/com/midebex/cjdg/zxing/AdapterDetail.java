/*
 * Builds the rows of a goods-attribute list shown inside a fragment. onBindViewHolder gives each
 * attribute one of two row shapes. Type 1 attributes show as plain "name: values" text, and only
 * position 0 also gets a non-clickable section heading. Every other type becomes a tappable
 * heading row with an arrow. The adapter is itself the click listener: each tappable row carries
 * its position as a tag, so onClick can find the same entry and open a web view with its name and
 * values.
 */
package com.midebex.cjdg.zxing;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.InfoCommodity;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.TurnUtile;

import java.util.List;

public class AdapterDetail extends RecyclerView.Adapter<AdapterDetail.ViewHolder> implements View.OnClickListener {
    /**
     * Held by reference, so entries the caller appends appear after it sends a change notice.
     */
    List<InfoCommodity.GoodsAttrs> list;
    Fragment fra;

    public AdapterDetail(Fragment fra, List<InfoCommodity.GoodsAttrs> item_list, int dataWidth) {
        super();
        this.list = item_list;
        this.fra = fra;
    }

    public AdapterDetail.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the fragment's activity, so the fragment must be attached when
        // rows are created.
        View v = LayoutInflater.from(fra.getActivity()).inflate(R.layout.adapter_zxing_detail, null);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        InfoCommodity.GoodsAttrs info = list.get(position);
        // Only the last row shows the bottom divider: with three items, positions 0 and 1 hide it
        // and position 2 shows it.
        if (position == list.size() - 1) {
            holder.bottom_driver.setVisibility(View.VISIBLE);
        } else {
            holder.bottom_driver.setVisibility(View.GONE);
        }
        // Holders are recycled, so each branch resets every visibility, clickability and
        // background it uses.
        if (info.getType() == 1) {
            holder.attr.setText(info.getName() + ": " + info.getValues());
            holder.attr.setVisibility(View.VISIBLE);
            // For [type 1 A, type 1 B, type 2 C], position 0 shows the heading plus "A: ...",
            // position 1 shows only "B: ...", and position 2 shows C as a tappable row.
            if (position == 0) {
                holder.item_title.setText(TextUtil.getContent(fra.getActivity(), R.string.product_description));
                holder.item_rel.setVisibility(View.VISIBLE);
            } else {
                holder.item_rel.setVisibility(View.GONE);
            }
            // This keeps a recycled holder that still has this listener from opening a web view
            // from a plain attribute row.
            holder.item_rel.setClickable(false);
            holder.arrows.setVisibility(View.GONE);
            holder.item_rel.setBackgroundColor(fra.getResources().getColor(R.color.wide_driver_color));
        } else {
            holder.attr.setVisibility(View.GONE);
            holder.item_rel.setVisibility(View.VISIBLE);
            holder.item_title.setText(Html.fromHtml(info.getName()));
            holder.item_rel.setOnClickListener(this);
            // onClick reads this tag back as the list index, and it is rewritten on every bind.
            holder.item_rel.setTag(position);
            holder.item_rel.setClickable(true);
            holder.item_rel.setBackgroundColor(fra.getResources().getColor(R.color.white));
            holder.arrows.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.item_rel) {
            int pos = (int) v.getTag();
            TurnUtile.turnWebViewAct(fra.getActivity(), list.get(pos).getName(), list.get(pos).getValues());
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView attr;
        RelativeLayout item_rel;
        TextView arrows;
        TextView top_driver, bottom_driver;
        TextView item_title;

        public ViewHolder(View v) {
            super(v);
            attr = (TextView) v.findViewById(R.id.attr);
            item_title = (TextView) v.findViewById(R.id.item_title);
            arrows = (TextView) v.findViewById(R.id.arrows);
            item_rel = (RelativeLayout) v.findViewById(R.id.item_rel);
            top_driver = (TextView) v.findViewById(R.id.top_driver);
            bottom_driver = (TextView) v.findViewById(R.id.bottom_driver);
        }
    }
}
