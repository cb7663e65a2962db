/*
 * Lets the user search the shops of one task by text and shows the results in a section that can
 * be hidden. Submitting with the keyboard's search action sends a single request for page 1. The
 * response replaces listShop, shows the section if anything came back, and shows a "see more" link
 * when there are more than 3 results. Submitting empty text, or using any other editor action,
 * clears the results and hides the section. "See more" opens
 * ActivityDisplaySearchAllShopForNoUpload with the last submitted text, the task id, the flag and
 * isShowFoc set to true.
 */
package com.midebex.cjdg.exhibit;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.network.IResponseCall;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityDisplayShopListSearch extends BaseActivity {
	@ViewInject(id = R.id.request_search_text)
	EditText request_search_text;
	@ViewInject(id = R.id.search_layout, click = "onClick")
	View search_layout;
	@ViewInject(id = R.id.cruise_search_icon)
	ImageView cruise_search_icon;

	@ViewInject(id = R.id.ll_search_shop)
	LinearLayout ll_search_shop;
	@ViewInject(id = R.id.recycler_view_shop)
	WrapRecyclerView recycler_view_shop;

	@ViewInject(id = R.id.see_more_shop, click = "onClick")
	TextView see_more_shop;

	/**
	 * The adapter returned by getAdapter after setAdapter; dataInit and searShopReturn notify it.
	 */
	WrapAdapter shopAdapter;

	private List<DisplayShopInfo> listShop = new ArrayList<DisplayShopInfo>();

	private AdapterDisplayNewShopSearch adapterdisplaynewshopsearch;

	/**
	 * The text from the last editor action, read when the action fires. "See more" sends this
	 * value and not whatever is in the box now.
	 */
	private String currentSearchText = "";

	/**
	 * The "" default is overwritten in initView by the intent extra, which is null when the caller
	 * sent none.
	 */
	private String taskId = "";
	private int searchFlag;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_display_shop_search);
	}

	@Override
	public void initView() {
		// This must run first because the click listener set at the end of initView needs
		// adapterdisplaynewshopsearch to exist already.
		initRecyclerViewAdapter();

		setTitle(R.string.display_shop_search);

		request_search_text.setHint(getContent(R.string.please_input_search_text));

		this.taskId = getIntent().getStringExtra("taskId");
		this.searchFlag = getIntent().getIntExtra("searchFlag", 0);

		request_search_text.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// The length of the text is passed to layoutChange, or 0 when the text is empty.
				String text = s.toString();
				// 根据文本是否为空设置右侧图片
				int length = 0;
				if (!TextUtils.isEmpty(text)) {
					length = s.length();
				}
				TextUtil.layoutChange(length, cruise_search_icon, request_search_text);
			}
		});

		request_search_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

				// Returning true consumes every editor action, whether or not it searched.
				if (request_search_text.getText() != null) {
					currentSearchText = request_search_text.getText().toString();
				} else {
					currentSearchText = "";
				}
				CommonUtils.closeKeybord(request_search_text, mcontext);
				// A search needs both non-empty text and the search action. For example, pressing
				// Done with "abc" typed goes to dataInit and clears the results.
				if (!TextUtil.isEmpty(currentSearchText) && actionId == EditorInfo.IME_ACTION_SEARCH) {
					initInterRequest(currentSearchText, 1);
					// The adapter is given the submitted text after the request has been sent.
					adapterdisplaynewshopsearch.setSearchText(currentSearchText);
				} else {
					dataInit();
				}
				return true;
			}
		});

		adapterdisplaynewshopsearch.setItemClickListener(new RecyclerViewItemClickListener() {
			@Override
			public void OnItemClickListener(int pos) {
				DisplayShopInfo collectionInfo = listShop.get(pos);
				if (!TextUtil.isEmpty(collectionInfo.getHtmlUrl())) {
					TurnUtile.turnWebViewAct(ActivityDisplayShopListSearch.this, collectionInfo.getShopName(), collectionInfo.getHtmlUrl());
				}
			}
		});
	}

	/**
	 * 底数据为空显示内容
	 */
	private void dataInit() {
		// Changes the list the adapter renders in place, hides the results section and then
		// redraws.
		this.listShop.clear();

		this.ll_search_shop.setVisibility(View.GONE);

		shopAdapter.notifyDataSetChanged();
	}

	/**
	 * Adapter初始化
	 */
	private void initRecyclerViewAdapter() {
		recycler_view_shop.setLayoutManager(new LinearLayoutManager(this));

		// This constructor takes no third argument, unlike the one used on the full-results
		// screen.
		adapterdisplaynewshopsearch = new AdapterDisplayNewShopSearch(this, listShop);
		adapterdisplaynewshopsearch.setShowFoc(true);
		recycler_view_shop.setAdapter(adapterdisplaynewshopsearch);
		shopAdapter = recycler_view_shop.getAdapter();
	}

	/**
	 * 店铺查询
	 * @param title
	 * @param page
	 */
	private void initInterRequest(String title, int page) {
		// Always sends clear as true. searShopReturn clears the list whatever the clear value is.
		displayshopRequest(title, page, true);
	}

	private void displayshopRequest(String title, int reqPage, final boolean clear) {
		loading_views.load(true);
		HttpNewDisplay.displayShopRequestContainTaskId(this, title, searchFlag, this.taskId, reqPage, DisplayShopBeanExternal.class, new IResponseCall<DisplayShopBeanExternal>() {
			public void onSuccess(DisplayShopBeanExternal bean) {
				// There is no swipe refresh on this screen, so only the loading view is stopped.
				loading_views.stop();
				searShopReturn(clear, bean);
			}

			public void onFail() {
				loading_views.stop();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.search_layout:
				// Passes 2 in the length slot of layoutChange, the slot that afterTextChanged
				// fills with the real length.
				TextUtil.layoutChange(2, cruise_search_icon, request_search_text);
				request_search_text.requestFocus();
				// The field is focused and made focusable before the keyboard is opened for it.
				request_search_text.setFocusableInTouchMode(true);
				CommonUtils.openKeybord(request_search_text);
				break;
			case R.id.see_more_shop:
				// The full results screen gets the last submitted text, not the text the box holds
				// now.
				Intent intent = new Intent(this, ActivityDisplaySearchAllShopForNoUpload.class);
				intent.putExtra("searchText", currentSearchText);
				intent.putExtra("taskId", this.taskId);
				intent.putExtra("searchFlag", this.searchFlag);
				intent.putExtra("isShowFoc", true);

				startActivity(intent);
				break;
		}
	}

	public void searShopReturn(boolean clear, DisplayShopBeanExternal bean) {

		List<DisplayShopInfo> shopList = bean.getData().getList();

		// Always cleared, so each response replaces the results completely and clear is ignored.
		this.listShop.clear();
		if (shopList != null && shopList.size() > 0) {

			this.ll_search_shop.setVisibility(View.VISIBLE);

			this.listShop.addAll(shopList);

			// "See more" shows only when more than 3 shops come back. For example, 4 results show
			// it and 3 hide it.
			if (shopList.size() > 3) {
				see_more_shop.setVisibility(View.VISIBLE);
			} else {
				see_more_shop.setVisibility(View.GONE);
			}
		} else {
			// A null or empty result hides both the section and the link.
			this.ll_search_shop.setVisibility(View.GONE);
			see_more_shop.setVisibility(View.GONE);
		}
		shopAdapter.notifyDataSetChanged();
	}

}
