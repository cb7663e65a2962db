/*
 * Covers the React Native host screen, from how a home module opens it to what it offers its
 * scripts. tapModule builds a type-22 module with a given url, lets ViewUtile build its view on a
 * bare activity, and returns the intent that started. The tests check several outcomes. A url with
 * a deployment key opens the host with a ReactRootView when a bundle file exists, and a url
 * without a key closes the screen with a toast. A missing bundle closes it, and the bridge module
 * reports the signed-in user.
 */
package com.midebex.pty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactApplicationContext;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.info.ModuleInfo;
import com.midebex.cjdg.util.ViewUtile;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Pantao, the React Native host screen, opened from a home module whose url is pantao://name/x/deploymentKey. */
public class PantaoTest extends ScreenTest {

    private Intent tapModule(String url) {
        ModuleInfo module = new ModuleInfo();
        module.setType(22);
        module.setModuleName("Shop patrol");
        module.setUrl(url);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The intent is read from the shadow's record of started activities, so building the view
        // must itself start the host.
        ViewUtile.getModleView(home, module);
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void opensOnTheDownloadedBundleInAReactRootView() throws Exception {
        // The bundle sits under the files folder in patrol/CodePush, matching the first part of
        // the appkey this test opens with.
        File bundle = new File(app.getFilesDir(), "patrol/CodePush/index.android.bundle");
        bundle.getParentFile().mkdirs();
        Files.write(bundle.toPath(), "/* bundle */".getBytes("UTF-8"));

        Intent open = tapModule("pantao://patrol/v1/KEY-1");
        assertEquals(Pantao.class.getName(), open.getComponent().getClassName());
        assertEquals("patrol/v1/KEY-1", open.getStringExtra("appkey"));
        Pantao screen = Robolectric.buildActivity(Pantao.class, open).setup().get();

        ViewGroup content = screen.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof ReactRootView);
    }

    @Test
    public void aModuleWithoutADeploymentKeyClosesWithANotice() throws Exception {
        Pantao screen = Robolectric.buildActivity(Pantao.class, tapModule("pantao://patrol")).setup().get();

        assertTrue(screen.isFinishing());
        assertEquals("key值为空，请管理员设置", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutItsBundleAndWithNoUpdateToBeHadTheScreenCloses() throws Exception {
        Pantao screen = Robolectric.buildActivity(Pantao.class,
                new Intent(app, Pantao.class).putExtra("appkey", "patrol/v1/KEY-1")).setup().get();

        // No bundle file is written here, so the host is expected to close; the wait allows for
        // its attempt to find one first.
        assertTrue(waitFor(10, screen::isFinishing));
    }

    @Test
    public void theReactScreensAreHandedTheSignedInUser() throws Exception {
        // The common bridge is taken as the first native module of the package; the cast depends
        // on that order.
        RNBridgeCommonModule bridge = (RNBridgeCommonModule) new AllMethodPackage().createNativeModules(new ReactApplicationContext(app)).get(0);
        String[] handed = new String[1];

        bridge.getUserInfo(args -> handed[0] = (String) args[0]);

        // The callback's first argument is a JSON string holding the user's loginName and
        // accessToken.
        assertEquals("li.lei", new JSONObject(handed[0]).getString("loginName"));
        assertEquals("tok-1", new JSONObject(handed[0]).getString("accessToken"));
    }
}
