/*
 * Shows a list of TreasuryInfo entries loaded by TaskGetBarrierList. It reloads once on resume
 * when the static needListRefresh flag is set. A scroll listener shows the back button while the
 * list scrolls down and hides it while the list scrolls up; that button calls onBackPressed.
 */
package com.midebex.cjdg.cultivate;

import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.info.TreasuryInfo;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class Activity_Emigrated_List extends MyActivity {

	@ViewInject(id = R.id.treasury_list)
	ListView treasury_list;
	Adapter_Emigrated_List adapter;
	List<TreasuryInfo> list = new ArrayList<TreasuryInfo>();
	@ViewInject(id = R.id.no_content)
	LinearLayout no_content;
	@ViewInject(click = "onClick", id = R.id.back)
	TextView back;
	/**
	 * First visible row recorded at the previous scroll callback in which it changed; starts at 0.
	 */
	int lastVisibleItemPosition;

	public static boolean needListRefresh = false;
	@ViewInject(id = R.id.loading_view)
	View_Loading loading_view;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_emigrated_list);
		title = "闯关列表";
	}

	@Override
	public void initView() {
		getIntent().getStringExtra("name");
		adapter = new Adapter_Emigrated_List(list, mcontext);
		treasury_list.setAdapter(adapter);
		treasury_list
				.setOnScrollListener(new AbsListView.OnScrollListener() {

					@Override
					public void onScrollStateChanged(AbsListView view, int scrollState) {

					}

					@Override
					public void onScroll(AbsListView view, int firstVisibleItem,
							int visibleItemCount, int totalItemCount) {
						// Example: scrolling from row 0 to row 3 shows the button and records 3,
						// and moving back to row 2 hides it. An unchanged row returns early and
						// leaves the recorded position as it is.
						if (firstVisibleItem > lastVisibleItemPosition) {
							back.setVisibility(View.VISIBLE);
						} else if (firstVisibleItem < lastVisibleItemPosition) {
							back.setVisibility(View.GONE);
						} else {
							return;
						}
						lastVisibleItemPosition = firstVisibleItem;
					}
				});
		loading_view.load();
		TaskGetBarrierList task = new TaskGetBarrierList(this);
		task.execute();
	}
	@Override
	public void onClick(View v) {
		if (v == back) {
			onBackPressed();
		}

		super.onClick(v);
	}

	/**
	 * Only a null result shows the no-content view. An empty non-null list hides that view and
	 * leaves the list blank.
	 */
	public void onResultBact(List<TreasuryInfo> result) {
		loading_view.stop();
		if (result != null) {
			list.clear();
			list.addAll(result);
			adapter.notifyDataSetChanged();
			no_content.setVisibility(View.GONE);
		} else {
			no_content.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads once per request; the flag is cleared right after the task starts.
		if (needListRefresh) {
			loading_view.load();
			TaskGetBarrierList task = new TaskGetBarrierList(this);
			task.execute();
			needListRefresh = false;
		}

	}
}
