/*
 * Lists the products attached to a post being written, showing each one's image, an item-number
 * label and its name. Tapping a row opens the product detail screen with the product's fabId. The
 * delete button does not change the list itself: it reports the row's position to an optional
 * OnProductFormListener, which is expected to remove the item and notify the adapter.
 */
package com.midebex.cjdg.forum;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.ProductBean;
import com.midebex.cjdg.product.ActivityProductDetail;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.util.List;

public class AdapterSendForumAddProduct extends RecyclerView.Adapter<AdapterSendForumAddProduct.ViewHolder> {
    private List<ProductBean> mList;
    private Context context;
    private boolean isScroller;
    ObjectAnimator translationLeft = null;
    ObjectAnimator translationRight = null;

    public void setOnProductFormListener(OnProductFormListener onProductFormListener) {
        this.onProductFormListener = onProductFormListener;
    }

    /**
     * Set through setOnProductFormListener; while it is null, the delete buttons have no effect.
     */
    private OnProductFormListener onProductFormListener;

    public AdapterSendForumAddProduct(List<ProductBean> mList, Context context) {
        this.mList = mList;
        this.context = context;
        // The inflater is created once from the constructor's context and reused for every row.
        inflater = LayoutInflater.from(context);
    }

    private LayoutInflater inflater;


    @NonNull
    @Override
    public AdapterSendForumAddProduct.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the RecyclerView does not supply layout parameters for the
        // row's root.
        return new ViewHolder(inflater.inflate(R.layout.item_product_add_forum, null));
    }

    @Override
    public void onBindViewHolder(@NonNull final AdapterSendForumAddProduct.ViewHolder holder, int position) {
        final ProductBean tagModel = mList.get(position);


        // The image is loaded with rounded corners through BitmapManager, using the image address
        // stored on the product.
        BitmapManager.loadroundBitmapByShader(context, tagModel.getGoodsImg(),
                holder.product_img, 2);

        // The context must be a BaseActivity, because the label string is read through it and any
        // other context causes a ClassCastException; the "label: code" text then passes through
        // TextUtil.checkTextLength.
        holder.product_code.setText(TextUtil.checkTextLength(((BaseActivity)context).getContent(R.string.item_num)+": "+tagModel.getGoodsCode()));
        holder.product_name.setText(tagModel.getGoodsName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ActivityProductDetail.class);
                // The product detail screen receives only the fabId of the tapped product.
                intent.putExtra("fabId", tagModel.getFabId());
                context.startActivity(intent);
            }
        });

        holder.btn_delete_pro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional, and without one delete does nothing. The callback
                // carries the row's current position, so the listener knows which product to remove.
                if (onProductFormListener != null){
                    onProductFormListener.onDeleteProduct(holder.getAdapterPosition());
                }

            }
        });
    }

    @Override
    public int getItemCount() {

        // A null list gives zero rows, so binding never runs against it.
        if (mList != null){
            return mList.size();
        }
        return 0;
    }


    /**
     * Callback for delete taps; the position it receives is the adapter position at the moment of
     * the tap.
     */
    public interface OnProductFormListener{
        void onDeleteProduct(int position);
    }

  /**
   * Holds references to the row's views so they are looked up once, when the view is created.
   */
  static   class ViewHolder extends RecyclerView.ViewHolder {
        View item_parent; // 整个页面总父布局
        ImageView product_img; //商品图片
        TextView product_code;//商品编码
        TextView product_name;//商品名称
        TextView btn_delete_pro;
        View product_scan;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item_parent = itemView.findViewById(R.id.item_parent);
            product_img = (ImageView) itemView.findViewById(R.id.product_img); //商品图片
            product_name = (TextView) itemView.findViewById(R.id.product_name);
            product_code = (TextView) itemView.findViewById(R.id.product_code);//商品编码
            btn_delete_pro = (TextView) itemView.findViewById(R.id.btn_delete_pro);
            product_scan = itemView.findViewById(R.id.product_scan);

        }
    }

}
