/*
 * Keyword search screen that shows at most three matching shops and three matching tasks as a
 * preview. Submitting the field sends one TaskDisplaysShopList request for both kinds.
 * onListDataCallback clears both lists, copies the first three of each and then shows or hides
 * section headers, dividers and load-more rows. The top shop and task buttons and the load-more
 * rows open ActivityDisplaysSearch, and only the load-more rows pass the last submitted keyword.
 * The two result lists are created here, handed to the adapters in initData and afterwards only
 * cleared and refilled.
 */
package com.midebex.cjdg.displays;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.info.DisplaysSearchDataBean;
import com.midebex.cjdg.info.DisplaysSearchListRequestEntity;
import com.midebex.cjdg.info.DisplaysShopBean;
import com.midebex.cjdg.info.DisplaysTaskBean;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityDisplaysTaskSearch extends BaseActivity implements TextView.OnEditorActionListener, TextWatcher,
		IListCallback {
	@ViewInject(id = R.id.seach_edit)
	EditText seach_edit;

	@ViewInject(id = R.id.cancel)
	TextView cancel;
	@ViewInject(id = R.id.shop_sarch)
	TextView shop_sarch;
	@ViewInject(id = R.id.task_sarch)
	TextView task_sarch;
	@ViewInject(id = R.id.delete_btn)
	TextView delete_btn;
	@ViewInject(id = R.id.load_more_shop)
	RelativeLayout load_more_shop;
	@ViewInject(id = R.id.load_more_task)
	RelativeLayout load_more_task;
	@ViewInject(id = R.id.search_linear)
	RelativeLayout search_linear;
	@ViewInject(id = R.id.shop_strong_line)
	View shop_strong_line;
	@ViewInject(id = R.id.task_list_view)
	WrapRecyclerView task_list_view;
	@ViewInject(id = R.id.shop_list_view)
	WrapRecyclerView shop_list_view;
	@ViewInject(id = R.id.shop_type)
	TextView shop_type;
	@ViewInject(id = R.id.task_type)
	TextView task_type;

	@ViewInject(id = R.id.shop_line)
	View shop_line;
	@ViewInject(id = R.id.task_line)
	View task_line;
	@ViewInject(id = R.id.search_btn_layout)
	RelativeLayout search_btn_layout;
	@ViewInject(id = R.id.search_data_laytout)
	RelativeLayout search_data_laytout;

	/**
	 * Both lists are given to their adapters in initData and are only changed in place, so
	 * notifying the adapters is enough to redraw them.
	 */
	private List<DisplaysShopBean> feedbackShops = new ArrayList<DisplaysShopBean>();
	private List<DisplaysTaskBean> feedbackTasks = new ArrayList<DisplaysTaskBean>();
	/**
	 * These are the adapters read back from the recyclers after setAdapter, and data changes are
	 * notified through them.
	 */
	private WrapAdapter mainSearchShopadapter;
	private WrapAdapter mainSearchTaskadapter;
	/**
	 * Set only in onEditorAction after a non-empty, trimmed submit, and read by the two load-more
	 * clicks.
	 */
	private String keyword = "";

	@Override
	public void setContent() {
		setContentView(R.layout.activity_displays_task_search);
	}

	@Override
	public void initView() {
		seach_edit.setOnEditorActionListener(this);
		seach_edit.addTextChangedListener(this);
		delete_btn.setOnClickListener(this);
		cancel.setOnClickListener(this);
		shop_sarch.setOnClickListener(this);
		task_sarch.setOnClickListener(this);
		load_more_shop.setOnClickListener(this);
		load_more_task.setOnClickListener(this);
		search_linear.setOnClickListener(this);
		CommonUtils.openKeybord(seach_edit);

		initData();
	}

	private void initData() {
		// When CommonUtils.isEnglish is true, the field and cancel button use text sizes 10 and 11
		// instead of 14 and 15.
		if (CommonUtils.isEnglish(this)) {
			seach_edit.setTextSize(10);
			cancel.setTextSize(11);
		} else {
			seach_edit.setTextSize(14);
			cancel.setTextSize(15);
		}
		// This screen builds the task adapter with 0 and the shop adapter with 1, and both are put
		// in search mode.
		DisplaysMainSearchAdapter feedbackTaksadapter = new DisplaysMainSearchAdapter(this, 0);

		task_list_view.setLayoutManager(new LinearLayoutManager(this));
		feedbackTaksadapter.setFeedbackTasks(feedbackTasks);
		feedbackTaksadapter.setSeachActive(true);
		task_list_view.setAdapter(feedbackTaksadapter);
		mainSearchTaskadapter = task_list_view.getAdapter();

		DisplaysMainSearchAdapter feedbackShopadapter = new DisplaysMainSearchAdapter(this, 1);
		feedbackShopadapter.setFeedbackShops(feedbackShops);
		shop_list_view.setLayoutManager(new LinearLayoutManager(this));
		shop_list_view.setAdapter(feedbackShopadapter);
		feedbackShopadapter.setSeachActive(true);
		mainSearchShopadapter = shop_list_view.getAdapter();

	}

	@Override
	public void onClick(View v) {
		if (v == cancel) {
			this.finish();
		} else if (v == shop_sarch) {
			Intent intent = new Intent(this, ActivityDisplaysSearch.class);
			intent.putExtra("useshop", 1);
			startActivity(intent);
		} else if (v == task_sarch) {
			Intent intent = new Intent(this, ActivityDisplaysSearch.class);
			intent.putExtra("usetask", 1);
			startActivity(intent);
		} else if (v == delete_btn) {
			seach_edit.setText("");
		} else if (v == load_more_shop) {
			Intent intent = new Intent(this, ActivityDisplaysSearch.class);
			intent.putExtra("useshop", 1);
			intent.putExtra("keyword", keyword);
			startActivity(intent);
		} else if (v == load_more_task) {
			Intent intent = new Intent(this, ActivityDisplaysSearch.class);
			intent.putExtra("usetask", 1);
			intent.putExtra("keyword", keyword);
			startActivity(intent);
		} else if (v == search_linear) {
			CommonUtils.openKeybord(seach_edit);
		}
	}

	/**
	 * One request sets both useshop and usetask to "1" with usFlag 1, so a single
	 * DisplaysSearchDataBean answer carries both shops and tasks.
	 */
	private void loadData(String string) {
		// The loading view started here is stopped at the top of onListDataCallback, whatever the
		// result.
		loading_views.load(true);
		TaskDisplaysShopList mainFeedbackSearch = new TaskDisplaysShopList();
		mainFeedbackSearch.setiListCallback(this);
		DisplaysSearchListRequestEntity mainFeedbackSearchRequestEntity = new DisplaysSearchListRequestEntity();
		mainFeedbackSearchRequestEntity.setKeyword(string);
		mainFeedbackSearchRequestEntity.setUseshop("1");
		mainFeedbackSearchRequestEntity.setUsetask("1");
		mainFeedbackSearchRequestEntity.setUsFlag(1);
		mainFeedbackSearch.setSearchRequest(mainFeedbackSearchRequestEntity);
		mainFeedbackSearch.execute();
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Either the IME send action or a hardware Enter submits.
		if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
			CommonUtils.closeKeybord(seach_edit, this);
			// The keyword field is updated only after the empty check, so a blank submit keeps
			// the previous keyword for the load-more intents.
			String text = v.getText().toString().trim();
			if (TextUtils.isEmpty(text)) {
				ToastUtil.toast(this, getContent(R.string.please_enter_keyword));
				return true;
			}
			keyword = text;
			loadData(keyword);
			return true;
		}
		return false;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The delete button is visible only while the field holds text.
		if (s.length() == 0) {
			delete_btn.setVisibility(View.GONE);
		} else {
			delete_btn.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onListDataCallback(int index, boolean isRefresh, Object result) {
		loading_views.stop();
		// A null result leaves the previous results and all section views as they were.
		if (result == null) {
			return;
		}
		// Clearing first makes each answer replace the earlier preview instead of adding to it.
		cleanData();
		DisplaysSearchDataBean searchResult = (DisplaysSearchDataBean) result;
		dataSetting(searchResult);
		viewSetting();
	}

	private void dataSetting(DisplaysSearchDataBean searchResult) {
		List<DisplaysShopBean> shops = searchResult.getFeedbackShops();
		List<DisplaysTaskBean> tasks = searchResult.getFeedbackTasks();

		// A null list is skipped, so that section stays empty after cleanData. Example: 5 shops
		// gives shops 0 to 2, and 2 shops adds both.
		if (shops != null) {
			if (shops.size() <= 3) {
				feedbackShops.addAll(shops);

			} else if (shops.size() > 3) {
				int shopsize = shops.size() > 3 ? 3 : shops.size();
				for (int i = 0; i < shops.size() && i < shopsize; i++) {
					feedbackShops.add(shops.get(i));
				}
			}
		}
		if (tasks != null) {
			if (tasks.size() <= 3) {
				feedbackTasks.addAll(tasks);
			} else if (tasks.size() > 3) {
				int tasksize = tasks.size() > 3 ? 3 : tasks.size();
				for (int i = 0; i < tasks.size() && i < tasksize; i++) {
					feedbackTasks.add(tasks.get(i));
				}
			}
		}
		// Both adapters are notified even when one list did not change.
		mainSearchTaskadapter.notifyDataSetChanged();
		mainSearchShopadapter.notifyDataSetChanged();
	}

	private void cleanData() {
		feedbackShops.clear();
		feedbackTasks.clear();
	}

	/**
	 * shop_strong_line is shown when there are shops but hidden again when there are no tasks, so
	 * it stays visible only when both sections have rows.
	 */
	private void viewSetting() {
		if (feedbackShops.size() == 0) {
			load_more_shop.setVisibility(View.GONE);
			setShopLine(false);
			shop_strong_line.setVisibility(View.GONE);
		} else if (feedbackShops.size() > 0) {
			load_more_shop.setVisibility(View.VISIBLE);
			setShopLine(true);
			shop_strong_line.setVisibility(View.VISIBLE);

		}
		if (feedbackTasks.size() == 0) {
			load_more_task.setVisibility(View.GONE);
			setTaskLine(false);
			shop_strong_line.setVisibility(View.GONE);
		} else if (feedbackTasks.size() > 0) {
			load_more_task.setVisibility(View.VISIBLE);
			setTaskLine(true);
		}
		// With nothing found in either section, a toast appears, the results layout is hidden and
		// search_btn_layout is shown instead.
		if (feedbackTasks.size() == 0 && feedbackShops.size() == 0) {
			ToastUtil.toast(this, getContent(R.string.no_about_data));
			search_data_laytout.setVisibility(View.GONE);
			search_btn_layout.setVisibility(View.VISIBLE);
			setShopLine(false);
			setTaskLine(false);
			shop_strong_line.setVisibility(View.GONE);
		} else if (feedbackTasks.size() != 0 || feedbackShops.size() != 0) {
			search_data_laytout.setVisibility(View.VISIBLE);
			search_btn_layout.setVisibility(View.GONE);
		}
	}

	/**
	 * The section divider and its type label are always toggled together.
	 */
	private void setShopLine(boolean isvisible) {
		if (isvisible) {
			shop_line.setVisibility(View.VISIBLE);
			shop_type.setVisibility(View.VISIBLE);
		} else {
			shop_line.setVisibility(View.GONE);
			shop_type.setVisibility(View.GONE);
		}
	}

	private void setTaskLine(boolean isvisible) {
		if (isvisible) {
			task_line.setVisibility(View.VISIBLE);
			task_type.setVisibility(View.VISIBLE);
		} else {
			task_line.setVisibility(View.GONE);
			task_type.setVisibility(View.GONE);
		}
	}
}
