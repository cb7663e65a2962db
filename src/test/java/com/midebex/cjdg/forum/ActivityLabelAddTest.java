/*
 * Covers ActivityLabelAdd in the two modes chosen by the tagType extra. For tags, text typed into
 * edtToolSearch starts a search whose rows sit below add_new_tags, and a tap on that entry creates
 * a tag from the typed text. For goods, a scan result handed back through receiveResult fills the
 * list. Swipes then drive the list to page 2, whose request must still carry the scanned code.
 */
package com.midebex.cjdg.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.midebex.cjdg.ScreenTest;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** Picking a picture tag (tagType "0"): the typed text searches the tags, and the list's header offers it as a new tag.
 *  Picking goods (tagType "1"): a scanned code searches the goods. */
public class ActivityLabelAddTest extends ScreenTest {

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void offersTheTypedTagAboveTheFoundTagsAndAddsIt() throws Exception {
        answer("shopguide/api/bbs/activity/img/tag/getByTagName", "{\"code\":102,\"dataObject\":[{\"tagId\":\"t1\","
                + "\"tagName\":\"Denim blue\",\"tagType\":\"0\"}]}");
        answer("shopguide/api/bbs/activity/img/tag/create", "{\"code\":102,\"dataObject\":{\"tagId\":5}}");
        Intent intent = new Intent(app, ActivityLabelAdd.class).putExtra("tagType", "0");
        ActivityLabelAdd screen = Robolectric.buildActivity(ActivityLabelAdd.class, intent).setup().get();
        // Typing alone starts the search; no search button is pressed.
        screen.edtToolSearch.setText("Denim");
        // Child 0 of recyc_view is the header that offers the typed tag, so the first found tag is
        // child 1.
        assertTrue(waitFor(15, () -> screen.recyc_view.getChildCount() > 1 && shows(screen.recyc_view.getChildAt(1), "Denim blue")));

        int[] add = new int[2], row = new int[2];
        screen.add_new_tags.getLocationInWindow(add);
        screen.recyc_view.getChildAt(1).getLocationInWindow(row);
        // In window coordinates, the new-tag entry must have a height and end no lower than the
        // first found row's top.
        assertTrue(screen.add_new_tags.getHeight() > 0 && add[1] + screen.add_new_tags.getHeight() <= row[1]);
        // The first found row's bottom must lie at or above y 1280.
        assertTrue(row[1] + screen.recyc_view.getChildAt(1).getHeight() <= 1280);
        tap(screen, screen.add_new_tags);
        // The create request is read right after the tap, and it must carry the typed text, not a
        // found tag's name.
        assertEquals("Denim", sent("/tag/create").fields.get("tagName"));
    }

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void theNextPageOfAScannedCodeStillSearchesByTheCode() throws Exception {
        StringBuilder goods = new StringBuilder();
        // Builds 20 goods, each with code 6901, joined by commas into one JSON array. The same
        // array answers every page request.
        for (int i = 1; i <= 20; i++) {
            goods.append(i > 1 ? "," : "").append("{\"name\":\"Jacket ").append(i).append("\",\"code\":\"6901\",\"goodsId\":\"g").append(i).append("\"}");
        }
        answer("shopguide/api/fab/getGoodsList", "{\"code\":102,\"dataObject\":[" + goods + "]}");
        Intent intent = new Intent(app, ActivityLabelAdd.class).putExtra("tagType", "1");
        ActivityLabelAdd screen = Robolectric.buildActivity(ActivityLabelAdd.class, intent).setup().get();
        screen.scan_icon.performClick();
        // The scan button starts an activity for a result. Its intent is reused to hand back the
        // scanned text under result_String.
        Intent scan = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result_String", "6901"));
        // More than 20 items means all 20 goods have been bound, plus at least one extra adapter
        // item.
        assertTrue(waitFor(15, () -> screen.recyc_view.getAdapter().getItemCount() > 20));

        View list = screen.recyc_view;
        // Polled as a condition: it becomes true once any goods request has asked for page 2.
        Callable<Boolean> pageTwoAsked = () -> server.requests().stream()
                .anyMatch(r -> r.path.endsWith("/fab/getGoodsList") && "2".equals(r.fields.get("page")));
        // Swipes up, as a finger does, until the list asks for the next page at its end.
        for (int i = 0; i < 10 && !pageTwoAsked.call(); i++) {
            int[] at = new int[2];
            list.getLocationInWindow(at);
            // Each swipe starts at 80% of the list's height, centred across its width.
            float x = at[0] + list.getWidth() / 2f, y = at[1] + list.getHeight() * 0.8f;
            long time = SystemClock.uptimeMillis();
            View window = screen.getWindow().getDecorView();
            window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int step = 1; step <= 10; step++) {
                // Ten moves of 6% of the list's height each, 10 ms apart. On a 1000-pixel list
                // starting at y 800, the finger passes 740, 680 and so on down to 200.
                window.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE, x, y - step * list.getHeight() * 0.06f, 0));
            }
            // The lift comes 200 ms after the press, at 60% of the list's height above the start,
            // the point the last move reached.
            window.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, x, y - list.getHeight() * 0.6f, 0));
            // Each swipe gets up to two seconds to produce the page 2 request. The loop stops
            // early once it appears and tries at most ten swipes.
            waitFor(2, pageTwoAsked);
        }
        StubServer.Request next = sentWhere("/fab/getGoodsList", r -> "2".equals(r.fields.get("page")));
        assertEquals("6901", next.fields.get("scanBarCode"));
        // With nothing typed, filter is sent as an empty string alongside the code.
        assertEquals("", next.fields.get("filter"));
    }
}
