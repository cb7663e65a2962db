/*
 * Shows product collocation entries as image tiles in a RecyclerView. Each bound row loads the
 * entry's image and, on tap, opens ActivityProductCollocationProgram with the entry's collocation
 * id and fab id as extras. The list is kept by reference from the constructor, so the caller owns
 * it and must notify the adapter after changing it.
 */
package com.midebex.cjdg.product;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.ProductCollocationListBean;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.view.RoundedImageView;

import java.util.List;

//产品搭配
public class AdapterProductCollocation extends RecyclerView.Adapter<AdapterProductCollocation.ViewHolder> {

    private List<ProductCollocationListBean> mList;
    private Context context;
    private LayoutInflater inflater;

    public AdapterProductCollocation(List<ProductCollocationListBean> list, Context cntext) {
        this.mList = list;
        this.context = cntext;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_product_collocation, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The bean is final so the click listener below captures this row's item at bind time;
        // rebinding a recycled holder replaces the listener with one for the new item.
        final ProductCollocationListBean bean = mList.get(position);
        //加载圖片
        BitmapManager.loadListPic(context, bean.getImg(), holder.img);
        //替换页面并传参数
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The receiving activity reads these extras by key, so renaming "id" or "fabId"
                // here breaks the hand-off.
                Intent intent = new Intent(context, ActivityProductCollocationProgram.class);
                intent.putExtra("id", bean.getCollocationId());
                intent.putExtra("fabId", bean.getFabId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before data arrives.
        return mList != null ? mList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            img = (RoundedImageView) itemView.findViewById(R.id.img);
        }
    }
}
