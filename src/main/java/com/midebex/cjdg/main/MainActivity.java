/*
 * Runs the app's main screen: a four-page ViewPager (home, tasks, found/activity, mine) under a
 * bottom tab bar, a header with avatar, name, gold and level, a toolbar menu with search, scan and
 * a message badge, and a shortcut grid that slides over a blur overlay. initView builds the pages,
 * starts background tasks whose results return through the on...Back methods, and runs the
 * login-time chain: forced password change or store/post selection, then golden-egg dialogs, then
 * reminder dialogs one after another. checkPos syncs tab icons, title, toolbar and menu flags with
 * the chosen page, with separate paths for the V6 layout (day and night skins) and the older
 * layout. EventBus events and a local broadcast receiver feed red points, unread counts, theme
 * switches and socket control; onDestroy unregisters them and clears the static act reference.
 */
package com.midebex.cjdg.main;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.JZUtils;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.BaseHandler;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.activity.ActivityFinishActivity;
import com.midebex.cjdg.activity.ActivityV6AppFinishActivity;
import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.college.FragmentCollege;
import com.midebex.cjdg.countly.CountlyThread;
import com.midebex.cjdg.countly.CountlyUtils;
import com.midebex.cjdg.dynamic.ActivityDynamicArticleBack;
import com.midebex.cjdg.greendao.util.DynamicDbUtil;
import com.midebex.cjdg.info.InfoMainPic;
import com.midebex.cjdg.info.LoadingInfo;
import com.midebex.cjdg.info.LoginGoldenEggsBean;
import com.midebex.cjdg.info.ModuleInfo;
import com.midebex.cjdg.info.RedPointInfo;
import com.midebex.cjdg.info.UserConfig;
import com.midebex.cjdg.info.VersionUpdating;
import com.midebex.cjdg.jpush.BeanJpush;
import com.midebex.cjdg.jpush.JpushKotlinUtil;
import com.midebex.cjdg.jpush.JpushUtile;
import com.midebex.cjdg.login.ActivitySelectStoresAndPosts;
import com.midebex.cjdg.login.RemindInfo;
import com.midebex.cjdg.login.Task_versin_update;
import com.midebex.cjdg.login.task.TaskGetGoldenEggsInfo;
import com.midebex.cjdg.login.task.TaskIsTurnInfo;
import com.midebex.cjdg.login.task.TaskUpdateEggs;
import com.midebex.cjdg.main.changeAccount.ActivityChangeAccount;
import com.midebex.cjdg.main.deppon.FragmentMainDymicDeppon;
import com.midebex.cjdg.main.search.ActivityWholeSearch;
import com.midebex.cjdg.manager.turnmanager.TurnManager;
import com.midebex.cjdg.msg.ActivityMessage;
import com.midebex.cjdg.msg.EventMessageNum;
import com.midebex.cjdg.msg.huanxin.BadgeUtil;
import com.midebex.cjdg.msg.huanxin.DemoHelper;
import com.midebex.cjdg.msg.huanxin.parse.UserProfileManager;
import com.midebex.cjdg.myinfo.ActivityMyinfo;
import com.midebex.cjdg.network.ApiUtil;
import com.midebex.cjdg.network.IResponseCall;
import com.midebex.cjdg.setting.ActivityChangePwd;
import com.midebex.cjdg.socket.EventSocketClose;
import com.midebex.cjdg.socket.EventSocketConnection;
import com.midebex.cjdg.socket.ISocketCallback;
import com.midebex.cjdg.socket.SocketDataBean;
import com.midebex.cjdg.socket.SocketUtil;
import com.midebex.cjdg.util.AnimationUtil;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.task.LogUtile;
import com.midebex.cjdg.util.StatusBarUtil;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.customized.Deppon;
import com.midebex.cjdg.util.receiver.HomeWatcher;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.CircleImageView;
import com.midebex.cjdg.view.dialog.ConfirmDialog;
import com.midebex.cjdg.view.dialog.MainUserLoveDialog;
import com.midebex.cjdg.view.dialog.VersionUpdaterDialog;
import com.midebex.cjdg.widget.GoldenEggsDialog;
import com.midebex.cjdg.widget.GoldenEggsInfoDialog;
import com.midebex.cjdg.widget.HomepageGoldDialog;
import com.midebex.cjdg.widget.MySkinImageView;
import com.midebex.cjdg.zxing.CaptureActivity;
import com.github.mmin18.widget.RealtimeBlurView;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import skin.support.SkinCompatManager;

public class MainActivity extends BaseActivity {
	/**
	 * Set to this screen in initView and cleared in onDestroy and on the second back press of
	 * exitBy2Click, so a null act tells late callbacks that the screen is gone.
	 */
	@SuppressLint("StaticFieldLeak")
	public static MainActivity act;
	/**
	 * Read by the older callers (base/UtileLogin, main/message/rong/RongCloudEvent, common/StatusDecode,
	 * the task, activity and Q&A lists). This screen registers as act, so mainActivity, handler and
	 * main_point stay unset and those callers skip their updates.
	 */
	public static MainActivity mainActivity;
	public Handler handler;
	public static View main_point;
	/**
	 * isTaskListNull and isCourseListNull feed showAndHide, which hides the task tab's red point
	 * when both are true.
	 */
	public static boolean isShowQANew, isShowCourse, isShowDynamic, isShowActivity, isTaskListNull, isCourseListNull;

	/** The head of this screen (the user's gold); function/sign refreshes it after a check-in. */
	public final Head view_head = new Head();

	/**
	 * refreshHead reads gold again from UserManager instead of keeping a copy; gold_num1 is
	 * written for the V6 app only, as initView and onResume also do.
	 */
	public class Head {
		public void refreshHead() {
			gold_num.setText(UserManager.getUser().getGold() + "");
			if (CjdgApplacation.isV6App()) {
				gold_num1.setText(UserManager.getUser().getGold() + "");
			}
		}
	}
	@ViewInject(id = R.id.main_cancle)
	TextView main_cancle;
	@ViewInject(click = "onClick", id = R.id.head_icon)
	CircleImageView head_icon;
	@ViewInject(click = "onClick", id = R.id.name_tv)
	TextView name_tv;
	@ViewInject(click = "onClick", id = R.id.gold_num)
	TextView gold_num;
	@ViewInject(id = R.id.lv_num)
	TextView lv_num;
	@ViewInject(id = R.id.viewpager)
	ViewPager viewpager;
	@ViewInject(id = R.id.gold_num1)
	TextView gold_num1;
	@ViewInject(id = R.id.gold_bg)
	RelativeLayout gold_bg;
	/**
	 * The fragments list order is the page order (0 main, 1 college/tasks, 2 found, 3 mine);
	 * checkPos, onPause and onResume index it by the ViewPager position.
	 */
	MyFragmentPagerAdapter pagerAdapter;
	ArrayList<BaseFragment> fragments;
	BaseFragment fragment_college, fragment_found, fragment_main, fragment_my;

	@ViewInject(id = R.id.main_head_linear)
	RelativeLayout main_head_linear;
	/**
	 * The views, tv_views and views_linear arrays below copy these fields while the object is
	 * being built, when the fields are still null; initView then fills the arrays, not these
	 * fields, so code works through the arrays.
	 */
	View main_img1, main_img2, main_img4, main_img5;
	RelativeLayout main_re1, main_re2, main_re4, main_re5;
	@ViewInject(click = "onClick", id = R.id.main_re3)
	RelativeLayout main_re3;
	TextView main_tv1, main_tv2, main_tv4, main_tv5;
	/**
	 * Parallel arrays indexed by tab position 0 to 3: view ids for icon, label and container, and
	 * for the older layout the unselected and selected icon drawables used by checkOldPos.
	 */
	private final int[] ids = { R.id.main_img1, R.id.main_img2, R.id.main_img4, R.id.main_img5 };
	private final int[] tv_ids = { R.id.main_tv1, R.id.main_tv2, R.id.main_tv4, R.id.main_tv5 };
	private final int[] linear_ids = { R.id.main_re1, R.id.main_re2, R.id.main_re4, R.id.main_re5 };
	private final int[] img = { R.drawable.main_icon, R.drawable.college_icon, R.drawable.found_icon, R.drawable.my_icon };
	private final int[] img_select = { R.drawable.main_icon_selcet, R.drawable.college_icon_select, R.drawable.found_icon_select, R.drawable.my_icon_select };
	/**
	 * Request code tested in onRequestPermissionsResult; the shortcut permission request for
	 * pantao links uses code 4 instead.
	 */
	private final int Permission_code = 3;
	/**
	 * A tab that onResume selects in the older layout; -1 means none, and both checkPos paths
	 * reset it to -1 after switching.
	 */
	public int needCheck = -1;

	private final View[] views = { main_img1, main_img2, main_img4, main_img5 };
	private final TextView[] tv_views = { main_tv1, main_tv2, main_tv4, main_tv5 };
	private final RelativeLayout[] views_linear = { main_re1, main_re2, main_re4, main_re5 };

	/**
	 * Replaced as a whole by onRedPointback and cleared when its info is null; onMessageRead turns
	 * an existing "isOrSigin" entry to "0" and never adds it.
	 */
	public Map<String, String> red_map = new HashMap<>();// Key：激 类型 value：是否 0 不显示 1 显示

	/**
	 * Titles indexed by tab position, filled in initView; in the V6 app the third title is empty
	 * because that tab hides the toolbar.
	 */
	private String[] title_list;

	/**
	 * -1 until the first checkPos; checkOldPos uses -1 to skip repainting a previous tab.
	 */
	int select_pos = -1; // the choose pos
	@ViewInject(click = "onClick", id = R.id.glass_window)
	RealtimeBlurView glass_window;
	@ViewInject(id = R.id.main_shortcut_ent)
	RelativeLayout main_shortcut_ent;
	@ViewInject(id = R.id.list_view_animat)
	RecyclerView list_view_animat;
	AdapterFound fAdapter;
	View mDecorView;
	/**
	 * Read by onCreateOptionsMenu: isShowmsg adds search, scan and message items, isShowRight adds
	 * the task menu; checkPos sets both and then calls invalidateOptionsMenu so the menu is
	 * rebuilt.
	 */
	boolean isShowmsg = true, isShowRight = false;
	// Found tab show type 0 loading 1 no data 2 have data
	int foundShowState = 0;
	@ViewInject(id = R.id.main_img3)
	MySkinImageView main_img3;
	@ViewInject(id = R.id.act_red_point)
	TextView act_red_point;
	@ViewInject(id = R.id.task_red_point)
	TextView task_red_point;
	@ViewInject(click = "onClick", id = R.id.bbb_search)
	RelativeLayout bbb_search;

	/**
	 * Unselected V6 tab icons; setContent copies the night or day set into this same array in
	 * place.
	 */
	private int[] imgNew = new int[]{R.drawable.btn_main_home_unselect,R.drawable.btn_main_task_unselect,
			R.drawable.btn_main_active_unselect,R.drawable.btn_main_my_unselect};
	private int[] imgNightNew = new int[]{R.drawable.btn_main_home_unselect_night,R.drawable.btn_main_task_unselect_night,
			R.drawable.btn_main_active_unselect_night,R.drawable.btn_main_my_unselect_night};

	/**
	 * Selected V6 tab icons, chosen in setContent and refilled element by element by the
	 * theme-change event.
	 */
	private int[] img_selectNew = new int[4];

	/**
	 * Picks the V6 layout (with day or night skin) or the older layout; it runs before initView,
	 * so the icon arrays are ready when checkPos first reads them.
	 */
	@Override
	public void setContent() {
		if (CjdgApplacation.isV6App()) {
			// The light status bar flag needs API 23, so older devices skip it.
			if (Build.VERSION.SDK_INT>=23){
				getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			}
			setContentView(R.layout.activity_main2);
			if (ViewUtile.isDeepColor()) {
				ViewUtile.setStatusBarColor(this, R.color.tool_bar_bg_night);
				StatusBarUtil.setStatusBarTheme(this,false);
				// Skin switching is throttled to one per 20 seconds using timestamps kept in
				// Deppon; with integer division, 20.9 s since the last switch gives 20, which is
				// not above 20, so at least 21 s must pass.
				if ((System.currentTimeMillis()-Deppon.swipeTime)/1000>20){
					Deppon.swipeTime=System.currentTimeMillis();
					// Loads the skin package with this name as strategy 0 of SkinCompatManager.
					SkinCompatManager.getInstance().loadSkin("cjhbappskin-debug.skin", 0);
				}
				img_selectNew = new int[]{R.drawable.btn_main_home_night,R.drawable.btn_main_task_night,
						R.drawable.btn_main_active_night,R.drawable.btn_main_my_night};
				// Copies the night unselected icons into imgNew in place, so checkPos's day branch
				// and this array share the same reference.
				System.arraycopy(imgNightNew, 0, imgNew, 0, imgNew.length);
			} else {
				if((System.currentTimeMillis()-Deppon.noSwipeTime)/1000>20){
					Deppon.noSwipeTime=System.currentTimeMillis();
					SkinCompatManager.getInstance().restoreDefaultTheme();
				}
				ViewUtile.setStatusBarColor(this, R.color.white);
				StatusBarUtil.setStatusBarTheme(this,true);
				img_selectNew = new int []{R.drawable.btn_main_home,R.drawable.btn_main_task,
						R.drawable.btn_main_active,R.drawable.btn_main_my};
				// Restores the day unselected icons, undoing an earlier night copy into imgNew.
				int[] imgUnselect = new int[]{R.drawable.btn_main_home_unselect,R.drawable.btn_main_task_unselect,
						R.drawable.btn_main_active_unselect,R.drawable.btn_main_my_unselect};
				System.arraycopy(imgUnselect, 0, imgNew, 0, imgUnselect.length);
			}
		} else {
			setContentView(R.layout.activity_main);
		}
	}

	/**
	 * Returns true for the V6 app only; the base class decides what to do with the answer.
	 */
	@Override
	public boolean isChangeBackground() {
		if (CjdgApplacation.isV6App()) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Chooses the first screen after login: with app id "mona" or with no access token, the server
	 * turn check is skipped; otherwise TaskIsTurnInfo answering "1" sends the user to pick stores
	 * and posts. In each path a forced password change takes priority over the reminder list and
	 * golden eggs.
	 */
	private void checkPostAndStore() {
		if ("mona".equals(UserManager.getUser().getAppId())) {
			if (1 == UserManager.getConfig().getForceChangePassword()) {
				Intent intentChange = new Intent(mcontext, ActivityChangePwd.class);
				intentChange.putExtra("ForceChangePassword", true);
				startActivity(intentChange);
			} else {
				// act is null after onDestroy or exit, so a late path stops here instead of
				// starting tasks for a gone screen.
				if (act == null) {
					return;
				}
				new TaskGetRemindSetList(act).start();
				showGoldenEgg();
			}
		} else {
			if (TextUtils.isEmpty(UserManager.getUser().getAccessToken())) {
				if (1 == UserManager.getConfig().getForceChangePassword()) {
					Intent intentChange = new Intent(mcontext, ActivityChangePwd.class);
					intentChange.putExtra("ForceChangePassword", true);
					startActivity(intentChange);
				} else {
					if (act == null) {
						return;
					}
					new TaskGetRemindSetList(act).start();
					showGoldenEgg();
				}
			} else {
				TaskIsTurnInfo task = new TaskIsTurnInfo();
				task.setiResponseCallback((code, result) -> {
					// The callback runs after the request returns, so this screen may already be
					// paused; the act check below covers only a destroyed screen.
					if ("1".equals(result)) {
						startActivity(new Intent(mcontext, ActivitySelectStoresAndPosts.class));
					} else {
						if (1 == UserManager.getConfig().getForceChangePassword()) {
							Intent intentChange = new Intent(mcontext, ActivityChangePwd.class);
							intentChange.putExtra("ForceChangePassword", true);
							startActivity(intentChange);
						} else {
							if (act == null) {
								return;
							}
							new TaskGetRemindSetList(act).start();
							showGoldenEgg();
						}
					}
				});
				task.execute();
			}
		}
	}

	/**
	 * Read from the launching intent in initView and handed to JpushUtile.turn to act on a tapped
	 * push.
	 */
	BeanJpush beanJpush;
	int jpushType;
	String action;

	/**
	 * 登录环信
	 */
	private void loginHuanXin() {
		if (!DemoHelper.getInstance().isLoggedIn()) {
			Log.e("EMClient", "环信未登录，重新登陆");
			try {
				UserProfileManager.haveLoginHuanxin(this);
			} catch (Exception e) {
			}
		}
	}

	@SuppressLint("SetTextI18n")
	@Override
	public void initView() {
		BaseHandler.initCheckToken();
		TurnManager.getInstance().turnMode(getApplicationContext(),getIntent().getData());
		if (CjdgApplacation.isV6App()) {
			// Reads the deep-colour setting once here; onCreateOptionsMenu and later theme events
			// use isBlueDarkColor instead of asking ViewUtile again.
			isBlueDarkColor = ViewUtile.isDeepColor();
			if (isBlueDarkColor) {
				name_tv.setTextColor(getResources().getColor(R.color.white));
				toolbar.setBackgroundColor(getResources().getColor(R.color.tool_bar_bg_night));
				toolbar.setTitleTextColor(getResources().getColor(R.color.white));
				gold_bg.setBackgroundResource(R.drawable.bg_home_page_head_gold_deep);
				gold_bg.setAlpha(0.68f);
			} else {
				name_tv.setTextColor(Color.parseColor("#333333"));
				toolbar.setBackgroundColor(getResources().getColor(R.color.white));
				toolbar.setTitleTextColor(getResources().getColor(R.color.black_deep));
				isBlueDarkColor = false;
				gold_bg.setBackgroundResource(R.drawable.bg_home_page_head_gold2);
				gold_bg.setAlpha(0.5f);
			}
			// Rebuilds the menu so the dark or light menu variants match the colours just applied.
			invalidateOptionsMenu();
		}
		JZUtils.clearSavedProgress(this, "");

		act = this;
		if (CjdgApplacation.isV6App()) {
			// The V6 title for tab 2 is empty because checkPos hides the toolbar on that tab.
			title_list = new String[] { " ", getResources().getString(R.string.main_task), "", " " };
		} else {
			title_list = new String[] { " ", getResources().getString(R.string.main_task), getResources().getString(R.string.main_activity), " " };
		}
		jpushType = getIntent().getIntExtra("jpushType", 0);
		beanJpush = (BeanJpush) getIntent().getSerializableExtra("beanJpush");
		checkPostAndStore();

		// The dynamic database is opened, read into the local map and released before the pages
		// are built.
		DynamicDbUtil.initDBEvent(MainActivity.this, "APP_DB_2", null);
		DynamicDbUtil.initLocalMap();
		DynamicDbUtil.release();
		// EventBus throws if the same subscriber registers twice, so a second initView skips
		// registration.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		mDecorView = getWindow().getDecorView();
		int pos = getIntent().getIntExtra("pos", -1);
		action = getIntent().getStringExtra("action");

		setTitle(" ");
		toolbar.setNavigationIcon(null);
		fragments = new ArrayList<>();
		// Deppon builds get the college and Deppon dynamic pages; others get the new task list and
		// V6 activity pages. Home page config 1 selects FragmentMainJmw.
		if (UtileUse.isDeppon(this)) {
			fragment_college = new FragmentCollege();
			fragment_found = new FragmentMainDymicDeppon();
		} else {
			fragment_found = new FragmentNewV6Active();
			fragment_college = new FragmentNewTaskList();
		}
		if (UserManager.getConfig().getHomePageConfig() == 1) {
			fragment_main = new FragmentMainJmw();
		} else {
			fragment_main = new FragmentHomePage();
		}
		fragment_my = new FragmentNewV6Mine();
		// Adding order fixes page positions 0 to 3 that checkPos, onClick and the red points rely
		// on.
		fragments.add(fragment_main);
		fragments.add(fragment_college);
		fragments.add(fragment_found);
		fragments.add(fragment_my);
		pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
		viewpager.setAdapter(pagerAdapter);
		viewpager.addOnPageChangeListener(new MyOnPageChangeListener());
		// A limit of 4 covers all three neighbours of any page, so the four fragments stay alive
		// and switching tabs does not recreate them.
		viewpager.setOffscreenPageLimit(4);
		// Fills the tab arrays from the layout (views.length is 4) and sends taps on each tab
		// container to onClick.
		for (int i = 0; i < views.length; i++) {
			views[i] = findViewById(ids[i]);
			tv_views[i] = (TextView) findViewById(tv_ids[i]);
			views_linear[i] = (RelativeLayout) findViewById(linear_ids[i]);
			views_linear[i].setOnClickListener(this);
		}

		// select_pos = 0 makes checkOldPos repaint tab 0 as unselected when the intent asks for
		// another tab; without a "pos" extra, tab 0 is selected.
		if (pos >= 0) {
			select_pos = 0;
			checkPos(pos);
		} else {
			checkPos(0);
		}

		watcher = new HomeWatcher(MainActivity.this);
		watcher.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener() {
			@Override
			public void onHomePressed() {
				// Marks that the user left through the home key; the flag lives on the user object
				// for other screens to read.
				UserManager.getUser().setHomeReturn(true);
			}

			@Override
			public void onHomeLongPressed() {
				UserManager.getUser().setHomeReturn(true);
			}
		});
		watcher.startWatch();
		ViewUtile.setHeadIcon(mcontext, head_icon, UserManager.getUser().getHeadPic());
		gold_num.setText(UserManager.getUser().getGold() + "");
		if (CjdgApplacation.isV6App()) {
			gold_num1.setText(UserManager.getUser().getGold() + "");
		}
		name_tv.setText(ViewUtile.getName(UserManager.getUser().getName() + ""));
		if (CjdgApplacation.isV6App()) {
			lv_num.setText(UserManager.getUser().getLevel() + "");
		} else {
			lv_num.setText("v" + UserManager.getUser().getLevel());
		}
		new TaskGetModulesButton(this).start();
		new TaskFindShortcutButton(this).start();
		new TaskBbsCheckRedPointByUserId(this).start();
		new TaskGetALLMoveModules(this).start();
		new TaskQueryIsHavePremiss(this).start();
		// Compares the stored splash time and app id with the user's: for example stored 100, user
		// 200, same app gives 100 >= 200 false, so 200 and the app id are saved and a new splash
		// screen is fetched for this screen ratio.
		SharedPreferences pers = getSharedPreferences("login", MODE_PRIVATE);
		long time = pers.getLong("loadingTime", 0);
		String loadingAppId = pers.getString("loadingTimeAppId", "");
		if (!(time >= UserManager.getUser().getSplashScreenTime() && loadingAppId.equals(UserManager.getUser().getAppId()))) {
			SharedPreferences.Editor editor = pers.edit();
			editor.putLong("loadingTime", UserManager.getUser().getSplashScreenTime());
			editor.putString("loadingTimeAppId", UserManager.getUser().getAppId());
			editor.apply();
			String screenProportion = UserManager.getScreenProportion();
			new TaskgetSplashScreen(this, screenProportion).start();
		} else {
			// A stored splash time of 0 that matched the user passes an empty LoadingInfo to
			// UtileUse.deleteAuth.
			if (UserManager.getUser().getSplashScreenTime() == 0) {
				LoadingInfo info = new LoadingInfo();
				UtileUse.deleteAuth(act, info);
			}
		}
		ViewUtile.turnToAction(this, action);
		getVersionName();
		registerMessageReceiver(); // used for receive msg
		JpushUtile.turn(this, jpushType, beanJpush);
		Intent intent = getIntent();
		if (null != intent) {
			String route = intent.getStringExtra("businessRoute");
			// A push route is opened one second later on the view pager's queue, after the pages
			// are laid out.
			if (!TextUtils.isEmpty(route)){
				viewpager.postDelayed(new Runnable() {
					@Override
					public void run() {
						JpushKotlinUtil.Companion.turnAc(route,mcontext);
					}
				}, 1000);
			}
		}
		LogUtile.LogD("jpush-----", JpushUtile.getDeviceId(MainActivity.this));
		// Countly statistics start on their own thread so startup is not blocked.
		new Thread(new CountlyThread(this)).start();
		getAppConfig();
		loadShareData();
		loginHuanXin();
	}

	/**
	 * Opens the shared article only when the share type is "article" and both the content id and
	 * share id are present; any other share leaves the main screen as is.
	 */
	private void loadShareData() {
		if (getIntent() != null) {
			Intent intent = getIntent();
			String type = intent.getStringExtra("shareType");
			String articleId = intent.getStringExtra("shareContentId");
			String shareId = intent.getStringExtra("shareId");
			if (TextUtils.equals("article", type) && !TextUtil.isEmpty(articleId) && !TextUtil.isEmpty(shareId)) {
				Intent intentShare = new Intent(this, ActivityDynamicArticleBack.class);
				intentShare.putExtra("shareType", type);
				intentShare.putExtra("articleId", articleId);
				intentShare.putExtra("shareId", shareId);
				startActivity(intentShare);
			}
		}
	}

	@Subscribe
	public void socketMessage(EventSocketConnection event) {
		initMessage();
	}

	private void initMessage() {
		SocketUtil.INSTANCE.connectionSocket(MyConst.socket_url_host,mcontext);
		SocketUtil.INSTANCE.sendMessage("pushCommand", SocketDataBean.class, new ISocketCallback<SocketDataBean>() {
			@Override
			public void onFail() {

			}

			@Override
			public void onSuccess(SocketDataBean socketDataBean) {

			}
		});
	}

	/**
	 * Stores the app config list, then asks a FragmentHomePage to load its start data, since that
	 * data depends on this config, and sets the default avatar from the configured image at the
	 * img_w640 size.
	 */
	private void getAppConfig(){
		TaskGetAppConfig task = new TaskGetAppConfig();
		task.setiResponseCallback((code, list) -> {
			UserManager.getConfig().setAppConfigList(list);
			EaseUserUtils utils = new EaseUserUtils();
			if (fragment_main instanceof FragmentHomePage){
				((FragmentHomePage) fragment_main).loadStartHomeData();
			}
			if (!TextUtil.isEmpty(UserManager.getConfig().getUserDefault())) {
				utils.setDefaultUserPic(FileManager.getPublicURL(UserManager.getConfig().getUserDefault(), FileManager.Type.img_w640));
			}
		});
		task.execute();
	}

	/**
	 * Registered with LocalBroadcastManager, so only in-process broadcasts of
	 * MESSAGE_RECEIVED_ACTION reach it; onDestroy unregisters this receiver.
	 */
	public void registerMessageReceiver() {
		mMessageReceiver = new MessageReceiver();
		IntentFilter filter = new IntentFilter();
		filter.setPriority(1000);
		filter.addAction(MESSAGE_RECEIVED_ACTION);
		LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
	}

	/**
	 * The egg dialog whose listener shows the gold dialogs built in showGoldenEgg.
	 */
	private GoldenEggsDialog eggsDialog;

	/**
	 * Runs only when the user has golden eggs; the callback adds every bean's gold to the user's
	 * total and builds one dialog per non-zero amount, positive as a gain and negative as a loss.
	 */
	private void showGoldenEgg() {

		if (UserManager.getUser().isOrMashGoldEgg()) {
			TaskGetGoldenEggsInfo info = new TaskGetGoldenEggsInfo();
			info.setiResponseCallback((code, data) -> {
				// With no data, listDialog becomes an empty list so deleteRemind knows eggs are
				// settled, and any pending reminders show now.
				if (data == null) {
					listDialog = new ArrayList<>();
					if (list.size() > 0) {
						deleteRemindData(list);
					}
					return;
				}
				goldenBean = (List<LoginGoldenEggsBean>) data;

				listDialog = new ArrayList<>();
				for (int i = 0; i < goldenBean.size(); i++) {
					LoginGoldenEggsBean infoGolden = goldenBean.get(i);
					if (!TextUtils.isEmpty(infoGolden.getGold())) {
						long golden = UserManager.getUser().getGold();
						// Example: gold 100 with beans "20", "-5" and "0" ends at 115 with two
						// dialogs. A non-numeric gold string makes Long.parseLong throw
						// NumberFormatException.
						golden = golden + Long.parseLong(infoGolden.getGold());
						UserManager.getUser().setGold(golden);
						if (Long.parseLong(infoGolden.getGold()) > 0) {
							HomepageGoldDialog goldDialog = new HomepageGoldDialog(MainActivity.this);
							goldDialog.setGoldNum(infoGolden.getGold());
							goldDialog.setAddGolden(true);
							goldDialog.setGoldInfo(infoGolden.getContext());
							listDialog.add(goldDialog);
						} else if (Long.parseLong(infoGolden.getGold()) < 0) {
							GoldenEggsInfoDialog goldenDialog = new GoldenEggsInfoDialog(MainActivity.this);
							goldenDialog.setGoldNum(infoGolden.getGold());
							goldenDialog.setAddGolden(false);
							goldenDialog.setGoldInfo(infoGolden.getContext());
							listDialog.add(goldenDialog);
						}
					}
				}
				// No egg dialog will close, so dissEggDialog would never fire; pending reminders
				// are shown here instead.
				if (listDialog.isEmpty() && list.size() > 0) {
					deleteRemindData(list);
				}
				eggsDialog = new GoldenEggsDialog(mcontext);
				// Tapping the egg reports the eggs to the server and shows the gold dialogs from
				// the last index down, so index 0 is shown last and sits on top.
				eggsDialog.setOnEggsShowListener(() -> {
					eggsDialog.dismiss();
					updateGold();
					for (int i = listDialog.size() - 1; i >= 0; i--) {
						Dialog dialog = listDialog.get(i);
						dialog.show();
						/**最后一个弹框显示时 设置*/
						if (i == listDialog.size() - 1) {
							if (dialog instanceof HomepageGoldDialog) {
								HomepageGoldDialog mgoldDialog = (HomepageGoldDialog) dialog;
								mgoldDialog.setMgold_num(gold_num);
								mgoldDialog.setChangeGold(true);
							} else if (dialog instanceof GoldenEggsInfoDialog) {
								GoldenEggsInfoDialog goldInfo = (GoldenEggsInfoDialog) dialog;
								goldInfo.setMgold_num(gold_num);
								goldInfo.setChangeGold(true);
							}
						}
					}
				});
				if (goldenBean != null && goldenBean.size() > 0) {
					// If the first bean gains gold, the egg dialog comes first and the gold
					// dialogs wait for its tap; otherwise the eggs are reported and the dialogs
					// shown at once. Dialogs are shown only while the screen is active.
					if (!TextUtils.isEmpty(goldenBean.get(0).getGold()) && Integer.parseInt(goldenBean.get(0).getGold()) > 0) {
						if (isActive)
							eggsDialog.show();
					} else {
						updateGold();
						for (int i = listDialog.size() - 1; i >= 0; i--) {
							if (isActive)
								listDialog.get(i).show();
							final Dialog dialog = listDialog.get(i);

							/**最后一个弹框显示时 设置*/
							if (i == listDialog.size() - 1) {
								if (dialog instanceof HomepageGoldDialog) {

									HomepageGoldDialog mgoldDialog = (HomepageGoldDialog) dialog;
									mgoldDialog.setMgold_num(gold_num);
									mgoldDialog.setChangeGold(true);
								} else if (dialog instanceof GoldenEggsInfoDialog) {
									GoldenEggsInfoDialog goldInfo = (GoldenEggsInfoDialog) dialog;
									goldInfo.setMgold_num(gold_num);
									goldInfo.setChangeGold(true);
								}

							}
						}
					}
				}
			});
			info.startTaskPool();
		}
	}

	/**
	 * isExit is true for two seconds after the first back press on tab 0.
	 */
	private boolean isExit = false;
	private List<LoginGoldenEggsBean> goldenBean = null;
	/**
	 * Null until the golden-egg request answers; deleteRemind treats null as still loading and an
	 * empty list as settled.
	 */
	private List<Dialog> listDialog;

	/**
	 * Index in list of the next reminder dialog to show.
	 */
	private int cuspotion = 0;

	private List<RemindInfo> list = new ArrayList<RemindInfo>();

	/**
	 * Resets the queue and keeps reminders not yet shown (showFlag not "1") whose typeFlag is "1",
	 * sorted by type. They show now unless golden eggs are on and their request has not settled
	 * with no dialogs; in that case showGoldenEgg or dissEggDialog starts them later.
	 */
	public void deleteRemind(List<RemindInfo> listRemindInfos) {
		list.clear();
		cuspotion = 0;
		if (listRemindInfos != null && listRemindInfos.size() > 0) {
			for (int i = 0; i < listRemindInfos.size(); i++) {

				/****判断推送是否显示过如果没显示过则现在显示*/
				RemindInfo bean = listRemindInfos.get(i);
				if (!"1".equals(listRemindInfos.get(i).getShowFlag())) {
					if ("1".equals(bean.getTypeFlag())) {
						list.add(listRemindInfos.get(i));
					}

				}
				/*****按照type 进行 排序显示*****/
				Collections.sort(list, (o1, o2) -> o1.getType().compareTo(o2.getType()));
			}
			/***如果是已领取彩蛋积分则先显示彩蛋再显示提醒**/
			if (!UserManager.getUser().isOrMashGoldEgg() || (listDialog != null && listDialog.isEmpty())) {
				if (list != null && list.size() > 0) {
					deleteRemindData(list);
				}
			}

		}
	}

	/**
	 * Fires when the posted position equals the number of egg dialogs, which starts the reminder
	 * chain after the egg dialogs.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void dissEggDialog(dissMissDialog dialog) {
		if (listDialog != null && dialog.position == listDialog.size()) {
			/***如果彩蛋弹框消失后再显示提醒页面*****/
			if (list != null && list.size() > 0) {
				deleteRemindData(list);
			}
		}
	}

	/**
	 * Shows the reminder at cuspotion; choice 1 switches to tab 1, choice 2 to tab 2, then the
	 * cursor moves on and the next dialog opens. With 3 reminders the dialogs are 0, 1 and 2;
	 * after the third, cuspotion is 3 and the chain ends.
	 */
	public void deleteRemindData(final List<RemindInfo> list) {
		// While paused nothing is shown and cuspotion is kept, so a later call picks up at the
		// same reminder.
		if (!isActive) {
			return;
		}
		MainUserLoveDialog loveDialog = new MainUserLoveDialog(MainActivity.this, this.list.get(cuspotion), choice -> {

			if (choice == 1) {
				viewpager.setCurrentItem(1, false);
				checkPos(1);
			} else if (choice == 2) {
				viewpager.setCurrentItem(2, false);
				checkPos(2);
			}
			cuspotion++;

			if (cuspotion < list.size()) {
				deleteRemindData(list);
			}
		});

		// Not cancelable, so the chain moves on only through a choice in the dialog.
		loveDialog.setCancelable(false);
		if (isActive) {
			loveDialog.show();
		}
	}



	/**
	 * Clears isActive before super so pending callbacks stop showing dialogs, and sends a Countly
	 * EXIT event named after the current page's fragment class.
	 */
	@Override
	protected void onPause() {
		isActive = false;
		CountlyUtils.sendArticleEvent(CountlyUtils.EVENTNAME.EXIT, fragments.get(viewpager.getCurrentItem()).getClass().getName());
		super.onPause();

	}

	/**
	 * Starts TaskUpdateEggs on the task pool without a callback.
	 */
	private void updateGold() {
		TaskUpdateEggs taskUpdate = new TaskUpdateEggs();
		taskUpdate.startTaskPool();
	}


	/**
	 * True between onResume and onPause; dialog code checks it before calling show().
	 */
	boolean isActive;

	/**
	 * Needs the menu's message badge; if Hyphenate has logged in before, its local unread count is
	 * taken now and added to the server count after two seconds, otherwise 0 is added.
	 */
	public void showHuanxinMessageNum() {
		if (mActionProvider == null) {
			return;
		}
		if (EMClient.getInstance().isLoggedInBefore()) {
			Log.e("EMClient", "环信在线");
			final int unreadMessageCount = EMClient.getInstance().chatManager().getUnreadMessageCount();
			toolbar.postDelayed(new Runnable() {
				@Override
				public void run() {
					loadMessageNum(unreadMessageCount);
				}
			}, 2000);
		} else {
			toolbar.postDelayed(new Runnable() {
				@Override
				public void run() {
					loadMessageNum(0);
				}
			}, 2000);
		}
	}

	/**
	 * Without an access token nothing is requested. Example: server 95 plus local 7 is 102, shown
	 * as "99+"; a total of 0 or less hides the badge, and 99 itself is also shown as "99+". Parse
	 * errors are swallowed and leave the badge as it was.
	 */
	private void loadMessageNum(final int messageCount) {
		if (TextUtils.isEmpty(UserManager.getUser().getAccessToken())) {
			return;
		}
		final Map<String, String> map = new HashMap<>();
		map.put("accessToken", UserManager.getUser().getAccessToken());
		ApiUtil.getData(MyConst.Message + "/", MyConst.URI.message.GETTOTALNUM, map, this, JsonObject.class, new IResponseCall<JsonObject>() {
			@Override
			public void onSuccess(JsonObject result) {
				if (result != null) {
					String num = result.get("data").toString();
					try {
						int turnNum = Integer.parseInt(num);
						//添加环信离线消息
						turnNum += messageCount;
						if (turnNum <= 0) {
							mActionProvider.dismissTv(true);
						} else {
							mActionProvider.dismissTv(false);
						}
						if (turnNum >= 99) {
							mActionProvider.setText("99+");
						} else {
							mActionProvider.setText(turnNum + "");
						}
					} catch (Exception e) {
					}
				}
			}

			@Override
			public void onFail() {

			}
		});
	}

	/**
	 * Each focus change refreshes the message badge, for example when returning from the message
	 * screen.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		showHuanxinMessageNum();
	}

	/**
	 * Taken from the main_msg menu item; stays null until a menu with that item is inflated, and
	 * the badge methods return early while it is null.
	 */
	BadgeActionProvider mActionProvider;

	/**
	 * The menu is built from flags set by checkPos: isShowmsg adds search, scan and messages
	 * (non-Deppon) or shows the search bar (Deppon); isShowRight adds the task menu; tab 3 in the
	 * older layout adds change account. Dark or light variants follow isBlueDarkColor.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		bbb_search.setVisibility(View.GONE);
		if (isShowmsg && !UtileUse.isDeppon(MainActivity.this)) {
			if (CjdgApplacation.isV6App()) {
				if (isBlueDarkColor) {
					TextUtil.setStatusBar(getResources().getColor(R.color.tool_bar_bg_night), MainActivity.this);
					getMenuInflater().inflate(R.menu.main_serach, menu);
					getMenuInflater().inflate(R.menu.main_msg, menu);
					getMenuInflater().inflate(R.menu.main_scan, menu); // 扫描二维码
				} else {
					getMenuInflater().inflate(R.menu.main_serach_black, menu);
					getMenuInflater().inflate(R.menu.main_scan_black, menu); // 扫描二维码

					getMenuInflater().inflate(R.menu.main_msg_bl, menu);
				}
			} else {
				getMenuInflater().inflate(R.menu.main_serach, menu);
				getMenuInflater().inflate(R.menu.main_scan, menu); // 扫描二维码
				getMenuInflater().inflate(R.menu.main_msg, menu);
			}

			mActionProvider = (BadgeActionProvider) MenuItemCompat.getActionProvider(menu.findItem(R.id.main_msg));
			if (mActionProvider != null) {
				// Tapping messages logs into Hyphenate again if it is not connected, then opens
				// the message list.
				mActionProvider.setOnClickListener(0, view -> {
					if (!EMClient.getInstance().isConnected()) {
						UserProfileManager.loginHuanXin(MainActivity.this);
					}
					startActivity(new Intent(mcontext, ActivityMessage.class));
				});
			}
			mActionProvider.setIcon1(R.drawable.msg1_icon);
			if (CjdgApplacation.isV6App()) {
				if (!isBlueDarkColor) {
					mActionProvider.setIcon1(R.drawable.msg1_icon_bl);
				} else {
					mActionProvider.setIcon1(R.drawable.msg1_icon);
				}
			}
		} else {
			if (isShowmsg && UtileUse.isDeppon(MainActivity.this)) {
				bbb_search.setVisibility(View.VISIBLE);
			}
		}

		if (isShowRight) {
			if (CjdgApplacation.isV6App()) {
				if (isBlueDarkColor) {
					TextUtil.setStatusBar(getResources().getColor(R.color.tool_bar_bg_night), MainActivity.this);
					getMenuInflater().inflate(R.menu.task_title, menu);
				} else {
					getMenuInflater().inflate(R.menu.task_title_bl, menu);
				}
			} else {
				if (!UtileUse.isDeppon(MainActivity.this)) {
					getMenuInflater().inflate(R.menu.task_title, menu);
				}
			}
		} else {
			if (select_pos == 3 && !CjdgApplacation.isV6App()) {
				getMenuInflater().inflate(R.menu.menu_change_account, menu);
			}
		}
		// The badge refresh runs 10 ms later, after the menu views exist.
		Handler mHandler = new Handler();
		mHandler.postDelayed(() -> showHuanxinMessageNum(), 10);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The task menu opens task history on tab 1 and the finished-activity list on tab 2, with
		// a V6 variant.
		if (item.getItemId() == R.id.task_menu) {
			if (select_pos == 1) {
				startActivity(new Intent(mcontext, ActivityNewTaskHistory.class));
			} else if (select_pos == 2) {
				if (CjdgApplacation.isV6App()) {
					startActivity(new Intent(mcontext, ActivityV6AppFinishActivity.class));
				} else {
					startActivity(new Intent(mcontext, ActivityFinishActivity.class));
				}
			}
		} else if (item.getItemId() == R.id.action_search) {
			startActivity(new Intent(MainActivity.this, ActivityWholeSearch.class));
		} else if (item.getItemId() == R.id.main_scan) {
			Intent intent = new Intent(MainActivity.this, CaptureActivity.class);
			intent.putExtra("name", getContent(R.string.scan_it));
			startActivity(intent);
		} else if (item.getItemId() == R.id.change_account) {
			startActivity(new Intent(MainActivity.act, ActivityChangeAccount.class));
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Sets the centre tab image from config, falling back to the logo, refreshes the avatar, and
	 * posts InfoMainPic when the module list is not empty.
	 */
	public void onComIconBack() {
		UserConfig config = UserManager.getConfig();
		if (UtileUse.notEmpty(config.getMainCenturePic())) {
			BitmapManager.loadPic(this, config.getMainCenturePic(), main_img3);
			main_img3.setUrl(config.getMainCenturePic());
		} else {
			main_img3.setImageResource(R.drawable.logo_bg);
		}

		ViewUtile.setHeadIcon(this, head_icon, UserManager.getUser().getHeadPic());
		if (UtileUse.notEmpty(config.getAllModle())) {
			EventUtil.sendMessage(new InfoMainPic(), getClass().getName());
		}
	}

	/**
	 * Applies server red points: the article map, the task count (non-Deppon) and the activity
	 * dot. A null info only clears red_map and leaves the dots as they were.
	 */
	public void onRedPointback(RedPointInfo info) {
		if (info != null) {
			red_map = info.getArtcileIsOrRead();
			// Posts the string "1" so subscribers to strings refresh their article red points from
			// red_map.
			EventBus.getDefault().post("1");

			String taskNum = info.getTaskIsOrRead();
			if (!TextUtils.isEmpty(taskNum) && !UtileUse.isDeppon(MainActivity.this)) {
				// Keeps the old count so the task list refreshes when a known count changes: 3 to
				// 5 refreshes, 0 to 5 (the first load) does not. A count from 1 to 99 is shown as
				// is, 100 or more as "99+". A non-numeric count makes parseInt throw.
				int num = mTaskNum;
				mTaskNum = Integer.parseInt(taskNum);
				if (mTaskNum <= 0) {
					task_red_point.setVisibility(View.GONE);
				} else {
					Deppon.isShowTask = true;
					if ((num != 0 && num != mTaskNum)) {
						if (fragment_college != null && fragment_college instanceof FragmentNewTaskList) {
							((FragmentNewTaskList) fragment_college).taskListRefresh();
						}
					}
					task_red_point.setVisibility(View.VISIBLE);
					if (mTaskNum <= 99) {
						task_red_point.setText(mTaskNum + "");
					} else {
						task_red_point.setText("99+");
					}
				}
			} else {
				task_red_point.setVisibility(View.GONE);
			}
			if ("1".equals(info.getActivityIsOrRead()) && !UtileUse.isDeppon(MainActivity.this)) {
				act_red_point.setVisibility(View.VISIBLE);
			} else {
				act_red_point.setVisibility(View.GONE);
			}
		} else {
			red_map.clear();
		}
		if (fAdapter != null) {
			fAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Copy of the last shortcut list; a tap on the centre tab opens the single module directly
	 * when there is exactly one.
	 */
	private List<ModuleInfo> found_moduleInfo = new ArrayList<>();

	/**
	 * Fills the shortcut grid: 2 or 4 items use two columns, other counts use three, for example 5
	 * items in two rows of three. An empty or null list sets state 1, so the grid does not open.
	 */
	public void onShortcutBack(final List<ModuleInfo> list) {
		if (list != null && list.size() > 0) {
			found_moduleInfo.clear();
			found_moduleInfo.addAll(list);
			foundShowState = 2;
			int spanCount = 3;
			if (list.size() == 2 || list.size() == 4) {
				spanCount = 2;
			}
			list_view_animat.setLayoutManager(new GridLayoutManager(act, spanCount));
			fAdapter = new AdapterFound(MainActivity.this, list);
			fAdapter.setItemClickListener(position -> {
				ModuleInfo info = list.get(position);
				// Pantao links of types 22, 13 and 29 need location, camera and phone permissions;
				// if any is missing, they are requested with code 4 and the url is kept for
				// onRequestPermissionsResult.
				if ((info.getType() == 22 || info.getType() == 13 || info.getType() == 29) && info.getUrl() != null && info.getUrl().startsWith("pantao")) {
					if (!ViewUtile.permission(mcontext)) {
						ToastUtil.toast(mcontext, getContent(R.string.please_turn_on_permission));
						return;
					}
					int hasFine = ContextCompat.checkSelfPermission(mcontext, android.Manifest.permission.ACCESS_FINE_LOCATION);
					int hasCamera = ContextCompat.checkSelfPermission(mcontext, android.Manifest.permission.CAMERA);
					int hasCall = ContextCompat.checkSelfPermission(mcontext, android.Manifest.permission.CALL_PHONE);
					if (hasFine == PackageManager.PERMISSION_GRANTED && hasCall == PackageManager.PERMISSION_GRANTED && hasCamera == PackageManager.PERMISSION_GRANTED) {
						ViewUtile.turnPantao(mcontext, info.getUrl());
						hideSystemUI();
					} else {
						ActivityCompat.requestPermissions((BaseActivity) mcontext, new String[] {android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.CAMERA, android.Manifest.permission.CALL_PHONE }, 4);
						pantao_url = info.getUrl();
					}

				} else {
					ViewUtile.getModleView(mcontext, info);
					hideSystemUI();
				}
				fAdapter.notifyDataSetChanged();
			});
			list_view_animat.setAdapter(fAdapter);
		} else {
			foundShowState = 1;
			if (fAdapter != null) {
				fAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Kept between the permission request and its result.
	 */
	String pantao_url;

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void OnMessage(DemoHelper.refreshMsg message) {
		showHuanxinMessageNum();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageRead(MessageAreadyRead read) {
		// Marks sign-in as read without adding the key when the server never sent it.
		if (red_map.containsKey("isOrSigin")) {
			red_map.put("isOrSigin", "0");
		}
	}


	/** The old task and course lists report whether they are empty; with both empty the task tab's red point goes. */
	public void showAndHide() {
		if (isTaskListNull && isCourseListNull) {
			task_red_point.setVisibility(View.GONE);
		}
	}

	/** The new task and course task counts (TaskRedPointTask) on the task tab's red point. */
	public void onTaskRedback(TaskRedPointInfo info) {
		// A null info counts as 0; otherwise task and course counts are added, for example 60 + 45
		// = 105, shown as "99+".
		long num = info == null ? 0 : info.getTaskNum() + info.getCourseTaskNum();
		if (num <= 0) {
			task_red_point.setVisibility(View.GONE);
		} else {
			task_red_point.setVisibility(View.VISIBLE);
			task_red_point.setText(num <= 99 ? String.valueOf(num) : "99+");
		}
	}

	/**
	 * Sets the unread count on the launcher icon through BadgeUtil.
	 */
	public void addBadgeInIcon(int count) {
		BadgeUtil.setBadgeCount(getApplicationContext(), count);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// For code 3 only the first result is checked; for code 4 every permission must be granted
		// before the stored pantao url opens.
		if (requestCode == Permission_code) {
			if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
				@SuppressWarnings("unused")
				ConfirmDialog cdialog = new ConfirmDialog(mcontext, getContent(R.string.cancle_connot_user_available_voice_camera) + "，", false, dialog -> {

				});
			}
		} else if (requestCode == 4) {
			if (allGranted(grantResults)) {
				ViewUtile.turnPantao(MainActivity.this, pantao_url);
			} else {
				ToastUtil.toast(mcontext, getContent(R.string.cancle_connot_user_sign));
			}
		}
	}

	/**
	 * An empty result array means the request was interrupted, so it counts as not granted.
	 */
	private boolean allGranted(int[] grantResults) {
		if (grantResults.length == 0) {
			return false;
		}
		for (int result : grantResults) {
			if (result != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}

	/**
	 * pos must be 0 to 3 since it indexes the four-element tab arrays. The V6 path repaints every
	 * tab as unselected, sets the page flags, menu and header, then highlights the chosen tab and
	 * hides the toolbar on tabs 2 and 3; the older layout goes to checkOldPos.
	 */
	void checkPos(int pos) {
		if (CjdgApplacation.isV6App()) {
			if (!ViewUtile.isDeepColor()) {
				for (TextView view : tv_views) {
					view.setTextColor(getResources().getColor(R.color.tv_text_one_level_color));
				}
				// The day branch loads from imgNew, while the night branch below loads imgNightNew
				// directly.
				for (int i = 0; i < imgNew.length; i++) {
					BitmapManager.loadResourceImag(this, imgNew[i], (ImageView) views[i], false);
				}
			} else {
				for (TextView view : tv_views) {
					view.setTextColor(getResources().getColor(R.color.tv_text_second_level_color));
				}
				for (int i = 0; i < imgNew.length; i++) {
					BitmapManager.loadResourceImag(this, imgNightNew[i], (ImageView) views[i], false);
				}
			}


			if (pos == 0) {
				isShowmsg = true;
				isShowRight = false;
				invalidateOptionsMenu();
				main_head_linear.setVisibility(View.VISIBLE);
				showHuanxinMessageNum();
				// On the home tab this also collapses an expanded home app bar.
				fragmentMainBack();
			} else if (pos == 1) {
				isShowmsg = false;
				isShowRight = true;
				invalidateOptionsMenu();
				main_head_linear.setVisibility(View.GONE);
			} else if (pos == 2) {
				isShowmsg = false;
				isShowRight = true;
				invalidateOptionsMenu();
				main_head_linear.setVisibility(View.GONE);
				// Opening the activity tab clears its red point.
				act_red_point.setVisibility(View.GONE);
			} else {
				isShowRight = false;
				isShowmsg = false;
				invalidateOptionsMenu();
				main_head_linear.setVisibility(View.GONE);
			}
			setTitle(title_list[pos]); // 修改标题
			tv_views[pos].setTextColor(getResources().getColor(R.color.title_name_red));

			BitmapManager.loadResourceImag(this, img_selectNew[pos], (ImageView) views[pos], true);
			if (pos != 3 && pos != 2) {
				toolbar.setVisibility(View.VISIBLE);
			} else {
				toolbar.setVisibility(View.GONE);
			}
			select_pos = pos;
			needCheck = -1;
		}else {
			checkOldPos(pos);
		}
	}

	/**
	 * The older layout marks tabs with background drawables and repaints only the tab selected
	 * before, which is why select_pos must name the tab currently drawn as selected.
	 */
	void checkOldPos(int pos) {
		if (pos == 0) {
			isShowmsg = true;
			isShowRight = false;
			invalidateOptionsMenu();
			main_head_linear.setVisibility(View.VISIBLE);
			showHuanxinMessageNum();
			fragmentMainBack();
		} else if (pos == 1) {
			isShowmsg = false;
			isShowRight = true;
			invalidateOptionsMenu();
			main_head_linear.setVisibility(View.GONE);
		} else if (pos == 2) {
			isShowmsg = false;
			isShowRight = true;
			invalidateOptionsMenu();
			main_head_linear.setVisibility(View.GONE);
			act_red_point.setVisibility(View.GONE);
		} else {
			isShowRight = false;
			isShowmsg = false;
			invalidateOptionsMenu();
			main_head_linear.setVisibility(View.GONE);
		}
		setTitle(title_list[pos]); // 修改标题

		views[pos].setBackgroundResource(img_select[pos]);
		tv_views[pos].setTextColor(getResources().getColor(R.color.title_name_red));
		if (select_pos != -1 && select_pos != pos) {
			views[select_pos].setBackgroundResource(img[select_pos]);
			tv_views[select_pos].setTextColor(getResources().getColor(R.color.main_bottom_color));
		}

		select_pos = pos;
		needCheck = -1;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.main_re1) {
			new TaskBbsCheckRedPointByUserId(MainActivity.this).start();
			viewpager.setCurrentItem(0, false);
			checkPos(0);
		} else if (v.getId() == R.id.main_re2) {
			viewpager.setCurrentItem(1, false);
			checkPos(1);
		} else if (v.getId() == R.id.main_re4) {
			viewpager.setCurrentItem(2, false);
			checkPos(2);
		} else if (v.getId() == R.id.main_re5) {
			viewpager.setCurrentItem(3, false);
			checkPos(3);
		} else if (v == head_icon) {
			startActivity(new Intent(mcontext, ActivityMyinfo.class));
		} else if (v == gold_num) {
		} else if (v == name_tv) {
			startActivity(new Intent(mcontext, ActivityMyinfo.class));
		} else if (v == main_re3) {
			// With exactly one shortcut module, the centre tab opens it directly; otherwise the
			// grid opens and the home header stops scrolling until the overlay closes.
			if (found_moduleInfo.size() == 1) {
				ViewUtile.getModleView(MainActivity.this, found_moduleInfo.get(0));
				return;
			}
			showSystemUI();
			if (select_pos == 0 && fragment_main instanceof FragmentHomePage) {
				((FragmentHomePage) fragment_main).stopMainHeadScroll();
			}
		} else if (v == glass_window) {
			// Tapping the blur overlay closes the grid and restarts the home header scroll.
			hideSystemUI();
			if (select_pos == 0 && fragment_main instanceof FragmentHomePage) {
				((FragmentHomePage) fragment_main).startMainHeadScroll();
			}
		} else if (v == bbb_search) {
			startActivity(new Intent(MainActivity.this, ActivityWholeSearch.class));
		}
	}

	@Override
	protected void onResume() {
		Deppon.isForeground = true;
		fragments.get(viewpager.getCurrentItem()).sendModuleType(fragments.get(viewpager.getCurrentItem()).getClass().getName());
		super.onResume();
		isActive = true;
		if (fragment_college != null) {
			fragment_college.onResume();
		}
		gold_num.setText(UserManager.getUser().getGold() + "");
		if (CjdgApplacation.isV6App()) {
			gold_num1.setText(UserManager.getUser().getGold() + "");
		}

		if (Deppon.needRefreshName) {
			Deppon.needRefreshName = false;
			name_tv.setText(ViewUtile.getName(UserManager.getUser().getName()));
			ViewUtile.setHeadIcon(mcontext, head_icon, UserManager.getUser().getHeadPic());
		}
		if (!CjdgApplacation.isV6App()) {
			// In the older layout a pending needCheck tab is selected here, with select_pos = 0 so
			// tab 0 is repainted as unselected.
			if (needCheck >= 0) {
				select_pos = 0;
				checkPos(needCheck);
			}
		}
	}

	@Override
	public void onBackPressed() {
		if (glass_window.getVisibility() == View.VISIBLE) {
			hideSystemUI();
			return;
		}
		if (viewpager.getCurrentItem() != 0) {
			viewpager.setCurrentItem(0, false);
			checkPos(0);
		} else {
			exitBy2Click();
		}
	}

	/**
	 * Returns true when back was used to collapse an expanded home app bar, so the caller stops
	 * there.
	 */
	public boolean fragmentMainBack() {
		if (fragment_main instanceof FragmentHomePage) {
			if (((FragmentHomePage) fragment_main).appBarExpand) {
				((FragmentHomePage) fragment_main).onBack();
				return true;
			}
		}
		return false;
	}

	/**
	 * Last task count from onRedPointback; EventTaskRedNum lowers it by one.
	 */
	private int mTaskNum;
	HomeWatcher watcher;

	/**
	 * The first press shows a toast and opens a two-second window on a Timer thread; a second
	 * press within it clears act, logs out of Hyphenate and the server, finishes the screen and
	 * exits the process.
	 */
	private void exitBy2Click() {
		if (viewpager.getCurrentItem() == 0) {
			if (fragmentMainBack()) {
				return;
			}
		}
		if (!isExit) {
			isExit = true;
			ToastUtil.toast(MainActivity.this, getContent(R.string.press_again_exit_program));
			Timer timer = new Timer();
			timer.schedule(new TimerTask() {
				public void run() {
					isExit = false;
				}
			}, 2000);
		} else {
			act = null;
			ToastUtil.toastCancle();
			EMClient.getInstance().logout(true);
			loginOut();
			finish();
			System.exit(0);
			SocketUtil.INSTANCE.destroySocket();
			SocketUtil.INSTANCE.closeTaskTimer();
		}
	}

	/**
	 * Sends the logout request with a null callback, so the result is ignored.
	 */
	private void loginOut() {
		Map<String, String> map = new HashMap<>();
		map.put("accessToken", UserManager.getUser().getAccessToken());
		ApiUtil.getData(MyConst.DOMAIN, MyConst.URI.LOGIN.LOGOUT, map, this, JSONObject.class, null);
	}

	/**
	 * Slides the grid out over 350 ms and turns the cancel icon back; the container and blur
	 * overlay are hidden when the animation ends.
	 */
	private void hideSystemUI() {
		AnimationUtil.mainHide(list_view_animat, 0, 350,
				new MyAnimationListener(main_shortcut_ent));
		AnimationUtil.Rotate(main_cancle, false);
	}

	/**
	 * On end hides the shortcut container and the blur overlay through the outer fields.
	 */
	public class MyAnimationListener implements Animation.AnimationListener {
		View v;

		MyAnimationListener(View v) {
			this.v = v;
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			main_shortcut_ent.setVisibility(View.GONE);
			glass_window.setVisibility(View.GONE);

		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}

		@Override
		public void onAnimationStart(Animation animation) {

		}
	}

	/**
	 * Opens the grid only when modules were loaded (state 2); while loading (state 0) a toast is
	 * shown, and with no modules (state 1) nothing happens.
	 */
	private void showSystemUI() {
		if (foundShowState == 2) {
			main_shortcut_ent.setVisibility(View.VISIBLE);
			glass_window.setVisibility(View.VISIBLE);
			AnimationUtil.Rotate(main_cancle, true);
			list_view_animat.setVisibility(View.VISIBLE);
			AnimationUtil.mainShow(list_view_animat, 0, 350, null);
		} else if (foundShowState == 0) {
			ToastUtil.toast(mcontext, getContent(R.string.request_the_module) + "...");
		}

	}

	int version_code;

	/**
	 * Starts the version check task and reads the installed versionCode that onVersionInfoBack
	 * compares with the server's priority code.
	 */
	private void getVersionName() {
		Task_versin_update get_versin = new Task_versin_update(MainActivity.this);
		get_versin.start();

		PackageManager pm = getPackageManager();
		PackageInfo pinfo;
		try {
			pinfo = pm.getPackageInfo(getPackageName(), 0);
			version_code = pinfo.versionCode;

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Serves pages from the fragments list; POSITION_NONE makes the ViewPager treat every page as
	 * changed when notifyDataSetChanged runs, so pages are re-added.
	 */
	public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
		FragmentManager fm;

		@SuppressWarnings("deprecation")
		public MyFragmentPagerAdapter(FragmentManager fm) {
			super(fm);
			this.fm = fm;
		}

		@Override
		public
		@NotNull
		Fragment getItem(int pos) {
			return fragments.get(pos);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		@Override
		public int getItemPosition(@NotNull Object object) {
			return PagerAdapter.POSITION_NONE;
		}
	}

	class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		/**
		 * Swipes go through checkPos, so tab bar and menu state follow the shown page.
		 */
		public void onPageSelected(int position) {
			checkPos(position);
		}

		public void onPageScrollStateChanged(int state) {
		}
	}

	/**
	 * The action name the local receiver listens for; KEY_MESSAGE and KEY_EXTRAS name the extras
	 * it reads.
	 */
	public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
	public static final String KEY_TITLE = "title";
	public static final String KEY_MESSAGE = "message";
	public static final String KEY_EXTRAS = "extras";
	private MessageReceiver mMessageReceiver;

	/**
	 * Reads message and extras only for MESSAGE_RECEIVED_ACTION; any exception is swallowed.
	 */
	public static class MessageReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {

			try {
				if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
					String messge = intent.getStringExtra(KEY_MESSAGE);
					String extras = intent.getStringExtra(KEY_EXTRAS);
					StringBuilder showMsg = new StringBuilder();
					showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
					if (UtileUse.notEmpty(extras)) {
						showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
					}

				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * True in the night theme; set in initView and on EventMainBarBackColor, and used to pick menu
	 * and icon variants.
	 */
	public boolean isBlueDarkColor;

	@Override
	public boolean isRightScrollBack() {
		return false;
	}

	@Subscribe
	public void onEventMainThread(EventTaskRedNum msg1) {
		mTaskNum--;
		if (mTaskNum <= 0) {
			task_red_point.setVisibility(View.GONE);
		} else {
			Deppon.isShowTask = true;
			task_red_point.setVisibility(View.VISIBLE);
			if (mTaskNum <= 99) {
				task_red_point.setText(mTaskNum + "");
			} else {
				task_red_point.setText("99+");
			}
		}
	}

	VersionUpdating versionUpdatingInfo;

	/**
	 * Shows the update dialog only while this screen exists and the server's priority code is
	 * higher than the installed one, for example 120 against 118; the update button hands the info
	 * to TurnUtile.undateVersion.
	 */
	public void onVersionInfoBack(VersionUpdating updatJsonParam) {
		if (updatJsonParam != null) {
			if (act != null) {
				if (updatJsonParam.getPriority_code() > version_code) {
					versionUpdatingInfo = updatJsonParam;
					new VersionUpdaterDialog(this, updatJsonParam.getContent(), which -> {
						if (which == VersionUpdaterDialog.BT_CLICK) {
							TurnUtile.undateVersion(MainActivity.this, versionUpdatingInfo,serviceConnection);
						}
					});
				}

			}

		}
	}

	private boolean isThemeTask = false;

	/**
	 * Selects the task tab state through checkPos; isThemeTask is set and then cleared again when
	 * the task page is a FragmentNewTaskList.
	 */
	public void skipTask() {
		isThemeTask = true;
		checkPos(1);
		if (fragment_college != null && fragment_college instanceof FragmentNewTaskList) {
			isThemeTask = false;
		}
	}

	@Subscribe
	public void onEventMainThread(FragmentTaskList task) {
		if (Deppon.isShowTask) {
			if (mTaskNum <= 0) {
				task_red_point.setVisibility(View.GONE);
			} else {
				task_red_point.setVisibility(View.VISIBLE);
				if (mTaskNum <= 99) {
					task_red_point.setText(mTaskNum + "");
				} else {
					task_red_point.setText("99+");
				}
			}
		}
	}

	@Subscribe
	public void onEventMainThread(EventMainBarBackColor main) {
		isBlueDarkColor = main.isSwipe();
		if (Build.VERSION.SDK_INT>=23){
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
		if (isBlueDarkColor) {
			ViewUtile.setStatusBarColor(this, R.color.tool_bar_bg_night);
			StatusBarUtil.setStatusBarTheme(this,false);
			isBlueDarkColor = true;
			name_tv.setTextColor(getResources().getColor(R.color.white));
			toolbar.setBackgroundColor(getResources().getColor(R.color.tool_bar_bg_night));
			toolbar.setTitleTextColor(getResources().getColor(R.color.white));
			gold_bg.setBackgroundResource(R.drawable.bg_home_page_head_gold_deep);
			gold_bg.setAlpha(0.68f);
		} else {
			ViewUtile.setStatusBarColor(this, R.color.white);
			StatusBarUtil.setStatusBarTheme(this,true);
			name_tv.setTextColor(Color.parseColor("#333333"));
			toolbar.setBackgroundColor(getResources().getColor(R.color.white));
			toolbar.setTitleTextColor(getResources().getColor(R.color.black_deep));
			isBlueDarkColor = false;
			gold_bg.setBackgroundResource(R.drawable.bg_home_page_head_gold2);
			gold_bg.setAlpha(0.5f);
		}

		if (ViewUtile.isDeepColor()) {
			for (TextView view : tv_views) {
				view.setTextColor(getResources().getColor(R.color.tv_text_second_level_color));
			}
			int[] imgNight = {R.drawable.btn_main_home_night,R.drawable.btn_main_task_night,R.drawable.btn_main_active_night,R.drawable.btn_main_my_night};
			for (int i = 0;i < imgNight.length;i++){
				img_selectNew[i] = imgNight[i];
			}
			checkPos(3);
		} else {
			for (TextView view : tv_views) {
				view.setTextColor(getResources().getColor(R.color.tv_text_one_level_color));
			}
			int[] imgNormal = {R.drawable.btn_main_home,R.drawable.btn_main_task,R.drawable.btn_main_active,R.drawable.btn_main_my};
			for (int i = 0;i < imgNormal.length;i++){
				img_selectNew[i] = imgNormal[i];
			}
			checkPos(3);
		}

		UserConfig config = UserManager.getConfig();
		if (UtileUse.notEmpty(config.getMainCenturePic())) {
			BitmapManager.loadPic(this, config.getMainCenturePic(), main_img3);
			main_img3.setUrl(config.getMainCenturePic());
		} else {
			main_img3.setImageResource(R.drawable.logo_bg);
		}
		invalidateOptionsMenu();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void haveUnReadMessage(NewMessageNotice notice) {
		act_red_point.setVisibility(View.VISIBLE);
	}

	public BaseFragment getFragment_main() {
		return fragment_main;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		SocketUtil.INSTANCE.destroySocket();
		SocketUtil.INSTANCE.closeTaskTimer();
		Deppon.isForeground = false;
		EventBus.getDefault().unregister(this);
		LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
		act = null;
		if (watcher != null)
			watcher.stopWatch();
	}

	/**
	 * Returns the skin-support delegate so views in this screen can be skinned by
	 * SkinCompatManager.
	 */
	@NonNull
	@Override
	public AppCompatDelegate getDelegate() {
		return SkinAppCompatDelegateImpl.get(this, this);
	}

	@Subscribe
	public void onMessageRead(EventMessageNum messageNum) {
		if (mActionProvider == null) {
			return;
		}
		if (EMClient.getInstance().isLoggedInBefore()) {
			int unreadMessageCount = EMClient.getInstance().chatManager().getUnreadMessageCount();
			int turnNum = 0;
			if (messageNum != null) {
				turnNum = messageNum.getMessageNum() + unreadMessageCount;
			}
			if (turnNum <= 0) {
				mActionProvider.dismissTv(true);
			} else {
				mActionProvider.dismissTv(false);
			}
			if (turnNum >= 99) {
				mActionProvider.setText("99+");
			} else {
				mActionProvider.setText(turnNum + "");
			}
		} else {
			int turnNum = 0;
			if (messageNum != null) {
				turnNum = messageNum.getMessageNum();
			}
			if (turnNum <= 0) {
				mActionProvider.dismissTv(true);
			} else {
				mActionProvider.dismissTv(false);
			}
			if (turnNum >= 99) {
				mActionProvider.setText("99+");
			} else {
				mActionProvider.setText(turnNum + "");
			}
		}
	}

	@Subscribe
	public void closeSocket(EventSocketClose close){
		SocketUtil.INSTANCE.destroySocket();
		SocketUtil.INSTANCE.closeTaskTimer();
	}
}
