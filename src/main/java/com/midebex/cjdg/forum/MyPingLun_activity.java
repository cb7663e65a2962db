/*
 * Shows a list of the user's forum comments under the title "我的评论", loaded 10 per page, with
 * pull-down refresh and pull-up load-more. initView wires the views and starts My_Task_Pinl for
 * page 1. Each task fetches a page in the background through HTTP_Froum.getUserChildBbsForumList
 * and hands it to PinglNeiRong on the UI thread, which replaces or extends the list shared with
 * MyPingLun_adapter. Tapping a row clears its unread flag and opens Froum_detail_activity with a
 * Froum_info copied from the row's fields.
 */
package com.midebex.cjdg.forum;

import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;


public class MyPingLun_activity extends MyActivity implements View.OnClickListener,
		PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener,
		AdapterView.OnItemClickListener {

	private ListView list_forum;

	TextView tv_forum_title_name;
	ImageView im_forum_title_back, im_title_tijiao;
	PullToRefreshView mPullToRefreshView;
	View_Loading loading_view_forum;
	LinearLayout no_content_forum;
	/**
	 * Last page requested; pages start at 1 and PinglNeiRong resets this to 1 whenever the list is
	 * replaced.
	 */
	private int page_num = 1;
	MyPingLun_adapter adapter;
	/**
	 * Shared by reference with the adapter, so it is changed only on the UI thread and followed by
	 * notifyDataSetChanged.
	 */
	List<Mypingl> list = new ArrayList<Mypingl>();
	Cursor cur;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_forum_main);
	}

	@Override
	public void initView() {
		tv_forum_title_name = (TextView) findViewById(R.id.tv_forum_title_name);
		tv_forum_title_name.setText("我的评论");
		loading_view_forum = (View_Loading) findViewById(R.id.loading_view_forum);
		im_title_tijiao = (ImageView) findViewById(R.id.im_title_tijiao);
		im_title_tijiao.setVisibility(View.GONE);
		im_forum_title_back = (ImageView) findViewById(R.id.im_forum_title_back);
		im_forum_title_back.setOnClickListener(this);
		list_forum = (ListView) findViewById(R.id.list_forum);
		list_forum.setOnItemClickListener(this);
		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view_forum);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		// Load-more stays off until PinglNeiRong sees at least one full page.
		mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
		mPullToRefreshView.setEnablePullTorefresh(true);
		no_content_forum = (LinearLayout) findViewById(R.id.no_content_forum);
		adapter = new MyPingLun_adapter(list, this);
		list_forum.setAdapter(adapter);
		loading_view_forum.load();
		My_Task_Pinl plin = new My_Task_Pinl();
		// Arguments are activity, needClear, page in that order; doInBackground casts them by
		// position, so a different order or type throws ClassCastException.
		plin.execute(this, true, 1);
	}

	/**
	 * Holds the activity from the execute arguments so the result can be handed back to
	 * PinglNeiRong.
	 */
	class My_Task_Pinl extends AsyncTask<Object, Void, List<Mypingl>> {
		MyPingLun_activity activ;
		boolean needClear;

		@Override
		protected List<Mypingl> doInBackground(Object... params) {
			activ = (MyPingLun_activity) params[0];
			needClear = (Boolean) params[1];
			int num = (Integer) params[2];
			// page size 10
			return HTTP_Froum.getUserChildBbsForumList(activ, num, 10);
		}

		@Override
		protected void onPostExecute(List<Mypingl> result) {
			super.onPostExecute(result);
			PinglNeiRong(result, needClear);
		}
	}

	Mypingl pl;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.im_forum_title_back:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Both pull indicators are stopped whichever one started the load. With data, rows are added;
	 * with no data, a replacing load shows the empty-view layout, while an appending load shows
	 * the "no more" toast and turns load-more off.
	 */
	public void PinglNeiRong(List<Mypingl> result, boolean needClear) {

		if (needClear) {
			// Clearing happens before the result is checked, so a replacing load that returns null
			// or an empty list leaves the list empty and shows no_content_forum.
			list.clear();
			page_num = 1;
		}
		loading_view_forum.stop();
		mPullToRefreshView.onFooterRefreshComplete();
		mPullToRefreshView.onHeaderRefreshComplete();
		if (result != null && result.size() > 0) {
			list.addAll(result);
			adapter.notifyDataSetChanged();
			no_content_forum.setVisibility(View.GONE);
			// The total size is checked, not the page size: a first page of 10 rows turns
			// load-more on, while one of 7 leaves it off.
			if (list.size() >= 10)
				mPullToRefreshView.setEnablePullLoadMoreDataStatus(true);
		} else {
			if (needClear) {
				adapter.notifyDataSetChanged();
				no_content_forum.setVisibility(View.VISIBLE);
			} else {
				ToastUtil.toast(MyPingLun_activity.this,
						getResources().getString(R.string.comont_no_more));
				mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);

			}
		}
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Incremented before the request, so after the first page the first pull-up asks for page
		// 2.
		page_num++;
		System.out.println(page_num + "---");
		My_Task_Pinl task = new My_Task_Pinl();
		task.execute(this, false, page_num);

	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Reloads page 1 with needClear, so the rows are replaced when the result arrives.
		My_Task_Pinl task = new My_Task_Pinl();
		task.execute(this, true, 1);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Mypingl p = list.get(position);
		Mypingl pl = list.get(position);
		// Clears the row's unread flag; onResume redraws the list when the user comes back, which
		// hides the marker.
		pl.setXiaoxi(0);
		Froum_info info = new Froum_info();
		info.set_forum_id(p.getTopicId());
		info.set_forum_Name(p.getName());
		info.set_forum_Titme(p.getDate());
		info.set_forum_User_icon(p.getHeadPic());
		info.set_forum_imag(p.getImg());
		info.set_forum_Cont(p.getActivityDescription());
		// Second call to set_forum_Titme, so the detail screen gets createDate rather than the
		// date set above.
		info.set_forum_Titme(p.getCreateDate());
		info.setFavourId(p.getFavourId());
		info.set_forum_user_id(p.getUserId());
		Intent inte = new Intent(MyPingLun_activity.this,
				Froum_detail_activity.class);
		inte.putExtra("info", info);
		startActivity(inte);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Redraws rows so flags changed in onItemClick while another screen was open show up on
		// return.
		adapter.notifyDataSetChanged();

	}

}
