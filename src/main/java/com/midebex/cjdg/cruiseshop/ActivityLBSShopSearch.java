/*
 * Lets the user pick a shop from a paged list of shops near the current location, optionally
 * filtered by name. Location starts after permission is granted, and the first location fix loads
 * page 1 through TaskLBSShopSearch. onListDataCallback stops location, merges the results and
 * marks the shop whose id matches the "shopID" extra. A search restarts at page 1 with the typed
 * name, and the list footer loads later pages. Choosing a shop returns its details as the activity
 * result and finishes; an EventHistoryShop event also finishes the screen.
 */
package com.midebex.cjdg.cruiseshop;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.baidumap.BaiduMapUtil;
import com.midebex.cjdg.baidumap.LocationUtil;
import com.midebex.cjdg.callback.BarSearchCallBack;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.info.LBSShopInfo;
import com.midebex.cjdg.info.LocationInfo;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.view.dialog.DialogBarSearch;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

/**
 * LBS 巡店搜索类
 */

public class ActivityLBSShopSearch extends BaseActivity implements
		LocationUtil.LocationListener, IListCallback,
		LBSCruiseShopAdapter.ILBSShopSelectListener, BarSearchCallBack, OnFootViewRefresh {

	@ViewInject(id = R.id.lbs_shop_list_view)
	WrapRecyclerView lbs_shop_list_view;

	@ViewInject(id = R.id.back)
	LinearLayout back;
	@ViewInject(id = R.id.mapview)
	MapView mapView;

	@ViewInject(id = R.id.search_linear)
	LinearLayout search_linear;
	private LBSCruiseShopAdapter lbsCruiseShopAdapter;

	private BaiduMap baiduMap;
	/**
	 * The same list instance is held by the adapter; it is cleared on refresh responses and
	 * appended to on load-more.
	 */
	private List<LBSShopInfo> shopNameInfos;
	private LocationUtil locationUtil;
	private LocationInfo locationInfo;
	/**
	 * Only location fixes that arrive before the first list response trigger a load; later fixes
	 * are ignored.
	 */
	private boolean isFirstLoad = true;
	private DialogBarSearch dialogBarSearch;
	/**
	 * Starts at 1, is reset to 1 by onSearch and is incremented by the footer.
	 */
	private int page = 1;
	private WrapAdapter wrapAdapter;

	/**
	 * The last searched name, reused by paging and cleared by onDelKey.
	 */
	private String shopname;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_lbs_shop_search);
	}

	@Override
	public void initView() {
		setTitle(R.string.chose_shop);
		shopNameInfos = new ArrayList<>();
		locationInfo = new LocationInfo();
		lbsCruiseShopAdapter = new LBSCruiseShopAdapter(shopNameInfos, this);
		lbsCruiseShopAdapter.setIlbsShopSelectListener(this);
		lbs_shop_list_view.setLayoutManager(new LinearLayoutManager(this));
		lbs_shop_list_view.setAdapter(lbsCruiseShopAdapter);
		wrapAdapter = lbs_shop_list_view.getAdapter();
		lbs_shop_list_view.setLoadMoreListener(lbs_shop_list_view.getFootView(this), this);
		setMapViewSize();
		back.setOnClickListener(this);
		baiduMap = mapView.getMap();
		search_linear.setOnClickListener(this);
		checkLocationPermission();
		EventUtil.register(this);
	}

	/**
	 * Marks the first shop whose sysOrgId equals the "shopID" extra and stops at once when that
	 * extra is empty; existing selection flags are left unchanged.
	 */
	private void setSelectShop(List<LBSShopInfo> shopLists){
		String shopID = getIntent().getStringExtra("shopID");
		LBSShopInfo shopInfo;
		if (shopLists != null){
			for (int i = 0; i < shopLists.size(); i++) {
				shopInfo = shopLists.get(i);
				if (TextUtils.isEmpty(shopID)){
					break;
				}
				if (shopID.equals(shopInfo.getSysOrgId())){
					shopInfo.setSelect(true);
					break;
				}
			}
		}
	}

	/**
	 * 设置MapView控件的尺寸（高宽比例3:5）
	 */
	private void setMapViewSize() {
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mapView
				.getLayoutParams();
		layoutParams.width = Width;
		// The division happens before the multiplication, so a Width of 1080 gives 1080/5 = 216
		// and 216*3 = 648.
		layoutParams.height = Width / 5 * 3;
		mapView.setLayoutParams(layoutParams);
	}

	// 检查权限
	private void checkLocationPermission() {
		// The loading view stays up until the first list response or a location error.
		loading_views.load(true);
		if (Build.VERSION.SDK_INT < 23) {
			initMap();
		} else {
			if (ContextCompat.checkSelfPermission(mcontext,
					Manifest.permission.ACCESS_FINE_LOCATION)
					!= PackageManager.PERMISSION_GRANTED) {
				// Request code 12 is the one onRequestPermissionsResult handles.
				ActivityCompat.requestPermissions(ActivityLBSShopSearch.this,
						new String[] { Manifest.permission.ACCESS_FINE_LOCATION,
								Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
								Manifest.permission.ACCESS_COARSE_LOCATION }, 12);
			} else {
				initMap();
			}
		}
	}

	private void initMap() {
		BaiduMapUtil.hideBaiduMapLogo(mapView);
		locationUtil = new LocationUtil(baiduMap, this);
		locationUtil.setLocationListener(this);
		locationUtil.openLocation();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.task_title, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.task_menu:
			startActivity(new Intent(this, ActivityCruiseShopHistory.class));
			break;
		}
		return false;
	}

	@Override
	public int checkPermission(String allpassString, int requestCode,
			int permissions) {
		// initMap is called on every branch, and the method returns 0 on every branch.
		if (Build.VERSION.SDK_INT >= 23) {
			if (this.checkSelfPermission(allpassString) != PackageManager.PERMISSION_GRANTED) {
				this.requestPermissions(new String[] { allpassString },
						android.R.attr.id);
				initMap();
				return 0;
			} else {
				initMap();
			}
		} else {
			initMap();
		}
		return 0;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			@NotNull String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions,
				grantResults);
		if (requestCode == 12) {
			// Only the first result is checked, which is the fine-location permission.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				initMap();
			} else {
				ToastUtil.toast(this,
						getContent(R.string.get_location_failed));
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.search_linear:
			// The dialog is built once with the shopname value at that moment; later clicks reuse
			// it.
			if (dialogBarSearch == null) {
				dialogBarSearch = new DialogBarSearch(this,
						getContent(R.string.search_shop_by_shop), shopname, this);
			}
			dialogBarSearch.show();
			break;
		}
	}

	@Override
	public void onLocationResponse(BDLocation mlocation) {
		if (isFirstLoad) {
			locationInfo.setLat(mlocation.getLatitude() + "");
			locationInfo.setLng(mlocation.getLongitude() + "");
			loadData(true);
		}
	}

	@Override
	public void onListDataCallback(int key, boolean isRefreshOrLoadMore,
			Object responseInfo) {
		// Location is closed after any response, including a null one, and isFirstLoad is cleared.
		isFirstLoad = false;
		loading_views.stop();
		if (locationUtil != null) {
			locationUtil.closeLocation();
		}
		if (responseInfo == null) {
			return;
		}
		// The name filter is cleared after each response; paging puts the searched name (shopname)
		// back, so the next page of a search is filtered too.
		if (dialogBarSearch != null) {
			dialogBarSearch.setText("");
		}
		locationInfo.setShopName("");
		List<LBSShopInfo> shopinfos = (List<LBSShopInfo>) responseInfo;
		lbs_shop_list_view.initRecyclerView(isRefreshOrLoadMore, shopinfos, page);
		if (isRefreshOrLoadMore) {
			shopNameInfos.clear();
		}
		shopNameInfos.addAll(shopinfos);
		// The selection mark is reapplied across the whole merged list after each page.
		setSelectShop(shopNameInfos);
		wrapAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		mapView.onDestroy();
		if (locationUtil != null) {
			locationUtil.closeLocation();
		}
		EventUtil.unregister(this);
		super.onDestroy();
	}

	@Override
	public void onSelectLBSShop(LBSShopInfo locationShopInfo) {
		wrapAdapter.notifyDataSetChanged();
		// 传递商店信息
		Intent intent = new Intent(this, ActivityCruiseShopAnswerDo.class);
		intent.putExtra("Uname", locationShopInfo.getName());
		intent.putExtra("shopName", locationShopInfo.getOrgName());
		intent.putExtra("shopId", locationShopInfo.getSysOrgId());
		// The result carries the extras "Uname", "shopName" and "shopId".
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	@Override
	public void onSearch(String key) {
		loading_views.load(true);
		// A new search resets paging and sets the name filter before loading page 1.
		page = 1;
		shopname = key;
		locationInfo.setShopName(key);
		loadData(true);
	}

	@Override
	public void onDelKey() {
		// Clears only the stored name; the location filter was already emptied after the last
		// response.
		shopname = "";
	}

	@Override
	public void onFootViewRefresh() {
		// Puts the searched name back so the next page uses the same filter.
		page++;
		locationInfo.setShopName(shopname);
		loadData(false);
	}

	/**
	 * Each call builds a new task from the current page, the refresh flag and the shared
	 * locationInfo.
	 */
	private void loadData(boolean isRefreshOrLoadMore) {
		TaskLBSShopSearch shopSearch = new TaskLBSShopSearch();
		shopSearch.setPage(page);
		shopSearch.setiListCallback(this);
		shopSearch.setRefresh(isRefreshOrLoadMore);
		shopSearch.setLocationInfo(locationInfo);
		shopSearch.execute();
	}

	@Override
	public void onLocationError() {
		// On a location error the spinner stops and no list is requested.
		loading_views.stop();
	}

	@Subscribe
	public void onEventMainThread(EventHistoryShop eventHistoryShop) {
		finish();
	}
}
