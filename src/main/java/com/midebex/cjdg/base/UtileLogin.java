/*
 * Signals MainActivity's handler, with message 2 for code "1003" and 3 for any other code, then
 * clears the access token so the base activities' resume checks redirect to login.
 */
package com.midebex.cjdg.base;

import com.midebex.cjdg.main.MainActivity;
import com.midebex.cjdg.util.utilmanager.UserManager;

public class UtileLogin {
	
	public static void reLogin(String code) {
		if (MainActivity.mainActivity != null && MainActivity.mainActivity.handler != null) {
			if ("1003".equals(code)) {
				MainActivity.mainActivity.handler.sendEmptyMessage(2);
			} else {
				MainActivity.mainActivity.handler.sendEmptyMessage(3);
			}
		}
		UserManager.getUser().setAccessToken(null);
	}
	
}
