/*
 * Shows a paged list of meetings with pull-to-refresh, a load-more footer and a button to create a
 * meeting. Resume, swipe, footer and an EventMeetingListRefresh event all go through loadData,
 * which sets the page and starts TaskCreateMeetingList with this activity as its callback.
 * onListDataCallback then merges the rows into listData, the list shared with the adapter, and
 * switches between the list and the empty view. The event bus registration made in initView is
 * undone in onDestroy.
 */
package com.midebex.cjdg.meeting.meetingcreate;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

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
import com.midebex.cjdg.meeting.ActivityHistoryMeeting;
import com.midebex.cjdg.meeting.AdapterMeetingList;
import com.midebex.cjdg.meeting.EventMeetingListRefresh;
import com.midebex.cjdg.meeting.TaskCreateMeetingList;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.view.RecyclerViewScrollDetector;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.Subscribe;

public class ActivityMeetingList extends BaseActivity implements IListCallback,
		SwipeRefreshLayout.OnRefreshListener, OnFootViewRefresh {
	@ViewInject(id = R.id.swipe_view)
	SwipeRefreshLayout swipe_view;
	@ViewInject(id = R.id.meeting_list_view)
	WrapRecyclerView meeting_list_view;

	@ViewInject(id = R.id.create_meeting)
	TextView create_meeting;

	WrapAdapter wrapAdapter;
	/**
	 * One-based page number sent with each request: set to 1 on refresh, raised by one for
	 * load-more, and lowered again when a later page comes back null.
	 */
	private int page = 1;
	/**
	 * This same list object is handed to AdapterMeetingList, so it is changed in place and never
	 * replaced; a new list would no longer be the one the adapter shows.
	 */
	private List<MeetingBean> listData = new ArrayList<MeetingBean>();

	@Override
	public void setContent() {
		setContentView(R.layout.activity_meeting_list);
	}

	@Override
	public void initView() {
		// Without this registration onEventMainThread never receives EventMeetingListRefresh.
		EventUtil.register(this);
		setTitle(R.string.text_meeting_manager);
		// The "name" extra replaces the default title only when it is not empty.
		String nameTitle = getIntent().getStringExtra("name");
		if (!TextUtil.isEmpty(nameTitle)){
			setTitle(nameTitle);
		}

		swipe_view.setOnRefreshListener(this);
		AdapterMeetingList adapter = new AdapterMeetingList(this, listData);
		meeting_list_view.setLayoutManager(new LinearLayoutManager(this));
		meeting_list_view.setAdapter(adapter);
		meeting_list_view.setLoadMoreListener(
				meeting_list_view.getFootView(this), this);
		// Read back after setAdapter; the data change notices in onListDataCallback go through
		// this object.
		wrapAdapter = meeting_list_view.getAdapter();
		create_meeting.setOnClickListener(this);

		loading_views.load(true);
		// Hide the create button while scrolling up, show it again when scrolling down
		meeting_list_view.addOnScrollListener(new RecyclerViewScrollDetector() {

			@Override
			public void onScrollUp() {
				create_meeting.setVisibility(View.GONE);
			}

			@Override
			public void onScrollDown() {
				create_meeting.setVisibility(View.VISIBLE);
			}
		});
	}

	@NonNull
	@Override
	public AppCompatDelegate getDelegate() {
		return SkinAppCompatDelegateImpl.get(this, this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each return to the screen reloads page 1, for example after coming back from
		// ActivityCreateMeeting.
		loadData(true);
	}

	@Override
	public void onClick(View v) {
		if (v == create_meeting) {
			Intent intent = new Intent(this, ActivityCreateMeeting.class);
			startActivity(intent);
		}
	}

	private void loadData(boolean refresh) {
		if (refresh) {
			page = 1;
		} else {
			page++;
		}
		MeetingListRequestEntity entity = new MeetingListRequestEntity();
		// The page goes out as text, so page 3 is sent as "3".
		entity.setPage("" + page);
		TaskCreateMeetingList task = new TaskCreateMeetingList();
		task.setiListCallback(this);
		task.setEntity(entity);
		// The flag travels with the task and comes back in onListDataCallback, where it decides
		// whether to clear or append.
		task.setRefresh(refresh);
		task.startTaskPool();
	}

	@Override
	public void onRefresh() {
		loadData(true);
	}

	@Override
	public void onListDataCallback(int action, boolean refresh, Object data) {
		loading_views.stop();
		// A null result clears every row on refresh. For a next page the rows stay and the page
		// number goes back.
		if (data == null) {
			swipe_view.setRefreshing(false);
			if (refresh) {
				listData.clear();
			} else if (page > 1) {
				page--;
			}
			viewSetting();
			return;
		}
		// The task is expected to deliver a List of MeetingBean; any other type fails this cast at
		// runtime.
		List<MeetingBean> serviceList = (List<MeetingBean>) data;
		meeting_list_view.initRecyclerView(refresh, serviceList, 10);
		if (refresh) {
			swipe_view.setRefreshing(false);
			// Clearing before addAll makes a refresh replace the rows. With 10 rows shown, a
			// refresh of 10 leaves 10, while a next page of 10 gives 20.
			listData.clear();
		}
		listData.addAll(serviceList);
		wrapAdapter.notifyDataSetChanged();
		viewSetting();
	}

	/**
	 * Decides which view is shown only from the size of listData, so an empty result always shows
	 * the empty view.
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
		// The footer asks for the next page by calling loadData with refresh set to false.
		loadData(false);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.task_title, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();
		if (id == R.id.task_menu) {
			Intent intent = new Intent(this, ActivityHistoryMeeting.class);
			intent.putExtra("className",
					ActivityMeetingList.class.getName());
			// ActivityHistoryMeeting receives this class name and type 2.
			intent.putExtra("type", 2);
			startActivity(intent);
			return true;
		}

		// Any other menu item is also reported as handled.
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventUtil.unregister(this);
	}

	@Subscribe
	public void onEventMainThread(EventMeetingListRefresh refresh) {
		loadData(true);
	}
}
