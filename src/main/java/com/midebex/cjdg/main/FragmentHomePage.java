package com.midebex.cjdg.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;
import cn.jzvd.JZVideoPlayerStandard;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.activity.ActivityActivitiesDetails;
import com.midebex.cjdg.baidumap.LocationService;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.dynamic.ActivityDynamicArticleBack;
import com.midebex.cjdg.forum.TaskMessageCount;
import com.midebex.cjdg.forum.topic.ActivityForumTopicDetailList;
import com.midebex.cjdg.greendao.util.DynamicDbUtil;
import com.midebex.cjdg.info.AllFieldDataBean;
import com.midebex.cjdg.info.AllFieldDataObjBean;
import com.midebex.cjdg.info.CourseInfo;
import com.midebex.cjdg.info.ForumTopicResponseBean;
import com.midebex.cjdg.info.HeadJson;
import com.midebex.cjdg.info.HomeThemeBean;
import com.midebex.cjdg.info.HomeTouTiaoBean;
import com.midebex.cjdg.info.InfoMainPic;
import com.midebex.cjdg.info.LectureCenterContentBean;
import com.midebex.cjdg.info.MainTaskNumAndActivityNumData;
import com.midebex.cjdg.info.ModuleInfo;
import com.midebex.cjdg.lecturercenter.ActivityLectureCenterHomePage;
import com.midebex.cjdg.login.task.TaskAdress;
import com.midebex.cjdg.task.ActivityTaskCourseDetails;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.AppBarStateChangeListener;
import com.midebex.cjdg.view.ArcHeaderView;
import com.midebex.cjdg.view.GridSpacingItemDecoration;
import com.midebex.cjdg.view.ViewPicScroll;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;
import com.midebex.cjdg.widget.NoticeView;
import com.midebex.cjdg.widget.VpSwipeRefreshLayout;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/** 主页 */
public class FragmentHomePage extends BaseFragment
		implements
			SwipeRefreshLayout.OnRefreshListener,
			IResponseCallback,
			View.OnClickListener {
	@ViewInject(id = R.id.refresh_layout)
	VpSwipeRefreshLayout refresh_layout;
	@ViewInject(id = R.id.app_bar)
	AppBarLayout app_bar;
	@ViewInject(id = R.id.head_viewpager)
	ViewPicScroll head_viewpager;
	@ViewInject(id = R.id.model_grid_view)
	RecyclerView model_grid_view;
	private AdapterHomePagerModel adapterHomePagerModel;
	private boolean hsMore;

	@Override
	public void onRefresh() {
		loadHead();// 轮播和模块
		loadTouTiaoData();// 头条
		loadModelTheme();
		loadLecture();
		// fV and fA are created in initTab. Before that they are null, and their data is not
		// reloaded.
		if (fV != null && fA != null) {
			fV.loadData(true);
			fA.loadData(true);
		}
		// Playing videos are released and the ActivitySignin fields are cleared only while the
		// fragment is prepared and visible.
		if (isPrepared && isVisible) {
			JZVideoPlayerStandard.releaseAllVideos();
			ActivitySignin.MODLEID = 0;
			ActivitySignin.MODLEID_NAME = "";
		}
	}

	private void initheadMainTopSize() {
		LayoutParams lp = head_viewpager.getLayoutParams();
		// The banner height is half of Width, e.g. 1080 gives 540.
		lp.height = Width / 2;
	}

	void stopMainHeadScroll() {
		if (head_viewpager != null) {
			head_viewpager.stopAutoScroll();
		}
	}

	void startMainHeadScroll() {
		if (head_viewpager != null) {
			head_viewpager.startAutoScroll();
		}
	}

	void initMainTop(final List<HeadJson> headlist) {
		// Results can arrive after the view or activity is gone. Returning early avoids touching
		// detached views, and it also leaves the refresh spinner as it is.
		if (headlist == null || getView() == null || getActivity() == null) {
			return;
		}
		refresh_layout.setRefreshing(false);

		mListHead.clear();
		mListHead.addAll(headlist);

		AdapterHomePagePic adapterHead = new AdapterHomePagePic(getActivity(),
				mListHead, head_viewpager, limitSize);
		// At most limitSize (8) banners are handed to the pager, e.g. 12 banners show the first 8.
		// The adapter still gets the full mListHead, and clicks index into that same list.
		int size = headlist.size() < limitSize ? headlist.size() : limitSize;
		head_viewpager.refeshHead(mListHead.subList(0, size), adapterHead);
		adapterHead.setLoadMoreClick(position -> startActivity(new Intent(getActivity(),
				ActivityHomeRecomment.class)));
		if (mListHead.size() == 0) {// 没有图片时，隐藏整个轮播区域
			head_viewpager.setVisibility(View.GONE);
		} else {
			head_viewpager.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
		// With a null root, the root layout parameters declared in the XML are not applied.
		return inflater.inflate(R.layout.fragment_home_page, null);
	}

	private void loadHead() {
		TaskMainInformation tmi = new TaskMainInformation(this);
		// Running on THREAD_POOL_EXECUTOR lets both requests run in parallel rather than one after
		// the other on the default serial executor.
		tmi.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		TaskGetNewModules task = new TaskGetNewModules(this, 1);
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	@ViewInject(id = R.id.new_message_recycleview)
	WrapRecyclerView new_message_recycleview;
	private WrapAdapter adapterMessage;

	private void initMessage() {
		{
			MainTaskNumAndActivityNumData data = new MainTaskNumAndActivityNumData();
			data.setQoq(0);
			data.setQoqDesc("");
			MainTaskNumAndActivityNumData data2 = new MainTaskNumAndActivityNumData();
			data2.setQoq(0);
			data2.setQoqDesc("");
			listTaskCount.add(data);
			listTaskCount.add(data2);
		}
	}

	private void refreshMessage() {
		{
			MainTaskNumAndActivityNumData data = new MainTaskNumAndActivityNumData();
			data.setQoq(0);
			data.setQoqDesc("");
			MainTaskNumAndActivityNumData data2 = new MainTaskNumAndActivityNumData();
			data2.setQoq(0);
			data2.setQoqDesc("");
			// Slot 0 holds the task count and slot 1 the activity count. The callbacks below write
			// to index 0 and 1 directly, so both slots must already exist, which initMessage
			// provides.
			if (listTaskCount.size() == 2) {
				listTaskCount.set(0, data);
				listTaskCount.set(1, data2);
			}
		}

		{
			TaskGetUserTask task = new TaskGetUserTask();

			task.setiResponseCallback(new IResponseCallback() {

				@Override
				public void responseCallback(int requestCode, Object object) {
					if (object != null) {
						MainTaskNumAndActivityNumData data = (MainTaskNumAndActivityNumData) object;
						listTaskCount.set(0, data);
						adapterMessage.notifyDataSetChanged();
					}
				}
			});
			task.startTaskPool();

		}
		{
			TaskGetUserActiveInfo taskact = new TaskGetUserActiveInfo();

			taskact.setiResponseCallback(new IResponseCallback() {

				@Override
				public void responseCallback(int requestCode, Object object) {
					if (object != null) {

						MainTaskNumAndActivityNumData data = (MainTaskNumAndActivityNumData) object;
						listTaskCount.set(1, data);
					}
					// Unlike the task-count callback, this one refreshes the list even when the
					// result is null.
					adapterMessage.notifyDataSetChanged();
				}
			});
			taskact.startTaskPool();
		}

	}

	private void loadMessage() {
		AdapterHomeMessage adapter = new AdapterHomeMessage(getContext(),
				listTaskCount);
		LinearLayoutManager manager = new LinearLayoutManager(getContext());
		manager.setOrientation(LinearLayoutManager.HORIZONTAL);

		new_message_recycleview.setLayoutManager(manager);
		new_message_recycleview.addItemDecoration(
				new GridSpacingItemDecoration(3, 0, false));
		new_message_recycleview.setAdapter(adapter);
		// Notifications go through the WrapAdapter returned by getAdapter, not through the adapter
		// passed to setAdapter. The same pattern is used for the tab, theme and lecture lists.
		adapterMessage = new_message_recycleview.getAdapter();
		adapter.setOnTaskNumClickListener(
				num -> MainActivity.act.skipTask());

		{
			TaskGetUserTask task = new TaskGetUserTask();

			task.setiResponseCallback(new IResponseCallback() {

				@Override
				public void responseCallback(int requestCode, Object object) {
					if (object != null) {
						MainTaskNumAndActivityNumData data = (MainTaskNumAndActivityNumData) object;
						listTaskCount.set(0, data);
						adapterMessage.notifyDataSetChanged();
					}
				}
			});
			task.startTaskPool();

		}
		{
			TaskGetUserActiveInfo taskact = new TaskGetUserActiveInfo();

			taskact.setiResponseCallback(new IResponseCallback() {

				@Override
				public void responseCallback(int requestCode, Object object) {
					if (object != null) {

						MainTaskNumAndActivityNumData data = (MainTaskNumAndActivityNumData) object;
						listTaskCount.set(1, data);
					}
					adapterMessage.notifyDataSetChanged();
				}
			});
			taskact.startTaskPool();
		}
	}

	private void loadModelTheme() {
		TaskGetUnify task = new TaskGetUnify(1, 5);
		task.setiListCallback(new IListCallback<List<HomeThemeBean>>() {

			@Override
			public void onListDataCallback(int requestCode, boolean isSuccess,
					List<HomeThemeBean> list1) {
				// A null list leaves the theme block unchanged. Only entries whose isHomepageShow
				// is exactly 1 are kept, and a null flag is skipped.
				if (list1 != null) {
					List<HomeThemeBean> list_temp = new ArrayList<>();
					if (list1.size() > 0) {
						for (int i = 0; i < list1.size(); i++) {
							if (list1.get(i).getIsHomepageShow() != null) {
								if (1 == list1.get(i).getIsHomepageShow()) {
									list_temp.add(list1.get(i));
								}
							}
						}
					}
					adapterHomeModelThemePager.setList(list_temp);
					mAdapterTheme.notifyDataSetChanged();
					// A single theme turns off horizontal scrolling through the layout manager
					// override in initView. No themes hides the whole block.
					if (list_temp.size() == 1) {
						themeCanScroll = false;
					} else {
						themeCanScroll = true;
					}

					if (list_temp.size() == 0) {
						model_theme_lay.setVisibility(View.GONE);
					} else {
						model_theme_lay.setVisibility(View.VISIBLE);
					}
				}
			}
		});
		task.startTaskPool();

	}

	@ViewInject(id = R.id.tabLayout)
	WrapRecyclerView tabLayout;
	@ViewInject(id = R.id.data_pager)
	ViewPager data_pager;
	private WrapAdapter mTabAdapter;

	private FragmentHomeNewArticle fA;// 新文章
	private FragmentHomeHotVideo fV;// 热门视频

	private void initTab() {
		circle_view.setColor(getResources().getColor(R.color.tool_bar_bg),
				getResources().getColor(R.color.tool_bar_bg));

		LinearLayoutManager manager = new LinearLayoutManager(getContext());
		manager.setOrientation(LinearLayoutManager.HORIZONTAL);
		tabLayout.setLayoutManager(manager);

		int	isFirstHotVideo = UserManager.getUser().getIsFirstHotVideo();
		fA = new FragmentHomeNewArticle();
		fV = new FragmentHomeHotVideo();
		List<AdapterMainMediaListType2.MainMediaType> listType = new ArrayList<>();
		// Tab titles are added in the same order as listFragment, so a tab position equals a pager
		// position. isFirstHotVideo 1 puts video first and 0 puts articles first. Any other value
		// adds no tabs and no fragments.
		if (isFirstHotVideo == 1) {
			listFragment.add(fV);
			listFragment.add(fA);
			fV.setFirstTab(true);

			AdapterMainMediaListType2.MainMediaType type1 = new
					AdapterMainMediaListType2.MainMediaType();
			type1.setTypeName(getResources().getString(R.string.title_text_hot_video));
			type1.setSelect(true);
			AdapterMainMediaListType2.MainMediaType type2 = new
					AdapterMainMediaListType2.MainMediaType();
			type2.setTypeName(getResources().getString(R.string.title_text_latest_news));
			listType.add(type1);
			listType.add(type2);
		} else if (isFirstHotVideo == 0) {
			listFragment.add(fA);
			listFragment.add(fV);
			fA.setFirstTab(true);

			AdapterMainMediaListType2.MainMediaType type1 = new
					AdapterMainMediaListType2.MainMediaType();
			type1.setTypeName(getResources().getString(R.string.title_text_hot_video));

			AdapterMainMediaListType2.MainMediaType type2 = new
					AdapterMainMediaListType2.MainMediaType();
			type2.setTypeName(getResources().getString(R.string.title_text_latest_news));
			type2.setSelect(true);
			listType.add(type2);
			listType.add(type1);
		}
		AdapterMainMediaListType2 mainMediaListType;
		mainMediaListType = new AdapterMainMediaListType2(listType,
				position -> {
					data_pager.setCurrentItem(position);
					mTabAdapter.notifyDataSetChanged();
				}, getContext());
		tabLayout.setAdapter(mainMediaListType);
		mTabAdapter = tabLayout.getAdapter();
		AdapterPageHome adapterHomePager = new AdapterPageHome(
				Objects.requireNonNull(getActivity()).getSupportFragmentManager());
		adapterHomePager.setListFragment(listFragment);
		data_pager.setAdapter(adapterHomePager);
		final AdapterMainMediaListType2 finalMainMediaListType = mainMediaListType;
		data_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				finalMainMediaListType.initType(position);
				mTabAdapter.notifyDataSetChanged();
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

	}

	private List<MainTaskNumAndActivityNumData> listTaskCount = new
			ArrayList<MainTaskNumAndActivityNumData>();
	private List<BaseFragment> listFragment = new ArrayList<>();
	private List<ModuleInfo> mListModels = new ArrayList<ModuleInfo>();

	boolean appBarExpand = false;
	private List<HeadJson> mListHead = new ArrayList<>();
	private List<HomeTouTiaoBean> listTouTiao = new ArrayList<>();
	@ViewInject(id = R.id.circle_view)
	ArcHeaderView circle_view;
	@ViewInject(id = R.id.notice_view)
	NoticeView notice_view;

	/**
	 * 首页主题信息
	 */
	private List<HomeThemeBean> listTheme = new ArrayList<>();

	@ViewInject(id = R.id.mode_theme_pager)
	WrapRecyclerView mode_theme_pager;
	@ViewInject(id = R.id.btn_more_theme)
	LinearLayout btn_more_theme;
	private int limitSize = 8;

	private AdapterHomeModelThemePager adapterHomeModelThemePager = null;
	private WrapAdapter mAdapterTheme = null;

	private boolean themeCanScroll = true;

	@Override
	protected void initView(View view) {
		// This registration is paired with EventUtil.unregister in onDestroy.
		EventUtil.register(this);
		refresh_layout.setOnRefreshListener(this);
		initheadMainTopSize();
		GridLayoutManager gridManager = new GridLayoutManager(getContext(), 1);
		gridManager.setSpanCount(5);
		model_grid_view.setLayoutManager(gridManager);
		head_viewpager.init(getActivity());

		adapterHomeModelThemePager = new
				AdapterHomeModelThemePager(getContext(),listTheme,Width);
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext()) {

			@Override
			public boolean canScrollHorizontally() {
				return themeCanScroll;// 只有一个主题时不可横向滑动
			}};
		mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		mode_theme_pager.setLayoutManager(mLayoutManager);
		mode_theme_pager.setAdapter(adapterHomeModelThemePager);
		mAdapterTheme = mode_theme_pager.getAdapter();
		btn_more_theme.setOnClickListener(this);
		checkPermission();
		loadHead();
		// initTab creates fA, which the banner and headline click handlers set below call.
		initTab();
		loadTouTiaoData();//头条
		loadModelTheme();
		app_bar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
			@Override
			public void onStateChanged(AppBarLayout appBarLayout, State state) {
				// Pull-to-refresh is enabled only while the bar is fully expanded. Collapsed and
				// mid-scroll states are treated the same, and fV is told the result on every state
				// change.
				if (state == State.EXPANDED) {
					refresh_layout.setEnabled(true);
					appBarExpand = false;
					ViewUtile.closeVideo();
				} else if (state == State.COLLAPSED) {
					refresh_layout.setEnabled(false);
					appBarExpand = true;
				} else {
					refresh_layout.setEnabled(false);
					appBarExpand = true;
				}
				if (fV != null) {
					fV.setAppBarExpand(appBarExpand);
				}
			}
		});
		head_viewpager.setItemClickListener(position -> {
				HeadJson item = mListHead.get(position);
				if (item.getMainType() == 2) {// 内容类型：发现-文章
					if (DynamicDbUtil.isResh(item.getRelId())) {
						fA.notifyAdapter(item.getRelId());
					}
					Intent intent = new Intent(getActivity(),
							ActivityDynamicArticleBack.class);
					intent.putExtra("articleId", item.getRelId() + "");
					intent.putExtra("name", getContent(R.string.article));
					intent.putExtra("tag", 1);
					startActivity(intent);
				} else if (item.getMainType() == 3) {// 内容类型：活动(专题活动和普通活动)
					// Any activityType other than "0", null included, opens the shared web view.
					if (!"0".equals(item.getActivityType())) {// 专题活动
						TurnUtile.turnWebViewActAndShareContent(getActivity(),
								item.getMainTitle(), item.getIntro(),
								item.getMaterialUrl(), item.getShareUrl(),
								item.getActLogo(), true);
					} else {
						Intent intent = new Intent(getActivity(),
								ActivityActivitiesDetails.class);
						intent.putExtra("actId", item.getRelId() + "");
						startActivity(intent);
					}
				} else if (item.getMainType() == 4) {// 视频
					TurnUtile.turnWebViewAct(getContext(), item.getMainTitle(),
							item.getMainVideo());
				} else if (item.getMainType() == 5) {// 话题类型
					Intent bannerIntent = new Intent(getActivity(),
							ActivityForumTopicDetailList.class);
					ForumTopicResponseBean topic = new ForumTopicResponseBean();
					topic.setTopicId(item.getRelId() + "");
					topic.setTopicName(item.getMainName());
					bannerIntent.putExtra("ForumTopicResponseBean", topic);
					startActivity(bannerIntent);
				} else if (item.getMainType() == 6) {// 外链
					TurnUtile.turnWebViewAct(getContext(), item.getMainTitle(),
							item.getMaterialUrl());
				} else {// 课程
					CourseInfo course = new CourseInfo();
					course.setCourseId(item.getRelId() + "");
					course.setCourseName(item.getPicPath());
					course.setCourseName(item.getMainTitle());
					course.setContentType(item.getContentType());
					Intent bannerIntent = new Intent(getActivity(),
							ActivityTaskCourseDetails.class);
					bannerIntent.putExtra("course", course);
					bannerIntent.putExtra("submitType", 2);
					bannerIntent.putExtra("tag", 1);
					startActivity(bannerIntent);
				}
		});
		notice_view.setOnNoticeClickListener((position, content) -> {
				HomeTouTiaoBean item = listTouTiao.get(position);
				// Here mainType is compared as a string. Null or any value not listed below falls
				// through to the course branch.
				if ("2".equals(item.getMainType())) {// 内容类型：发现-文章
					if (DynamicDbUtil.isResh(item.getRelId())) {
						// relId is parsed with Integer.parseInt on this path, so it must be a
						// numeric string.
						fA.notifyAdapter(Integer.parseInt((item.getRelId())));
					}
					Intent intent = new Intent(getActivity(),
							ActivityDynamicArticleBack.class);
					intent.putExtra("articleId", item.getRelId() + "");
					intent.putExtra("name", getContent(R.string.article));
					intent.putExtra("tag", 1);
					startActivity(intent);
				} else if ("3".equals(item.getMainType())) {// 内容类型：活动(专题活动和普通活动)
					if (!"0".equals(item.getActivityType())) {// 专题活动
						TurnUtile.turnWebViewActAndShareContent(getActivity(),
								item.getMainTitle(), item.getIntro(),
								item.getMaterialUrl(), item.getShareUrl(),
								item.getActLogo(), true);
					} else {
						Intent intent = new Intent(getActivity(),
								ActivityActivitiesDetails.class);
						intent.putExtra("actId", item.getRelId() + "");
						startActivity(intent);
					}
				} else if ("4".equals(item.getMainType())) {// 视频
					TurnUtile.turnWebViewAct(getContext(), item.getMainTitle(),
							item.getMainVideo());
				} else if ("5".equals(item.getMainType())) {// 话题类型
					Intent bannerIntent = new Intent(getActivity(),
							ActivityForumTopicDetailList.class);
					ForumTopicResponseBean topic = new ForumTopicResponseBean();
					topic.setTopicId(item.getRelId() + "");
					topic.setTopicName(item.getMainName());
					bannerIntent.putExtra("ForumTopicResponseBean", topic);
					startActivity(bannerIntent);
				} else {// 课程
					CourseInfo course = new CourseInfo();
					course.setCourseId(item.getRelId() + "");
					course.setCourseName(item.getMainTitle());
					course.setContentType(item.getContentType());
					Intent bannerIntent = new Intent(getActivity(),
							ActivityTaskCourseDetails.class);
					bannerIntent.putExtra("course", course);
					bannerIntent.putExtra("submitType", 2);
					bannerIntent.putExtra("tag", 1);
					startActivity(bannerIntent);

				}
		});
	}


	@ViewInject(id = R.id.start_share_more)
	ConstraintLayout start_share_more;
	@ViewInject(id = R.id.mode_start_pager)
	WrapRecyclerView mode_start_pager;
	@ViewInject(id = R.id.model_start_lay)
	ConstraintLayout model_start_lay;
	@ViewInject(id = R.id.notice_lay)
	View notice_lay;
	@ViewInject(id = R.id.model_theme_lay)
	RelativeLayout model_theme_lay;
	private WrapAdapter adapterStart;
	private boolean isHomLectureStart;

	public void loadStartHomeData() {//判断是否显示明星讲堂
		if(adapterStart==null){
			initLecture();
		}
		// Star lectures load only when a config entry of type 9 has the field
		// showAllStarHotContent set to "1". isHomLectureStart is only ever set to true here.
		if (UserManager.getConfig() != null&&UserManager.getConfig().getAppConfigList()!=null&&UserManager.getConfig().getAppConfigList().size()>0) {
			for(int i=0;i<UserManager.getConfig().getAppConfigList().size();i++){
				AllFieldDataObjBean allFieldDataObjBean = UserManager.getConfig().getAppConfigList().get(i);
				if(allFieldDataObjBean.getType()==9){
					for(int j=0;j<allFieldDataObjBean.getFields().size();j++){
						AllFieldDataBean allFieldDataBean = allFieldDataObjBean.getFields().get(j);
					if ("showAllStarHotContent".equals(allFieldDataBean.getField()) && "1".equals(allFieldDataBean.getValue())) {//是否显示明星讲堂
						isHomLectureStart=true;
						new TaskGetStartData(this, "8", "1", "10").doExecute();
					}
					}
				}
			}
		}
	}

	private void initLecture() {
		// Without an activity nothing is built and adapterStart stays null, so loadLecture fetches
		// nothing.
		if (getActivity() == null) {
			return;
		}
		try {
			AdapterHomeStartShow adapter = new AdapterHomeStartShow(getActivity(), listStartDatas,
					Width);
			mode_start_pager.setLayoutManager(new LinearLayoutManager(getActivity()));
			mode_start_pager.setAdapter(adapter);
			adapterStart = mode_start_pager.getAdapter();
			start_share_more.setOnClickListener(view -> {
					Intent intent = new Intent(getActivity(), ActivityLectureCenterHomePage.class);
						intent.putExtra("titleName", "明星讲堂");
						startActivity(intent);
						});
		} catch (Exception e) {
		}
	
			if (getActivity() == null) {
				return;
			}
			AdapterHomeStartShow adapter = new AdapterHomeStartShow(getActivity(), listStartDatas, Width);
			mode_start_pager.setLayoutManager(new LinearLayoutManager(getActivity()));
			mode_start_pager.setAdapter(adapter);
			adapterStart = mode_start_pager.getAdapter();
			start_share_more.setOnClickListener(view -> {
				Intent intent = new Intent(getActivity(), ActivityLectureCenterHomePage.class);
				intent.putExtra("titleName", "明星讲堂");
				startActivity(intent);

			});
	}

	List<LectureCenterContentBean> listStartDatas = new ArrayList<>();

	private void loadLecture() {
		// A refresh fetches lecture data again only if the config enabled it and the list adapter
		// was built.
		if (isHomLectureStart&&adapterStart != null) {
			new TaskGetStartData(this, "8", "1", "10").doExecute();
		}
	}

	@Override
	protected void onInvisible() {
		super.onInvisible();
		ViewUtile.closeVideo();
	}

	@Override
	public void onClick(View v) {
		if (v == btn_more_theme) {
			MainActivity.act.viewpager.setCurrentItem(2);
		}
	}

	public void onModelBack(List<ModuleInfo> listModels) {
		if (listModels == null || getView() == null || getActivity() == null) {
			return;
		}
		mListModels.clear();
		// The grid has five columns (see initView), so at most ten cells are shown as two rows.
		// Above ten, the first nine are kept plus an "all" entry, e.g. 14 modules give 9 + 1 = 10
		// cells. With exactly ten and moreClassification on, the tenth is also replaced by "all".
		if (listModels.size() <= 10) {
			if (AdapterMainLimit.moreClassification) {
				if (listModels.size() == 10) {
					mListModels.addAll(listModels.subList(0, 9));
				} else {
					mListModels.addAll(listModels);
				}
				ModuleInfo module = new ModuleInfo();
				module.setModuleName(getContent(R.string.all));
				mListModels.add(module);
			} else {
				hsMore = false;
				mListModels.addAll(listModels);
			}
		} else {
			mListModels.addAll(listModels.subList(0, 9));
			hsMore = true;
			ModuleInfo module = new ModuleInfo();
			module.setModuleName(getContent(R.string.all));
			mListModels.add(module);
		}
		if (adapterHomePagerModel == null) {
			adapterHomePagerModel = new AdapterHomePagerModel(mListModels,
					getContext());
			adapterHomePagerModel.setMore(hsMore);
			model_grid_view.setAdapter(adapterHomePagerModel);
		} else {
			adapterHomePagerModel.setListModel(mListModels);
			adapterHomePagerModel.setMore(hsMore);
			adapterHomePagerModel.notifyDataSetChanged();
		}
		requestUnReadMessageCount();
	}

	/**
	 * 获取主页头条数据
	 */
	private void loadTouTiaoData() {
		TaskGetTouTiao task = new TaskGetTouTiao();
		task.setiListCallback((requestCode, isSuccess, result) -> {
			// listTouTiao is replaced only on a non-empty result. Headline clicks index into it in
			// the same order as the titles passed to notice_view.
			if (result != null && result.size() > 0) {
				notice_lay.setVisibility(View.VISIBLE);
				listTouTiao.clear();
				listTouTiao.addAll(result);
				List<String> list_temp = new ArrayList<>();
				for (int i = 0; i < result.size(); i++) {
					list_temp.add(result.get(i).getMainName());
				}
				notice_view.setAutoStart(true);
				notice_view.addNotice(list_temp);
				// This check keeps flipping from being started a second time when it is already
				// running.
				if (!notice_view.isFlipping()) {
					notice_view.startFlipping();
				}

			} else {
				notice_lay.setVisibility(View.GONE);
				notice_view.stopFlipping();
			}

		});
		task.startTaskPool();

	}

	// 预加载
	@Override
	protected void lazyLoad() {
		TaskGlobally task = new TaskGlobally();// 执行全局判断任务
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	public void onBack() {
		JZVideoPlayer jzvd = JZVideoPlayerManager.getCurrentJzvd();
		// 2: 全屏播放
		if (appBarExpand && (jzvd == null || jzvd.currentScreen != 2)) {
			app_bar.setExpanded(true, true);
			JZVideoPlayerStandard.releaseAllVideos();
			if (fV != null) {
				fV.setVideoImg();
			}
		} else {
			JZVideoPlayer.backPress();
		}
	}

	private void getMessageCount(int type) {
		TaskMessageCount task = new TaskMessageCount();
		if (type == 0) {
			// Type 0 uses service code 1 and type 5 uses service code 2. Any other type leaves the
			// service code unset.
			task.setServiceCode(1);
		} else if (type == 5) {
			task.setServiceCode(2);
		}
		task.setiResponseCallback(this);
		task.setType(type);
		task.execute();
	}

	@Override
	public void responseCallback(int requestCode, Object object) {
		if (requestCode == 1) {
			int num = (int) object;
			num = num < 0 ? 0 : num;
			// Only requestUnReadMessageCount starts these requests, and it is reached only after
			// onModelBack has built adapterHomePagerModel, or behind a non-null check in onResume
			// and setUserVisibleHint. This callback relies on that. Negative counts are clamped to
			// 0.
			adapterHomePagerModel.setForumMessageCount(num);
		} else if (requestCode == 2) {
			int num = (int) object;
			num = num < 0 ? 0 : num;
			adapterHomePagerModel.setQaMessageCount(num);
		}
		adapterHomePagerModel.notifyDataSetChanged();
	}

	private void UpdataLatitudeAndLongitude() {
		locationService = new LocationService(Objects.requireNonNull(getActivity()).getApplicationContext());
		// 注册监听
		locationService.registerListener(bdLocationListener);
		locationService.setLocationOption(locationService.getDefaultLocationClientOption());
		locationService.start();
	}

	private LocationService locationService;
	private BDLocationListener bdLocationListener = new BDLocationListener() {

		@Override
		public void onReceiveLocation(BDLocation location) {
			double latitude = location.getLatitude();
			double longitude = location.getLongitude();
			// Double.MIN_VALUE in either coordinate is treated as no fix. The listener stays
			// registered until a usable fix arrives, then stops, so only the first valid location
			// is stored.
			if (latitude == Double.MIN_VALUE || longitude == Double.MIN_VALUE)
				return;
			locationService.unregisterListener(bdLocationListener);
			locationService.stop();
			TaskAdress task = new TaskAdress(Double.toString(latitude), Double.toString(longitude));
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			UserManager.getUser().setLatitude(latitude);
			UserManager.getUser().setLongitude(longitude);
			UserManager.getUser().setAddress(location.getAddrStr());
		}
	};

	public void checkPermission() {
		if (ContextCompat.checkSelfPermission(Objects.requireNonNull(getContext()),
				Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			// 11 is the request code checked in onRequestPermissionsResult.
			requestPermissions(new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, 11);
		} else {
			UpdataLatitudeAndLongitude();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
			@NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == 11) {
			UpdataLatitudeAndLongitude();
		} else {
			ToastUtil.toast(getContext(), getContent(R.string.position_failed));
		}
	}

	/****** EventBus接收方法 *******/

	@Subscribe
	public void onEventMainThread(EventMainBarBackColor event) {
		mTabAdapter.notifyDataSetChanged();
	}

	@Subscribe
	public void onEventMainThread(InfoMainPic event) {
		if (adapterHomePagerModel != null) {
			adapterHomePagerModel.notifyDataSetChanged();
		}
	}

	/****** EventBus接收方法 end *******/

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventUtil.unregister(this);
		if (locationService != null & bdLocationListener != null) {
			locationService.unregisterListener(bdLocationListener);
			locationService.stop();
		}
	}

	private long startTime = 0;

	/**
	 * 获取未读消息数
	 */
	private void requestUnReadMessageCount() {
		long currentTime = System.currentTimeMillis();
		// startTime 0 means nothing has been requested yet. A call at 7000 ms followed by one at
		// 10000 ms is skipped because 3000 is not above 5000.
		if (startTime == 0 || (currentTime - startTime) > 5 * 1000) {// 超过了5秒才重新请求
			getMessageCount(0);// 论坛未读信息数
			getMessageCount(5);// 答疑未读信息数
			// 动态未读消息数请求
			new TaskGetModeUnReadMessage(this).execute();
			startTime = currentTime;
		}
	}

	/**
	 * 遍历模块列表，根据模块的ID判断给模块设置未读数
	 */
	void getAllModuleUnReadNum(Map<String, Object> moduleUnReadNumMap) {
		// The reset runs before the null check, so a null map still clears every module to -1 and
		// no stale count stays on screen.
		for (ModuleInfo module : mListModels) {// 每次获取前先把所有的模块的未读数置为-1。以此控制如果有新的模块页面，就不显示原来的数字。
			module.setUnReadMessageNum(-1);
			adapterHomePagerModel.notifyDataSetChanged();
		}
		if (moduleUnReadNumMap == null) {
			return;
		}
		// The "act" entry has no module of its own in the grid; it is only forwarded as a
		// NewMessageNotice event.
		if (moduleUnReadNumMap.containsKey("act")) {// 发现的新活动的红点
			EventBus.getDefault().post(new NewMessageNotice(moduleUnReadNumMap.get("act").toString()));
		}
		for (ModuleInfo module : mListModels) {
			// Keys are module ids as strings. Each value goes through toString and
			// Integer.parseInt, so a value that is not a whole number throws NumberFormatException
			// here.
			if (moduleUnReadNumMap.containsKey(String.valueOf(module.getAppModuleId()))) {
				module.setUnReadMessageNum(Integer.parseInt(moduleUnReadNumMap.get(String.valueOf(module.getAppModuleId())).toString()));
			} else {
				module.setUnReadMessageNum(-1);
			}
		}
		adapterHomePagerModel.notifyDataSetChanged();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (isPrepared && isVisible && adapterHomePagerModel != null) {
			requestUnReadMessageCount();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// This runs both when the fragment is shown and when it is hidden. The 5 s throttle in
		// requestUnReadMessageCount limits repeat requests.
		if (adapterHomePagerModel != null) {
			requestUnReadMessageCount();
		}
	}

	public void onStartDataReturn(List<LectureCenterContentBean> result) {
		if (result != null && result.size() > 0) {
			model_start_lay.setVisibility(View.VISIBLE);
			listStartDatas.clear();
			List<LectureCenterContentBean> listTemp =new ArrayList<>();
			// At most three lecture items are shown. A null or empty result keeps the previous
			// items and visibility as they were.
			if (result.size() > 3){
				listTemp=result.subList(0, 3);
			}else{
				listTemp=result;
			}
			listStartDatas.addAll(listTemp);
			if (adapterStart != null) {
				adapterStart.notifyDataSetChanged();
			}
		}

	}


}
