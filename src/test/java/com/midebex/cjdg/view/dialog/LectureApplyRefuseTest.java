/*
 * Shows the refusal dialog with an apply id and a reason. Confirming must close it and send the
 * read mark for that id to the stubbed endpoint.
 */
package com.midebex.cjdg.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The refusal notice of a lecturer application, shown as the apply screen shows an unread refusal. */
public class LectureApplyRefuseTest extends ScreenTest {

    @Test
    public void showsTheReasonAndMarksTheRefusalReadOnConfirm() throws Exception {
        answer("allstar/api/lecture/updateUserRead", "{\"code\":102}");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        LectureApplyRefuse refuse = new LectureApplyRefuse(caller);
        refuse.setApplyId("L-31");
        refuse.setRefuseReason("Add a course outline");
        refuse.show();

        assertEquals("Add a course outline", ((TextView) refuse.findViewById(R.id.reason_info)).getText().toString());
        // With a reason set, the no-reason placeholder stays hidden.
        assertEquals(View.GONE, refuse.findViewById(R.id.no_reason).getVisibility());
        refuse.findViewById(R.id.sure).performClick();
        assertFalse(refuse.isShowing());
        // The request goes out after the click, so the test polls for it; its id field must be the
        // apply id set above.
        assertTrue(waitFor(10, () -> sent("/lecture/updateUserRead") != null));
        assertEquals("L-31", sent("/lecture/updateUserRead").fields.get("id"));
    }
}
