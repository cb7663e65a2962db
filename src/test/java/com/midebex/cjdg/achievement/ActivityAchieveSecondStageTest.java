package com.midebex.cjdg.achievement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** A big category's small categories, opened from the shop's performance (ActivityShopAchievements: name, idInfo, shopId, type 2). */
public class ActivityAchieveSecondStageTest extends ScreenTest {

    @Test
    public void listsTheSmallCategoriesOfTheShop() throws Exception {
        answer("shopguide/api/performance/queryPerformanceShopFromShop", "{\"code\":102,\"dataType\":102,\"dataObject\":["
                + "{\"smallCategoryId\":\"s1\",\"smallCategoryName\":\"Shirts\",\"todaySmallPerformance\":12.0,\"weekSmallPerformance\":80.0},"
                + "{\"smallCategoryId\":\"s2\",\"smallCategoryName\":\"Coats\",\"todaySmallPerformance\":3.0,\"weekSmallPerformance\":40.0}]}");
        // idInfo reaches the server as bigCategoryId and shopId as shopId, as the checks at the
        // end show.
        Intent intent = new Intent(app, ActivityAchieveSecondStage.class).putExtra("name", "Clothing")
                .putExtra("idInfo", "b1").putExtra("shopId", "s9").putExtra("type", 2);
        ActivityAchieveSecondStage screen = Robolectric.buildActivity(ActivityAchieveSecondStage.class, intent).setup().get();

        // Rows appear only after the answer comes back on the main looper, so the check waits for
        // both names rather than asserting at once.
        assertTrue(waitFor(15, () -> shows(screen, "Shirts") && shows(screen, "Coats")));
        StubServer.Request r = sent("/performance/queryPerformanceShopFromShop");
        assertEquals("b1", r.fields.get("bigCategoryId"));
        assertEquals("s9", r.fields.get("shopId"));
    }

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void pullingUpAtTheEndAsksForTheNextPage() throws Exception {
        // Ten rows named "Kind 1" to "Kind 10", joined with a comma before every row but the
        // first, to make a page that must be scrolled to reach its end.
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            rows.append(i > 1 ? "," : "").append("{\"smallCategoryId\":\"s").append(i).append("\",\"smallCategoryName\":\"Kind ")
                    .append(i).append("\",\"todaySmallPerformance\":1.0,\"weekSmallPerformance\":2.0}");
        }
        answer("shopguide/api/performance/queryPerformanceShopFromShop", "{\"code\":102,\"dataType\":102,\"dataObject\":[" + rows + "]}");
        Intent intent = new Intent(app, ActivityAchieveSecondStage.class).putExtra("name", "Clothing")
                .putExtra("idInfo", "b1").putExtra("shopId", "s9").putExtra("type", 2);
        ActivityAchieveSecondStage screen = Robolectric.buildActivity(ActivityAchieveSecondStage.class, intent).setup().get();
        assertTrue(waitFor(15, () -> shows(screen, "Kind 1")));

        // The user scrolls to the last row, then pulls up once more.
        screen.list_view.scrollToPosition(screen.list_view.getAdapter().getItemCount() - 1);
        // Waiting for the last row confirms the scroll has bound it before the drag starts.
        assertTrue(waitFor(5, () -> shows(screen, "Kind 10")));
        int[] at = new int[2];
        screen.list_view.getLocationInWindow(at);
        // The finger goes down at the list's horizontal centre, 80% of the way down its height, so
        // the 300 px drag upward stays inside the list.
        float x = at[0] + screen.list_view.getWidth() / 2f, y = at[1] + screen.list_view.getHeight() * 0.8f;
        long time = SystemClock.uptimeMillis();
        android.view.View window = screen.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // Five moves, each 60 px higher and 40 ms later than the last, make a drag the list reads
        // as a finger.
        for (int i = 1; i <= 5; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(time, time + 40 * i, MotionEvent.ACTION_MOVE, x, y - 60 * i, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 1000, MotionEvent.ACTION_UP, x, y - 300, 0));

        // The first load asked for page 1, so that request is filtered out; what is left can only
        // come from the pull.
        StubServer.Request next = sentWhere("/performance/queryPerformanceShopFromShop", r -> !"1".equals(r.fields.get("page")));
        // A null request gives a failed equality with a clear message rather than a
        // NullPointerException.
        assertEquals("2", next == null ? null : next.fields.get("page"));
    }
}
