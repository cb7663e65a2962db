/*
 * Binds Activity_exchange's product list to list rows showing name, gold price, image, stock text
 * and a buy button styled by whether stock remains. It reads activity.list directly and ignores
 * the list passed to the constructor, so the activity's changes appear after notifyDataSetChanged.
 * getItem and getItemId return fixed values, so callers look products up in the activity's list by
 * position.
 */
package com.midebex.cjdg.shop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.common.User;

import java.util.List;

public class Exchange_Adapter extends BaseAdapter {

	User entity;
	LayoutInflater infater = null;
	private Activity_exchange activity;

	public Exchange_Adapter(List<Exchangg> list, Activity_exchange activity) {
		super();
		this.activity = activity;
		infater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, but getView still reads activity.list directly.
		return activity.list != null ? activity.list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	int inde;
	int poss;

	@Override
	public View getView(int position, View convertview, ViewGroup parent) {
		ViewHolder holder;
		View view;
		if (convertview == null) {
			view = infater.inflate(R.layout.item_show_listview, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			view = convertview;
			holder = (ViewHolder) convertview.getTag();
		}
		Exchangg exchangg = activity.list.get(position);
		holder.sp_name.setText(exchangg.getProductName());
		holder.jinbi.setText(exchangg.getRequiredGold() + "");

		BitmapManager.getFinalBitmap(activity.getApplicationContext()).display(
				holder.imageView,
				FileManager.getPublicURL(exchangg.getImgPath(),
						FileManager.Type.img_w200_h200));

		int left = exchangg.getChangeNum();
		// Stock above zero gets the buy colour and background; zero or less gets the grey style
		// and a sold-out label.
		if (left > 0) {
			holder.shengyu.setText("剩余: " + left);
			holder.button.setTextColor(activity.getResources().getColor(
					R.color.shop_button_buy_color));
			holder.button.setBackgroundResource(R.drawable.button_buy);
		} else {
			holder.button.setTextColor(activity.getResources().getColor(
					R.color.common_text_color_second));
			holder.button.setBackgroundResource(R.drawable.shop_button_buy_gray);
			holder.shengyu.setText("已兑换完 ");
		}
		// Shows only the per-person quota; the user's own count appears in the activity's dialog.
		holder.left_num.setText("每人限：" + exchangg.getQuota());
		return view;
	}

	class ViewHolder {
		ImageView imageView;
		TextView jinbi;
		TextView buy;
		TextView shengyu;
		TextView sp_name;
		TextView button;
		TextView left_num;

		/**
		 * button and buy both come from R.id.buy and so refer to the same view; the annotation
		 * silences the lint warning about the repeated id.
		 */
		@SuppressLint("CutPasteId")
		public ViewHolder(View view) {
			imageView = (ImageView) view.findViewById(R.id.gift);
			button = (TextView) view.findViewById(R.id.buy);
			jinbi = (TextView) view.findViewById(R.id.gold_count);
			shengyu = (TextView) view
					.findViewById(R.id.shop_remain_count_default);
			sp_name = (TextView) view.findViewById(R.id.title);
			buy = (TextView) view.findViewById(R.id.buy);
			left_num = (TextView) view.findViewById(R.id.left_num);
		}
	}
}
