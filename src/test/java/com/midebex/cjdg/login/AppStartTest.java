package com.midebex.cjdg.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.midebex.cjdg.main.MainActivity;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.AppEndpoints;
import stubserver.StubServer;

/**
 * The app's start, as the launcher runs it: the Application, then LaunchActivity, followed to the screen it opens.
 * Also the README's start command: it prints which screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Rule public TemporaryFolder data = new TemporaryFolder();
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new StubServer(0, data.getRoot()).start();
        AppEndpoints.pointAppAt(server);
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void answer(String path, String json) throws Exception {
        File doc = new File(data.getRoot(), path + ".json");
        doc.getParentFile().mkdirs();
        Files.write(doc.toPath(), json.getBytes("UTF-8"));
    }

    /** Runs the main looper (and the app's delayed posts) until the screen opens the next one. */
    private Intent nextScreen(Activity activity, long seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                System.out.println("Start: " + activity.getClass().getSimpleName() + " -> " + next.getComponent().getClassName());
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    @Test
    public void firstStartShowsTheGuide() throws Exception {
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        System.out.println("Application: " + app.getClass().getName());

        Intent next = nextScreen(launch.get(), 5);

        assertNotNull(next);
        assertEquals(ActivityPageGuide.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void savedAccountLogsInAndOpensTheMainScreen() throws Exception {
        app.getSharedPreferences("login", 0).edit().putBoolean("isfirst", false).commit();
        UserManager.storeEscPwd(app, "secret1", "li.lei");
        answer("shopguide/api/auth/logon", "{\"accessToken\":\"tok-1\"}");
        answer("shopguide/api/param/config/ent", "{\"code\":102,\"dataObject\":[]}");
        answer("shopguide/api/game/getUser", "{\"sysUserId\":\"7\",\"nickName\":\"Lei\",\"name\":\"Li Lei\",\"loginName\":\"li.lei\","
                + "\"abilitylist\":[],\"params\":{\"isFirstHotVideo\":0},\"appId\":\"cjdg\",\"level\":1,\"gold\":0,\"exp\":0}");

        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        Intent next = nextScreen(launch.get(), 30);

        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        StubServer.Request logon = null;
        for (StubServer.Request r : server.requests()) if (r.path.endsWith("/auth/logon")) logon = r;
        assertNotNull(logon);
        assertEquals("li.lei", logon.fields.get("loginName"));
    }
}
