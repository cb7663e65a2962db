// Stand-in for the EaseUI kit as the app's customised module of it (com.hyphenate.easeui): the served
// io.hyphenate:ease-im-kit is a later, different API, so the called surface is written here. The IM
// service itself (hyphenate) is not called: nothing is sent or received.
// Helpers: external storage state and the fork's per-group "block messages" switch (kept in the
// preferences "ease_group_block").
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.os.Environment;

public class EaseCommonUtils {
    private static final String BLOCK_PREFS = "ease_group_block";

    public static boolean isSdcardExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean getIsBloackGroupMessage(Context context, String groupId) {
        return context.getSharedPreferences(BLOCK_PREFS, Context.MODE_PRIVATE).getBoolean(groupId, false);
    }

    public static void saveIsBloackGroupMessage(Context context, String groupId, boolean block) {
        context.getSharedPreferences(BLOCK_PREFS, Context.MODE_PRIVATE).edit().putBoolean(groupId, block).apply();
    }
}
