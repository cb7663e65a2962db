/*
 * Picks a store by name. list holds the store objects and names their display names in the same
 * order; the adapter shows names while choose indexes list, so onListBack rebuilds names from list
 * every time. Each edit of the search text starts a fresh page-1 search, and reaching the footer
 * fetches the next page of the same text.
 */
package com.midebex.cjdg.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.MainInfoStore;
import com.midebex.cjdg.info.UserInfoEdit;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses a store by name (the stores matching the search text, page by page). The chosen store
 * goes back to the caller as result 12, a "bundle" holding "UserInfoEdit". The caller's own store
 * ("shopInfo") is listed first.
 */
public class ActivityMainChoseStore extends BaseActivity {

	WrapRecyclerView list_view;
	EditText search_text;
	final List<MainInfoStore> list = new ArrayList<>();
	final List<String> names = new ArrayList<>();
	MainInfoStore myShop;
	/**
	 * The trimmed search text: empty means no filter, and it also decides whether the caller's own
	 * store is pinned first.
	 */
	String keyStore = "";
	int page = 1;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_main_chose_store);
	}

	@Override
	public void initView() {
		setTitle("选择门店");
		// Null when the caller sends no "shopInfo"; nothing is pinned then.
		myShop = (MainInfoStore) getIntent().getSerializableExtra("shopInfo");
		list_view = (WrapRecyclerView) findViewById(R.id.recycleview);
		search_text = (EditText) findViewById(R.id.search_text);
		BaseStringAdapter adapter = new BaseStringAdapter(this, names);
		adapter.setItemClickListener(this::choose);
		list_view.setLayoutManager(new LinearLayoutManager(this));
		list_view.setAdapter(adapter);
		list_view.setLoadMoreListener(list_view.getFootView(this), () -> {
			page++;
			// Uses the current keyStore, so the page added belongs to the search on screen.
			new TaskGetMainShopeNameList(this, keyStore, page, false).execute();
		});
		search_text.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				keyStore = s.toString().trim();
				page = 1;
				new TaskGetMainShopeNameList(ActivityMainChoseStore.this, keyStore, page, true).execute();
			}
		});
		// First load: empty search text on page 1, so the caller's own store leads the list.
		if (loading_views != null) {
			loading_views.load(true);
		}
		new TaskGetMainShopeNameList(this, keyStore, page, true).execute();
	}

	@Override
	public void onClick(View v) {
	}

	public void onListBack(List<MainInfoStore> result, boolean needClear) {
		list_view.initRecyclerView(needClear, result, 10, loading_views, no_content_view);
		if (loading_views != null) {
			loading_views.stop();
		}
		if (needClear) {
			list.clear();
			// Added only on a fresh load with an empty search, so it comes first and appears once;
			// later pages do not add it again.
			if (myShop != null && keyStore.isEmpty()) {
				list.add(myShop);
			}
		}
		if (result != null) {
			list.addAll(result);
		}
		// Rebuilt from the whole list, not appended, so position n in names is always position n
		// in list.
		names.clear();
		for (MainInfoStore store : list) {
			names.add(store.getOrgName());
		}
		list_view.getAdapter().notifyDataSetChanged();
	}

	void choose(int position) {
		MainInfoStore store = list.get(position);
		UserInfoEdit userInfo = new UserInfoEdit();
		userInfo.setStoreName(store.getOrgName());
		// Only the name and id are filled in; every other field of the returned UserInfoEdit is
		// left unset.
		userInfo.setStoreId(store.getSysOrgId());
		Bundle bundle = new Bundle();
		bundle.putSerializable("UserInfoEdit", userInfo);
		Intent intent = new Intent();
		intent.putExtra("bundle", bundle);
		// The result code is 12, not RESULT_OK, so the caller has to check for 12.
		setResult(12, intent);
		finish();
	}
}
