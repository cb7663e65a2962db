/*
 * Application subclass that starts the app's third-party services once per process, builds the
 * folder tree under external storage, and tracks whether any activity is on screen. onCreate runs
 * setup in a fixed order: the static instance and crash id first, then the map SDK, the storage
 * folders, the X5 web core, crash reporting, messaging, analytics, push, skinning, the web cache
 * and short video. Other classes reach the instance through getApplication and the folders through
 * static getters built on rootPath, so those paths are only complete after onCreate has run init.
 * A lifecycle counter turns activity starts and stops into app-level foreground and background
 * calls on every registered MyActivity.
 */
package com.midebex.cjdg.applacation;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;

import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.midebex.cjdg.AdvanceLoadX5Service;
import com.midebex.cjdg.BaseHandler;
import com.midebex.cjdg.MyActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.greendao.DaoMaster;
import com.midebex.cjdg.greendao.DaoSession;
import com.midebex.cjdg.greendao.MyOpenHelper;
import com.midebex.cjdg.greendao.util.DbUtil;
import com.midebex.cjdg.jpush.broadcast.NetworkConnectChangedReceiver;
import com.midebex.cjdg.msg.huanxin.DemoHelper;
import com.midebex.cjdg.task.LogUtile;
import com.midebex.cjdg.util.ShareUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.swipeback.BGASwipeBackHelper;
import com.baidu.mapapi.SDKInitializer;
import com.hyphenate.easeui.adapter.scroll.BGASwipeBackHelper1;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEnv;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import ren.yale.android.cachewebviewlib.CacheType;
import ren.yale.android.cachewebviewlib.WebViewCacheInterceptor;
import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst;

import skin.support.SkinCompatManager;
import skin.support.app.SkinAppCompatViewInflater;
import skin.support.app.SkinCardViewInflater;
import skin.support.constraint.app.SkinConstraintViewInflater;
import skin.support.design.app.SkinMaterialViewInflater;

public class CjdgApplacation extends Application {
	// 加密模式
	public final static boolean ENCRYPTED = true;
	/**
	 * Assigned in onCreate before any SDK is set up; getApplication returns null before then.
	 */
	private static CjdgApplacation application;

	/**
	 * Empty until init() runs in onCreate, so a path getter called earlier returns a relative path
	 * such as "cache/pic".
	 */
	public static String rootPath = "";

	// Refresh flags: a screen that changes the data sets one, the list that shows it reads and clears it.
	public static boolean isTaskNeedRefesh, isMoreTaskNeedRefresh, isCourseNeedRefesh, isAnserRefresh,
			isFeedbackRefreshReed, isFeedbackRefreshUnReed;

	public int VERSION_2;


	/**
	 * Set in onCreate: true only when the version_name resource equals "cjhb", false for any other
	 * value.
	 */
	private static boolean isV6App;
	/**
	 * Replaced in onCreate by the crashappid resource, before crash reporting is started with it.
	 */
	public String CRASHAPPID =  "YOUR_BUGLY_APP_ID";

	/**
	 * The activity last passed to onActivityResumed, read through getMactivity.
	 */
	private Activity mactivity;

	public Activity getMactivity() {
		return mactivity;
	}

	/**
	 * Static list shared by the whole process and created on first registration; ArrayList accepts
	 * the same activity twice, and remove drops only its first entry.
	 */
	public static List<MyActivity> actList;
	public void regestAppLife(MyActivity act){
		if(actList == null){
			actList = new ArrayList<>();
		}
		actList.add(act);
	}

	public void unRegestAppLife(MyActivity act){
		if(actList == null){
			return;
		}
		actList.remove(act);
	}

	@Override
	public void onCreate() {
		super.onCreate();

		String verssionName = getString(R.string.version_name);
		if("cjhb".equals(verssionName)){
			isV6App = true;
		}else {
			isV6App = false;
		}

		CRASHAPPID  = getString(R.string.crashappid);
		// Assigned before the SDK and helper calls below, so anything they run can already reach
		// getApplication().
		application = this;
		initBaiduSdk();

		BaseHandler.init(this);

		// Creates the storage folders and sets rootPath, which the static path getters build on.
		init();

		initTBS();

		// 注册异常捕获
		CrashReport.initCrashReport(getApplicationContext(),CRASHAPPID, false);

		// 环信
		DemoHelper.getInstance().init(this);

		// Turns analytics logging on, then initialises it with the app key and app name from
		// resources as a phone device.
		UMConfigure.setLogEnabled(true);
		UMConfigure.init(this,getString(R.string.appkey_umeng), getString(R.string.app_name),UMConfigure.DEVICE_TYPE_PHONE, "");

		ShareUtile.getInstence();
		// From API 24 on, installs a VM policy built with no detections enabled, so no VM-level
		// StrictMode violations are reported from here on.
		if (Build.VERSION.SDK_INT >= 24) {
			StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
			StrictMode.setVmPolicy(builder.build());
		}


		BGASwipeBackHelper.init(this, null);
		BGASwipeBackHelper1.init(this, null);

		JPushInterface.setDebugMode(false);
		JPushInterface.init(this);

		SkinCompatManager.withoutActivity(this)                         // 基础控件換肤初始化
				.addInflater(new SkinAppCompatViewInflater())           // 基础控件换肤初始化
				.addInflater(new SkinMaterialViewInflater())            // material design
				// 控件换肤初始化[可选]
				.addInflater(new SkinConstraintViewInflater())          // ConstraintLayout
				// 控件换肤初始化[可选]
				.addInflater(new SkinCardViewInflater())                // CardView v7
				// 控件换肤初始化[可选]
				.setSkinStatusBarColorEnable(true)                     // 开启状态栏换肤[可选]
				.setSkinWindowBackgroundEnable(true);                   // 开启windowBackground换肤[可选]

		startService(new Intent(this, AdvanceLoadX5Service.class));

		// Registered in onCreate, before any activity starts, so appCount sees every start and
		// stop.
		initBackgroundCallBack();

		// Listens to the system connectivity broadcast for the life of the process;
		// RECEIVER_NOT_EXPORTED stops other apps from sending to it while system broadcasts still
		// arrive.
		ContextCompat.registerReceiver(this, new NetworkConnectChangedReceiver(),
				new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED);

		initWebCatch();

		PLShortVideoEnv.init(getApplicationContext());

	}


	//x5内核
	private void initTBS() {
		// x5内核初始化接口
		QbSdk.setDownloadWithoutWifi(true);
		// The line above allows the X5 core to download over mobile data; both callbacks here only
		// log whether and when the core loaded.
		QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {

			@Override
			public void onViewInitFinished(boolean loaded) {
				LogUtile.LogI("x5内核加载",loaded+"");
				// x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
			}

			@Override
			public void onCoreInitFinished() {
				LogUtile.LogI("x5内核加载","finish");
			}
		});
	}

	private void initWebCatch(){

		WebViewCacheInterceptor.Builder builder=new WebViewCacheInterceptor.Builder(this);
		// Web resources are cached under the app cache dir up to 500 * 1024 * 1024 = 524,288,000
		// bytes, with 20-second connect and read timeouts.
		builder.setCachePath(new File(getCacheDir(), "cache_path_name"))//缓存路径
				.setCacheSize(500 * 1024 * 1024)//缓存大小
				.setConnectTimeoutSecond(20)//连接时间
				.setReadTimeoutSecond(20)//读取时间
				.setCacheType(CacheType.NORMAL);

		builder.setResourceInterceptor(url -> {
			String[] urls = UserManager.getConfig().getDepponUrlCatch();
			for(String depponUrl : urls){
				if(UtileUse.notEmpty(depponUrl)
						&& UtileUse.notEmpty(url)
						&& url.contains(depponUrl)){
					return true;
				}

			}

			return false;
		});


		// Hands the finished builder to the process-wide interceptor instance.
		WebViewCacheInterceptorInst.getInstance().init(builder);

	}

	private void initBaiduSdk() {
		SDKInitializer.initialize(this);
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// MultiDex must be installed here, before onCreate, so classes in secondary dex files can
		// load during the rest of startup.
		MultiDex.install(this);
	}

	/**
	 * Sets rootPath to "<external storage>/SuperShoper/" and creates its db, cache, cache/pic,
	 * cache/video, cache/webview, APK and photos folders; mkdirs also makes missing parents, so
	 * "cache" exists before its subfolders.
	 */
	private void init() {

		rootPath = Environment.getExternalStorageDirectory().getAbsolutePath()
				+ "/SuperShoper/";
		File file = new File(rootPath + "db");
		if (!file.exists()) {
			file.mkdirs();
		}
		file = new File(rootPath + "cache");
		if (!file.exists()) {
			file.mkdirs();
		}
		file = new File(rootPath + "cache/pic");
		if (!file.exists()) {
			file.mkdirs();
		}
		file = new File(rootPath + "cache/video");
		if (!file.exists()) {
			file.mkdirs();
		}
		file = new File(rootPath + "cache/webview");
		if (!file.exists()) {
			file.mkdirs();
		}
		file = new File(rootPath + "APK");
		if (!file.exists()) {
			file.mkdirs();
		}
		file = new File(rootPath + "photos");
		if (!file.exists()) {
			file.mkdirs();
		}

	}

	public static CjdgApplacation getApplication() {
		return application;
	}

	private DaoSession daoSession;

	/** The app-wide session on the local database (DbUtil.dbname). */
	public synchronized DaoSession getDaoSession() {
		// synchronized so two threads calling at once still create a single session; the helper
		// opens DbUtil.dbname for writing once and later calls reuse that session.
		if (daoSession == null) {
			daoSession = new DaoMaster(new MyOpenHelper(this, DbUtil.dbname, null).getWritableDb()).newSession();
		}
		return daoSession;
	}

	/**
	 * Each getter appends a fixed subfolder to rootPath, e.g. "<external
	 * storage>/SuperShoper/cache/video"; init has made these folders by the end of onCreate.
	 */
	public static String getVideoCache() {
		return rootPath + "cache/video";
	}

	public static String getPicCache() {
		return rootPath + "cache/pic";
	}

	public static String getPhotos() {
		return rootPath + "photos";
	}

	public static String getDB() {
		return rootPath + "db";
	}

	public static String getWebCatvh() {
		return rootPath + "cache/webview";
	}

	public static String getAPK() {
		return rootPath + "APK";
	}

	/** The folder for downloaded voice messages, made on first use. */
	public static String getAudioCache() {
		// Unlike the folders above, cache/audio is not made by init, so each call creates it when
		// it is missing.
		File dir = new File(rootPath + "cache/audio");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir.getPath();
	}

	public static String getApkPath() {
		// Returns the same value as getAPK.
		return getAPK();
	}

	public static String getRootPath() {
		return rootPath;
	}

	/**
	 * Number of activities started and not yet stopped; it falls to 0 when the app leaves the
	 * screen.
	 */
	int appCount = 0;

	private void initBackgroundCallBack() {
		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			@Override
			public void onActivityCreated(@NotNull Activity activity,
										  Bundle savedInstanceState) {
			}

			@Override
			public void onActivityStarted(@NotNull Activity activity) {
				// Example: A starts (1), opening B starts B (2) before A stops (1), so switching
				// screens never reaches 0; Home stops B (0) and calls leaveApp, and returning
				// starts B (1) and calls back2App because isRunInBackground is set.
				appCount++;
				if (isRunInBackground) {
					back2App();
				}
			}

			@Override
			public void onActivityResumed(@NotNull Activity activity) {
				mactivity = activity;
			}

			@Override
			public void onActivityPaused(@NotNull Activity activity) {
			}

			@Override
			public void onActivityStopped(@NotNull Activity activity) {
				appCount--;
				if (appCount == 0) {
					leaveApp();
				}
			}

			@Override
			public void onActivitySaveInstanceState(@NotNull Activity activity,
													@NotNull Bundle bundle) {

			}

			@Override
			public void onActivityDestroyed(@NotNull Activity activity) {

			}
		});
	}

	/**
	 * True from leaveApp until the next activity start; it starts false, so the first launch does
	 * not call back2App.
	 */
	boolean isRunInBackground;
	private void back2App() {
		// Clears the flag first, so it is reset even when no activity is registered.
		isRunInBackground = false;
		if(actList == null || actList.size() <= 0){
			return;
		}
		for(MyActivity act: actList){
			act.onAppResume();
		}
	}

	private void leaveApp() {
		// Set before the list check, so the next start is treated as a return even if no activity
		// is registered.
		isRunInBackground = true;
		if(actList == null || actList.size() <= 0){
			return;
		}
		for(MyActivity act: actList){
			act.onAppBackgound();
		}
	}


	public static boolean isV6App(){
		return true;
	}
}
