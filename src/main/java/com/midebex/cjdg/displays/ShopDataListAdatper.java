/*
 * Binds a RecyclerView of display shops, one row per DisplaysShopBean. Each row shows the shop
 * name and a status label: the "has chat" text in green when finish is above zero, otherwise the
 * "has un chat" text in red. Tapping a row opens ActivityDisplaysTaskList with that shop's id and
 * name.
 */
package com.midebex.cjdg.displays;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.DisplaysShopBean;
import com.midebex.cjdg.util.TextUtil;

import java.util.List;

public class ShopDataListAdatper extends RecyclerView.Adapter<ShopDataListAdatper.ViewHolder> {

	private List<DisplaysShopBean> listdata;
	private Context context;

	public ShopDataListAdatper(List<DisplaysShopBean> listdata, Context context) {
		this.listdata = listdata;
		this.context = context;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflates with a null parent, so the item layout's own layout params are not applied from
		// the RecyclerView.
		return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_displays_shop_data, null));
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		final DisplaysShopBean bean = listdata.get(position);
		String shopname = bean.getShopName();
		holder.shop_name.setText(shopname);
		// The listener captures this position's bean and name, and it is replaced on every bind,
		// so a recycled holder opens the shop it currently shows.
		holder.shop_layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,ActivityDisplaysTaskList.class);
				intent.putExtra("shopId", bean.getShopId());
				intent.putExtra("shopname", shopname);
				context.startActivity(intent);
			}
		});
		// Any finish value of zero or below, including negative ones, takes the red, unchatted
		// branch.
		if(bean.getFinish()>0){
			holder.que_type.setTextColor(context.getResources().getColor(R.color.common_text_color_green));
			holder.que_type.setText(TextUtil.getContent(context, R.string.has_chat));
		}else{
			holder.que_type.setTextColor(context.getResources().getColor(R.color.title_name_red));
			holder.que_type.setText(TextUtil.getContent(context, R.string.has_un_chat));
		}
	}

	@Override
	public int getItemCount() {
		// A null list reports no rows rather than throwing.
		if(listdata==null){
			return 0;
		}
		return listdata.size();
	}

	/**
	 * Looks up the three views once per inflated row so onBindViewHolder only sets their content.
	 */
	class ViewHolder extends RecyclerView.ViewHolder{
		private RelativeLayout shop_layout;
		private TextView shop_name;
		private TextView que_type;
		public ViewHolder(View view) {
			super(view);
			shop_layout = (RelativeLayout)view.findViewById(R.id.shop_layout);
			shop_name = (TextView)view.findViewById(R.id.shop_name);
			que_type = (TextView)view.findViewById(R.id.que_type);
		}
	}

}
