// Stand-in for the JPush push SDK (cn.jpush.android): the push service can't be had. It keeps the
// alias and tags the app sets; with no push server there is no registration id ("").
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {
    private static boolean sDebugMode;
    private static boolean sInitialized;
    private static String sAlias;
    private static Set<String> sTags = Collections.emptySet();

    public static void setDebugMode(boolean debug) {
        sDebugMode = debug;
    }

    public static void init(Context context) {
        sInitialized = true;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        sAlias = alias;
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        sTags = tags == null ? Collections.<String>emptySet() : new LinkedHashSet<>(tags);
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
