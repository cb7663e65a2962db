/*
 * Shows a paged, pull-to-refresh list of meetings and keeps it current. Each load builds a
 * TaskUserMeetingList request for the page number held in page, and the task answers through
 * onListDataCallback. That callback replaces or extends listData, notifies the list's adapter and
 * switches between the list and the empty view. Page one is reloaded on pull-down, on every
 * onResume and on each EventSignRefresh event, while reaching the footer asks for the next page.
 * The activity registers with the event bus in initView and unregisters in onDestroy.
 */
package com.midebex.cjdg.meeting;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.info.MeetingBean;
import com.midebex.cjdg.info.MeetingListRequestEntity;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.Subscribe;

public class ActivityMeetingManager extends BaseActivity implements IListCallback, SwipeRefreshLayout.OnRefreshListener, OnFootViewRefresh {
	@ViewInject(id = R.id.meeting_list_view)
	WrapRecyclerView meeting_list_view;
	@ViewInject(id = R.id.swipe_view)
	SwipeRefreshLayout swipe_view;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_meeting_manager);

	}

	/**
	 * Number of the last page requested; loadData moves it before the request is sent, and a
	 * failed load-more moves it back.
	 */
	private int page = 1;
	/**
	 * Rows shown by the list, handed to the adapter at setup; the callbacks change it in place and
	 * then notify wrapAdapter.
	 */
	private List<MeetingBean> listData = new ArrayList<MeetingBean>();
	WrapAdapter wrapAdapter;

	@Override
	public void initView() {
		EventUtil.register(this);

		setTitle(R.string.text_meeting_manager);
		String titleName = getIntent().getStringExtra("name");
		if (!TextUtil.isEmpty(titleName)) {
			setTitle(titleName);
		}
		swipe_view.setOnRefreshListener(this);

		AdapterMeetingManagerList adapter = new AdapterMeetingManagerList(this, listData);
		meeting_list_view.setLayoutManager(new LinearLayoutManager(this));
		meeting_list_view.setAdapter(adapter);
		meeting_list_view.setLoadMoreListener(meeting_list_view.getFootView(this), this);
		// Kept so the callbacks can notify the adapter the list view holds after setAdapter.
		wrapAdapter = meeting_list_view.getAdapter();
		loading_views.load(true);

	}

	@Override
	@NonNull
	public AppCompatDelegate getDelegate() {
		return SkinAppCompatDelegateImpl.get(this, this);
	}

	/**
	 * Refresh resets to page 1; otherwise the counter goes up first, so from page 3 a load-more
	 * asks for page 4. The refresh flag travels with the task and comes back in
	 * onListDataCallback.
	 */
	private void loadData(boolean refresh) {
		if (refresh) {
			page = 1;
		} else {
			page += 1;
		}
		MeetingListRequestEntity entity = new MeetingListRequestEntity();
		entity.setPage("" + page);

		TaskUserMeetingList mTask = new TaskUserMeetingList();
		mTask.setiListCallback(this);
		mTask.setEntity(entity);
		mTask.setRefresh(refresh);
		mTask.startTaskPool();
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onRefresh() {
		loadData(true);
	}

	@Override
	public void onListDataCallback(int tabCode, boolean refresh, Object data) {
		// A null result on a refresh drops every loaded row and shows the empty view; on a later
		// page the rows are kept and the page counter steps back.
		loading_views.stop();
		if (null == data) {
			swipe_view.setRefreshing(false);
			if (refresh) {
				listData.clear();
				wrapAdapter.notifyDataSetChanged();
			} else {
				// Undoes the increment from loadData so the next load-more asks for the same page
				// again, e.g. 4 falls back to 3.
				page -= 1;
			}
			viewSetting();
			return;
		}
		List list = (List) data;
		meeting_list_view.initRecyclerView(refresh, list, 10);
		if (refresh) {
			swipe_view.setRefreshing(false);
			listData.clear();
		}
		listData.addAll(list);
		wrapAdapter.notifyDataSetChanged();
		viewSetting();
	}

	/**
	 * Shows the list only when listData holds at least one row, otherwise the empty view.
	 */
	private void viewSetting() {
		if (listData.size() > 0) {
			no_content_view.setVisibility(View.GONE);
			meeting_list_view.setVisibility(View.VISIBLE);
		} else {
			no_content_view.setVisibility(View.VISIBLE);
			meeting_list_view.setVisibility(View.GONE);
		}
	}

	@Override
	public void onFootViewRefresh() {
		loadData(false);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.task_title, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Every menu item is reported as handled; only task_menu opens the meeting history,
		// passing this class name as className.
		if (id == R.id.task_menu) {
			Intent intent = new Intent(ActivityMeetingManager.this, ActivityHistoryMeeting.class);
			intent.putExtra("className", ActivityMeetingManager.class.getName());
			startActivity(intent);
		}
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventUtil.unregister(this);
	}

	/**
	 * ActivityMeetingSign posts this event after a successful sign-in, so the list reloads from
	 * page 1.
	 */
	@Subscribe
	public void onEventMainThread(EventSignRefresh ee) {
		loadData(true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Every return to the foreground reloads from page 1, so any further pages loaded before
		// are dropped when the refresh answer clears listData.
		loadData(true);
	}

}
