/*
 * Holds one shared Handler and Context in static fields and reacts to session and notice messages.
 * init must run before getHander returns anything but null, and before the login and toast cases
 * can act, because all of them read the static Context. Codes 100 and 101 open ActivityLogin with
 * the "action" extra "timeout" or "loginAgain", then quit the user and log out of the live room.
 * Code 4 toasts a String payload, and code 106 calls Deppon.showHuanxinMessageNum.
 */
package com.midebex.cjdg;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.midebex.cjdg.live.liveroom.MLVBLiveRoom;
import com.midebex.cjdg.login.ActivityLogin;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.customized.Deppon;
import com.midebex.cjdg.util.utilmanager.UserManager;

public class BaseHander extends Handler {
	public static final int relogoin = 100;
	public static final int Remote = 101;
	public static final int MSG_REFRESH = 106;
	public static final int Fail_Code = 4;
	/**
	 * Context used to start the login screen and show toasts. It stays null until init runs, and
	 * the handler cases then skip their work.
	 */
	static Context cont;
	static BaseHander handler;

	public static void init(BaseHander ha, Context con) {
		cont = con;
		handler = ha;
	}

	public static BaseHander getHander() {
		return handler;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case relogoin:
			// When Deppon.actNotNull() is false, the message is dropped before anything happens. A
			// null Context is also skipped, through break.
			if (!Deppon.actNotNull()) {
				return;
			}
			if (cont == null) {
				break;
			}
			Intent i = new Intent(cont, ActivityLogin.class);
			i.putExtra("action", "timeout");
			cont.startActivity(i);
			UserManager.quit();
			TextUtil.logoutLiveRoom(MLVBLiveRoom.sharedInstance(cont), null);
			break;
		case Remote:
			if (!Deppon.actNotNull()) {
				return;
			}
			if (cont == null) {
				break;
			}
			Intent i1 = new Intent(cont, ActivityLogin.class);
			i1.putExtra("action", "loginAgain");
			cont.startActivity(i1);
			UserManager.quit();
			TextUtil.logoutLiveRoom(MLVBLiveRoom.sharedInstance(cont), null);
			break;
		case Fail_Code:
			// msg.obj must be a String here, because the cast fails for any other non-null type.
			if (msg.obj != null && cont != null) {
				ToastUtil.toast(cont, (String) msg.obj);
			}
			break;
		case MSG_REFRESH:
			Deppon.showHuanxinMessageNum();
			break;
		}
	}
}
