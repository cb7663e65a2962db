/*
 * A fragment that shows a paged list of activities under a horizontal carousel of upcoming
 * activities, each counting down to its start time. lazyLoad and onRefresh start three background
 * loads: the unread-message count, the activity list and the preview list. List results come back
 * through onActivityListBack and counts through getSingleModuleUnReadNum; preview results arrive
 * through a callback set in loadPreview. A Timer ticks once a second and lowers each preview's
 * remaining time. It drops previews that have started and reloads the list. Tapping a preview's
 * clock asks for calendar permission, then books or unbooks the activity and adds or removes a
 * calendar reminder.
 */
package com.midebex.cjdg.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.MyActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.activity.ActivityActivitiesDetails;
import com.midebex.cjdg.activity.AdapterActivities;
import com.midebex.cjdg.activity.TaskActivityBooking;
import com.midebex.cjdg.activity.TaskActivityUnBooking;
import com.midebex.cjdg.activity.TaskGetActivityList;
import com.midebex.cjdg.activity.TaskGetPreviewList;
import com.midebex.cjdg.dynamic.TaskFindBrowsRecordAndSave;
import com.midebex.cjdg.forum.ActivityNewMessage;
import com.midebex.cjdg.info.ActivityPreviewBean;
import com.midebex.cjdg.info.InfoActivities;
import com.midebex.cjdg.util.CalendarUtils;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.DateFormUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.view.MyNestedScrollView;
import com.midebex.cjdg.view.cardrecycle.CardScaleHelper;
import com.midebex.cjdg.view.dialog.ConfirmDialog;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Implements OnRefreshListener so the swipe gesture on swip_refresh calls onRefresh.
 */
public class FragmentActivitys extends BaseFragment implements
		SwipeRefreshLayout.OnRefreshListener {
	
	@ViewInject(id = R.id.title)
	Toolbar title;

	@ViewInject(id = R.id.swip_refresh)
	SwipeRefreshLayout swip_refresh;
	@ViewInject(id = R.id.message_num)
	TextView message_num;
	/**
	 * The click attribute binds taps by method name to Onclick, so renaming that method breaks the
	 * binding.
	 */
	@ViewInject(click = "Onclick", id = R.id.new_message_layout)
	LinearLayout new_message_layout;

	@ViewInject(id = R.id.activity_date)
	TextView activity_date;
	@ViewInject(id = R.id.activity_preview_num)
	TextView activity_preview_num;
	@ViewInject(id = R.id.preview_viewpager)
	WrapRecyclerView preview_viewpager;
	@ViewInject(id = R.id.activities_list)
	WrapRecyclerView activities_list;
	/**
	 * Holds whatever activities_list.getAdapter() returns after setAdapter; every list change is
	 * announced through this reference rather than through the AdapterActivities instance.
	 */
	private WrapAdapter adapter;
	@ViewInject(id = R.id.my_nestscroll)
	MyNestedScrollView my_nestscroll;

	@ViewInject(id = R.id.head_activity)
	View head_activity;
	/**
	 * Countdown timer for the previews: created in startTime, cancelled in PauseTimer, in the tick
	 * when the last preview expires, and in loadPreview/startTime when nothing is left.
	 */
	private Timer mTimer;
	private WrapAdapter mPreviewAdapter;

	/**
	 * 1-based page index for the activity list: raised by load-more and reset to 1 by onRefresh,
	 * while other reloads request page "1" directly.
	 */
	private int page = 1;
	private List<InfoActivities> mList = new ArrayList<>();

	/**
	 * The preview adapter, the timer tick and loadPreview all use this same list instance, so it
	 * is changed in place (clear/addAll/remove) and never reassigned.
	 */
	private List<ActivityPreviewBean> mListPreview = new ArrayList<ActivityPreviewBean>();
	public static long sendTime;
	public static int waitLong = 15 * 1000;
	/**
	 * Request code that onRequestPermissionsResult matches to continue into the clock dialog.
	 */
	private static final int REQUEST_CALENDAR = 4353;
	/**
	 * Preview item whose clock was last tapped; permission results and dialog callbacks read it
	 * after the asynchronous steps in between.
	 */
	private ActivityPreviewBean mBean;

	@Override
	protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.activity_activity_list, null);
	}

	@Override
	protected void initView(View view) {
		title.setVisibility(View.GONE);

		activities_list.setLayoutManager(new LinearLayoutManager(getActivity()));
		AdapterActivities adapterActivities = new AdapterActivities(getActivity(), mList);
		adapterActivities.setHasStableIds(true);
		activities_list.setAdapter(adapterActivities);
		adapter = activities_list.getAdapter();

		// The list neither takes focus nor scrolls by itself; my_nestscroll does the scrolling,
		// which is why load-more is registered on it.
		activities_list.setFocusableInTouchMode(false);
		activities_list.setFocusable(false);
		activities_list.setHasFixedSize(true);
		addHeadView();
		activities_list.setNestedScrollingEnabled(false);

		// Load-more raises the page, then requests page size 10 with isRefresh false so
		// onActivityListBack appends; after the first load, the first bottom reach requests page
		// "2".
		my_nestscroll.setLoadMoreListener(activities_list, () -> {
            page++;
            new TaskGetActivityList(FragmentActivitys.this, false, "" + page, "" + 10, 1)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        });

		// An actType of 0 opens the native detail screen; any other type records a browse and
		// opens a web view. In both cases the read count is raised locally and the list redrawn.
		adapterActivities.setOnItemClickListener(position -> {
            InfoActivities info = mList.get(position);
            if (info.getActType() == 0) {
                Intent intent = new Intent(getActivity(), ActivityActivitiesDetails.class);
                intent.putExtra("actId", info.getActId());
                startActivity(intent);
            } else {
                new TaskFindBrowsRecordAndSave(info.getActId(), "3", "2", (MyActivity) getActivity())
                        .execute();
                getPreviewURL(info.getIntro(), info.getActTitle(), info.getActLogo(), info.getIsShare(), info);
            }
            info.setReadNum(info.getReadNum() + 1);
            adapter.notifyDataSetChanged();
        });
		swip_refresh.setOnRefreshListener(this);
		loading_views.load(false);
	}

	private void getPreviewURL(String intro, String actTitle,
			String actLogo, int actIsShare, InfoActivities bean) {
		// An actIsShare of 0 opens the web view without sharing; any other value enables it.
		if (actIsShare == 0) {
			// not share
			TurnUtile.turnWebViewActAndShareContent(getActivity(), actTitle,
					intro, bean.getMaterialUrl(), bean.getShareUrl(), actLogo,
					false);
		} else {
			// share
			TurnUtile.turnWebViewActAndShareContent(getActivity(), actTitle,
					intro, bean.getMaterialUrl(), bean.getShareUrl(), actLogo,
					true);
		}
	}

	private void addHeadView() {
		String currentTime = DateFormUtil.getCurrentDateStr("DayFormat");
		activity_date.setText(currentTime + " " + DateFormUtil.getWeek());
		AdapterPreviewPager adapter = new AdapterPreviewPager(getContext());
		adapter.setHasStableIds(true);
		adapter.setiOnClockCallback(bean -> {
            mBean = bean;
            fetchPermission(REQUEST_CALENDAR);
        });
		// The carousel is as wide as the screen and 9/16 as tall; a 1080 px screen gives 1080*9/16
		// = 607 px after integer division.
		preview_viewpager.getLayoutParams().height = CommonUtils.getWidthPixels(Objects.requireNonNull(getActivity())) * 9 / 16;
		preview_viewpager.getLayoutParams().width = CommonUtils.getWidthPixels(getActivity());
		preview_viewpager.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
		adapter.setmList(mListPreview);
		preview_viewpager.setAdapter(adapter);
		mPreviewAdapter = preview_viewpager.getAdapter();
		// CardScaleHelper attaches to the carousel starting at item 0 with no page padding.
		CardScaleHelper mCardScaleHelper = new CardScaleHelper();
		mCardScaleHelper.setCurrentItemPos(0);
		mCardScaleHelper.attachToRecyclerView(preview_viewpager);
		mCardScaleHelper.setPagePadding(0);
	}

	private void loadPreview() {
		TaskGetPreviewList taskGetPrevivwList = new TaskGetPreviewList();
		// Null, non-list or empty results return early and leave the current previews and timer
		// untouched.
		taskGetPrevivwList.setiListCallback((code, hasMore, data) -> {
            if (data == null) {
                return;
            }
            if (!(data instanceof List<?>)) {
                return;
            }
            List<ActivityPreviewBean> list = (List<ActivityPreviewBean>) data;
            if (list.size() > 0) {
                // Marks beans that already have a calendar reminder before they are copied into
                // the shared list, so the adapter shows the right clock state.
                checkClock(list);
                mListPreview.clear();
                mListPreview.addAll(list);
                if (mListPreview.size() == 0) {
                    head_activity.setVisibility(View.GONE);
                    if (mTimer != null) {
                        mTimer.cancel();
                    }
                } else {
                    // Remaining times are set first, then any running timer is stopped before a
                    // new one starts, so only one timer ticks the shared list.
                    timeConfig();
                    PauseTimer();
                    setPreviewNum();
                    startTime();
                    head_activity.setVisibility(View.VISIBLE);
                }

                if (list.size() > 0 || mListPreview.size() > 0) {
                    no_content_view.setVisibility(View.GONE);
                } else {
                    if (mList.size() == 0) {
                        no_content_view.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
		taskGetPrevivwList.execute();
	}

	/**
	 * Remaining time is pubTime (epoch milliseconds) minus now; a start ten minutes away gives
	 * 600000. Beans with an empty pubTime keep their old value, and a non-numeric pubTime throws
	 * NumberFormatException.
	 */
	private void timeConfig() {
		for (int i = 0; i < mListPreview.size(); i++) {
			ActivityPreviewBean bean = mListPreview.get(i);
			if (!TextUtils.isEmpty(bean.getPubTime())) {
				bean.setBetweenTime(Long.parseLong(bean.getPubTime()) - System.currentTimeMillis());
			}
		}
	}

	/**
	 * Schedules a tick at once and then every 1000 ms. The tick runs on the timer thread and posts
	 * all list and view work to the UI thread.
	 */
	private void startTime() {
		if (mListPreview.size() > 0) {
			mTimer = new Timer();
			mTimer.schedule(new TimerTask() {

				@Override
				public void run() {
					// A detached fragment has no activity to post to, so the tick is skipped.
					if (getActivity() == null) {
						return;
					}
					if (mListPreview.size() == 0) {
						mTimer.cancel();
						return;
					}
					getActivity().runOnUiThread(() -> {
                        for (int i = 0; i < mListPreview.size(); i++) {
                            ActivityPreviewBean bean = mListPreview.get(i);
                            long betweenTimeLong = bean.getBetweenTime();

                            // More than one second left means subtract 1000. Otherwise the preview
                            // is removed and i is stepped back so the item shifted into that slot
                            // is still checked. For example, 1500 becomes 500 on one tick and is
                            // removed on the next.
                            if (betweenTimeLong > 1000) {
                                betweenTimeLong = betweenTimeLong - 1000;
                                bean.setBetweenTime(betweenTimeLong);
                                mPreviewAdapter.notifyDataSetChanged();
                            } else {
                                mListPreview.remove(i--);
                                mPreviewAdapter.notifyDataSetChanged();
                                // Removing the last preview hides the header and stops the timer.
                                // Each removal schedules a first-page list reload one second
                                // later.
                                if (mListPreview.size() == 0) {
                                    head_activity.setVisibility(View.GONE);
                                    mTimer.cancel();
                                    activities_list.postDelayed(() -> new TaskGetActivityList(FragmentActivitys.this, true, "1", "" + 10, 1)
                                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR), 1000L);
                                    return;
                                } else {
                                    activities_list.postDelayed(() -> new TaskGetActivityList(FragmentActivitys.this, true, "1", "" + 10, 1)
                                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR), 1000L);
                                }
                            }
                        }
                    });
				}
			}, 0, 1000);
		} else {
			if (mTimer != null) {
				mTimer.cancel();
			}
		}
	}

	/**
	 * Cancels only while previews exist; setting mTimer to null lets startTime create a fresh
	 * Timer, because a cancelled one cannot be scheduled again.
	 */
	private void PauseTimer() {
		if (mListPreview.size() > 0) {
			if (mTimer != null) {
				mTimer.cancel();
				mTimer = null;
			}
		}
	}

	/**
	 * Builds "N text" with the count N shown as 16sp bold red and the rest as 13sp normal black.
	 * For a count of 3 the first spans cover 0..1 and the others 1..end.
	 */
	private void setPreviewNum() {
		String actNum = String.valueOf(mListPreview.size());

		String token = " " + getContent(R.string.tv_text_activity_will_start_num);
		String tag = actNum + token;
		SpannableStringBuilder style = new SpannableStringBuilder(tag);
		style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.title_name_red)), 0, actNum.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		style.setSpan(new AbsoluteSizeSpan(16, true), 0, actNum.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		style.setSpan(new StyleSpan(Typeface.BOLD), 0, actNum.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.title_time_black)), actNum.length(), tag.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		style.setSpan(new AbsoluteSizeSpan(13, true), actNum.length(), tag.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		style.setSpan(new StyleSpan(Typeface.NORMAL), actNum.length(), tag.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		activity_preview_num.setText(style);
		activity_preview_num.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * Remaining times are recomputed from the clock so the time spent hidden is subtracted before
	 * ticking resumes.
	 */
	@Override
	protected void onVisible() {
		super.onVisible();
		timeConfig();
		startTime();
	}

	/**
	 * Stops the countdown while the fragment is hidden.
	 */
	@Override
	protected void onInvisible() {
		super.onInvisible();
		PauseTimer();
	}

	@Override
	protected void lazyLoad() {
		// Runs only once the views are prepared and the fragment is visible (flags kept by
		// BaseFragment). The first list page is fetched only when the list is still empty, while
		// previews are always reloaded.
		if (!isPrepared || !isVisible) {
			return;
		}
		new TaskGetModeUnReadMessage(this, "act").execute();
		if (mList.size() <= 0) {
			new TaskGetActivityList(FragmentActivitys.this, true, "1", "" + 10, 1)
					.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
		loadPreview();
	}

	@Override
	public void onRefresh() {
		// Resets paging, then reloads the unread count, the first list page of 10 and the
		// previews.
		page = 1;
		new TaskGetModeUnReadMessage(this, "act").execute();
		new TaskGetActivityList(FragmentActivitys.this, true, "1", "" + 10, 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		loadPreview();
	}

	/**
	 * A refresh clears the list before appending. Null or empty data appends nothing, so a refresh
	 * that returns nothing leaves the list empty. The page size 10 passed to initRecyclerView
	 * matches the size every request uses.
	 */
	public void onActivityListBack(List<InfoActivities> data, boolean isRefresh) {
		swip_refresh.setRefreshing(false);
		my_nestscroll.initRecyclerView(isRefresh, data, 10, loading_views, no_content_view);

		if (isRefresh) {
			mList.clear();
		}
		if (data != null && data.size() > 0) {
			mList.addAll(data);
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Opens the new-message screen for the "act" module, passing the current time and this class
	 * name.
	 */
	public void Onclick(View view) {
		if (view.getId() == R.id.new_message_layout) {
			Intent intent = new Intent(getActivity(), ActivityNewMessage.class);
			intent.putExtra("currentTime", System.currentTimeMillis());
			intent.putExtra("classname", getClass().getName());
			intent.putExtra("modulesId", "act");
			startActivity(intent);
		}
	}

	@SuppressLint("SetTextI18n")
	void getSingleModuleUnReadNum(Map<String, Object> mapOfGsonFromFile) {
		if (mapOfGsonFromFile == null) {
			return;
		}
		if (mapOfGsonFromFile.containsKey("act")) {
			String allCount = Objects.requireNonNull(mapOfGsonFromFile.get("act")).toString();
			if (Integer.parseInt(allCount) > 0) {
				new_message_layout.setVisibility(View.VISIBLE);
				message_num.setText(
						getContent(R.string.you_have) + allCount + getContent(R.string.count_new_message));
			} else {
				new_message_layout.setVisibility(View.GONE);
				message_num.setText(
						getContent(R.string.you_have) + allCount + getContent(R.string.count_new_message));
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// Each time the fragment becomes visible to the user, the unread count is fetched again.
		if (isVisibleToUser) {
			new TaskGetModeUnReadMessage(this, "act").execute();
		}
		super.setUserVisibleHint(isVisibleToUser);
	}

	@TargetApi(Build.VERSION_CODES.M)
	private void fetchPermission(int requestCode) {
		// 动态获取权限
		if (getActivity() == null) {
			return;
		}
		int write;
		int read;
		try {
			write = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CALENDAR);

			read = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CALENDAR);
		} catch (RuntimeException e) {
			e.printStackTrace();
			return;
		}
		// 如果没有获取权限，那么可以筛选出来，也可以直接进行申请
		if (write != PackageManager.PERMISSION_GRANTED || read != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(getActivity(), new String[]{
					Manifest.permission.WRITE_CALENDAR,
					Manifest.permission.READ_CALENDAR
			}, requestCode);
		} else {
			showClockDialog(mBean);
		}
	}

	private void bookingActive(String actId) {
		new TaskActivityBooking(actId).startTaskPool();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (getActivity() == null) {
			return;
		}
		if (requestCode == REQUEST_CALENDAR) {
			// Only the first result is checked, which is WRITE_CALENDAR because of the order in
			// the request array.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				showClockDialog(mBean);
			} else {
				ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_CALENDAR);
			}
		}
	}

	/**
	 * A preview that already has a reminder offers removal; otherwise it offers booking.
	 */
	private void showClockDialog(ActivityPreviewBean bean) {
		if (bean.isClock()) {
			showDeleteClock();
		} else {
			showDateTime();
		}
	}

	/**
	 * On confirm, the activity is booked and a calendar event is added from five minutes before
	 * pubTime until pubTime, with a 5-minute reminder. The bean is then marked and its participant
	 * count raised by one. For pubTime T the event starts at T - 300000.
	 */
	private void showDateTime() {
		new ConfirmDialog(getContext(), getContent(R.string.tv_text_before_5_min_clock), true, which -> {
            if (which == ConfirmDialog.BT_CLICK) {
                bookingActive(mBean.getActId());
                long time = Long.parseLong(mBean.getPubTime());
                String title = mBean.getActTitle();
                String descripti = mBean.getIntro();
                CalendarUtils.addCalendarEventRemind(getContext(), title, descripti, time - 5 * 60 * 1000, time,
                        5, null);
                mBean.setClock(true);
                String str = mBean.getPartNum();
                if (!TextUtils.isEmpty(str)) {
                    mBean.setPartNum(String.valueOf(Integer.parseInt(str) + 1));
                }
                mPreviewAdapter.notifyDataSetChanged();
            }
        }).show();
	}

	/**
	 * A bean counts as clocked when the calendar holds an event with the same title, intro and
	 * start of pubTime minus five minutes. Any exception, such as an unparsable pubTime, is
	 * swallowed and leaves the bean unmarked.
	 */
	private void checkClock(List<ActivityPreviewBean> list) {
		for (int i = 0; i < list.size(); i++) {
			ActivityPreviewBean bean = list.get(i);
			try {
				long time = Long.parseLong(bean.getPubTime()) - 5 * 60 * 1000;
				String title = bean.getActTitle();
				String descripti = bean.getIntro();
				if (CalendarUtils.checkEventIs(getContext(), title, descripti, time)) {
					bean.setClock(true);
				}
			} catch (Exception e) {

			}
		}
	}

	/**
	 * Reverses showDateTime: unbooks, deletes the event found by the same title, intro and start
	 * time, clears the mark and lowers the participant count by one.
	 */
	private void showDeleteClock() {
		new ConfirmDialog(getContext(), getContent(R.string.tv_text_not_clock), true, which -> {
            if (which == ConfirmDialog.BT_CLICK) {
                deleteClock();

                long time = Long.parseLong(mBean.getPubTime()) - 5 * 60 * 1000;
                String title = mBean.getActTitle();
                String descripti = mBean.getIntro();
                CalendarUtils.deleteCalendarEventRemind(getContext(), title, descripti, time, null);
                mBean.setClock(false);
                String str = mBean.getPartNum();
                if (!TextUtils.isEmpty(str)) {
                    mBean.setPartNum(String.valueOf(Integer.parseInt(str) - 1));
                }
                mPreviewAdapter.notifyDataSetChanged();
            }
        }).show();

	}

	/**
	 * Unbooks the activity of mBean, so it must be called while mBean still refers to the tapped
	 * preview.
	 */
	private void deleteClock() {
		new TaskActivityUnBooking(mBean.getActId()).execute();
	}

}
