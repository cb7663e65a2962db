/*
 * Shows the members of a shop-type team for the "defaultPlayerId" extra, paged 10 at a time, with
 * pull-to-refresh, footer load-more and a search box. Each request sends searchText,
 * defaultPlayerId, page and rows, and the result comes back through onShopMemberResultReturn,
 * which replaces or appends rows in the list the adapter reads. Tapping a row opens
 * ActivityOwnTermMemberList with that row's shop id as "shopIds".
 */
package com.midebex.cjdg.pkactivity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.msg.huanxin.TextWatcherExteral;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityOwnTermShopMember extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

	@ViewInject(id = R.id.swip_view)
			SwipeRefreshLayout swip_view;
	@ViewInject(id = R.id.recyclerview)
			WrapRecyclerView list_view;
	@ViewInject(id = R.id.request_search_text)
	EditText request_search_text;

	@ViewInject(id = R.id.cruise_search_icon)
	ImageView cruise_search_icon;


	/**
	 * The adapter as reported by list_view after setAdapter; notifications go through it, while
	 * the item-click hook is set on the local AdapterOwnTermShopMember.
	 */
	private WrapAdapter adapter;
	/**
	 * Sent with every request, so a term typed and searched stays in effect for later refreshes
	 * and footer pages until the box is cleared and searched again.
	 */
	private String searchText = "";
	/**
	 * Read once from the intent in initView and sent unchanged with every request.
	 */
	private String defaultPlayerId;

	/**
	 * One-based page index: footer load-more increments it, and refresh and search reset it to 1.
	 */
	private int page = 1;
	private int rows = 10;
	/**
	 * Shared in place with the adapter and with the click handler, which indexes it by the clicked
	 * position.
	 */
	private List<OwnShopMemberBean> list = new ArrayList<OwnShopMemberBean>();

	@Override
	public void setContent() {
		setContentView(R.layout.activity_own_term_shop_member);

	}

	@Override
	public void initView() {
		// Binds the @ViewInject fields under search_layout; this must come before the listeners
		// below touch them.
		FinalActivity.initInjectedView(this, findViewById(R.id.search_layout));

		defaultPlayerId = getIntent().getStringExtra("defaultPlayerId");

		AdapterOwnTermShopMember adapter = new AdapterOwnTermShopMember(this, list);
		list_view.setLayoutManager(new LinearLayoutManager(this));
		list_view.setAdapter(adapter);
		this.adapter = list_view.getAdapter();

		setTitle("店铺型战队");
		request_search_text.setHint("搜索战队成员");

		loading_views.load(false);// 菊花
		// First load with bl true, so the returned page replaces the list.
		internetRequestData(true);

		list_view.setLoadMoreListener(list_view.getFootView(this), new OnFootViewRefresh() {
			@Override
			public void onFootViewRefresh() {
				// Incremented before the request, so the second footer hit asks for page 3 and its
				// rows are appended.
				page++;
				internetRequestData(false);
			}
		});
		swip_view.setOnRefreshListener(this);


		request_search_text.addTextChangedListener(new TextWatcherExteral() {
			@Override
			public void afterTextChanged(Editable ess) {
				String text = ess.toString();
				TextUtil.layoutChange(TextUtils.isEmpty(text) ? 0 : ess.length(), cruise_search_icon, request_search_text);
			}
		});

		request_search_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

				if (request_search_text.getText() != null) {
					searchText = request_search_text.getText().toString();
				} else {
					searchText = "";
				}
				CommonUtils.closeKeybord(request_search_text, mcontext);// 关闭键盘
				// Blank input starts no request and does not clear searchText-based results; a
				// search runs only for IME_ACTION_SEARCH, and true is always returned so the
				// action is consumed.
				if (!TextUtil.isEmpty(searchText)) {
					if (actionId == EditorInfo.IME_ACTION_SEARCH) {
						loading_views.load(true);
						// Reset to page 1 with bl true, so the searched results replace what was
						// shown.
						page = 1;
						internetRequestData(true);
					}
				}
				return true;
			}
		});
		adapter.setItemClick(new LikeClick() {
			@Override
			public void onClickListener(int i) {
                Intent intent = new Intent(ActivityOwnTermShopMember.this, ActivityOwnTermMemberList.class);
				// The position i indexes the activity's list, so it must match the adapter's row
				// order, which holds because both share the same list.
				intent.putExtra("shopIds", list.get(i).getShopId());
                startActivity(intent);
			}
		});
	}

	private void internetRequestData(boolean bl) {
		new TaskQueryOwnTermShopMember(this,searchText,defaultPlayerId, page, rows, bl).execute();
	}

	/**
	 * When bl is true the incoming page replaces the list, otherwise it is appended.
	 * initRecyclerView sees the raw page, possibly null, with page size rows.
	 */
	public void onShopMemberResultReturn(List<OwnShopMemberBean> list, boolean bl) {
		loading_views.stop();
		swip_view.setRefreshing(false);
		this.list_view.initRecyclerView(bl, list, rows, loading_views, no_content_view);
		// Example: 10 rows plus an appended page of 10 gives 20; a refresh or search clears first
		// and leaves only the new page; a null page adds nothing.
		if (bl) { this.list.clear(); }
		if (list != null) { this.list.addAll(list); }
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onRefresh() {
		page = 1;
		internetRequestData(true);
	}

	@Override
	public void onClick(View v) {

	}
}
