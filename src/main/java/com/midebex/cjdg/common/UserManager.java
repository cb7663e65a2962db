/*
 * Holds the current User in a static field that is created lazily on first access and dropped by
 * quit, with helpers that adjust its gold balance. showDialog shows a non-cancelable notice whose
 * button sends the user back to the login screen and finishes the calling activity.
 */
package com.midebex.cjdg.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.login.LoginActivity;
import com.midebex.cjdg.util.UtileUse;

/**
 * 保存用户的使用类
 */
public class UserManager {

	private static User user;
	
	public static int reward_num = 0;

	/**
	 * @return 取得User对象
	 */
	public static User getUser() {
		// Lazy creation means getUser never returns null; the first call after quit yields a fresh
		// User with default values.
		if (user == null) {
			user = new User();
		}
		return user;
	}

	public static void quit() {
		// Clearing the field makes the next getUser build a new User, so stale account data is not
		// reused after logout.
		user = null;
		UtileUse.clearCatch();
	}

	/**
	 * 加方法，任务完成。
	 * 
	 * @param gold
	 */
	public static void addGolde(int gold) {
		// Reads and writes through getUser, so calling this after quit changes a fresh User's
		// balance. There is no sign check: a negative argument lowers the gold.
		getUser().setGold(getUser().getGold() + gold);
	}

	/**
	 * 减方法，兑换商品、。
	 * 
	 * @param gold
	 */
	public static void subGolde(int gold) {
		// The same read-modify-write as addGolde, with no lower bound, so the balance can go below
		// zero.
		getUser().setGold(getUser().getGold() - gold);
	}
	
	public static void showDialog(final Activity activity, String cont, String tit) { 

		// 加载dialog的布局
		View view = LayoutInflater.from(activity).inflate(R.layout.diaog_main_sign, null);
		final Dialog dialog = new Dialog(activity, R.style.MyDialog); // 创建弹出框

		TextView dialog_title = (TextView) view.findViewById(R.id.tv_title);
		TextView dialog_conte = (TextView) view.findViewById(R.id.conten_tv);
		dialog_title.setText(tit);
		dialog_conte.setText(cont);
		
		dialog.setContentView(view);
		dialog.setCancelable(false);// 这个坑比较大，后退不喽后退按钮取代默认事件
		TextView btn_no = (TextView) dialog.findViewById(R.id.button_ok);
		btn_no.setText("刷新");
		btn_no.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) { // 按钮点击事件
				dialog.cancel();

				System.out.println("跳转到登录");
				Intent intent = new Intent();
				intent.setClass(activity, LoginActivity.class);
				// FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing LoginActivity
				// in the task; relogin=true is passed for LoginActivity to read, and the caller is
				// finished.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("relogin", true);
				activity.startActivity(intent);
				activity.finish();
			}
		});
		dialog.show();
	
	}
}
