package com.midebex.cjdg.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.MyActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.activity.ActivityActivitiesDetails;
import com.midebex.cjdg.activity.TaskGetActivityList;
import com.midebex.cjdg.activity.TaskGetPreviewList;
import com.midebex.cjdg.callback.DialogClickImp;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.dynamic.TaskFindBrowsRecordAndSave;
import com.midebex.cjdg.forum.ActivityNewMessage;
import com.midebex.cjdg.info.ActivePreviewBeanForList;
import com.midebex.cjdg.info.ActivityPreviewBean;
import com.midebex.cjdg.info.InfoActivities;
import com.midebex.cjdg.util.CalendarUtils;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.view.MyNestedScrollView;
import com.midebex.cjdg.view.dialog.ConfirmDialog;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentActive extends BaseFragment implements
		SwipeRefreshLayout.OnRefreshListener, OnFootViewRefresh {

	private static final int REQUEST_CALENDAR = 0x1101;
	@ViewInject(id = R.id.view_preview)
	View view_preview;
	@ViewInject(id = R.id.preview_list_view)
	RecyclerView preview_list_view;

	private AdapterNewActivePreview adapterNewActivePreview;

	@ViewInject(id = R.id.active_list_view)
	WrapRecyclerView active_list_view;
	@ViewInject(id = R.id.swipe_view)
	SwipeRefreshLayout swipe_view;
	@ViewInject(id = R.id.message_num)
	TextView message_num;
	@ViewInject(id = R.id.nestscroll)
	MyNestedScrollView my_nestscroll;
	@ViewInject(click = "Onclick", id = R.id.new_message_layout)
	View new_message_layout;
	@ViewInject(id = R.id.theme_lay)
	View theme_lay;
	private boolean isHasActive;
	private boolean isHasPreview;

	WrapAdapter mActiveAdater;

	WrapAdapter mAdapter;

	List<InfoActivities> mActiveList = new ArrayList<InfoActivities>();
	private boolean isLoad;

	@Override
	public void onRefresh() {
		loadMessage();
		loadPreview();
	}

	@Override
	public void onFootViewRefresh() {
		loadActive(false);
	}

	private void getPreviewURL(String actIntro, String actTitle, String actLogo,
			int shareNum, InfoActivities item) {

		// A shareNum of 0 opens the page without sharing. Any other value, including a negative
		// one, enables sharing.
		if (shareNum == 0) {
			TurnUtile.turnWebViewActAndShareContent(getActivity(), actTitle,
					actIntro, item.getMaterialUrl(), item.getShareUrl(),
					actLogo, false);
		} else {
			TurnUtile.turnWebViewActAndShareContent(getActivity(), actTitle,
					actIntro, item.getMaterialUrl(), item.getShareUrl(),
					actLogo, true);
		}
	}

	public void onActivityListBack(final List<InfoActivities> mList,
			boolean isRefresh) {
		swipe_view.setRefreshing(false);
		loading_views.stop();
		// The footer state is updated before the null check, so a failed page still ends the
		// load-more spinner.
		my_nestscroll.initRecyclerView(isRefresh, mList, 10);
		if (mList == null)
			return;

		// The first successful result sends nothing. Each later one tells the theme tab to refresh
		// its data.
		if (!isFristLoad) {
			EventUtil.sendMessage(new EventActiveToThemeDataRefresh(),
					getClass().getName());
		}
		isFristLoad = false;

		if (isRefresh)
			mActiveList.clear();
		mActiveList.addAll(mList);
		if (mActiveList.size() > 0) {
			isHasActive = true;
		} else {
			isHasActive = false;
		}

		// The empty view appears only when both the active list and the preview strip are empty.
		// isHasPreview is whatever the last preview load set.
		if (isHasActive == false && isHasPreview == false) {
			no_content_view.setVisibility(View.VISIBLE);
		} else {
			no_content_view.setVisibility(View.GONE);
		}

		mActiveAdater.notifyDataSetChanged();
	}

	private int page = 1;

	private boolean isFristLoad = true;

	private void loadMessage() {
		new TaskGetModeUnReadMessage(this, "act")
				.execute(new Void[0]);
	}

	private void loadActive(boolean isRefresh) {
		// The page is advanced before the request. The page size "10" must match the 10 passed to
		// initRecyclerView in onActivityListBack.
		if (isRefresh) {
			page = 1;
		} else {
			page++;
		}
		new TaskGetActivityList(this, isRefresh, page + "", "10", 1)
				.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
						new Void[0]);
	}

	public void getSingleModuleUnReadNum(Map<String, Object> map) {
		if (map == null)
			return;
		if (map.containsKey("act")) {
			String count = map.get("act").toString();

			// count must be a numeric string, or Integer.valueOf throws. The banner shows only for
			// a positive count, but its text is updated either way.
			if (Integer.valueOf(count) > 0) {
				new_message_layout.setVisibility(View.VISIBLE);
				message_num.setText(getContent(R.string.you_have) + count
						+ getContent(R.string.count_new_message));
			} else {
				new_message_layout.setVisibility(View.GONE);
				message_num.setText(getContent(R.string.you_have) + count
						+ getContent(R.string.count_new_message));
			}
		}
	}

	/**
	 * 初始化活动预告列表
	 */
	private void loadPreview() {
		TaskGetPreviewList previewList = new TaskGetPreviewList();
		previewList
				.setiListCallback(new IListCallback() {
					@Override
					public void onListDataCallback(int errorType,
												   boolean isSuccess, Object result) {
						loading_views.stop();

						// The active list is reloaded here, whatever the preview result. A refresh
						// therefore requests active page 1 only after the preview answers.
						loadActive(true);

						if (result != null || getContext() != null) {

							// Previews are packed two per page. For 5 items the pages are [0,1],
							// [2,3] and [4]. For 4 items they are [0,1] and [2,3]. Each inner loop
							// resumes after the last odd index, adds the even item, and closes the
							// pair on the odd one.
							if (result instanceof List) {
								List<ActivityPreviewBean> list = (List<ActivityPreviewBean>) result;

								int size = list.size();
								if (size == 0) {
									//这就是集合中没有数据，需要隐藏当前的活动预告
									isHasPreview = false;
									view_preview.setVisibility(View.GONE);
								} else {
									List<ActivePreviewBeanForList> recycler = new ArrayList<>();
									isHasPreview = true;
									view_preview.setVisibility(View.VISIBLE);
									no_content_view.setVisibility(View.GONE);
									//检查是否已经加入的日历提醒
									checkClock(list);
									//这里需要判断，返回过来的集合的个数是单数还是双数，如果是单数的时候，需要在元素补上一个
									//这样才能保证每次见过格式化之后不会出现None对象；
									int index = -1;
									if (size % 2 == 0) {
										for (int i = 0; i < list.size() / 2; i++) {
											ActivePreviewBeanForList previewBeanForList = new ActivePreviewBeanForList();
											List<ActivityPreviewBean> itemList = new ArrayList<>();
											for (int j = index + 1; j < list
													.size(); j++) {
												if (j % 2 == 0) {
													itemList.add(list.get(j));
												} else {
													itemList.add(list.get(j));
													previewBeanForList
															.setmList(itemList);
													index = j;
													break;
												}
											}
											recycler.add(previewBeanForList);
										}

									} else if (list.size() % 2 > 0) {

										for (int i = 0; i < (list.size() - 1) / 2; i++) {
											ActivePreviewBeanForList previewBeanForList = new ActivePreviewBeanForList();
											List<ActivityPreviewBean> itemList = new ArrayList<>();
											for (int j = index + 1; j < list
													.size(); j++) {
												if (j % 2 == 0) {
													itemList.add(list.get(j));
												} else {
													itemList.add(list.get(j));
													previewBeanForList
															.setmList(itemList);
													index = j;
													break;
												}
											}
											recycler.add(previewBeanForList);
										}

										// An odd count leaves the last item alone on its own page.
										List<ActivityPreviewBean> itemList = new ArrayList<>();
										ActivePreviewBeanForList previewBeanForList = new ActivePreviewBeanForList();
										itemList.add(list.get(list.size() - 1));
										previewBeanForList.setmList(itemList);
										recycler.add(previewBeanForList);

									}

									// The adapter and its listeners are created only once. Later
									// loads only swap in the new pages, so the listeners are never
									// registered twice.
									if (adapterNewActivePreview == null && getContext() != null) {
										adapterNewActivePreview = new AdapterNewActivePreview(
												recycler, getContext());
										adapterNewActivePreview
												.setListData(recycler);
										preview_list_view
												.setAdapter(adapterNewActivePreview);
										preview_list_view
												.addOnScrollListener(new RecyclerView.OnScrollListener() {
													@Override
													public void onScrollStateChanged(
															@NonNull RecyclerView recyclerView,
															int newState) {
														if (newState == RecyclerView.SCROLL_STATE_IDLE) {
															//滑动停止时刷新适配器页面
															adapterNewActivePreview
																	.notifyDataSetChanged();
														}
													}

													@Override
													public void onScrolled(
															@NonNull RecyclerView recyclerView,
															int dx, int dy) {
														super.onScrolled(
																recyclerView,
																dx, dy);

													}
												});

										adapterNewActivePreview
												.setOnPreviewTimeListener(new AdapterNewActivePreview.OnPreviewTimeListener() {
													@Override
													public void onClock(
															ActivityPreviewBean
																	mBean) {
														fetchPermission(
																REQUEST_CALENDAR,
																mBean);
													}
												});

										adapterNewActivePreview
												.setOnPreviewTimeRemoveListener(new AdapterNewActivePreview.OnPreviewTimeRemoveListener() {
													@Override
													public void onTimeRemove(List mList) {
														//在这里隐藏当前的活动预告
														if (mList.size() == 0) {
															view_preview
																	.setVisibility(View.GONE);
														}
													}
												});

										adapterNewActivePreview
												.setOnPreviewRemoveItemLitener(new AdapterNewActivePreview.OnPreviewRemoveItemLitener() {
													@Override
													public void onRemovePreviewItem() {

														// Removing an expired preview reloads the whole
														// preview list from the server rather than editing
														// the pages locally.
														loadPreview();

													}
												});

									} else {
										if (adapterNewActivePreview != null
												&& getContext() != null) {
											adapterNewActivePreview
													.setListData(recycler);
											adapterNewActivePreview
													.notifyDataSetChanged();
										}
									}
								}
							}
						}

					}
				});
		previewList.startTaskPool();
	}

	private void showClockDialog(ActivityPreviewBean mBean) {
		boolean isClock = mBean.isClock();
		if (isClock) {
			showDeleteClock(mBean);
		} else {

			showDateTime(mBean);
		}

	}

	/**
	 * 显示确认框，并且设置日历提醒
	 */
	private void showDateTime(final ActivityPreviewBean mBean) {
		new ConfirmDialog(getContext(),
				getContent(R.string.tv_text_before_5_min_clock), true,
				new DialogClickImp() {
					@Override
					public void onBtClick(int witch) {
						// Only BT_CLICK acts. Any other code leaves the calendar and the bean
						// unchanged.
						if (witch == ConfirmDialog.BT_CLICK) {
							String actTimeStr = mBean.getPubTime();
							long actStartTime = Long.parseLong(actTimeStr);
							// 活动预览时间=活动时间-5分钟
							long preadTime = actStartTime - 5 * 60 * 1000;
							// The event is later found by title, intro and this start time.
							// checkClock and showDeleteClock must use the same 5-minute offset, or
							// existing events stop matching.
							CalendarUtils
									.addCalendarEventRemind(getContext(),
											mBean.getActTitle(),
											mBean.getIntro(), preadTime,
											actStartTime, 5, null);
							mBean.setClock(true);
							// 设提醒数量
							String reNum = mBean.getPartNum();
							// The participant count changes only when partNum is present. A
							// non-numeric partNum throws.
							if (!TextUtils.isEmpty(reNum)) {
								reNum = String.valueOf(Integer.parseInt(reNum) + 1);
								mBean.setPartNum(reNum);
							}
							adapterNewActivePreview.notifyDataSetChanged();

						}
					}
				}).show();
	}

	/**
	 * 遍历集合，依次校验当前的预览活动有没有添加过闹钟
	 */
	private void checkClock(List<ActivityPreviewBean> list) {
		if (getContext() != null) {
			for (int i = 0; i < list.size(); i++) {
				ActivityPreviewBean activityPreviewBean = list.get(i);
				// A preview whose pubTime cannot be parsed, or whose calendar query fails, is
				// skipped and keeps its current clock flag.
				try {
					String actTimeStr = activityPreviewBean.getPubTime();
					long actStartTime = Long.parseLong(actTimeStr);
					// 活动预览时间=活动时间-5分钟
					long preadTime = actStartTime - 5 * 60 * 1000;
					String actTitle = activityPreviewBean.getActTitle();
					String intro = activityPreviewBean.getIntro();
					boolean checkEventIs = CalendarUtils.checkEventIs(
							getContext(), actTitle, intro, preadTime);
					if (checkEventIs) {
						//表示当前的活动预览已加入了闹钟
						activityPreviewBean.setClock(true);
					}
				} catch (Exception e) {

				}

			}
		}
	}

	/**
	 * 显示删除闹钟提示框
	 */
	private void showDeleteClock(final ActivityPreviewBean mBean) {
		new ConfirmDialog(getContext(),
				getContent(R.string.tv_text_not_clock), true,
				new DialogClickImp() {
					@Override
					public void onBtClick(int witch) {
						if (witch == ConfirmDialog.BT_CLICK) {
							String actTimeStr = mBean.getPubTime();
							long actStartTime = Long.parseLong(actTimeStr);
							// 活动预览时间=活动时间-5分钟
							long preadTime = actStartTime - 5 * 60 * 1000;
							// The lookup key must be the same title, intro and start time used
							// when the event was added.
							CalendarUtils.deleteCalendarEventRemind(
									getContext(), mBean.getActTitle(),
									mBean.getIntro(), preadTime, null);
							mBean.setClock(false);
							// 设提醒数量
							String reNum = mBean.getPartNum();
							if (!TextUtils.isEmpty(reNum)) {
								reNum = String.valueOf(Integer.parseInt(reNum) - 1);
								mBean.setPartNum(reNum);
							}
							adapterNewActivePreview.notifyDataSetChanged();
						}
					}
				}).show();
	}

	/**
	 * 权限申请
	 */
	public void fetchPermission(int requestCode, ActivityPreviewBean mBean) {
		if (getActivity() == null) {
			return;
		}
		int permission;
		int permission2;
		try {
			permission = ActivityCompat.checkSelfPermission(getActivity(),
					Manifest.permission.WRITE_CALENDAR);
			permission2 = ActivityCompat.checkSelfPermission(getActivity(),
					Manifest.permission.READ_CALENDAR);
		} catch (RuntimeException e) {
			e.printStackTrace();
			return;
		}
		// Both calendar permissions are required. When either is missing, a permission request is
		// made and the dialog is not shown.
		if (permission == PackageManager.PERMISSION_GRANTED
				&& permission2 == PackageManager.PERMISSION_GRANTED) {
			showClockDialog(mBean);
		} else {
			ActivityCompat.requestPermissions(getActivity(),
					new String[] { Manifest.permission.WRITE_CALENDAR,
							Manifest.permission.READ_CALENDAR },
					requestCode);
		}

	}

	@Override
	protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_active, null);
	}

	@Override
	protected void initView(View view) {
		swipe_view.setOnRefreshListener(this);

		LinearLayoutManager lm = new LinearLayoutManager(getContext());
		active_list_view.setLayoutManager(lm);
		AdapterNewActive adapter = new AdapterNewActive(mActiveList,
				getContext());
		active_list_view.setAdapter(adapter);

		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		preview_list_view.setLayoutManager(layoutManager);

		active_list_view.setNestedScrollingEnabled(false);

		// Notifications go through the WrapAdapter the view returns, not through the inner
		// AdapterNewActive.
		mActiveAdater = active_list_view.getAdapter();

		my_nestscroll.setLoadMoreListener(active_list_view, this);

		adapter.setListener(new RecyclerViewItemClickListener() {

			@Override
			public void OnItemClickListener(int pos) {

				InfoActivities item = mActiveList.get(pos);
				// actType 0 opens the native detail page. Every other type records a browse and
				// opens the web page.
				if (item.getActType() == 0) {
					Intent intent = new Intent(getActivity(),
							ActivityActivitiesDetails.class);
					intent.putExtra("actId", item.getActId());
					startActivity(intent);
				} else {
					new TaskFindBrowsRecordAndSave(item.getActId(), "3", "2",
							(MyActivity) getActivity()).execute();
					getPreviewURL(item.getIntro(), item.getActTitle(),
							item.getActLogo(), item.getIsShare(), item);
				}
				// The read count is only bumped locally, so the list shows the visit without
				// reloading.
				item.setReadNum(item.getReadNum() + 1);
				mActiveAdater.notifyDataSetChanged();
			}

		});

		// isLoad outlives view recreation, so the first load runs once per fragment instance. It
		// loads the preview, and the preview then loads the active list.
		if (!isLoad) {
			loading_views.load(true);
			loadPreview();
			loadMessage();
			isLoad = true;
		}

	}

	@Override
	protected void lazyLoad() {

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (adapterNewActivePreview != null) {
			// The preview adapter's timers are stopped, so they do not keep running after the
			// fragment is gone.
			adapterNewActivePreview.cancelAllTimers();
		}

	}

	public void Onclick(View v) {
		switch (v.getId()) {
		case R.id.new_message_layout:
			Intent intent = new Intent(getActivity(), ActivityNewMessage.class);
			intent.putExtra("currentTime", System.currentTimeMillis());
			intent.putExtra("classname", this.getClass().getName());
			intent.putExtra("modulesId", "act");
			startActivity(intent);
			new_message_layout.setVisibility(View.GONE);
			break;
		}
	}
}
