/*
 * Shows the staff who have not given feedback on a guide task, ROWS to a page, as plain text rows.
 * initView reads the task id and requests page 1 with needClear true. Stopping a scroll on the
 * last row requests the next page with needClear false. updataView replaces or appends rows and
 * shows the empty view when there are none.
 */
package com.midebex.cjdg.function.guide;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.InfoNoFeedback;

import net.tsz.afinal.annotation.view.ViewInject;

import java.util.ArrayList;
import java.util.List;

/** The staff who have not yet given the feedback of a guide task ("id": the task), 20 a page. */
public class Activity_guide_unread_list extends BaseActivity {

	private static final int ROWS = 20;

	@ViewInject(id = R.id.unread_list)
	ListView unread_list;

	final List<String> rows = new ArrayList<String>();
	ArrayAdapter<String> adapter;
	int taskId;
	/**
	 * The last page requested, counted from 1; it is raised before each next-page request.
	 */
	int page = 1;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_guide_unread_list);
	}

	@Override
	public void initView() {
		setTitle("未反馈人员");
		taskId = getIntent().getIntExtra("id", 0);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows);
		unread_list.setAdapter(adapter);
		unread_list.setOnScrollListener(new android.widget.AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(android.widget.AbsListView view, int scrollState) {
				// A further page is requested only when the last row is visible and every page so
				// far was full. With ROWS 20 and page 2, rows must reach 40; a short page, such as
				// 35 rows, means the end was reached.
				if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == rows.size() - 1
						&& rows.size() >= page * ROWS) {
					page++;
					new TaskGetUserNotTaskFeedDetail().execute(Activity_guide_unread_list.this, taskId, false, page, ROWS);
				}
			}

			@Override
			public void onScroll(android.widget.AbsListView view, int first, int visible, int total) {
			}
		});
		// Shows the loading view; updataView stops it.
		loading_views.load(false);
		new TaskGetUserNotTaskFeedDetail().execute(this, taskId, true, page, ROWS);
	}

	public void updataView(List<InfoNoFeedback> result, boolean needClear) {
		loading_views.stop();
		if (needClear) {
			rows.clear();
		}
		if (result != null) {
			for (InfoNoFeedback info : result) {
				// Each row is the name, two spaces and the shop name, or the name and spaces alone
				// when the shop is null.
				rows.add(info.getName() + "  " + (info.getShopName() == null ? "" : info.getShopName()));
			}
		}
		// The empty view is judged on all rows, so an empty later page keeps the earlier rows
		// showing.
		no_content_view.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
	}
}
