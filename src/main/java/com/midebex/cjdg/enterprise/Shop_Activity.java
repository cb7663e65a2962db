/*
 * Store picker screen. initView wires the pull-to-refresh list and calls callTask for page 1. Each
 * load runs a TaskGetSysOrgNameList, whose onPostExecute hands the rows back to getShop_data on
 * the UI thread. The search button and a header pull restart at page 1, and a footer pull fetches
 * the next page with the current filter. Tapping a row marks it, returns the chosen store's name
 * and ID to the caller with result code 12, and closes the screen.
 */
package com.midebex.cjdg.enterprise;

import com.midebex.cjdg.common.Shop_utils;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.personalcenter.UserInfoEdit;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class Shop_Activity extends MyActivity implements PullToRefreshView.OnHeaderRefreshListener,PullToRefreshView.OnFooterRefreshListener,View.OnClickListener {
	PullToRefreshView mPullToRefreshView;
	private LinearLayout no_content_dianpu;
	private TextView title_name;
	private ListView dianpu_listview;
	/**
	 * Shared by reference with the adapter, so changes show after notifyDataSetChanged.
	 */
	private List<Shop_utils> list_shop = new ArrayList<Shop_utils>();
	MyListviewAdapter adapter;
	LayoutInflater infater = null;
	/**
	 * Index of the row last checked by a tap. It is -1 until a tap and after every cleared reload.
	 */
	int possn=-1;
	String dianpu;
	private ImageView imageView_fanhui;
	private EditText text_dianpu_sousuo;
	private TextView dianpu_search;
	private View_Loading loading_view_shop;
	@Override
	public void setContent() {
		setContentView(R.layout.activity_dianpu);
	}

	@Override
	public void initView() {
		
		loading_view_shop=(View_Loading) findViewById(R.id.loading_view_shop);
		adapter=new MyListviewAdapter(list_shop);
		mPullToRefreshView = (PullToRefreshView)findViewById(R.id.main_pull_refresh_view);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		// Load-more stays off until getShop_data has seen the first page and decides whether more
		// rows may follow.
		mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
		mPullToRefreshView.setEnablePullTorefresh(true);
		no_content_dianpu = (LinearLayout) findViewById(R.id.no_content_dianpu);
		
		title_name = (TextView) findViewById(R.id.tv_title_name);
		title_name.setText(getResources().getString(R.string.shop_name));
		dianpu_listview = (ListView) findViewById(R.id.dianpu_listview);
		dianpu_listview.setAdapter(adapter);
		imageView_fanhui = (ImageView) findViewById(R.id.dp_fanhuishangyiji);
		imageView_fanhui.setOnClickListener(this);
		text_dianpu_sousuo = (EditText) findViewById(R.id.text_dianpu_sousuo);
		dianpu_search = (TextView) findViewById(R.id.dianpu_search);
		dianpu_search.setOnClickListener(this);
		dianpu_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Before any tap, the pre-checked row comes from the server data at an unknown
				// index, so every row is cleared. After a tap, only the remembered row needs
				// clearing.
				if(possn>=0){
					list_shop.get(possn).setCheck(false);
				}else{
					for (Shop_utils shop_utils : list_shop) {
						shop_utils.setCheck(false);
					}
				}
				list_shop.get(position).setCheck(true);
				adapter.notifyDataSetChanged();
				possn=position;
				UserInfoEdit ed=new UserInfoEdit();
				ed.setBelongStore(list_shop.get(position).getName());
				ed.setStoreId(list_shop.get(position).getShop_ID());
				Intent intent=new Intent();
				Bundle bundle=new Bundle();
				bundle.putSerializable("UserInfoEdit", ed);
				intent.putExtra("bundle", bundle);
				// The caller must read the "bundle" extra and its "UserInfoEdit" entry when
				// handling result code 12.
				setResult(12, intent);
				finish();
			}
		});
		callTask();
		
	}
	/*
	 * 获取服务器返回的列表数据
	 */
	public void getShop_data(List<Shop_utils> list,boolean needClear){
		// Every loading indicator is stopped first, whatever the outcome, so a failed or empty
		// load does not leave a spinner running.
		loading_view_shop.stop();
		mPullToRefreshView.onFooterRefreshComplete();
		mPullToRefreshView.onHeaderRefreshComplete();
		// needClear is true for page-1 loads. Resetting pageIndex to 1 makes the next footer pull
		// request page 2, and resetting possn drops a tap index that no longer matches the rows.
		if(needClear){
			list_shop.clear();
			pageIndex=1;
			possn=-1;
		}
		// A null list from a failed request is handled the same way as an empty page.
		if (list != null && list.size() > 0) {
			list_shop.addAll(list);
			no_content_dianpu.setVisibility(View.GONE);
			adapter.notifyDataSetChanged();
			// 10 = page size
			if (list_shop.size() < 10) {
				// The test uses the accumulated row count. For example, a fresh load of 7 rows
				// disables load-more, while 10 rows enables it.
				mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
			} else {
				mPullToRefreshView.setEnablePullLoadMoreDataStatus(true);
			}
		} else {
			// An empty first page shows the empty-state view. An empty later page instead turns
			// off load-more and shows a "no more" toast.
			if (needClear) {
				no_content_dianpu.setVisibility(View.VISIBLE);
			} else {
				mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
				ToastUtil.toast(this, getResources().getString(R.string.comont_no_more));
			}
		}
	}
	/**
	 * Shows the full loading view and requests page 1 with 10 rows, no filter and a clear.
	 */
	void callTask() {
		loading_view_shop.load();
		TaskGetSysOrgNameList t_task=new TaskGetSysOrgNameList();
		t_task.execute(this, "1", 10 + "","",true);
	}
	int pageIndex = 1;
	/**
	 * Current search text, kept so that footer loads request further pages of the same filtered
	 * list.
	 */
	String search="";
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// The page number is raised before the request, so the task fetches the page after the
		// last one loaded.
		pageIndex++;
		TaskGetSysOrgNameList t_task=new TaskGetSysOrgNameList();
		t_task.execute(this, pageIndex + "", 10 + "",search,false);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// A header pull discards the search box and the filter, so a refresh always reloads the
		// unfiltered first page.
		text_dianpu_sousuo.setText("");
		search="";
		TaskGetSysOrgNameList t_task=new TaskGetSysOrgNameList();
		t_task.execute(this, "1", 10 + "","",true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dp_fanhuishangyiji:
			onBackPressed();
			break;
		case R.id.dianpu_search:
			// The trimmed text is stored in search before the page-1 request, so later footer
			// pulls keep the same filter.
			search = text_dianpu_sousuo.getText().toString().trim();
			loading_view_shop.load();
			TaskGetSysOrgNameList t_task = new TaskGetSysOrgNameList();
			t_task.execute(this, "1", 10 + "",search,true);
			break;
		}
	}
	/**
	 * Wraps the activity's list and sets the activity's shared infater in its constructor, so
	 * getView relies on that constructor having run.
	 */
	public class MyListviewAdapter extends BaseAdapter {
		private List<Shop_utils> listn = new ArrayList<Shop_utils>();
		public MyListviewAdapter(List<Shop_utils> listn) {
			infater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.listn = listn;
		}
		@Override
		public int getCount() {
			return listn.size();
		}
		@Override
		public View getView(int posi, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			final Shop_utils shop = listn.get(posi);
			// A recycled view without a ViewHolder tag is inflated again rather than reused.
			if (convertView == null || convertView.getTag() == null) {
				convertView = infater.inflate(R.layout.item_texture, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Checked rows get the highlight colour and the tick icon. Other rows reset both,
			// because recycled views may still carry a previous row's state.
			if(shop.isCheck()){
				holder.tv_shuju.setTextColor(getResources().getColor(R.color.geren_text_color));
				holder.tv_tubiao.setVisibility(View.VISIBLE);
			}else{
				holder.tv_shuju.setTextColor(getResources().getColor(R.color.common_text_color_black));
				holder.tv_tubiao.setVisibility(View.GONE);
			}
			holder.tv_shuju.setText(shop.getName());
			return convertView;
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public Object getItem(int position) {
			return listn.get(position);
		}

		class ViewHolder {
			TextView tv_shuju;
			ImageView tv_tubiao;
			public ViewHolder(View view) {
				tv_shuju = (TextView) view.findViewById(R.id.tv_shuju);
				tv_tubiao = (ImageView) view.findViewById(R.id.tv_gou);
			}
		}

	}
}
