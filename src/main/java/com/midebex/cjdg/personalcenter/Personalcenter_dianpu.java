/*
 * Shows a searchable, paged list of shops loaded by TaskGetSysOrgNameList, lets the user mark one,
 * and saves that choice on leaving. Each load passes a page number, the page size, the search
 * text, a clear flag and the "data" extra, and rows come back through getShop_data, which resets
 * or appends to list_all. A row click marks one shop and records its name and id. onBackPressed
 * then sends them through TaskShopInfo, and onShopChangeBack closes the screen once the server
 * answers "102".
 */
package com.midebex.cjdg.personalcenter;

import com.midebex.cjdg.common.Shop_utils;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.MyConst;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.common.Shop_utils;
import com.midebex.cjdg.enterprise.TaskGetSysOrgNameList;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class Personalcenter_dianpu extends MyActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener, View.OnClickListener {

	PullToRefreshView mPullToRefreshView;
	MyListviewAdapter dianpu_adapter;
	LayoutInflater infater = null;
	private ListView dianpu_listview;
	private TextView dianpu_search;
	private TextView title_name;
	private EditText text_dianpu_sousuo;
	private ImageView imageView_fanhui;
	/**
	 * The adapter keeps this same list reference, so changes here appear after
	 * notifyDataSetChanged.
	 */
	private List<Shop_utils> list_all = new ArrayList<Shop_utils>();

	private LinearLayout no_content_geren;
	private View_Loading loading_view_geren;
	
	String dianpu;
	private String shopId;
	/**
	 * Index of the marked row in list_all, or -1 while nothing has been picked since the last
	 * clearing load.
	 */
	int possn = -1;
	
	private String data;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_gangwei);
	}

	@Override
	public void initView() {
		Intent intent = getIntent();
		data = intent.getStringExtra("data");
		loading_view_geren = (View_Loading) findViewById(R.id.loading_view_geren);
		no_content_geren = (LinearLayout) findViewById(R.id.no_content_geren);
		title_name = (TextView) findViewById(R.id.title_name);
		title_name.setText(getResources().getString(R.string.shop_name));
		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
		mPullToRefreshView.setEnablePullTorefresh(true);
		dianpu_listview = (ListView) findViewById(R.id.dp_listview);
		imageView_fanhui = (ImageView) findViewById(R.id.title_back);
		text_dianpu_sousuo = (EditText) findViewById(R.id.text_dianpu_sousuo);
		dianpu_search = (TextView) findViewById(R.id.dianpu_search);
		dianpu_search.setOnClickListener(this);
		imageView_fanhui.setOnClickListener(this);
		dianpu_adapter = new MyListviewAdapter(list_all);
		dianpu_listview.setAdapter(dianpu_adapter);
		loading_view_geren.load();
		new TaskGetSysOrgNameList().execute(this, "1", MyConst.URI.GetTask.PageSize + "", "", true, data);

		dianpu_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// When the previous pick is known, only that row needs unchecking; otherwise every
				// row is cleared, which also removes any check the rows arrived with.
				if (possn >= 0) {
					list_all.get(possn).setCheck(false);
				} else {
					for (Shop_utils info : list_all) {
						info.setCheck(false);
					}
				}
				list_all.get(position).setCheck(true);
				dianpu_adapter.notifyDataSetChanged();
				possn = position;
				
				dianpu = list_all.get(position).getName();
				shopId = list_all.get(position).getShop_ID();
			}
		});

	}
	
	private boolean hasSubmit = false;
	@Override
	public void onBackPressed() {
		// If nothing is picked or a save is already pending, the screen closes without a request,
		// so a second back press while waiting leaves at once.
		if(possn == -1 || hasSubmit){
			super.onBackPressed();
		}else{
			hasSubmit = true;
			loading_view_geren.load();
			UserInfoEdit info = new UserInfoEdit();
			info.setBelongStore(dianpu);
			info.setStoreId(shopId);
			new TaskShopInfo(this, info).execute();
		}
	}
	
	int pageIndex = 1;
	String search = "";

	
	/**
	 * needClear true drops the old rows, resets paging to page 1 and forgets the pick; false
	 * appends the rows as the next page.
	 */
	public void getShop_data(List<Shop_utils> list, boolean needClear) {
		loading_view_geren.stop();
		mPullToRefreshView.onFooterRefreshComplete();
		mPullToRefreshView.onHeaderRefreshComplete();
		if (needClear) {
			list_all.clear();
			pageIndex = 1;
			possn = -1;
		}
		if (list != null && list.size() > 0) {
			list_all.addAll(list);
			no_content_geren.setVisibility(View.GONE);
			dianpu_adapter.notifyDataSetChanged();
			// Load-more stays on only while the accumulated list holds at least one page: with a
			// page size of 20, a first page of 12 rows turns it off, and a first page of 20 keeps
			// it on.
			if (list_all.size() < MyConst.URI.GetTask.PageSize) {
				mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
			} else {
				mPullToRefreshView.setEnablePullLoadMoreDataStatus(true);
			}
		} else if (needClear) {
			dianpu_adapter.notifyDataSetChanged();
			no_content_geren.setVisibility(View.VISIBLE);
		} else {
			mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
			ToastUtil.toast(this,  getResources().getString(R.string.comont_no_more));
		}

	}

	public void onShopChangeBack(String result) {
		loading_view_geren.stop();
		hasSubmit = false;
		// Any other result keeps the screen open with hasSubmit cleared, so the next back press
		// retries.
		if ("102".equals(result)) {
			Toast.makeText(this, "已保存", Toast.LENGTH_LONG).show();
			finish();
		}
	}
	
	public class MyListviewAdapter extends BaseAdapter {
		private List<Shop_utils> listn = new ArrayList<Shop_utils>();

		public MyListviewAdapter(List<Shop_utils> listn) {
			// Fills the activity's infater field, which getView uses to inflate rows.
			infater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.listn = listn;

		}

		@Override
		public int getCount() {
			return listn == null ? 0 : listn.size();
		}

		@Override
		public View getView(int posi, View convertView, ViewGroup parent) {
			Shop_utils shop = listn.get(posi);
			ViewHolder holder = null;
			// A row is inflated fresh when convertView is null and also when a recycled view
			// carries no holder tag.
			if (convertView == null || convertView.getTag() == null) {
				convertView = infater.inflate(R.layout.item_texture, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			if (shop.isCheck()) {
				holder.tv_shuju.setTextColor(getResources().getColor(R.color.geren_text_color));
				holder.tv_tubiao.setVisibility(View.VISIBLE);
			} else {
				holder.tv_shuju.setTextColor(getResources().getColor(R.color.common_text_color_black));
				holder.tv_tubiao.setVisibility(View.GONE);
			}
			holder.tv_shuju.setText(shop.getName());

			return convertView;
		}

		class ViewHolder {
			TextView tv_shuju;
			ImageView tv_tubiao;

			public ViewHolder(View view) {
				tv_shuju = (TextView) view.findViewById(R.id.tv_shuju);
				tv_tubiao = (ImageView) view.findViewById(R.id.tv_gou);
			}
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public Object getItem(int position) {
			return listn.get(position);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			this.onBackPressed();
			break;
		case R.id.dianpu_search:
			// The trimmed text is kept in search so that later footer loads page through the same
			// filtered results.
			search = text_dianpu_sousuo.getText().toString().trim();
			loading_view_geren.load();
			new TaskGetSysOrgNameList().execute(this, "1", MyConst.URI.GetTask.PageSize + "", search, true, data);
			break;
		}

	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// pageIndex is raised before the request, and getShop_data resets it to 1 whenever a
		// clearing load returns.
		pageIndex++;
		new TaskGetSysOrgNameList().execute(this, pageIndex + "", MyConst.URI.GetTask.PageSize + "", search, false, data);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Pull-down clears the search box and the filter and reloads page 1 of the full list.
		text_dianpu_sousuo.setText("");
		search = "";
		new TaskGetSysOrgNameList().execute(this, "1", MyConst.URI.GetTask.PageSize + "", "", true, data);
	}

}
