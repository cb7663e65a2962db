// Stand-in for the Countly analytics SDK as the app's modified copy of it (ly.count.android.sdk): the
// served ly.count.android:sdk lacks the modified members, so the called surface is written here.
// The Countly server can't be had: nothing is sent; recorded events are kept in a local store.
// Helpers of the store's request strings.
package ly.count.android.sdk;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class CountlyUtils {
    /** A stored request made readable (its parameters URL-decoded). */
    public static String decodeData(CountlyStore store, String connection) {
        return decode(connection);
    }

    static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return value;
        }
    }

    static String queryParameter(String query, String name) {
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return decode(pair.substring(eq + 1));
            }
        }
        return null;
    }
}
