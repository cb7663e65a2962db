// Stand-in for the JiaoZi video player as the app's fork of it (cn.jzvd): decoding is a device, not
// rebuilt; the served cn.jzvd:jiaozivideoplayer lacks the fork's members, so the whole called surface
// is written here.
// Helpers; the saved play positions live in the preferences "JZVD_PROGRESS", one key per URL.
package cn.jzvd;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class JZUtils {
    /** Forgets the saved position of a URL, or of every URL when it is empty. */
    public static void clearSavedProgress(Context context, String url) {
        SharedPreferences prefs = context.getSharedPreferences("JZVD_PROGRESS", Context.MODE_PRIVATE);
        if (TextUtils.isEmpty(url)) {
            prefs.edit().clear().apply();
        } else {
            prefs.edit().remove(url).apply();
        }
    }
}
