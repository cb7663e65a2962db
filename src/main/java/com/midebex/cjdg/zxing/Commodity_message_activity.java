/*
 * Shows the detail of one product. onCreate sets up a LocalActivityManager, then init finds the
 * views, and getIntens reads prodId, type, ifcont and barCode from the intent and starts
 * Task_getProduct. getTask_cont takes the parsed Commodity_minute_info, fills in the title and
 * time text, builds one embedded Comm_imageview_show page per image for the view pager, and splits
 * the attributes by type into two ListViews. MyHandler resizes the second ListView to the summed
 * height of its children. The manager is created before init starts the request, and initPager
 * later uses it to start the pages.
 */
package com.midebex.cjdg.zxing;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.task.view.MyViewpager;

import java.util.ArrayList;
import java.util.List;

public class Commodity_message_activity extends Activity implements
		OnClickListener {

	private ImageView title_back;
	private TextView title_name;

	private ListView lis_1_cont;
	private ListView lis_2_cont;
	private Comm_list_1_cont_adpater list_1_cont_adpater;
	private Comm_list_2_cont_adapter list_2_cont_adapter;
	/**
	 * Attributes whose type is 1, shown in lis_1_cont.
	 */
	private List<Commodiey_indetail_info> list_1_cont = new ArrayList<Commodiey_indetail_info>();
	/**
	 * Attributes of every other type, shown in lis_2_cont.
	 */
	private List<Commodiey_indetail_info> list_2_cont = new ArrayList<Commodiey_indetail_info>();

	public ScrollView scrollview_comm_message;

	/**
	 * Created in onCreate after init returns. MyHandler uses list_2_cont_adapter, which exists
	 * only after getTask_cont has run.
	 */
	Handler handler;

	private TextView tv_zxing_title;
	private TextView tv_zxing_titme;
	private MyViewpager pager;
	private MyPagerAdapter pagerAdapter;
	private Commodity_minute_info comm_info;
	/**
	 * Image names for the pager, copied from the product only when its first entry is non-empty.
	 */
	private List<String> im_list = new ArrayList<String>();
	private String prodId = null;
	private String barCode = null;
	private int type = 0;
	private boolean ifcont;
	private View_Loading loading_view_comm_messgae;
	private LinearLayout no_content_comm_message;

	/**
	 * One decor view per image, in the same order as im_list; MyPagerAdapter looks views up here
	 * by position.
	 */
	private List<View> pagelist = new ArrayList<View>();
	private LocalActivityManager manager = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.commodity_message_activity);
		// The true argument puts LocalActivityManager in single mode.
		manager = new LocalActivityManager(this, true);
		manager.dispatchCreate(savedInstanceState);
		init();
		if (handler == null) {
			handler = new MyHandler();
		}

	}

	private void init() {
		title_back = (ImageView) findViewById(R.id.title_back);
		title_back.setOnClickListener(this);
		title_name = (TextView) findViewById(R.id.title_name);
		title_name.setText("商品信息");
		lis_1_cont = (ListView) findViewById(R.id.list_1_cont);

		lis_2_cont = (ListView) findViewById(R.id.list_2_cont);
		// lis_2_cont starts at wrap-content height, and MyHandler later replaces this with an
		// exact pixel total.
		lis_2_cont.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
		pager = (MyViewpager) findViewById(R.id.view_comm_viewpager);
		scrollview_comm_message = (ScrollView) findViewById(R.id.scrollview_comm_message);
		no_content_comm_message = (LinearLayout) findViewById(R.id.no_content_comm_message);
		loading_view_comm_messgae = (View_Loading) findViewById(R.id.loading_view_comm_messgae);
		tv_zxing_title = (TextView) findViewById(R.id.tv_zxing_title);
		tv_zxing_titme = (TextView) findViewById(R.id.tv_zxing_titme);
		// Stays hidden until getTask_cont receives a product.
		scrollview_comm_message.setVisibility(View.GONE);
		getIntens();

	}

	/**
	 * Each page gets the full image array plus its own index as "pos". With three images, pages
	 * Layout0 to Layout2 receive pos 0, 1 and 2 and the same array. pagelist is only ever appended
	 * to, so every call adds another set of pages.
	 */
	private void initPager() {
		String[] im_str = new String[im_list.size()];
		im_str = im_list.toArray(im_str);
		for (int i = 0; i < im_list.size(); i++) {
			Intent intent = new Intent(Commodity_message_activity.this,
					Comm_imageview_show.class);
			intent.putExtra("pos", i);
			intent.putExtra("list", im_str);
			pagelist.add(getView("Layout" + i, intent));
		}
	}

	/**
	 * Starts the intent as an embedded activity under the given id and returns that activity's
	 * window decor view, which then serves as a pager page.
	 */
	private View getView(String id, Intent intent) {
		return manager.startActivity(id, intent).getDecorView();
	}

	private void showData(Commodity_minute_info info) {

		tv_zxing_title.setText(info.get_prod_Name());
		// The literal text "null" from the server is shown as no time.
		if ("null".equals(info.get_prod_titme())) {
			tv_zxing_titme.setText("上市时间：暂无");
		} else {
			tv_zxing_titme.setText("上市时间：" + info.get_prod_titme());
		}
		initPager();
		pagerAdapter = new MyPagerAdapter();
		pager.setAdapter(pagerAdapter);

	}

	private void getIntens() {

		loading_view_comm_messgae.load();
		prodId = getIntent().getStringExtra("prodId");
		type = getIntent().getIntExtra("type", 0);
		ifcont = getIntent().getBooleanExtra("ifcont", false);
		barCode = getIntent().getStringExtra("barCode");
		task_Start(prodId, barCode, type, ifcont);

	}

	@Override
	public void onClick(View v) {
		if (v == title_back) {
			finish();
		}
	}

	/**
	 * Adds up the heights of the children currently attached to lis_2_cont and sets that total as
	 * the list's height, so the list can show all its rows inside the ScrollView. getChildAt
	 * returns null for rows that are not attached, and those add nothing: rows of 40 and 40 plus
	 * one unattached row give 80.
	 */
	class MyHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {

			super.handleMessage(msg);
			lis_2_cont.requestLayout();
			list_2_cont_adapter.notifyDataSetChanged();
			int height = 0;
			for (int i = 0; i < lis_2_cont.getCount(); i++) {
				View v = lis_2_cont.getChildAt(i);
				if (v != null) {
					height = height + v.getHeight();
				}
			}
			lis_2_cont.getLayoutParams().height = height;

		}
	}

	private void task_Start(String prodId, String barCode, int type,
			boolean ifcont) {
		Task_getProduct getProduct = new Task_getProduct();
		getProduct.execute(type, prodId, barCode, ifcont, this);
	}

	/**
	 * The page count comes from im_list but the views come from pagelist, so the two must match in
	 * length and order.
	 */
	class MyPagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return im_list.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			// Hands back the prebuilt view for this position; adding it to the container is what
			// makes it visible.
			View view = pagelist.get(position);
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			View view = pagelist.get(position);
			container.removeView(view);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return null;
		}
	}

	/**
	 * Receives the fetched product, or null to show the no-content layout.
	 */
	public void getTask_cont(Commodity_minute_info info) {
		loading_view_comm_messgae.stop();
		if (info != null) {
			scrollview_comm_message.setVisibility(View.VISIBLE);
			no_content_comm_message.setVisibility(View.GONE);
			comm_info = new Commodity_minute_info();
			comm_info = info;
			if (comm_info.getImage_list() != null
					&& comm_info.getImage_list().size() > 0) {
				// An empty first image name counts as no images, and im_list is left unchanged.
				if (comm_info.getImage_list().get(0).length() > 0) {
					im_list.clear();
					im_list.addAll(comm_info.getImage_list());
				}
			}

			showData(comm_info);
			// Every attribute is copied into a new entry; type 1 goes to the first list and every
			// other type to the second.
			if (comm_info.getList() != null && comm_info.getList().size() > 0) {
				for (int i = 0; i < comm_info.getList().size(); i++) {
					Commodiey_indetail_info cm_info = new Commodiey_indetail_info();
					cm_info.setType(comm_info.getList().get(i).getType());
					if (1 == cm_info.getType()) {
						cm_info.setKey(comm_info.getList().get(i).getKey());
						cm_info.setValue(comm_info.getList().get(i).getValue());
						list_1_cont.add(cm_info);
					} else {
						cm_info.setKey(comm_info.getList().get(i).getKey());
						cm_info.setValue(comm_info.getList().get(i).getValue());
						list_2_cont.add(cm_info);
					}
				}
			}

			// The adapters are built after both lists are filled, so no notify call is needed for
			// this first display.
			list_1_cont_adpater = new Comm_list_1_cont_adpater(
					Commodity_message_activity.this, list_1_cont);
			lis_1_cont.setAdapter(list_1_cont_adpater);
			list_2_cont_adapter = new Comm_list_2_cont_adapter(
					Commodity_message_activity.this, list_2_cont);
			lis_2_cont.setAdapter(list_2_cont_adapter);
		} else {
			scrollview_comm_message.setVisibility(View.GONE);
			no_content_comm_message.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Passes isFinishing so the embedded image activities are torn down together with this
		// activity.
		manager.dispatchDestroy(isFinishing());
	}

	@Override
	public void onBackPressed() {
		finish();
		super.onBackPressed();
	}

	public void test(Commodiey_indetail_info commodiey_indetail_info) {
	}

}
