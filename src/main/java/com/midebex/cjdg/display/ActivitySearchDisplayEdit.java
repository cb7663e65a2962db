/*
 * Builds a search form for display tasks and sends the chosen filters back to the caller. initView
 * fills three option grids, each with its own service code, and starts two loads. The area list
 * arrives first (code 1), then a shop list (code 2) fills the shop autocomplete. Choosing an
 * authorised area reloads shops for that area's path. The confirm menu item checks the shop name
 * and the typed day count, copies the fields into the shared DisplaySearchSubmitInfo and runs
 * TaskDisplaySearch. callResponse then posts the filters and results over EventBus and closes the
 * screen.
 */
package com.midebex.cjdg.display;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.IListRefreshCallback;
import com.midebex.cjdg.callback.IOnItemclicklistener;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.display.edit.TaskDisplaySearch;
import com.midebex.cjdg.info.DisplaySearchInfo;
import com.midebex.cjdg.info.DisplaySearchSubmitInfo;
import com.midebex.cjdg.info.DisplaysUserAuthArea;
import com.midebex.cjdg.info.ShopAreaInfo;
import com.midebex.cjdg.info.ShopSearchInfo;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.widget.ShopAreaPop;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity is its own listener for grids, adapters and tasks; the int serviceCode passed back
 * tells which source called.
 */
public class ActivitySearchDisplayEdit extends BaseActivity implements IOnItemclicklistener, IResponseCallback,
		AdapterView.OnItemClickListener, TextWatcher, ShopAreaPop.IAreaNameCallback, IListRefreshCallback {

	@ViewInject(id = R.id.select_shop_view)
	TextView select_shop_view;

	@ViewInject(id = R.id.select_shop)
	AutoCompleteTextView select_shop;

	@ViewInject(id = R.id.select_auth_area_view)
	TextView select_auth_area_view;

	@ViewInject(id = R.id.select_auth_area)
	AutoCompleteTextView select_auth_area;

	@ViewInject(id = R.id.task_name_view)
	TextView task_name_view;

	@ViewInject(id = R.id.task_name_edit)
	EditText task_name_edit;

	@ViewInject(id = R.id.display_zone)
	TextView display_zone;

	@ViewInject(id = R.id.display_zone_select)
	TextView display_zone_select;

	@ViewInject(id = R.id.display_zone_lay)
	View display_zone_lay;

	@ViewInject(id = R.id.guide_state)
	TextView guide_state_text;

	@ViewInject(id = R.id.grid_guide_state)
	GridView grid_guide_state;

	private String[] guide_state;

	@ViewInject(id = R.id.lines2)
	View lines2;

	@ViewInject(id = R.id.tell_feedback)
	TextView tell_feedbackview;

	@ViewInject(id = R.id.grid_tell_feedback)
	GridView grid_tell_feedback;

	private String[] tell_feedback;

	private AdapterDisplaySearchEdit guide_state_adapter;

	private AdapterDisplaySearchEdit tell_feedback_adapter;

	private AdapterDisplaySearchEdit submit_days_adapter;

	private DisplaySearchSubmitInfo displaySearchSubmitInfo;

	/**
	 * Maps feedback grid positions to the guideStatus codes that are sent: position 0 sends "4", 1
	 * sends "1", 2 sends "5" and 3 sends "0".
	 */
	private int[] tell_feedbacklist = new int[] { 4, 1, 5, 0 };

	@ViewInject(id = R.id.submit_days)
	TextView submit_days_text;
	@ViewInject(id = R.id.select_days_view)
	TextView select_days_view;

	@ViewInject(id = R.id.select_days)
	EditText select_days;

	@ViewInject(id = R.id.grid_submit_days)
	GridView grid_submit_days;

	private String[] submit_days;

	private ShopAreaPop shopAreaPop;

	/**
	 * True only while the last days option is selected, so the typed day count must be checked on
	 * confirm.
	 */
	private boolean isinputdays;

	private List<ShopAreaInfo> listArea;

	/**
	 * Set only by the code 2 response, so the shop autocomplete has items only after this list
	 * exists.
	 */
	private List<ShopSearchInfo> shopSearchInfoList;

	private List<DisplaysUserAuthArea> listAuthArea = new ArrayList<DisplaysUserAuthArea>();

	/**
	 * Org id of the matched shop; shopCheckNormal clears it and refills it on every confirm.
	 */
	private String sysOrgId;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_search_display_edit);
	}

	/**
	 * Uses text size 11 for English and 15 otherwise, applied to every label and input of the
	 * form.
	 */
	private void setInternational() {
		if(CommonUtils.isEnglish(this)){
			select_auth_area_view.setTextSize(11);
			select_shop_view.setTextSize(11);
			task_name_view.setTextSize(11);
			task_name_edit.setTextSize(11);
			display_zone.setTextSize(11);
			display_zone_select.setTextSize(11);
			guide_state_text.setTextSize(11);
		
			tell_feedbackview.setTextSize(11);
			submit_days_text.setTextSize(11);
			select_days_view.setTextSize(11);
			select_days.setTextSize(11);
		}else{
			select_auth_area_view.setTextSize(15);
			select_shop_view.setTextSize(15);
			task_name_view.setTextSize(15);
			task_name_edit.setTextSize(15);
			display_zone.setTextSize(15);
			display_zone_select.setTextSize(15);
			guide_state_text.setTextSize(15);
		
			tell_feedbackview.setTextSize(15);
			submit_days_text.setTextSize(15);
			select_days_view.setTextSize(15);
			select_days.setTextSize(15);
			
		}
	}
	@Override
	public void initView() {
		// Labels are built here from resources, so their order sets the positions that
		// getServiceData and tell_feedbacklist rely on.
		setTitle(R.string.display_inquiries);
		guide_state = new String[] { TextUtil.getContent(this, R.string.guided),
				TextUtil.getContent(this, R.string.not_directed) };
		tell_feedback = new String[] { TextUtil.getContent(this, R.string.praise),
				TextUtil.getContent(this, R.string.qualifed), TextUtil.getContent(this, R.string.bad_review),
				TextUtil.getContent(this, R.string.return1) };

		submit_days = new String[] { "30", "60", "90", "120", TextUtil.getContent(this, R.string.six_months),
				TextUtil.getContent(this, R.string.twelve_months), TextUtil.getContent(this, R.string.eighteen_months),
				TextUtil.getContent(this, R.string.other) };
		// Must run before the listeners below, since it creates displaySearchSubmitInfo, which
		// afterTextChanged and the area click write to.
		initData();
		// The spinner is stopped in responseCallback, on a null result or once the code 2 shop
		// list arrives.
		loading_views.load(true);
		select_days.addTextChangedListener(this);
		select_shop.setOnItemClickListener(this);
		shopAreaPop = new ShopAreaPop(this);
		shopAreaPop.setiAreaNameCallback(this);
		display_zone_lay.setOnClickListener(this);
		TaskShopAreaList list = new TaskShopAreaList();
		list.setiResponseCallback(this);
		// Code 1 sends this result to the branch of responseCallback that fills the area popup and
		// then asks for shops.
		list.setServiceCode(1);
		list.execute();

		loadUserAuthArea();
	}

	private void loadUserAuthArea() {
		TaskGetUserAuthArea areatask = new TaskGetUserAuthArea();
		areatask.setiListCallback(new IListCallback() {

			@Override
			public void onListDataCallback(int code, boolean isSuccess, Object data) {
				if (data == null)
					return;
				if (data instanceof List<?>) {
					listAuthArea.addAll((List<DisplaysUserAuthArea>) data);
					MyArrayAdapter adapter = new MyArrayAdapter(ActivitySearchDisplayEdit.this,
							android.R.layout.simple_list_item_1, listToStrArray(listAuthArea));
					select_auth_area.setAdapter(adapter);
				}

			}
		});
		areatask.execute();
		select_auth_area.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (displaySearchSubmitInfo != null) {
					// The path is looked up from the box's text, not from the clicked position.
					String path = getAreaPath(select_auth_area.getText().toString());
					displaySearchSubmitInfo.setPath(path);
					loadShopList(path);
				}
			}
		});
	}

	/**
	 * Returns the path of the first area whose name equals the text exactly, or "" when none
	 * matches.
	 */
	private String getAreaPath(String name) {
		for (int i = 0; i < listAuthArea.size(); i++) {
			DisplaysUserAuthArea info = listAuthArea.get(i);
			if (name.equals(info.getName())) {
				return info.getPath();
			}
		}
		return "";
	}

	private void initData() {
		setInternational();
		displaySearchSubmitInfo = new DisplaySearchSubmitInfo();
		guide_state_adapter = new AdapterDisplaySearchEdit(guide_state, this);
		guide_state_adapter.setServiceCode(1);
		guide_state_adapter.setOnItemclicklistener(this);
		grid_guide_state.setAdapter(guide_state_adapter);

		lines2.setVisibility(View.GONE);
		tell_feedbackview.setVisibility(View.GONE);
		grid_tell_feedback.setVisibility(View.GONE);
		tell_feedback_adapter = new AdapterDisplaySearchEdit(tell_feedback, this);
		tell_feedback_adapter.setServiceCode(2);
		tell_feedback_adapter.setOnItemclicklistener(this);
		grid_tell_feedback.setAdapter(tell_feedback_adapter);

		submit_days_adapter = new AdapterDisplaySearchEdit(submit_days, this);
		submit_days_adapter.setServiceCode(3);
		submit_days_adapter.setOnItemclicklistener(this);
		grid_submit_days.setAdapter(submit_days_adapter);
	}

	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		// Item id 1 is the id that onOptionsItemSelected checks.
		MenuItem item = menu.add(Menu.NONE, 1, 1, getContent(R.string.sure));
		item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == 1) {
			// Validation fails before anything is sent, and the menu call returns false.
			if (!shopCheckNormal())
				return false;
			// Area codes are copied before the days check, so they are already set even if that
			// check fails.
			addAreas();
			if (isinputdays && !getSubmitDays(displaySearchSubmitInfo.getDays()))
				return false;
			loading_views.load(true);
			// Sends the org id that shopContains found for the typed name; this is null if the
			// shop box is empty.
			displaySearchSubmitInfo.setSysOrgId(sysOrgId);
			displaySearchSubmitInfo.setTaskName(task_name_edit.getText().toString().trim());
			TaskDisplaySearch search = new TaskDisplaySearch();
			search.setDisplaySearchSubmitInfo(displaySearchSubmitInfo);
			search.setiResponse(this);
			search.setPage(1);
			search.execute();
		}
		return true;
	}

	@Override
	public void onClick(View v) {
		if (v == display_zone_lay)
			shopAreaPop.show();
	}

	@Override
	public void onItemclick(int serviceCode, int position, boolean select) {
		getServiceData(serviceCode, position, select);
	}

	private void getServiceData(int serviceCode, int position, boolean select) {
		switch (serviceCode) {
		case 1:
			// When the tapped label equals the alrea_instructed text and is selected, usFlag
			// becomes "1" and the feedback grid shows. The no_instruct text gives "2"; deselecting
			// gives "3". Both hide the grid.
			if (guide_state[position].equals(getContent(R.string.alrea_instructed)) && select) {
				lines2.setVisibility(View.VISIBLE);
				tell_feedbackview.setVisibility(View.VISIBLE);
				grid_tell_feedback.setVisibility(View.VISIBLE);
				displaySearchSubmitInfo.setUsFlag("1");
			} else if (guide_state[position].equals(getContent(R.string.no_instruct)) && select) {
				displaySearchSubmitInfo.setUsFlag("2");
				lines2.setVisibility(View.GONE);
				tell_feedbackview.setVisibility(View.GONE);
				grid_tell_feedback.setVisibility(View.GONE);
			} else if (!select) {
				displaySearchSubmitInfo.setUsFlag("3");
				lines2.setVisibility(View.GONE);
				tell_feedbackview.setVisibility(View.GONE);
				grid_tell_feedback.setVisibility(View.GONE);
			}
			break;

		case 2:
			// The third label (position 2), for example, sends guideStatus "5".
			if (select) {
				displaySearchSubmitInfo.setGuideStatus(tell_feedbacklist[position] + "");
			} else {
				displaySearchSubmitInfo.setGuideStatus(null);
			}
			break;
		case 3:
			if (select) {
				// The last option, index 7, is the free-entry choice. The days value is taken from
				// whatever is already typed, and later edits reach it through afterTextChanged.
				if (position == submit_days.length - 1) {
					isinputdays = true;
					select_days_view.setVisibility(View.VISIBLE);
					select_days.setVisibility(View.VISIBLE);
					displaySearchSubmitInfo.setDays(select_days.getText().toString());
				} else {
					isinputdays = false;
					select_days_view.setVisibility(View.GONE);
					select_days.setVisibility(View.GONE);
					// setText("") fires afterTextChanged, which sets days to "". That is why the
					// preset value must be set on the next line, after this call.
					select_days.setText("");
					displaySearchSubmitInfo.setDays(getSubmitDays(position));
				}
			} else {
				isinputdays = false;
				select_days_view.setVisibility(View.GONE);
				select_days.setVisibility(View.GONE);
				select_days.setText("");
				// Set after setText(""), so the "" that afterTextChanged writes is replaced with
				// null.
				displaySearchSubmitInfo.setDays(null);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Numeric presets pass through as they are, so "30" stays "30". A label that holds the
	 * count_month text has that text removed and the rest multiplied by 30. A label of 6 plus that
	 * text gives 180.
	 */
	private String getSubmitDays(int position) {
		String s = submit_days[position];
		if (s.contains(getContent(R.string.count_month))) {
			s = s.replace(getContent(R.string.count_month), "");
			s = (Integer.parseInt(s) * 30) + "";
		}

		return s;
	}

	/*
	 * return false 失败
	 */
	private boolean getSubmitDays(String string) {
		// Checks run in order: empty text, then a value of zero or less, then a leading zero. Each
		// failure shows its own toast and returns false.
		if ("".equals(string)) {
			ToastUtil.toast(this, getContent(R.string.fill_day));
			return false;
		} else {
			if (Integer.parseInt(string) < 0 || Integer.parseInt(string) == 0) {
				ToastUtil.toast(this, getContent(R.string.day_must_greater_then));
				return false;
			}
		}
		if (string.startsWith("0")) {
			ToastUtil.toast(this, getContent(R.string.fillin_correct));
			return false;
		}
		return true;
	}

	// 检查门店有没有填写正确
	private boolean shopCheckNormal() {
		// Cleared first so an org id from an earlier autocomplete click does not survive. An empty
		// shop box passes and leaves it null.
		sysOrgId = null;
		if (!TextUtils.isEmpty(select_shop.getText().toString().trim())) {
			if (!shopContains(select_shop.getText().toString().trim())) {
				ToastUtil.toast(this, getContent(R.string.the_shop_not_exist));
				return false;
			}
		}
		return true;
	}

	// 检查是否包含此门店
	private boolean shopContains(String name) {
		// Before the code 2 response arrives there is no list, so any typed shop name is rejected.
		if (shopSearchInfoList == null)
			return false;

		for (int i = 0; i < shopSearchInfoList.size(); i++) {
			// Matching is exact and case-sensitive, and the first match supplies sysOrgId.
			if (name.equals(shopSearchInfoList.get(i).getName())) {
				sysOrgId = shopSearchInfoList.get(i).getOrgId();
				return true;
			}
		}

		return false;
	}

	private void addAreas() {
		// Joins the names chosen in the area popup with commas. Keys "A" and "B" give "A,B",
		// because the trailing comma is removed. No selection sends null.
		Map<String, ShopAreaInfo> maps = shopAreaPop.getSelectResult();
		StringBuffer sb = new StringBuffer();
		if (maps.isEmpty())
			displaySearchSubmitInfo.setParamCode(null);
		else {
			for (String name : maps.keySet())
				sb.append(name).append(",");
			sb.deleteCharAt(sb.length() - 1);
			displaySearchSubmitInfo.setParamCode(sb.toString());
		}
	}

	@Override
	public void responseCallback(int serviceCode, Object data) {
		// A null result from either task stops the spinner and changes nothing else.
		if (data == null) {
			loading_views.stop();
			return;
		}

		if (serviceCode == 1) {
			listArea = (List<ShopAreaInfo>) data;
			shopAreaPop.setShopAreaInfoList(listArea);
			// The first shop load uses a null path. Choosing an authorised area later reloads
			// shops with that area's path.
			loadShopList(null);
		}
		if (serviceCode == 2) {
			loading_views.stop();

			shopSearchInfoList = (List<ShopSearchInfo>) data;
			MyArrayAdapter adapter = new MyArrayAdapter(this, android.R.layout.simple_list_item_1,
					listToStrArray(shopSearchInfoList));
			select_shop.setAdapter(adapter);
		}
	}

	/**
	 * Items of any other type leave a null entry at their position.
	 */
	private String[] listToStrArray(List<?> list) {
		String[] strings = new String[list.size()];
		for (int i = 0; i < list.size(); i++) {
			String name = null;
			Object item = list.get(i);
			if (item instanceof ShopSearchInfo)
				name = ((ShopSearchInfo) item).getName();
			else if (item instanceof DisplaysUserAuthArea)
				name = ((DisplaysUserAuthArea) item).getName();
			strings[i] = name;
		}
		return strings;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The clicked item's text is matched back to the shop list to get its org id.
		sysOrgId = getShopId(select_shop.getAdapter().getItem(position) + "");
	}

	/**
	 * Returns the org id of the first shop whose name matches exactly, or null.
	 */
	private String getShopId(String name) {
		for (int i = 0; i < shopSearchInfoList.size(); i++) {
			ShopSearchInfo info = shopSearchInfoList.get(i);
			if (name.equals(info.getName()))
				return info.getOrgId();
		}
		return null;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Runs on every edit of the days box, including the setText("") calls in getServiceData.
		displaySearchSubmitInfo.setDays(s.toString().trim());
	}

	@Override
	public void callbackAreaName(String name) {
		// Null means nothing is selected in the popup, so the placeholder text comes back.
		if (name == null) {
			display_zone_select.setText(getContent(R.string.please_chose));
		} else {
			display_zone_select.setText(name);
			// Posted so the line count is read after layout: multi-line text aligns left,
			// single-line text aligns right.
			display_zone_select.post(new Runnable() {

				@Override
				public void run() {
					if (display_zone_select.getLineCount() > 1) {
						display_zone_select.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
					} else {
						display_zone_select.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
					}
				}
			});
		}
	}

	@Override
	public void callResponse(Object data, boolean isSucess) {
		loading_views.stop();
		// Results are passed on only when the list is non-empty and its first item has a null
		// value. Otherwise the screen stays open.
		List<DisplaySearchInfo> list = (ArrayList) data;

		if (list != null && list.size() > 0)
			if (list.get(0).getValue() == null) {
				// The filters are posted before the results, and the activity closes after both.
				EventBus.getDefault().post(displaySearchSubmitInfo);
				EventBus.getDefault().post(list);
				finish();
			}

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		// Only a finger press is checked, and the keyboard is hidden when ViewUtile says the touch
		// falls outside the focused input. The event is always passed on.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View mEdittext = getCurrentFocus();

			// 判断输入法显示的位置
			if (ViewUtile.isShouldHideInput(mEdittext, ev)) {
				ViewUtile.hideSoftInput(mEdittext.getWindowToken(), ActivitySearchDisplayEdit.this);
			}
		}

		return super.dispatchTouchEvent(ev);
	}

	private void loadShopList(String path) {

		TaskGetAuthShop shopTask = new TaskGetAuthShop();
		shopTask.setPath(path);
		// Code 2 routes the shop list to the branch of responseCallback that fills the shop
		// autocomplete.
		shopTask.setServiceCode(2);
		shopTask.setiResponseCallback(ActivitySearchDisplayEdit.this);
		shopTask.execute();
	}
}
