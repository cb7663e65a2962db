/*
 * Runs CountdownView on Robolectric's paused main looper and advances virtual time with idleFor.
 * This checks the finish callback before, just after and long after the total time, and after an
 * early stop.
 */
package com.midebex.cjdg.view.count;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The skip countdown of the start screen's advert: it runs for the advert's time, then hands on once. */
public class CountdownViewTest extends ScreenTest {

    @Test
    public void runsItsTimeThenCallsTheFinishActionOnce() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        CountdownView countdown = new CountdownView(screen);
        screen.setContentView(countdown);
        AtomicInteger finished = new AtomicInteger();
        countdown.setTotalTime(3000);
        countdown.setUpdateTime(50);
        countdown.start();
        // The finish action is attached after start(), so a listener set while the countdown runs
        // must still be called.
        countdown.setOnFinishAction(finished::incrementAndGet);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(0, finished.get());
        // 2900 + 200 = 3100 ms passes the 3000 ms total, so the single call is due by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, finished.get());
        // Five more seconds must not call it again: the countdown fires once and does not restart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, finished.get());
    }

    @Test
    public void aTapThatStopsItKeepsTheFinishActionFromRunning() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        CountdownView countdown = new CountdownView(screen);
        screen.setContentView(countdown);
        AtomicInteger finished = new AtomicInteger();
        countdown.setTotalTime(1000);
        countdown.start();
        countdown.setOnFinishAction(finished::incrementAndGet);
        // Half of the 1000 ms total passes, with the default update interval because setUpdateTime
        // is not called.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        countdown.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, finished.get());
    }
}
