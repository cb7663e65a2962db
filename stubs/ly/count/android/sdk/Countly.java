// Stand-in for the Countly analytics SDK as the app's modified copy of it (ly.count.android.sdk): the
// served ly.count.android:sdk lacks the modified members, so the called surface is written here.
// The Countly server can't be had: nothing is sent; recorded events are kept in a local store.
// Events (and views, and the fork's login event) are recorded into the store when their consent is
// given; a view, or ten queued events, packs the queue into one request that stays in the store.
package ly.count.android.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Records events and views into the CountlyStore once init has run and, when consent is required,
 * only if the matching consent was given. Ten queued events, or any view, pack the queue into one
 * request string that is added to the store. Nothing is ever sent, whereas the real SDK sends
 * queued requests to its server.
 */
public class Countly {
    public static final String CONSENT_SESSIONS = "sessions";
    public static final String CONSENT_EVENTS = "events";
    public static final String CONSENT_VIEWS = "views";
    public static final String CONSENT_LOCATION = "location";
    public static final String CONSENT_CRASHES = "crashes";
    public static final String CONSENT_ATTRIBUTION = "attribution";
    public static final String CONSENT_USERS = "users";
    public static final String CONSENT_PUSH = "push";
    public static final String CONSENT_STAR_RATING = "star-rating";

    static final int EVENT_QUEUE_SIZE_THRESHOLD = 10;

    private static final Countly sInstance = new Countly();

    private CountlyStore mStore;
    private String mServerURL;
    private String mAppKey;
    private String mDeviceID;
    private boolean mInitialized;
    private boolean mRequiresConsent;
    private boolean mHttpPostForced;
    private boolean mLoggingEnabled;
    private boolean mCrashReporting;
    private boolean mViewTracking;
    private boolean mAutoTrackingUseShortName;
    private final Set<String> mConsents = new HashSet<>();
    private final Map<String, String> mCustomHeaders = new HashMap<>();

    public static Countly sharedInstance() {
        return sInstance;
    }

    public synchronized Countly init(Context context, String serverURL, String appKey, String deviceID) {
        if (context == null || serverURL == null || serverURL.isEmpty() || appKey == null || appKey.isEmpty()) {
            throw new IllegalArgumentException("valid context, server URL and app key are required");
        }
        mStore = new CountlyStore(context);
        mServerURL = serverURL;
        mAppKey = appKey;
        mDeviceID = deviceID;
        mInitialized = true;
        return this;
    }

    public synchronized boolean isInitialized() {
        return mInitialized;
    }

    public synchronized String getDeviceID() {
        return mDeviceID;
    }

    public synchronized CountlyStore getCountlyStore() {
        return mStore;
    }

    public synchronized Countly setHttpPostForced(boolean forced) {
        mHttpPostForced = forced;
        return this;
    }

    public synchronized Countly setLoggingEnabled(boolean enabled) {
        mLoggingEnabled = enabled;
        return this;
    }

    public synchronized Countly enableCrashReporting() {
        mCrashReporting = true;
        return this;
    }

    public synchronized Countly setViewTracking(boolean enabled) {
        mViewTracking = enabled;
        return this;
    }

    public synchronized Countly setAutoTrackingUseShortName(boolean shortName) {
        mAutoTrackingUseShortName = shortName;
        return this;
    }

    public synchronized Countly setRequiresConsent(boolean requires) {
        mRequiresConsent = requires;
        return this;
    }

    public synchronized Countly setConsent(String[] featureNames, boolean given) {
        for (String name : featureNames) {
            if (given) {
                mConsents.add(name);
            } else {
                mConsents.remove(name);
            }
        }
        return this;
    }

    public synchronized Countly addCustomNetworkRequestHeaders(Map<String, String> headers) {
        if (headers != null) {
            mCustomHeaders.putAll(headers);
        }
        return this;
    }

    /** A download needs the Countly server: the callback hears it failed. */
    public synchronized Countly setRemoteConfigAutomaticDownload(boolean enabled, RemoteConfigCallback callback) {
        // The callback hears an error at once, on the calling thread, and nothing is downloaded;
        // the real SDK fetches remote config from the server and calls back once that finishes.
        if (enabled && callback != null) {
            callback.callback("Countly server not available");
        }
        return this;
    }

    private boolean allowed(String feature) {
        return mInitialized && (!mRequiresConsent || mConsents.contains(feature));
    }

    public synchronized Countly recordEvent(String key, Map<String, String> segmentation, int count) {
        if (key == null || key.isEmpty() || count < 1) {
            throw new IllegalArgumentException("valid key and count are required");
        }
        if (!allowed(CONSENT_EVENTS)) {
            return this;
        }
        Event event = new Event();
        event.key = key;
        event.segmentation = segmentation == null ? null : new HashMap<>(segmentation);
        event.count = count;
        event.timestamp = System.currentTimeMillis();
        mStore.addEvent(event);
        if (mStore.events().length >= EVENT_QUEUE_SIZE_THRESHOLD) {
            packEvents();
        }
        return this;
    }

    /** The fork's login event: recorded like any event. */
    public synchronized Countly recordLogin(String key, Map<String, String> segmentation, int count) {
        return recordEvent(key, segmentation, count);
    }

    /** Records a view event and packs the queue into a request. */
    public synchronized Countly recordView(String viewName) {
        if (!allowed(CONSENT_VIEWS)) {
            return this;
        }
        Map<String, String> segmentation = new HashMap<>();
        segmentation.put("name", viewName);
        segmentation.put("visit", "1");
        Event event = new Event();
        event.key = "[CLY]_view";
        event.segmentation = segmentation;
        event.count = 1;
        event.timestamp = System.currentTimeMillis();
        mStore.addEvent(event);
        packEvents();
        return this;
    }

    private void packEvents() {
        String events = mStore.takeEventsJson();
        if (events != null) {
            mStore.addConnection("app_key=" + CountlyUtils.encode(mAppKey) + "&timestamp=" + System.currentTimeMillis()
                    + "&device_id=" + CountlyUtils.encode(mDeviceID == null ? "" : mDeviceID)
                    + "&events=" + CountlyUtils.encode(events));
        }
    }

    /** Stops tracking; the store keeps what it holds. */
    public synchronized void halt() {
        mInitialized = false;
        mConsents.clear();
    }
}
