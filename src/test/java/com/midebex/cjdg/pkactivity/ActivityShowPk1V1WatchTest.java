/*
 * Checks that the 1V1 watch screen, started with a PkBaseData and "type" set to watch, asks for
 * the PK's interactions, shows them as danmaku in its first fragment, and stops its danmaku thread
 * once destroyed.
 */
package com.midebex.cjdg.pkactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Watching a 1V1 PK, opened from the watch list (PkFragment: "data", "type" watch); its interactions scroll as danmaku. */
public class ActivityShowPk1V1WatchTest extends ScreenTest {

    @Test
    public void theInteractionsOfThePkScrollAsDanmaku() throws Exception {
        // One interaction for pk p1, the id the request check below expects to be sent.
        answer("om-web/storemanagement/pk/pk/querysubmitdetail.do", "{\"code\":102,\"dataObject\":{\"data\":[{\"id\":\"i1\",\"pkId\":\"p1\","
                + "\"message\":\"Go north\",\"providerName\":\"Lin Tao\",\"amount\":300}]}}");
        PkBaseData pk = new PkBaseData();
        pk.setId("p1");
        pk.setTitle("North vs South");
        pk.setPkTypeName("Sales");
        Intent intent = new Intent(app, ActivityShowPk1V1Watch.class).putExtra("data", pk).putExtra("type", "watch");
        // The controller is kept so the screen can be driven through pause, stop and destroy at
        // the end.
        ActivityController<ActivityShowPk1V1Watch> controller = Robolectric.buildActivity(ActivityShowPk1V1Watch.class, intent).setup();
        ActivityShowPk1V1Watch screen = controller.get();

        assertTrue(waitFor(10, () -> sent("/pk/pk/querysubmitdetail.do") != null));
        assertEquals("p1", sent("/pk/pk/querysubmitdetail.do").fields.get("pkId"));
        // The cast fails if the first fragment of the support fragment manager is not a
        // PkShow1v1Fragment.
        PkShow1v1Fragment watch = (PkShow1v1Fragment) screen.getSupportFragmentManager().getFragments().get(0);
        assertTrue(waitFor(10, () -> !watch.danmakuView.getCurrentVisibleDanmakus().isEmpty()));

        // leaving the screen ends the thread that adds them
        controller.pause().stop().destroy();
        // Passes only when no live thread has a stack frame whose class name starts with
        // DanmuViewSettting; startsWith also matches its inner and anonymous classes.
        assertTrue(waitFor(10, () -> Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                .noneMatch(frame -> frame.getClassName().startsWith(DanmuViewSettting.class.getName()))));
    }
}
