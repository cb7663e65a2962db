/*
 * Shows products as rows with an image, the goods name, and the goods code after the "货号: "
 * prefix. Tapping a row opens ActivityProductDetail with the product's fabId as its only extra.
 * The list and context come from the constructor and are used by reference, so the caller must
 * notify the adapter after changing the list.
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
import com.midebex.cjdg.info.ProductBean;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.util.List;

//产品预览
public class AdapterProductList extends RecyclerView.Adapter<AdapterProductList.ViewHolder> {

    private List<ProductBean> list;
    private Context context;
    private LayoutInflater inflater;

    public AdapterProductList(List<ProductBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_product_list, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The bean is final so the click listener captures this row's item; each rebind installs a
        // new listener for the new item.
        final ProductBean bean = list.get(position);
        //设置产品名称
        holder.product_name.setText(bean.getGoodsName());
        //设置货号
        holder.product_code.setText("货号: " + bean.getGoodsCode());
        //设置图片
        BitmapManager.loadPic(context, bean.getGoodsImg(), holder.product_img);
        //点击事件调用存放fabid的值去查询产品
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only fabId is passed on; the name, code and image shown in this row are not
                // handed to the detail screen.
                Intent intent = new Intent(context, ActivityProductDetail.class);
                intent.putExtra("fabId", bean.getFabId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before data is loaded.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView product_img;  //产品图片
        private TextView product_code;  //产品货号
        private TextView product_name;  //产品名称

        /**
         * Views are looked up once per holder so that binding only sets their contents.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            product_code = (TextView) itemView.findViewById(R.id.product_code);
            product_name = (TextView) itemView.findViewById(R.id.product_name);
            product_img = (ImageView) itemView.findViewById(R.id.product_img);
        }
    }


}
