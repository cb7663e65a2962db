/*
 * Settings screen linking to the account, about, recommend and update-check pages, plus logout and
 * cache clearing. Logout clears the user, disconnects RongIM, and opens LoginActivity as a new
 * task over a cleared stack. Cache clearing walks CjdgApplacation.rootPath on a worker thread and
 * reports back through handler. The update check runs Task_versin_update, and app_update takes a
 * VersionUpdating result, compares server and installed version codes, and may offer a download
 * through UpdateAppServiCe.
 */
package com.midebex.cjdg.setting;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.login.LoginActivity;
import com.midebex.cjdg.login.Task_versin_update;
import com.midebex.cjdg.info.VersionUpdating;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.update.UpdateAppServiCe;

import io.rong.imkit.RongIM;

import java.io.File;

public class Activity_settings  extends MyActivity implements View.OnClickListener {
	
	Activity_settings settings;
	String filePath;
	String[] fileName;
	View back,app_update,quit,account,clear_cache,about,connect_friends;
	/**
	 * Being static, this holds the last installed versionCode read by app_update for any class,
	 * and it stays 0 until app_update runs with a non-null result.
	 */
	public static int version_code;
	
	String version_url;
	@Override
	public void setContent() {
		setContentView(R.layout.activity_setting);
		super.title = "设 置";
	}

	@Override
	public void initView() {
		// loading_view has no injection annotation, so it must be looked up here before the
		// clear-cache or update clicks use it.
		loading_view=(View_Loading) findViewById(R.id.loading_view);
		
		app_update=findViewById(R.id.app_update);
		app_update.setOnClickListener(this);
		account=findViewById(R.id.account);
		account.setOnClickListener(this);
		connect_friends=findViewById(R.id.connect_friends);
		connect_friends.setOnClickListener(this);
		clear_cache=findViewById(R.id.clear_cache);
		clear_cache.setOnClickListener(this);
		
		about=findViewById(R.id.about);
		about.setOnClickListener(this);
		back = findViewById(R.id.title_back);
		back.setOnClickListener(this);
		quit = findViewById(R.id.quit);	
		quit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == back) {
			finish();
		} else if (v == quit) {
			UserManager.quit();
			// The null check lets logout carry on even when no RongIM instance exists.
			if (RongIM.getInstance()!=null) {
				RongIM.getInstance().disconnect();
			}
			Intent intent = new Intent(this, LoginActivity.class);
			// CLEAR_TASK together with NEW_TASK removes every activity in the task, so pressing
			// back from login cannot return to the signed-out screens.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}else if(v == about){
			Intent intent = new Intent(this, Activity_about.class);
			startActivity(intent);
		}else if(v==clear_cache){
			loading_view.load();
			getAllFiles(new File(CjdgApplacation.rootPath));
		}else if(v==account){
			Intent intent = new Intent(this, ActivityPhoneNumber.class);
			startActivity(intent);
		}else if(v==app_update){
			loading_view.load();
			// The update row is disabled until app_update re-enables it, which blocks repeated
			// requests while one is running.
			app_update.setClickable(false);
			try {
				checkVision();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if(v==connect_friends){
			Intent intent=new Intent(this, Activity_recommended.class);
			startActivity(intent);
		}
	}

	/**
	 * Deletion runs on a new thread, through deleteAllFiles, and message 1 is sent once. Only
	 * files are deleted; directories remain.
	 */
	private void getAllFiles(final File root) {
		
		Thread t=new Thread(){
			public void run() {
				deleteAllFiles(root);
				// The message is sent before BitmapManager.clearDb runs, so the success toast can
				// appear while that step is still underway.
				handler.sendEmptyMessage(1);
				BitmapManager.clearDb();
			};
		};
		t.start();	
	}
	
	
	private void deleteAllFiles(File root) {
		File[] files = root.listFiles();
		if (files == null) {
			return;
		}
		for (File f : files) {
			// 保留数据库文件
			if (f.getAbsolutePath().equals(CjdgApplacation.getDB())) {
				continue;
			}
			if (f.isDirectory()) {
				deleteAllFiles(f);
			} else {
				f.delete();
			}
		}
	}

	/**
	 * The handler is created during construction on the UI thread, so handleMessage may touch
	 * views; only what == 1 is handled.
	 */
	Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.what==1){
				loading_view.stop();
				ToastUtil.toast(Activity_settings.this, "清除成功");
			}
		}
	};

	View_Loading loading_view;
	
	
	/**
	 * 检查是否版本更新
	 */
	public void app_update(VersionUpdating result) {
		loading_view.stop();
		app_update.setClickable(true);
		// A null result skips the comparison and falls through to the already-latest toast.
		if(result!=null){
		PackageManager packageManager = getPackageManager();
		try {
			PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(),PackageManager.GET_INSTRUMENTATION);
			version_code = packInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}  
		System.out.println("服务器拉下来的版本号 = " + result.getPriority_code()+ "version_code = " + version_code );
		// An update is offered only when the server code is strictly greater, for example 12
		// against an installed 11; equal codes show the already-latest toast.
		if (result.getPriority_code() > version_code) {
			showdias("发现新版本\"" + result.getVersion_name() + "\"是否更新该版本？",getResources().getString(R.string.super_name), 1);
		    // version_url is assigned after showdias returns, but a button tap can only be handled
		    // later on this thread, so the OK handler reads the new URL.
		    version_url = result.getVersion_url() ;
			Log.e("version_url", version_url);
			return;
		}
		}
		Toast.makeText(this, "当前已经是最新版本无需更新", Toast.LENGTH_LONG).show();
	}

	/**
	 * 请求服务器版本信息
	 * @throws Exception 
	 */
	private void checkVision() throws Exception {
		Task_versin_update    task_versin_update = new Task_versin_update();
		task_versin_update.execute(this,2);
	}
	
	/**
	 * num is the message body and title the heading. inde 2 hides OK and leaves only cancel, while
	 * any other value makes OK start UpdateAppServiCe with version_url as "appUrl".
	 */
	public void showdias(final String num, String title, final int inde) {
		// 自定义Dialog布局
		View view = LayoutInflater.from(this).inflate(	R.layout.dialog_view_common, null);
		final Dialog dialogs = new Dialog(this, R.style.MyDialog);
		TextView conten = (TextView) view.findViewById(R.id.conten);
		TextView texttile = (TextView) view.findViewById(R.id.tv_texttile);
		TextView bt_s_ok = (TextView) view.findViewById(R.id.bt_s_ok);
		TextView bt_s_no = (TextView) view.findViewById(R.id.bt_s_no);

		// Outside taps do not close the dialog, so it ends through its buttons or the back key.
		dialogs.setCanceledOnTouchOutside(false);
		conten.setText(num);
		texttile.setText(title);
		dialogs.setContentView(view);
		if (inde == 2) {
			bt_s_ok.setVisibility(View.GONE);
		}
		bt_s_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (inde == 2) {
					dialogs.cancel();
					 
				} else {
					Intent intent = new Intent(Activity_settings.this, UpdateAppServiCe.class);
					intent.putExtra("appUrl", version_url);
					startService(intent);
					dialogs.cancel();
				}
			}
		});
		bt_s_no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogs.cancel();
			}
		});
		dialogs.show();
	}

	

	
}
