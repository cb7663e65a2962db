/*
 * Puts a refresh layout holding a wide horizontal scroll strip into a 300 by 400 content area and
 * feeds it synthetic drags, to check that it tells a sideways gesture from a pull. drag sends a
 * down, ten moves and an up, then idles the main looper so settling work runs. The first drag goes
 * 200 left and 100 down and must scroll the strip without refreshing. The second pulls 350
 * straight down and must start a refresh.
 */
package com.midebex.cjdg.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.midebex.cjdg.ScreenTest;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The home page's pull-to-refresh over a sideways-scrolling strip: a pull down refreshes, a sideways drag scrolls the strip. */
public class VpSwipeRefreshLayoutTest extends ScreenTest {

    /**
     * Every gesture starts at 150,50. Move i of 10 sits at i tenths of the offset, 20 ms apart, so
     * for dx -200 the fifth move is at x 50. The up lands 400 ms after the down, at the full
     * offset.
     */
    private static void drag(ViewGroup v, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 150, 50, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 150 + dx * i / 10, 50 + dy * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 150 + dx, 50 + dy, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void aPullDownRefreshesAndASidewaysDragScrollsTheStrip() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        VpSwipeRefreshLayout refresh = new VpSwipeRefreshLayout(home, null);
        HorizontalScrollView strip = new HorizontalScrollView(home);
        View photos = new View(home);
        // At 2000 it is far wider than the 300-wide strip, so the strip has room to scroll and its
        // scrollX can grow above 0.
        photos.setMinimumWidth(2000);
        strip.addView(photos);
        refresh.addView(strip, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        home.setContentView(refresh, new ViewGroup.LayoutParams(300, 400));
        // Runs the pending layout so the views have sizes before any touch is sent.
        shadowOf(Looper.getMainLooper()).idle();

        drag(refresh, -200, 100);   // mostly sideways, a little down
        assertFalse(refresh.isRefreshing());
        assertTrue(strip.getScrollX() > 0);
        drag(refresh, 0, 350);
        assertTrue(refresh.isRefreshing());   // (its listener is told when the spinner's animation ends: not drawn here)
    }
}
