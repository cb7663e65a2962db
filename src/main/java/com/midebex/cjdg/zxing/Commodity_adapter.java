/*
 * Binds Commodiey_info items to item_commdity rows for the product list. getView reuses recycled
 * rows through a ViewHolder kept in the view tag and fills in the name, price and code text. It
 * loads the image through BitmapManager, using a URL that FileManager.getPublicURL builds at the
 * 200x200 image type. The list is held by reference, so the owning activity changes it and then
 * calls notifyDataSetChanged.
 */
package com.midebex.cjdg.zxing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.task.view.RoundCornerImageView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class Commodity_adapter extends BaseAdapter {
	List<Commodiey_info> list = new ArrayList<Commodiey_info>();
	LayoutInflater infater = null;
	Context context;

	public Commodity_adapter(Context context, List<Commodiey_info> list) {
		// Keeps the caller's list object rather than copying it, which replaces the field's
		// initial empty list.
		this.list = list;
		this.context = context;
		infater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {

		return list.size();
	}

	@Override
	public Object getItem(int position) {

		return list.get(position);
	}

	@Override
	public long getItemId(int position) {

		// The row position doubles as the item id.
		return position;
	}

	@Override
	public View getView(int position, View convertview, ViewGroup parent) {
		View view = convertview;
		ViewHolder holder = null;
		Commodiey_info info = list.get(position);

		// A null convertview means there is no recycled row, so a row is inflated and given a
		// holder. Otherwise the holder stored in its tag is reused, and findViewById runs only
		// once per row view.
		if (convertview == null) {
			view = infater.inflate(R.layout.item_commdity, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) convertview.getTag();
		}
		holder._title_name.setText(info.get_prod_Name());
		holder._price.setText("价格：" + info.get_jiage());
		holder._bianhao.setText("货号：" + info.get_prod_code());

		// Encode the file path, then restore ':' and '/' so the scheme and path separators
		// survive. For example, "a b/c.jpg" becomes "a%20b/c.jpg".
		String url = "";
		// A null image file leaves url empty, and the empty string is still passed to
		// getPublicURL.
		if (info.get_img_file() != null) {
			url = URLEncoder.encode(info.get_img_file()).replaceAll("%3A", ":")
					.replaceAll("%2F", "/").replaceAll("\\+", "%20");
		}
		BitmapManager
				.getFinalBitmap(context)
				.display(holder.imageView,
						FileManager.getPublicURL(url,
								FileManager.Type.img_w200_h200));

		return view;
	}

	/**
	 * Caches the image and three text views of one row.
	 */
	class ViewHolder {
		RoundCornerImageView imageView;
		TextView _title_name;
		TextView _price;

		TextView _bianhao;

		@SuppressLint("CutPasteId")
		public ViewHolder(View view) {
			imageView = (RoundCornerImageView) view
					.findViewById(R.id.im_commdit);
			_title_name = (TextView) view.findViewById(R.id.tv_commdy_name);
			_bianhao = (TextView) view.findViewById(R.id.tv_commdy_bianhao);
			_price = (TextView) view.findViewById(R.id.tv_commdy_price);
		}
	}

}
