/*
 * Shows the signed-in and not-signed-in people of one meeting on two swipeable pages, each with
 * its own pull-to-refresh list, empty view, adapter and page counter. Both lists are requested
 * from TaskGetMeetingCount at start, with signed set to "1" or "2" and a matching service code.
 * onListDataCallback sorts each answer by tabCode into listMeeting or listUnMeeting. The type
 * field records the visible tab, kept in step by tab clicks and page swipes, and decides which
 * list a pull-down or footer load acts on. Nothing is loaded or built when the meetingId extra is
 * empty.
 */
package com.midebex.cjdg.meeting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.info.MeetingSignBean;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityMeetingPeopleDetail extends BaseActivity implements IListCallback,
		SwipeRefreshLayout.OnRefreshListener, OnFootViewRefresh, ViewPager.OnPageChangeListener {
	@ViewInject(id = R.id.meeting_people_lay)
	RelativeLayout meeting_people_lay;
	@ViewInject(id = R.id.meeting_people2_lay)
	RelativeLayout meeting_people2_lay;
	@ViewInject(id = R.id.view_pager)
	ViewPager view_pager;
	@ViewInject(id = R.id.people1)
	TextView people1;
	@ViewInject(id = R.id.people2)
	TextView people2;
	@ViewInject(id = R.id.tab_line1)
	View tab_line1;
	@ViewInject(id = R.id.tab_line2)
	View tab_line2;

	private List<MeetingSignBean> listMeeting = new ArrayList<MeetingSignBean>();
	private List<MeetingSignBean> listUnMeeting = new ArrayList<MeetingSignBean>();
	private String meetingId;
	private WrapAdapter meetingAdapter, unMeetingAdapter;
	/**
	 * Last page requested for the signed and unsigned lists; both are set to 1 by the first
	 * refresh.
	 */
	private int page, unpage;
	private WrapRecyclerView recycle_view_meeting, recycle_view_unmeeting;
	private SwipeRefreshLayout swipe_view_meeting, swipe_view_unmeeting;
	/** 1: signed-in tab selected, 2: not-signed-in tab selected */
	private int type = 1;
	private View meeting_no_data, unMeeting_no_data;

	/**
	 * The two page views, index 0 signed and index 1 unsigned, matching the positions used by
	 * onClick and onPageSelected.
	 */
	private List<View> pageList = new ArrayList<View>();

	@Override
	public void setContent() {
		setContentView(R.layout.activity_meeting_people_detail);
	}

	@Override
	public void initView() {
		setTitle(getContent(R.string.text_people_detail));
		meeting_people_lay.setOnClickListener(this);
		meeting_people2_lay.setOnClickListener(this);
		view_pager.addOnPageChangeListener(this);
		Intent intent = getIntent();
		if (null != intent) {
			meetingId = intent.getStringExtra("meetingId");
			if (!TextUtils.isEmpty(meetingId)) {

				loading_views.load(false);
				// The requests start before initPageView builds the views that onListDataCallback
				// uses, so their answers must arrive after initView returns.
				loadMeetingPeople(true);
				loadUnMeetingPeople(true);
				initPageView();
			}
		}
	}

	@SuppressLint("InflateParams")
	private void initPageView() {
		View view = LayoutInflater.from(this).inflate(R.layout.item_meeting_people_page, null);
		swipe_view_meeting = (SwipeRefreshLayout) view.findViewById(R.id.swipe_view);
		swipe_view_meeting.setOnRefreshListener(this);
		recycle_view_meeting = (WrapRecyclerView) view.findViewById(R.id.recycle_view);
		recycle_view_meeting.setLayoutManager(new LinearLayoutManager(this));
		recycle_view_meeting.setLoadMoreListener(recycle_view_meeting.getFootView(this), this);
		recycle_view_meeting.setAdapter(new AdapterMeetingPeopleDetailList(this, listMeeting));
		meeting_no_data = view.findViewById(R.id.no_content_view);
		meetingAdapter = recycle_view_meeting.getAdapter();

		View view1 = LayoutInflater.from(this).inflate(R.layout.item_meeting_people_page, null);
		swipe_view_unmeeting = (SwipeRefreshLayout) view1.findViewById(R.id.swipe_view);
		swipe_view_unmeeting.setOnRefreshListener(this);
		recycle_view_unmeeting = (WrapRecyclerView) view1.findViewById(R.id.recycle_view);
		recycle_view_unmeeting.setLayoutManager(new LinearLayoutManager(this));
		recycle_view_unmeeting.setLoadMoreListener(recycle_view_meeting.getFootView(this), this);
		recycle_view_unmeeting.setAdapter(new AdapterMeetingPeopleDetailList(this, listUnMeeting));
		unMeeting_no_data = view1.findViewById(R.id.no_content_view);
		unMeetingAdapter = recycle_view_unmeeting.getAdapter();

		// The order here fixes the pager positions: the signed page is position 0.
		pageList.add(view);
		pageList.add(view1);
		view_pager.setAdapter(new ViewPagerAdapter());
	}

	@Override
	public void onClick(View v) {
		// A tab click sets the colours, the underline and type, then moves the pager, which also
		// triggers onPageSelected.
		if (meeting_people_lay == v) {
			people1.setTextColor(getResources().getColor(R.color.title_name_red));
			people2.setTextColor(getResources().getColor(R.color.color_text_info));
			tab_line1.setVisibility(View.VISIBLE);
			tab_line2.setVisibility(View.GONE);
			view_pager.setCurrentItem(0);
			type = 1;
		} else if (meeting_people2_lay == v) {
			people2.setTextColor(getResources().getColor(R.color.title_name_red));
			people1.setTextColor(getResources().getColor(R.color.color_text_info));
			tab_line2.setVisibility(View.VISIBLE);
			tab_line1.setVisibility(View.GONE);
			view_pager.setCurrentItem(1);
			type = 2;
		}
	}

	/**
	 * Same as loadMeetingPeople but with signed "2", service code 2 and the unpage counter; from
	 * unpage 2 a load-more asks for page 3.
	 */
	private void loadUnMeetingPeople(boolean refresh) {
		if (refresh) {
			unpage = 1;
		} else {
			unpage++;
		}
		TaskGetMeetingCount mTask = new TaskGetMeetingCount();
		mTask.setMeetingId(meetingId);
		mTask.setiListCallback(this);
		mTask.setSigned("2");
		mTask.setServiceCode(2);
		mTask.setRefresh(refresh);
		mTask.setPage(String.valueOf(unpage));
		mTask.startTaskPool();

	}

	/**
	 * Refresh restarts at page 1, otherwise page goes up before the request; the task carries the
	 * refresh flag back to onListDataCallback.
	 */
	private void loadMeetingPeople(boolean refresh) {
		if (refresh) {
			page = 1;
		} else {
			page++;
		}
		TaskGetMeetingCount mTask = new TaskGetMeetingCount();
		mTask.setMeetingId(meetingId);
		mTask.setiListCallback(this);
		mTask.setPage(String.valueOf(page));
		mTask.setRefresh(refresh);
		mTask.setSigned("1");
		mTask.setServiceCode(1);
		mTask.startTaskPool();

	}

	/**
	 * Only the list of the visible tab, as recorded in type, is reloaded.
	 */
	@Override
	public void onRefresh() {
		if (type == 1) {
			loadMeetingPeople(true);
		} else {
			loadUnMeetingPeople(true);
		}
	}

	@Override
	public void onListDataCallback(int tabCode, boolean refresh, Object data) {
		// Both spinners stop whichever tab answered, and a null answer returns with lists,
		// counters and empty views unchanged.
		loading_views.stop();
		swipe_view_meeting.setRefreshing(false);
		swipe_view_unmeeting.setRefreshing(false);
		if (null == data) {
			return;
		}
		// tabCode 1 updates the signed list; any other value goes to the unsigned list.
		if (tabCode == 1) {
			if (data instanceof List) {
				List list = (List) data;
				recycle_view_meeting.initRecyclerView(refresh, list, 10);
				if (refresh) {
					listMeeting.clear();
				}
				listMeeting.addAll(list);
				meetingAdapter.notifyDataSetChanged();
			}
			// Checked even when data is not a List, so the empty view reflects whatever the list
			// already holds.
			if (listMeeting.size() == 0) {
				meeting_no_data.setVisibility(View.VISIBLE);
			} else if (listMeeting.size() > 0) {
				meeting_no_data.setVisibility(View.GONE);
			}
		} else {
			if (data instanceof List) {
				List list = (List) data;
				recycle_view_unmeeting.initRecyclerView(refresh, list, 10);
				if (refresh) {
					listUnMeeting.clear();
				}
				listUnMeeting.addAll(list);
				unMeetingAdapter.notifyDataSetChanged();
			}

			if (listUnMeeting.size() == 0) {
				unMeeting_no_data.setVisibility(View.VISIBLE);
			} else if (listUnMeeting.size() > 0) {
				unMeeting_no_data.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Serves the two prebuilt views from pageList. Each view is its own page key, so
	 * isViewFromObject compares by identity and destroyItem only detaches the view so it can be
	 * added again later.
	 */
	class ViewPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return pageList.size();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(pageList.get(position));
			return pageList.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

	}

	/**
	 * Load-more applies to the tab recorded in type, e.g. on the second tab it calls
	 * loadUnMeetingPeople(false).
	 */
	@Override
	public void onFootViewRefresh() {
		if (type == 1) {
			loadMeetingPeople(false);
		} else {
			loadUnMeetingPeople(false);
		}
	}

	@Override
	public void onPageSelected(int position) {
		if (position == 0) {
			type = 1;
			people1.setTextColor(getResources().getColor(R.color.title_name_red));
			people2.setTextColor(getResources().getColor(R.color.color_text_info));
			tab_line1.setVisibility(View.VISIBLE);
			tab_line2.setVisibility(View.GONE);
		} else {
			type = 2;
			people2.setTextColor(getResources().getColor(R.color.title_name_red));
			people1.setTextColor(getResources().getColor(R.color.color_text_info));
			tab_line2.setVisibility(View.VISIBLE);
			tab_line1.setVisibility(View.GONE);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

}
