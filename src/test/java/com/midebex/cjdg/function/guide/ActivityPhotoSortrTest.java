/*
 * Opens the feedback screen with a picture and follows its picture tap into the marking screen by
 * replaying the started intent. It then waits for the picture's progress view to go away and taps
 * the right mark.
 */
package com.midebex.cjdg.function.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.showphoto.ActivityShowImgListTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Marking a guide's feedback picture, opened by a tap on the picture of the feedback screen. */
@Config(qualifiers = ScreenTest.PHONE_SCREEN)
public class ActivityPhotoSortrTest extends ScreenTest {

    @Test
    public void aTapOnTheRightMarkAddsOne() throws Exception {
        FeedbackDetail f = new FeedbackDetail();
        // The picture URL comes from ActivityShowImgListTest.picture with the stub server's port,
        // so the picture loads over the test server.
        f.picUrl = ActivityShowImgListTest.picture(data.getRoot(), server.port(), "shelf.png", 30, 60);
        Activity_guide_feedback_guide feedback = Robolectric.buildActivity(Activity_guide_feedback_guide.class,
                new Intent(app, Activity_guide_feedback_guide.class).putExtra("FeedbackDetail", f)).setup().get();
        feedback.findViewById(R.id.img).performClick();

        // The intent started by the tap is used, not a hand-made one, so the extras are exactly as
        // the feedback screen sets them.
        ActivityPhotoSortr screen = Robolectric.buildActivity(ActivityPhotoSortr.class,
                shadowOf(feedback).getNextStartedActivity()).setup().get();
        // The progress view turning GONE is taken as the sign that the picture has loaded and
        // marks can be placed.
        assertTrue(waitFor(10, () -> screen.img_progress.getVisibility() == View.GONE));
        tap(screen, screen.right_tv);
        assertEquals(0, screen.right_pos);   // the first of the nine right marks is on the picture
    }
}
