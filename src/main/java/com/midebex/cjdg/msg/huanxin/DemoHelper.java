package com.midebex.cjdg.msg.huanxin;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's chat (hyphenate) helper: the chat contacts (users and groups shown by name and
 * avatar), the current chat user and the login state.
 */
public class DemoHelper {

	/** EventBus event: a chat message has come in (or changed), so unread counts and the open chat refresh. */
	public static class refreshMsg {
		public EMMessage emMessage;

		public refreshMsg(EMMessage emMessage) {
			this.emMessage = emMessage;
		}
	}

	private static DemoHelper instance;
	private final Map<String, EaseUser> contacts = new HashMap<>();
	private Context appContext;
	private String currentUserName;
	private boolean loggedIn;

	public static synchronized DemoHelper getInstance() {
		if (instance == null) {
			instance = new DemoHelper();
		}
		return instance;
	}

	public void init(Context context) {
		appContext = context.getApplicationContext();
	}

	public Context getContext() {
		return appContext;
	}

	/** Whether this app run has logged in to the chat server (UserProfileManager.loginHuanXin). */
	public boolean isLoggedIn() {
		return loggedIn;
	}

	public void setLoggedIn(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}

	/** Forgets the contacts and the chat user, and logs out of the chat server when logged in. */
	public void logout(boolean unbindDeviceToken) {
		contacts.clear();
		currentUserName = null;
		if (loggedIn) {
			loggedIn = false;
			EMClient.getInstance().logout(unbindDeviceToken);
		}
	}

	public void setCurrentUserName(String username) {
		currentUserName = username;
	}

	public String getCurrentUsernName() {
		return currentUserName;
	}

	/** Keeps a contact (a user, or a group under its group id) by user name. */
	public synchronized void saveContact(EaseUser user) {
		contacts.put(user.getUsername(), user);
	}

	public synchronized EaseUser getContact(String username) {
		return contacts.get(username);
	}

	/** Keeps a chat user from its chat login name, nick, avatar and name. */
	public void saveHuanXinUser(Context context, String hxLoginName, String nickName, String headPic, String name) {
		EaseUser user = new EaseUser(hxLoginName);
		user.setNick(nickName);
		user.setAvatar(headPic);
		user.setName(name);
		user.setInitialLetter("");
		saveContact(user);
	}
}
