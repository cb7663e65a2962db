/*
 * Lists the accounts from DbAccountUtil and switches the session. A tap on another account shows
 * the loader, logs the current user out and starts TaskReLogin with the stored account and the
 * decoded password. TaskReLogin then calls onLogin, which either stores the new login and restarts
 * into the main screen or falls back to the login screen. The field current carries the tapped
 * account from the click to onLogin.
 */
package com.midebex.cjdg.main.changeAccount;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.login.ActivityLogin;
import com.midebex.cjdg.main.AdapterChangeAccount;
import com.midebex.cjdg.msg.huanxin.parse.UserProfileManager;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.customized.Deppon;
import com.midebex.cjdg.util.dbutil.DbAccountUtil;
import com.midebex.cjdg.util.dbutil.InfoAccount;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The accounts saved on this device (newest first). Tapping another account logs in as it; the
 * edit button opens the login screen with that account filled in.
 */
public class ActivityChangeAccount extends BaseActivity {

	RecyclerView recyclerview;
	final List<InfoAccount> list = new ArrayList<>();
	AdapterChangeAccount adapter;
	/**
	 * The account whose login is in flight; it is set on a tap and read by onLogin and turnLogin.
	 */
	InfoAccount current;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_change_account);
	}

	@Override
	public void initView() {
		setTitle("切换账号");
		recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
		List<InfoAccount> saved = DbAccountUtil.getInstance().queryDesc(this);
		// A null result leaves the list empty.
		if (saved != null) {
			list.addAll(saved);
		}
		adapter = new AdapterChangeAccount(this, list);
		adapter.onItemClick(position -> {
			InfoAccount info = list.get(position);
			// Tapping the account that is already logged in does nothing; a saved account without
			// a user id is never treated as the current one.
			if (info.getSysUserid() != null && info.getSysUserid().equals(UserManager.getUser().getSysUserId())) {
				return;
			}
			current = info;
			if (loading_views != null) {
				loading_views.load(true);
			}
			String pwd = UtileUse.decodePwd(info.getPassword());
			// The old session ends before the new login starts.
			UserManager.quit(true);
			// THREAD_POOL_EXECUTOR lets the login run alongside other AsyncTasks instead of
			// waiting in the default serial queue.
			new TaskReLogin(this, info.getAccount(), pwd).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		});
		adapter.setItemEditor(position -> turnLogin(list.get(position)));
		recyclerview.setLayoutManager(new LinearLayoutManager(this));
		recyclerview.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * "102" (or "2001", which asks for an update on the login screen) enters the main screen as the
	 * chosen account; anything else is shown and the login screen opens with the account filled in.
	 */
	public void onLogin(String result) {
		if (loading_views != null) {
			loading_views.stop();
		}
		if ("102".equals(result)) {
			String pwd = UtileUse.decodePwd(current.getPassword());
			UserManager.store(this, pwd, current.getAccount());
			Intent intent = new Intent();
			// NEW_TASK with CLEAR_TASK drops this screen and the rest of the old back stack before
			// the main screen opens.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			Deppon.turnMain(this, intent);
			UserProfileManager.haveLoginHuanxin(this);
			finish();
		} else if ("2001".equals(result)) {
			Intent intent = new Intent(this, ActivityLogin.class);
			intent.putExtra("action", "update");
			startActivity(intent);
			finish();
		} else {
			ToastUtil.toast(this, result);
			turnLogin(current);
		}
	}

	private void turnLogin(InfoAccount info) {
		Intent intent = new Intent(this, ActivityLogin.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("loginName", info.getAccount());
		intent.putExtra("pwd", UtileUse.decodePwd(info.getPassword()));
		startActivity(intent);
		finish();
	}
}
