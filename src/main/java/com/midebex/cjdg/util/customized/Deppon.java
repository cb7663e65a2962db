/*
 * Routes screens and shared main-screen state between two app variants chosen by
 * UtileUse.isDeppon: the navigation helpers pick MainActivityDeppon or MainActivity, and the
 * Deppon or plain ask and answer-list screens. The state helpers reach through the static act
 * reference of whichever main activity is set, checking MainActivity first. Each of them acts on
 * at most one activity and does nothing when neither reference is set.
 */
package com.midebex.cjdg.util.customized;

import android.content.Context;
import android.content.Intent;

import com.midebex.cjdg.main.MainActivity;
import com.midebex.cjdg.main.deppon.MainActivityDeppon;
import com.midebex.cjdg.main.deppon.qa.ActivityAnserListDeppon;
import com.midebex.cjdg.main.deppon.qa.ActivityQaAskDeppon;
import com.midebex.cjdg.qa.ActivityAnserList;
import com.midebex.cjdg.qa.ActivityAsk;
import com.midebex.cjdg.util.UtileUse;

import java.util.Map;

public class Deppon {

	public static boolean isShowTask;

	public static boolean needRefreshName;

	public static final int Permission_location_code = 4;

	public static final int Permission_Install_Packages = 15;

	public static long swipeTime = 0;
	public static long noSwipeTime = 0;

	public static boolean isForeground = false;

	public static void turnMain(Context context) {
		Intent intent = new Intent();
		if (UtileUse.isDeppon(context)) {
			intent.setClass(context, MainActivityDeppon.class);
		} else {
			intent.setClass(context, MainActivity.class);
		}
		context.startActivity(intent);
	}

	public static Intent getAskIntent(Context context) {
		Intent intent = new Intent();
		if (UtileUse.isDeppon(context)) {
			intent.setClass(context, ActivityQaAskDeppon.class);
		} else {
			intent.setClass(context, ActivityAsk.class);
		}
		return intent;
	}

	/**
	 * Reuses the caller's intent, so extras and flags already set on it reach the chosen main
	 * screen; setClass replaces only its target component.
	 */
	public static void turnMain(Context context, Intent intent) {
		if (UtileUse.isDeppon(context)) {
			intent.setClass(context, MainActivityDeppon.class);
		} else {
			intent.setClass(context, MainActivity.class);
		}
		context.startActivity(intent);
	}

	/**
	 * 主页 小红点红点
	 */
	public static Map<String, String> getRedMap() {
		// Returns null when neither main activity is set; if both are set, MainActivity's map is
		// the one returned.
		if (MainActivity.act != null) {
			return MainActivity.act.red_map;
		} else if (MainActivityDeppon.act != null) {
			return MainActivityDeppon.act.red_map;
		}
		return null;
	}

	/**
	 * 主页 小红点红点
	 */
	public static void setRedMap(Map<String, String> red_map) {
		// Does nothing when neither activity is set, so a map passed before a main screen exists
		// is dropped.
		if (MainActivity.act != null) {
			MainActivity.act.red_map = red_map;
		} else if (MainActivityDeppon.act != null) {
			MainActivityDeppon.act.red_map = red_map;
		}
	}

	/**
	 * 主页 NeedCheck
	 */
	public static void setNeedCheck(int needCheck) {
		if (MainActivity.act != null) {
			MainActivity.act.needCheck = needCheck;
		} else if (MainActivityDeppon.act != null) {
			MainActivityDeppon.act.needCheck = needCheck;
		}
	}

	public static boolean actNotNull() {
		if (MainActivity.act != null) {
			return true;
		} else if (MainActivityDeppon.act != null) {
			return true;
		}
		return false;
	}

	/**
	 * Checks only MainActivity; when just the Deppon main screen is set, this call has no effect.
	 */
	public static void showHuanxinMessageNum() {
		if (MainActivity.act != null) {
			MainActivity.act.showHuanxinMessageNum();
		}
	}

	public static void finishMain() {
		if (MainActivity.act != null) {
			MainActivity.act.finish();
		} else if (MainActivityDeppon.act != null) {
			MainActivityDeppon.act.finish();
		}
	}

	/**
	 * Clears only the first non-null reference in MainActivity-then-Deppon order; if both are set,
	 * the Deppon reference remains after this call.
	 */
	public static void clearAct() {
		if (MainActivity.act != null) {
			MainActivity.act = null;
		} else if (MainActivityDeppon.act != null) {
			MainActivityDeppon.act = null;
		}
	}

	/**
	 * Uses the isDeppon overload that takes no context, unlike the navigation methods above.
	 */
	public static Class getAnserListClass() {
		return UtileUse.isDeppon() ? ActivityAnserListDeppon.class
				: ActivityAnserList.class;
	}

	/**
	 * Sets the refresh flag of the answer-list screen used by the current variant.
	 */
	public static void setAnserListClassNeedRefresh(boolean need) {
		if (UtileUse.isDeppon()) {
			ActivityAnserListDeppon.needRefresh = need;
		} else {
			ActivityAnserList.needRefresh = need;
		}
	}

}
