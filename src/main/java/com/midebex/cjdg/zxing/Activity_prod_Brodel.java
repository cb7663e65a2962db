/*
 * Lists the products that match a barcode passed in the starting Intent, ten per page, in a
 * pull-to-refresh list backed by Commodity_adapter. initView reads the extras, wires the list and
 * starts the first TaskGetProdBrodeList load. A header pull reloads page 1 and a footer pull
 * requests the next page. updateData applies a loaded page, and its isRefresh flag matches the
 * boolean passed to each task. Tapping a row opens Commodity_message_activity for that product.
 */
package com.midebex.cjdg.zxing;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.view.PullToRefreshView;
import com.midebex.cjdg.task.view.PullToRefreshView.OnFooterRefreshListener;
import com.midebex.cjdg.task.view.PullToRefreshView.OnHeaderRefreshListener;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class Activity_prod_Brodel extends MyActivity implements OnHeaderRefreshListener, OnFooterRefreshListener {

	@ViewInject(id = R.id.main_pull_refresh_view)
	PullToRefreshView main_pull_refresh_view;
	@ViewInject(id = R.id.prod_list)
	ListView prod_listView;
	@ViewInject(id = R.id.loading_view)
	View_Loading loading_view;
	@ViewInject(id = R.id.no_content)
	LinearLayout no_content;
	String barCode = "";
	/**
	 * Last page requested. It is set to 1 on refresh and incremented before each footer load, so
	 * two footer pulls after a refresh request pages 2 and then 3.
	 */
	int page_num = 1;
	/**
	 * Mutated in place by updateData and indexed by the row click handler to find the tapped
	 * product's id.
	 */
	List<Commodiey_info> prod_list = new ArrayList<Commodiey_info>();
	private Commodity_adapter adapter;
	/**
	 * Holds the type extra, which defaults to 0 when absent, and is forwarded unchanged to the
	 * detail screen.
	 */
	int index;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_prod_brodel);
		title = "产品条码";

	}

	@Override
	public void initView() {
		// May be null when the extra is absent, which overwrites the field's empty-string default;
		// the check below depends on that.
		barCode = getIntent().getStringExtra("barCode");
		index = getIntent().getIntExtra("type", 0);
		main_pull_refresh_view.setOnHeaderRefreshListener(this);
		main_pull_refresh_view.setOnFooterRefreshListener(this);
		// Load-more stays off until updateData sees the list reach ten or more items.
		main_pull_refresh_view.setEnablePullLoadMoreDataStatus(false);
		main_pull_refresh_view.setEnablePullTorefresh(true);
		adapter = new Commodity_adapter(mcontext, prod_list);
		prod_listView.setAdapter(adapter);
		// With no barCode there is nothing to search, so the screen shows a toast and closes
		// without loading.
		if (barCode != null) {
			prod_listView.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Intent intent = new Intent(mcontext, Commodity_message_activity.class);
					// Depends on the row position matching the index of the same product in
					// prod_list.
					intent.putExtra("prodId", prod_list.get(position).get_prod_id());
					intent.putExtra("ifcont", true);
					intent.putExtra("type", index);
					intent.putExtra("barCode", "");
					startActivity(intent);
				}
			});
			loading_view.load();
			// Passes the page as "1" and the page size as "10", both strings, with true marking a
			// refresh.
			new TaskGetProdBrodeList().execute(mcontext, barCode, "1", "" + 10, true);
		} else {
			ToastUtil.toast(mcontext, "没有获取到输入内容");
			finish();
		}

	}

	/**
	 * A refresh clears prod_list and resets paging. Both pull indicators and the loader are then
	 * stopped, and non-empty data is appended. For example, a refresh returning 10 items enables
	 * load-more, while one returning 7 leaves it off. An empty refresh shows the no-content view,
	 * and an empty footer load shows a toast and disables load-more.
	 */
	public void updateData(List<Commodiey_info> list, boolean isRefresh) {
		if (isRefresh) {
			prod_list.clear();
			page_num = 1;
			main_pull_refresh_view.setEnablePullLoadMoreDataStatus(false);
		}
		// Both completions run whichever pull started the load, so neither indicator is left
		// spinning.
		main_pull_refresh_view.onHeaderRefreshComplete();
		main_pull_refresh_view.onFooterRefreshComplete();
		loading_view.stop();
		if (list != null && list.size() > 0) {
			prod_list.addAll(list);
			adapter.notifyDataSetChanged();
			no_content.setVisibility(View.GONE);
			// Compares the total list size, not the size of this page.
			if (prod_list.size() >= 10) {
				main_pull_refresh_view.setEnablePullLoadMoreDataStatus(true);
			}
		} else {
			if (isRefresh) {
				// Notifying after the clear lets the list show as empty behind the no-content
				// view.
				adapter.notifyDataSetChanged();
				no_content.setVisibility(View.VISIBLE);
			} else {
				ToastUtil.toast(mcontext, getResources().getString(R.string.comont_no_more));
				main_pull_refresh_view.setEnablePullLoadMoreDataStatus(false);
			}
		}
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// page_num advances before the request and is not rolled back when that page comes back
		// empty.
		page_num++;
		new TaskGetProdBrodeList().execute(mcontext, barCode, page_num + "", 10 + "", false);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// page_num itself is reset to 1 only when updateData receives this refresh result.
		new TaskGetProdBrodeList().execute(mcontext, barCode, "1", 10 + "", true);
	}

}
