package com.midebex.cjdg.pkactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Watching a 1V1 PK, opened from the watch list (PkFragment: "data", "type" watch); its interactions scroll as danmaku. */
public class ActivityShowPk1V1WatchTest extends ScreenTest {

    @Test
    public void theInteractionsOfThePkScrollAsDanmaku() throws Exception {
        answer("om-web/storemanagement/pk/pk/querysubmitdetail.do", "{\"code\":102,\"dataObject\":{\"data\":[{\"id\":\"i1\",\"pkId\":\"p1\","
                + "\"message\":\"Go north\",\"providerName\":\"Lin Tao\",\"amount\":300}]}}");
        PkBaseData pk = new PkBaseData();
        pk.setId("p1");
        pk.setTitle("North vs South");
        pk.setPkTypeName("Sales");
        Intent intent = new Intent(app, ActivityShowPk1V1Watch.class).putExtra("data", pk).putExtra("type", "watch");
        ActivityShowPk1V1Watch screen = Robolectric.buildActivity(ActivityShowPk1V1Watch.class, intent).setup().get();

        assertTrue(waitFor(10, () -> sent("/pk/pk/querysubmitdetail.do") != null));
        assertEquals("p1", sent("/pk/pk/querysubmitdetail.do").fields.get("pkId"));
        PkShow1v1Fragment watch = (PkShow1v1Fragment) screen.getSupportFragmentManager().getFragments().get(0);
        assertTrue(waitFor(10, () -> !watch.danmakuView.getCurrentVisibleDanmakus().isEmpty()));
    }
}
