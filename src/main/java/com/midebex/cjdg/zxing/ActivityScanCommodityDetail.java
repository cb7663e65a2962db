/*
 * Shows the details of one scanned product. initView reads the product id, bar code, style id and
 * price from the launching intent, builds the attribute list with a header view and starts
 * TaskGetProduct. onInfoBack then fills the header and the picture pager, and adds the attributes
 * to the list sorted by type. Tapping a picture opens a photo viewer at that position.
 */
package com.midebex.cjdg.zxing;

import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.HeadPicItemClickListener;
import com.midebex.cjdg.info.InfoAttribute;
import com.midebex.cjdg.info.InfoHeadPic;
import com.midebex.cjdg.info.InfoScanCommodityDetail;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.view.ViewPicScroll;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityScanCommodityDetail extends BaseActivity {

	String prodId;

	String barCode;

	String StyleID;

	String price;

	/**
	 * This and the other header widgets live in head_commodity_detail, not in the activity layout,
	 * and are bound by initInjectedView.
	 */
	@ViewInject(id = R.id.head_content)
	LinearLayout head_content;

	@ViewInject(id = R.id.pic_pager)
	ViewPicScroll pic_pager;

	@ViewInject(id = R.id.commodity_name)
	TextView commodity_name;

	@ViewInject(id = R.id.commodity_price)
	TextView commodity_price;

	@ViewInject(id = R.id.commodity_num)
	TextView commodity_num;

	@ViewInject(id = R.id.recyclerview)
	WrapRecyclerView recyclerview;
	WrapAdapter adapter;
	List<InfoAttribute> list = new ArrayList<InfoAttribute>();

	@Override
	public void setContent() {
		setContentView(R.layout.activity_scan_commodity_detail);
	}

	@Override
	public void initView() {
		setTitle("商品详情");
		prodId = getIntent().getStringExtra("prodId");
		barCode = getIntent().getStringExtra("barCode");
		StyleID = getIntent().getStringExtra("StyleID");
		price = getIntent().getStringExtra("price");

		recyclerview.setLayoutManager(new LinearLayoutManager(this));
		AdapterScanCommodityDetail sAdapter = new AdapterScanCommodityDetail(mcontext, list);
		recyclerview.setAdapter(sAdapter);
		adapter = recyclerview.getAdapter();

		View headView = LayoutInflater.from(mcontext).inflate(R.layout.head_commodity_detail, null);
		recyclerview.addHeaderView(headView);
		// Must run before pic_pager.init, because pic_pager is bound only once this injects the
		// header's views.
		FinalActivity.initInjectedView(this, headView);

		pic_pager.init(this);

		// The loading indicator stays visible until onInfoBack calls stop.
		loading_views.load(false);
		new TaskGetProduct(prodId, barCode, this).execute();

		pic_pager.setItemClickListener(new HeadPicItemClickListener() {
			public void onHeadItemclick(int position) {
				// Reads cInfo, which onInfoBack sets. Every picture path is passed in list order,
				// so the tapped position points to the same picture.
				if (cInfo.getProductPics() != null) {
					String[] arr = new String[cInfo.getProductPics().size()];
					for (int i = 0; i < cInfo.getProductPics().size(); i++) {
						InfoHeadPic info = cInfo.getProductPics().get(i);
						arr[i] = info.getPicPath();
					}
					TurnUtile.showPhotoList(mcontext, position, arr);
				}

			}
		});
	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * Set only by a non-null result in onInfoBack, and read by the picture click listener.
	 */
	InfoScanCommodityDetail cInfo;

	public void onInfoBack(InfoScanCommodityDetail infoScanCommodityDetail) {
		loading_views.stop();
		if (infoScanCommodityDetail != null) {
			head_content.setVisibility(View.VISIBLE);
			no_content_view.setVisibility(View.GONE);
			cInfo = infoScanCommodityDetail;
			commodity_name.setText(cInfo.getProductName());
			// The price and the style number come from the intent extras, not from the fetched
			// product.
			commodity_price.setText("￥" + price);
			commodity_num.setText("货号：" + StyleID);

			Mycomparator mycomparator = new Mycomparator();
			Collections.sort(cInfo.getAttributeBeans(), mycomparator);

			pic_pager.refeshHead(cInfo.getProductPics());
			// Appends without clearing, so each result adds rows to what is already listed.
			list.addAll(cInfo.getAttributeBeans());
			adapter.notifyDataSetChanged();
		} else {
			head_content.setVisibility(View.GONE);
			no_content_view.setVisibility(View.VISIBLE);
		}
	}

	class Mycomparator implements Comparator<InfoAttribute> {

		@Override
		public int compare(InfoAttribute lhs, InfoAttribute rhs) {
			// Sorts ascending by attribute type: types 1 and 3 give -2, so type 1 comes first.
			return lhs.getAttrType() - rhs.getAttrType();
		}
	}
}
