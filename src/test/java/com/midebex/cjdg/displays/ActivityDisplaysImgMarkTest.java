/*
 * Feeds raw touch events to the mark view. A down, move and up drag draws one rectangle. Then,
 * after choosing the tag and wrong-mark buttons, a single tap adds one child view. Submitting
 * through the menu must finish the screen with result code 20, set the replaced-picture flag and
 * return a path ending in ".taxt".
 */
package com.midebex.cjdg.displays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.displays.imagemark.ImageMark;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Marking a display picture, opened for a result from the display workbench ("img_url", "save_img", request 20). */
public class ActivityDisplaysImgMarkTest extends ScreenTest {

    @Test
    public void aRectangleAndATagAreDrawnAndTheMarkedPictureGoesBack() throws Exception {
        Intent intent = new Intent(app, ActivityDisplaysImgMark.class).putExtra("img_url", "shelf.jpg");
        ActivityDisplaysImgMark screen = Robolectric.buildActivity(ActivityDisplaysImgMark.class, intent).setup().get();
        ImageMark marks = screen.findViewById(R.id.img_mark_view);

        touch(marks, MotionEvent.ACTION_DOWN, 10, 10);
        touch(marks, MotionEvent.ACTION_MOVE, 60, 50);
        // The drag from (10,10) to (60,50) spans 50 by 40 pixels and must leave exactly one shape
        // mark.
        touch(marks, MotionEvent.ACTION_UP, 60, 50);
        assertEquals(1, marks.getShapeMarks().size());
        screen.findViewById(R.id.btn_tag_select).performClick();
        screen.findViewById(R.id.btn_wrong_unselect).performClick();
        // The child count is read before the tap, so the check proves one added view however many
        // views were already there.
        int children = marks.getChildCount();
        touch(marks, MotionEvent.ACTION_UP, 30, 30);
        assertEquals(children + 1, marks.getChildCount());

        shadowOf(screen).clickMenuItem(R.id.action_submit);

        // Submitting is asynchronous, so the screen is polled for up to 15 seconds until it
        // finishes.
        assertTrue(waitFor(15, screen::isFinishing));
        assertEquals(20, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("needRplaceImg", false));
        assertTrue(shadowOf(screen).getResultIntent().getStringExtra("pic_url").endsWith(".taxt"));
    }

    /**
     * Builds an event whose down time and event time are equal and whose meta state is 0, and
     * hands it to onTouchEvent directly, without view dispatch. MotionEvent.obtain takes events
     * from a pool, so each event is recycled after use.
     */
    private static void touch(ImageMark view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        view.onTouchEvent(e);
        e.recycle();
    }
}
