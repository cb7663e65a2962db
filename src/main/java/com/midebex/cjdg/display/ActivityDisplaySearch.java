/*
 * Lists the shops whose names match the typed text, loaded by TaskGetadvicefeedtailshop in pages
 * of ROWS rows. list and adapter are kept in step: list holds the ShopNameInfo objects and adapter
 * holds their names at the same positions, so a tapped position picks the shop to open. initView
 * runs a search with an empty name. Each search asks for page "1" and passes true as the task's
 * last argument.
 */
package com.midebex.cjdg.display;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.info.ShopNameInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the shops that have display feedback by name; a tap opens the shop's feedbacks.
 */
public class ActivityDisplaySearch extends BaseActivity implements AdapterView.OnItemClickListener, TextView.OnEditorActionListener {

	/**
	 * Rows per page, sent as a string.
	 */
	private static final String ROWS = "20";

	private EditText search_edit;
	private ListView list_view;
	private ArrayAdapter<String> adapter;
	private final List<ShopNameInfo> list = new ArrayList<>();

	@Override
	public void setContent() {
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		search_edit = new EditText(this);
		search_edit.setSingleLine(true);
		search_edit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		root.addView(search_edit);
		list_view = new ListView(this);
		root.addView(list_view);
		setContentView(root);
	}

	@Override
	public void initView() {
		adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
		list_view.setAdapter(adapter);
		list_view.setOnItemClickListener(this);
		search_edit.setOnEditorActionListener(this);
		// Loads results with an empty name before the user has typed anything.
		search("");
	}

	private void search(String shopName) {
		new TaskGetadvicefeedtailshop("1", ROWS, shopName, this, true).execute();
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Runs for any editor action, not only IME_ACTION_SEARCH; returning true marks the action
		// as handled.
		search(search_edit.getText().toString().trim());
		return true;
	}

	public void onSearchBack(List<ShopNameInfo> result, boolean needClear) {
		// Both collections are cleared together so their positions stay aligned.
		if (needClear) {
			list.clear();
			adapter.clear();
		}
		// A null answer after a clear leaves the list empty.
		if (result == null) {
			return;
		}
		list.addAll(result);
		for (ShopNameInfo info : result) {
			adapter.add(info.getOrgName());
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, ActivityFeedbackShop.class);
		// position indexes list directly, which works only while list and adapter stay aligned.
		intent.putExtra("sysOrgId", list.get(position).getSysOrgId());
		intent.putExtra("shopName", list.get(position).getOrgName());
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
	}
}
