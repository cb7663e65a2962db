/*
 * Opens the fans list for lecturer l1 with one stubbed fan. It checks that the name is shown and
 * that getFans asked for page 1 with the lecturer id in the lecrid field.
 */
package com.midebex.cjdg.lecturercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A lecturer's fans, opened from the lecturer's info page ("lecturerId"). */
public class ActivityLectureFansListDataTest extends ScreenTest {

    @Test
    public void theFansOfTheLecturerAreListed() throws Exception {
        answer("allstar/api/lecture/getFans", "{\"code\":102,\"dataObject\":{\"list\":[{\"userName\":\"Zhao Min\"}]}}");
        Intent intent = new Intent(app, ActivityLectureFansListData.class).putExtra("lecturerId", "l1");
        ActivityLectureFansListData screen = Robolectric.buildActivity(ActivityLectureFansListData.class, intent).setup().get();

        assertTrue(waitFor(10, () -> shows(screen, "Zhao Min")));
        assertEquals("l1", sent("/lecture/getFans").fields.get("lecrid"));
        // Pages are counted from 1, not 0.
        assertEquals("1", sent("/lecture/getFans").fields.get("nowPage"));
    }
}
