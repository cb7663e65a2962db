/*
 * Lists related products with their first picture, name and code; a tap starts
 * ActivityProductDetail carrying the product's fabId under the "fabId" extra.
 */
package com.midebex.cjdg.product;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.ProductRelationBean;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.util.List;

public class RelationProductAdapter2 extends RecyclerView.Adapter<RelationProductAdapter2.ViewHolder> {

    private List<ProductRelationBean> list;
    private Context context;

    public RelationProductAdapter2(List<ProductRelationBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_relation_product, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ProductRelationBean bean=list.get(position);
        // The picture is loaded only when the bean has at least one; with none, this bind leaves
        // the image view untouched.
        if (bean.getPics()!=null&&bean.getPics().size()>0)
        BitmapManager.loadListPic(context,bean.getPics().get(0).getProdPic(),holder.img);
        holder.product_name.setText(bean.getName());
        holder.product_code.setText(bean.getCode());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityProductDetail.class);
                intent.putExtra("fabId", bean.getFabId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null here, since its size is read without a check.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView img;
        TextView product_code, product_name;

        public ViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.product_pic);
            product_code = (TextView) itemView.findViewById(R.id.product_code);
            product_name = (TextView) itemView.findViewById(R.id.product_name);
        }
    }
}
