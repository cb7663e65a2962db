/*
 * Drives StarBar with synthetic touches on a 250 by 50 px bar, so each of the five stars spans a
 * 50 px cell. The score is checked in editable whole-star mode and in the default read-only mode.
 */
package com.midebex.cjdg.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The five-star score: set by touch on the evaluation screen, shown read-only on the result screen. */
public class StarBarTest extends ScreenTest {

    private static StarBar laidOut(Activity screen) {
        StarBar stars = new StarBar(screen);
        screen.setContentView(stars, new ViewGroup.LayoutParams(250, 50));
        // Idling the main looper runs layout, so the bar has its width before touch x values are
        // turned into a score.
        shadowOf(Looper.getMainLooper()).idle();
        return stars;
    }

    private static void touch(StarBar stars, int action, float x) {
        stars.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 25, 0));
    }

    @Test
    public void aTouchOnTheFourthStarGivesAWholeFour() {
        StarBar stars = laidOut(Robolectric.buildActivity(Activity.class).setup().get());
        stars.setCanChangeMark(true);
        // With whole marks on, the 3.4 reached at x = 170 must become 4, so a partly touched star
        // counts as full.
        stars.setIntegerMark(true);
        touch(stars, MotionEvent.ACTION_DOWN, 170);   // 3.4 cells of 50 px
        touch(stars, MotionEvent.ACTION_UP, 170);
        assertEquals(4f, stars.getStarMark(), 0f);
    }

    @Test
    public void aReadOnlyBarKeepsTheScoreItShows() {
        StarBar stars = laidOut(Robolectric.buildActivity(Activity.class).setup().get());
        stars.setStarMark(3.5f);
        // setCanChangeMark is never called here, so this touch at 0.4 of a star must leave 3.5 as
        // it was.
        touch(stars, MotionEvent.ACTION_DOWN, 20);
        touch(stars, MotionEvent.ACTION_UP, 20);
        assertEquals(3.5f, stars.getStarMark(), 0f);
    }
}
