/*
 * Lists products from a search, showing name, item code and image, and acts as a picker: tapping a
 * row hands the chosen ProductBean back to the caller as the activity result and closes the
 * screen. Because the click casts the context to Activity, the context passed in must be the
 * hosting Activity.
 */
package com.midebex.cjdg.qa;

import android.app.Activity;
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
import com.midebex.cjdg.product.ActivityProductDetail;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import java.util.List;

public class AdapterSearchProductList extends RecyclerView.Adapter<AdapterSearchProductList.ViewHolder>{

	private List<ProductBean> list;
	private Context context;
	private LayoutInflater inflater;
	public AdapterSearchProductList(List<ProductBean> list, Context context) {
		this.list = list;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(inflater.inflate(R.layout.item_product_list,null));
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		final ProductBean bean =  list.get(position);
		holder.product_name.setText(bean.getGoodsName());
		// The item code is shown after a fixed label.
		holder.product_code.setText("货号: "+bean.getGoodsCode());
		BitmapManager.loadPic(context, bean.getGoodsImg(), holder.product_img);
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This intent only carries the result back; it names ActivityProductDetail as its
				// target but is never started here. The extra key is the ProductBean class name,
				// so the caller must read it with that same key.
				Intent intent = new Intent(context, ActivityProductDetail.class);
				intent.putExtra(ProductBean.class.getName(),bean);
				((Activity)context).setResult(Activity.RESULT_OK,intent);
				((Activity)context).finish();
			}
		});
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty.
		if(list == null)
			return 0;
		return list.size();
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		private TextView product_code;
		private TextView product_name;
		private ImageView product_img;

		public ViewHolder(View view) {
			super(view);
			product_code = (TextView) view.findViewById(R.id.product_code);
			product_name = (TextView) view.findViewById(R.id.product_name);
			product_img = (ImageView) view.findViewById(R.id.product_img);
		}
	}
}
