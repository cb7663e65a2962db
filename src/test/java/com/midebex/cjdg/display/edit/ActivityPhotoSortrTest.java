/*
 * Drives the picture-marking flow end to end: a feedback detail carrying one picture is opened,
 * its picture edit button is found by its text and clicked, and the intent that click starts is
 * used to build the marking screen. The test waits for the picture to finish loading before it
 * presses the title bar's right button and expects exactly one label.
 */
package com.midebex.cjdg.display.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.display.ActivityDisPlayDetail;
import com.midebex.cjdg.info.FeedbackDetail;
import com.midebex.cjdg.showphoto.ActivityShowImgListTest;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Marking a display feedback's picture, opened by the feedback detail's picture edit button. */
public class ActivityPhotoSortrTest extends ScreenTest {

    @Test
    public void thePictureOpensForMarking() throws Exception {
        FeedbackDetail f = new FeedbackDetail();
        f.setParamName("Front table");
        // The helper is given the data root, the stub server's port, a file name and a 40 by 30
        // size, and its result becomes the feedback's picture.
        f.setImag(ActivityShowImgListTest.picture(data.getRoot(), server.port(), "table.png", 40, 30));
        ActivityDisPlayDetail detail = Robolectric.buildActivity(ActivityDisPlayDetail.class,
                new Intent(app, ActivityDisPlayDetail.class).putExtra("feedback", f)).setup().get();
        ArrayList<View> edit = new ArrayList<>();
        // findViewsWithText collects every view showing that text; only the first is clicked, so
        // the edit button must be the first match.
        detail.getWindow().getDecorView().findViewsWithText(edit, app.getString(R.string.text_img_edit), View.FIND_VIEWS_WITH_TEXT);
        edit.get(0).performClick();

        ActivityPhotoSortr screen = Robolectric.buildActivity(ActivityPhotoSortr.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        assertTrue(shows(screen, app.getString(R.string.photo_editing)));
        // Pressing the right button while the progress indicator still shows would act before the
        // picture is loaded.
        assertTrue(waitFor(10, () -> screen.img_progress.getVisibility() == View.GONE));
        screen.findViewById(R.id.right_tv).performClick();
        assertEquals(1, screen.photoSorter.getLabelCount());
    }
}
