package com.midebex.cjdg.countly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.setting.ActivitySetting;
import com.midebex.cjdg.util.utilmanager.UserManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import ly.count.android.sdk.Countly;
import ly.count.android.sdk.CountlyStore;

/**
 * Countly event upload: the login event is queued and packed into one upload request at logout. The push stand-in gives
 * no registration id, which CountlyThread needs as the device id, so the second test starts Countly as CountlyThread
 * does with the id a registered device would have.
 */
public class CountlyThreadTest extends ScreenTest {

    @After
    public void stopCountly() {
        Countly.sharedInstance().setRequiresConsent(false); // a later test's Countly starts without the consent rule
        Countly.sharedInstance().halt();
    }

    @Test
    public void withoutAPushRegistrationIdCountlyStaysOff() {
        UserManager.getConfig().setDomain_name("http://127.0.0.1:" + server.port());
        UserManager.getConfig().setApp_key("key-1");
        new CountlyThread(app).run();

        assertFalse(Countly.sharedInstance().isInitialized());
    }

    @Test
    public void theLoginEventIsPackedIntoAnUploadRequestWhenTheUserLogsOut() {
        Countly.sharedInstance().init(app, "http://127.0.0.1:" + server.port(), "key-1", "reg-9");
        Countly.sharedInstance().setConsent(new String[]{Countly.CONSENT_EVENTS, Countly.CONSENT_VIEWS}, true);
        Countly.sharedInstance().setRequiresConsent(true);
        CountlyUtils.sendLoginEvent(app);
        CountlyStore store = Countly.sharedInstance().getCountlyStore();
        assertEquals(1, store.events().length);

        ActivitySetting setting = Robolectric.buildActivity(ActivitySetting.class).setup().get();
        setting.findViewById(R.id.quit).performClick();

        assertEquals(1, store.connections().length);
        String upload = ly.count.android.sdk.CountlyUtils.decodeData(store, store.connections()[0]);
        assertTrue(upload.contains("app_key=key-1") && upload.contains("device_id=reg-9"));
        assertTrue(upload.contains("\"eventType\":\"login\"") && upload.contains("\"sysUserId\":\"7\""));
        assertFalse(Countly.sharedInstance().isInitialized());
    }
}
