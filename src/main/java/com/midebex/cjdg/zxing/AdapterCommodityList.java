/*
 * Adapter for product list rows that show the name, item number, price and a 300x320 image. The
 * adapter itself is the click listener of every row container: it reads the row position from the
 * view's tag and opens ActivityScanCommodityDetail2. The dataNull flag, set by the owning screen,
 * chooses which id is sent. When true it sends goodsId from getProdId; when false it sends prodId
 * from getFabId. The detail screen loads by goodsId only when that extra is non-empty.
 */
package com.midebex.cjdg.zxing;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.InfoCommodity;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;

import java.util.List;

public class AdapterCommodityList extends RecyclerView.Adapter<AdapterCommodityList.ViewHolder> implements View.OnClickListener {

	Context context;
	List<InfoCommodity> list;
	/**
	 * True when the list screen got no "fromdata" list, so its rows came from the product-list
	 * query.
	 */
	private boolean dataNull;

	public void setDataNull(boolean dataNull) {
		this.dataNull = dataNull;
	}

	public AdapterCommodityList(Context context, List<InfoCommodity> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public AdapterCommodityList.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(context).inflate(R.layout.adapter_commodity_list, null);
		ViewHolder holder = new ViewHolder(v);
		return holder;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		InfoCommodity info = list.get(position);
		holder.commodity_name.setText(info.getProdName());
		BitmapManager.loadPic(context, FileManager.getPublicURL(info.getPic(),FileManager.Type.img_w300_h320), holder.show_img);
		holder.commodity_num.setText(TextUtil.getContent(context, R.string.item_num) + "：" + info.getProdCode());
		holder.commodity_gold.setText("￥" + info.getPrice());
		// The tag is rewritten on every bind, so a recycled view reports its current position in
		// onClick.
		holder.commodity_rel.setOnClickListener(this);
		holder.commodity_rel.setTag(position);
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		TextView commodity_name, commodity_num, commodity_gold;
		ImageView show_img;
		RelativeLayout commodity_rel;

		public ViewHolder(View v) {
			super(v);
			commodity_name = (TextView) v.findViewById(R.id.commodity_name);
			commodity_num = (TextView) v.findViewById(R.id.commodity_num);
			commodity_gold = (TextView) v.findViewById(R.id.commodity_gold);
			show_img = (ImageView) v.findViewById(R.id.show_img);
			commodity_rel = (RelativeLayout) v.findViewById(R.id.commodity_rel);
		}
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.commodity_rel) {
			// The tag holds the Integer set in onBindViewHolder.
			int pos = (Integer) v.getTag();
			InfoCommodity info = list.get(pos);
			Intent intent = new Intent(context, ActivityScanCommodityDetail2.class);
			if (dataNull) {
				intent.putExtra("goodsId", info.getProdId());
			} else {
				intent.putExtra("prodId", info.getFabId());
			}
			// StyleID and price are sent with either kind of id.
			intent.putExtra("StyleID", info.getProdCode());
			intent.putExtra("price", info.getPrice());
			context.startActivity(intent);
		}
	}

}
