/*
 * Turns a status code into an action. Code 1 reloads the user info and marks the user's status as
 * changed, code 2 shows the main screen's hint point, and every other code does nothing.
 */
package com.midebex.cjdg.common;

import android.app.Activity;
import android.view.View;

import com.midebex.cjdg.main.MainActivity;
import com.midebex.cjdg.login.HTTP_Login;
import com.midebex.cjdg.login.Task_update_userinfo;

public class StatusDecode {
	
	static Task_update_userinfo task_update_userinfo;
	/**
	 * @param status
	 * 1 重新获取用户信息
	 * 2 显示主页提示点
	 */
	public static void udpateStatus(Activity activity,int status){
		switch (status) {
		case 1:
			HTTP_Login.getUserInfo(activity);
			
			UserManager.getUser().status.setChanged(true);
			break;
		case 2:
			// main_point is a static field read from MainActivity and can be null, so the call is
			// skipped rather than throwing.
			if (MainActivity.main_point != null) {
				MainActivity.main_point.setVisibility(View.VISIBLE);
			}
			break;

		default:
			break;
		}
	}
}
