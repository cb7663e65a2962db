/*
 * Binds a mixed list of product attributes and product materials into one RecyclerView. Attribute
 * rows show "name: value", and the row at position 0, when it is an attribute, also shows a
 * product-description title 40 dp tall. Material rows show the material name and open its URL in a
 * web view when tapped. Holders are reused, so each branch sets the visibility of every part it
 * could change.
 */
package com.midebex.cjdg.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.ProductAttrs;
import com.midebex.cjdg.info.ProductMaterial;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.ViewUtile;

import java.io.Serializable;
import java.util.List;

public class AdapterProductAttrs extends RecyclerView.Adapter<AdapterProductAttrs.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Elements that are not ProductAttrs are cast to ProductMaterial, so the list may hold only
     * those two types; a null list gives zero rows.
     */
    private List<Serializable> listAttrs;

    public AdapterProductAttrs(List<Serializable> listAttrs, Context context) {
        this.listAttrs = listAttrs;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_product_attrs, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Serializable serializable = listAttrs.get(position);

        if (serializable instanceof ProductAttrs) {
            ProductAttrs attrs = (ProductAttrs) serializable;
            holder.product_attrs_nameValue.setVisibility(View.VISIBLE);
            holder.product_attrs_nameValue.setText(attrs.getAttrName() + ": " + attrs.getVal());
            // The title header only ever appears at position 0; a material at position 0 gets no
            // header at all.
            if (position == 0) {
                holder.attrs_title.setVisibility(View.VISIBLE);
                holder.attrs_title.setText(TextUtil.getContent(context, R.string.product_description));
                // The height is set on the title's existing layout params, in pixels converted
                // from 40 dp.
                holder.attrs_title.getLayoutParams().height = ViewUtile.dp2px(40, context);
            } else {
                holder.attrs_title.setVisibility(View.GONE);
            }
            holder.attrs_title.setBackgroundColor(context.getResources().getColor(R.color.wide_driver_color));
            // Attribute rows are not clickable; a holder reused from a material row keeps its
            // listener on material_lay, but that view is hidden below.
            holder.itemView.setClickable(false);

            holder.material_lay.setVisibility(View.GONE);
        } else {
            final ProductMaterial material = (ProductMaterial) serializable;
            holder.product_attrs_nameValue.setVisibility(View.GONE);
            holder.material_name.setText(material.getMaterialName());
            holder.attrs_title.setVisibility(View.GONE);
            holder.product_attrs_nameValue.setVisibility(View.GONE);
            holder.material_lay.setVisibility(View.VISIBLE);
            holder.material_lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the material's name and URL to the web view screen.
                    TurnUtile.turnWebViewAct(context, material.getMaterialName(), material.getMaterialUrl());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return listAttrs != null ? listAttrs.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView attrs_title, material_name;
        private TextView product_attrs_nameValue;
        private LinearLayout material_lay;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused on every bind.
            attrs_title = (TextView) itemView.findViewById(R.id.attrs_title);
            product_attrs_nameValue = (TextView) itemView.findViewById(R.id.product_attrs_nameValue);
            material_lay = (LinearLayout) itemView.findViewById(R.id.material_lay);
            material_name = (TextView) itemView.findViewById(R.id.material_name);
        }
    }
}
