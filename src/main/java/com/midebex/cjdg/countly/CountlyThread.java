/*
 * A Runnable that initializes the Countly SDK. It uses the server domain and app key from
 * UserManager's config and the device id from JpushUtile, grants a list of consents, and turns on
 * crash reporting, view tracking and automatic remote-config download. It then sends a login
 * event, and when the context is one of the two main activities, a module-type event for that
 * activity's main fragment. Because initCountSendEvent calls Looper.prepare and Looper.loop, run()
 * must execute on a thread without a Looper, and that thread then stays in its message loop.
 */
package com.midebex.cjdg.countly;

import android.content.Context;
import android.os.Looper;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.jpush.JpushUtile;
import com.midebex.cjdg.main.MainActivity;
import com.midebex.cjdg.main.deppon.MainActivityDeppon;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.HashMap;

import ly.count.android.sdk.Countly;

public class CountlyThread implements Runnable {
    Context context;

    public CountlyThread(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        init(context);
    }

    public void init(Context context) {
        String deviceId = JpushUtile.getDeviceId(context);
        // Without a device id that UtileUse.notEmpty accepts, the SDK is never initialized and no
        // events are sent.
        if (!UtileUse.notEmpty(deviceId)) return;
        Context appContext = context.getApplicationContext();

        HashMap<String, String> customHeaders = new HashMap<String, String>();
        // This pair is attached to every SDK request once addCustomNetworkRequestHeaders is called
        // below.
        customHeaders.put("foo", "bar");

        // Send requests via HTTP POST
        Countly.sharedInstance().setHttpPostForced(true);

        CountlyUtils.finishSubmit();

        // The device id is fetched a second time here rather than reusing deviceId.
        Countly.sharedInstance().init(appContext, UserManager.getConfig().getDomain_name(), UserManager.getConfig().getApp_key(), JpushUtile.getDeviceId(context));

        // The second argument true grants consent for each listed feature.
        Countly.sharedInstance().setConsent(new String[]{
                Countly.CONSENT_PUSH,
                Countly.CONSENT_SESSIONS,
                Countly.CONSENT_LOCATION,
                Countly.CONSENT_ATTRIBUTION,
                Countly.CONSENT_CRASHES,
                Countly.CONSENT_EVENTS,
                Countly.CONSENT_STAR_RATING,
                Countly.CONSENT_USERS,
                Countly.CONSENT_VIEWS,
        }, true);
        Countly.sharedInstance().setLoggingEnabled(false);
        Countly.sharedInstance().enableCrashReporting();
        Countly.sharedInstance().setViewTracking(true);
        Countly.sharedInstance().setAutoTrackingUseShortName(true);
        Countly.sharedInstance().setRequiresConsent(true);
        // Add custom headers to the request for example for passing reverse proxies. Accepts String , String pairs
        Countly.sharedInstance().addCustomNetworkRequestHeaders(customHeaders);

        // The empty callback ignores the result of the automatic remote-config download, including
        // errors.
        Countly.sharedInstance().setRemoteConfigAutomaticDownload(true, error -> {
        });
        initCountSendEvent(context);
    }

    private void initCountSendEvent(Context context) {
        CountlyUtils.sendLoginEvent(context);

        // Looper.prepare throws if this thread already has a Looper, and Looper.loop blocks until
        // that looper quits, so nothing after it runs until then.
        Looper.prepare();
        // Only these two activity types trigger the module-type event; for any other context, only
        // the login event is sent.
        if (context instanceof MainActivity) {
            BaseFragment fragment = ((MainActivity) context).getFragment_main();
            fragment.sendModuleType(fragment.getClass().getName());
        } else if (context instanceof MainActivityDeppon) {
            BaseFragment fragment = ((MainActivityDeppon) context).getFragment_main();
            fragment.sendModuleType(fragment.getClass().getName());
        }
        Looper.loop();
    }

}
