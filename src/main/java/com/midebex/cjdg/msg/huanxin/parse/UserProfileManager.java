package com.midebex.cjdg.msg.huanxin.parse;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.midebex.cjdg.msg.huanxin.DemoHelper;
import com.midebex.cjdg.msg.huanxin.TaskRegisterHuanXin;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.UserManager;

/**
 * The current chat user's nick and avatar, and the chat login of the app's user.
 */
public class UserProfileManager {
	private static String currentUserNick;
	private static String currentUserAvatar;

	public void reset() {
		currentUserNick = null;
		currentUserAvatar = null;
	}

	public void setCurrentUserNick(String nickname) {
		currentUserNick = nickname;
	}

	public void setCurrentUserAvatar(String avatar) {
		currentUserAvatar = avatar;
	}

	public String getCurrentUserNick() {
		return currentUserNick;
	}

	public String getCurrentUserAvatar() {
		return currentUserAvatar;
	}

	/**
	 * Registers the user with the chat server and logs in (TaskRegisterHuanXin; it talks to the chat
	 * server only after the app's server has registered the user).
	 */
	public static void haveLoginHuanxin(Context context) {
		new TaskRegisterHuanXin(context).execute();
	}

	/** Logs in with the user's stored chat account. */
	public static void loginHuanXin(Context context) {
		final String name = UserManager.getUser().getHxLoginName();
		if (!UtileUse.notEmpty(name)) {
			haveLoginHuanxin(context);
			return;
		}
		EMClient.getInstance().login(name, UserManager.getUser().getHxPwd(), new EMCallBack() {
			@Override
			public void onSuccess() {
				DemoHelper.getInstance().setCurrentUserName(name);
				DemoHelper.getInstance().setLoggedIn(true);
				UserProfileManager manager = new UserProfileManager();
				manager.setCurrentUserNick(UserManager.getUser().getNickName());
				manager.setCurrentUserAvatar(UserManager.getUser().getHeadPic());
			}

			@Override
			public void onError(int code, String error) {
			}

			@Override
			public void onProgress(int progress, String status) {
			}
		});
	}
}
