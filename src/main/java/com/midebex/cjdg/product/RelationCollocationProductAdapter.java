/*
 * Shows matching products as horizontal cards with image, name and code; tapping a card opens
 * ActivityProductDetail with the product's fabId under "fabId". Card margins depend on position so
 * the row has 15dp outer edges and 10dp gaps between cards. The image falls back to the first
 * product picture when the bean's own image is empty.
 */
package com.midebex.cjdg.product;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.ProductCollocationRelationBean;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.util.List;

public class RelationCollocationProductAdapter extends RecyclerView.Adapter<RelationCollocationProductAdapter.ViewHolder> {

    private List<ProductCollocationRelationBean> list;
    private Context context;

    public RelationCollocationProductAdapter(List<ProductCollocationRelationBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_collocation_relation_product, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ProductCollocationRelationBean bean = list.get(position);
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
        // Margins by position: the first card gets 15dp on the left, plus 15dp on the right when
        // it is also the only card; middle cards get 10dp left and none right; the last card gets
        // 10dp left and 15dp right. With three cards that is 15/0, 10/0, 10/15. Every branch sets
        // both margins, so a recycled holder never keeps a stale value.
        if (position==0){
            RelativeLayout.LayoutParams lp= (RelativeLayout.LayoutParams) holder.img_lay.getLayoutParams();
            lp.leftMargin=ViewUtile.dp2px(15,context);
            lp.rightMargin=ViewUtile.dp2px(position == list.size()-1 ? 15 : 0,context);
        }else if (position < list.size()-1){
            RelativeLayout.LayoutParams lp= (RelativeLayout.LayoutParams) holder.img_lay.getLayoutParams();
            lp.rightMargin=ViewUtile.dp2px(0,context);
            lp.leftMargin=ViewUtile.dp2px(10,context);
        }else if (position == list.size()-1){
            RelativeLayout.LayoutParams lp= (RelativeLayout.LayoutParams) holder.img_lay.getLayoutParams();
            lp.rightMargin=ViewUtile.dp2px(15,context);
            lp.leftMargin=ViewUtile.dp2px(10,context);
        }

        // The first entry of the product picture list is used only when img is empty and that list
        // has entries; otherwise img is passed on as is, even when empty.
        if (TextUtils.isEmpty(bean.getImg()) && bean.getProductPicList() != null&&bean.getProductPicList().size()>0){
            BitmapManager.loadListPic(context, bean.getProductPicList().get(0).getProdPic(), holder.img);
        }else
            BitmapManager.loadListPic(context, bean.getImg(), holder.img);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (list != null)
            return list.size();
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView img;
        TextView product_code, product_name;
        View img_lay;

        public ViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.product_pic);
            product_code = (TextView) itemView.findViewById(R.id.product_code);
            product_name = (TextView) itemView.findViewById(R.id.product_name);
            // The position-based margins in onBindViewHolder are applied to this content view.
            img_lay = itemView.findViewById(R.id.content);
        }
    }
}
