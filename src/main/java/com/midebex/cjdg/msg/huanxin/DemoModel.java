/*
 * Reads the chat settings and the muted chat lists from the "huanxin_settings" preferences. The
 * four switches read true when never stored, and only the speaker switch is written here.
 */
package com.midebex.cjdg.msg.huanxin;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The chat settings (notify, sound, vibrate, speaker) and the chats muted by the user, kept in
 * shared preferences.
 */
public class DemoModel {
	private final SharedPreferences sp;

	public DemoModel(Context context) {
		sp = context.getSharedPreferences("huanxin_settings", Context.MODE_PRIVATE);
	}

	public boolean getSettingMsgNotification() {
		return sp.getBoolean("notification", true);
	}

	public boolean getSettingMsgSound() {
		return sp.getBoolean("sound", true);
	}

	public boolean getSettingMsgVibrate() {
		return sp.getBoolean("vibrate", true);
	}

	public boolean getSettingMsgSpeaker() {
		return sp.getBoolean("speaker", true);
	}

	public void setSettingMsgSpeaker(boolean enabled) {
		sp.edit().putBoolean("speaker", enabled).apply();
	}

	/** Muted single chats. */
	public List<String> getDisabledIds() {
		return split(sp.getString("disabled_ids", ""));
	}

	/** Muted group chats. */
	public List<String> getDisabledGroups() {
		return split(sp.getString("disabled_groups", ""));
	}

	public boolean isContainGRoupID(String groupId) {
		// Reads the preferences and splits the stored string anew on each call.
		return getDisabledGroups().contains(groupId);
	}

	private static List<String> split(String s) {
		// An empty stored string gives an empty list rather than one holding "", which
		// "".split(",") would give; "a,b" gives [a, b]. The result is a fresh list, so changing it
		// leaves the stored value as it was.
		return s.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(s.split(",")));
	}
}
