/*
 * Robolectric tests of the activities tab, reached by tapping main_re4. They cover the activity
 * list request and its rows, and the preview list, whose rows hold two previews each and whose
 * clock buttons open a reminder dialog. The preview tests stub findByPreview with publish times
 * one hour (3 600 000 ms) before or after the current clock and run on PHONE_SCREEN. Calendar read
 * and write permissions are granted first in the two tests that tap a clock.
 */
package com.midebex.cjdg.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's activities tab: the activity list, and the previews two to a page. */
public class FragmentNewV6ActiveTest extends ScreenTest {

    @Test
    public void theActivitiesTabListsTheActivities() throws Exception {
        answer("shopguide/api/activity/getActivityList", "{\"code\":102,\"dataObject\":[{\"actId\":\"40\",\"actTitle\":\"Summer sale week\","
                + "\"intro\":\"All stores\",\"actType\":0,\"pubTime\":1765843200000,\"endTime\":4102444800000}]}");
        MainActivity main = MainActivityTest.openMain();

        main.findViewById(R.id.main_re4).performClick();

        assertTrue(waitFor(15, () -> shows(main, "Summer sale week")));
        // The list is asked for from its first page.
        assertEquals("1", sent("/activity/getActivityList").fields.get("page"));
    }

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void aTapOnTheSecondPreviewsClockAsksToSetItsReminder() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // Both previews share this time one hour ahead of now, so the dialog offers the
        // before-five-minutes choice.
        String pubTime = String.valueOf(System.currentTimeMillis() + 3600000L);
        // With two previews in one row, the second preview's clock is clock_t2 inside child 0, not
        // a second child.
        answer("shopguide/api/activity/findByPreview", "{\"code\":102,\"dataObject\":["
                + "{\"actId\":\"a1\",\"actTitle\":\"Spring launch\",\"actType\":0,\"partNum\":\"3\",\"pubTime\":\"" + pubTime + "\"},"
                + "{\"actId\":\"a2\",\"actTitle\":\"Autumn launch\",\"actType\":0,\"partNum\":\"4\",\"pubTime\":\"" + pubTime + "\"}]}");
        MainActivity main = MainActivityTest.openMain();
        tap(main, main.findViewById(R.id.main_re4));
        RecyclerView previews = main.findViewById(R.id.preview_list_view);
        // The test waits for the second title, so that both halves of the row are bound before the
        // tap.
        assertTrue(waitFor(15, () -> shows(previews, "Autumn launch")));

        tap(main, previews.getChildAt(0).findViewById(R.id.clock_t2));

        // The newest dialog must exist and show the text of tv_text_before_5_min_clock.
        assertTrue(ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.tv_text_before_5_min_clock)));
    }

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void aReminderSetOnALonePreviewShowsOnItsClock() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        String pubTime = String.valueOf(System.currentTimeMillis() + 3600000L);
        // A lone preview fills only the first half of row 0, whose clock is clock_t.
        answer("shopguide/api/activity/findByPreview", "{\"code\":102,\"dataObject\":["
                + "{\"actId\":\"a1\",\"actTitle\":\"Spring launch\",\"actType\":0,\"partNum\":\"3\",\"pubTime\":\"" + pubTime + "\"}]}");
        MainActivity main = MainActivityTest.openMain();
        tap(main, main.findViewById(R.id.main_re4));
        RecyclerView previews = main.findViewById(R.id.preview_list_view);
        assertTrue(waitFor(15, () -> shows(previews, "Spring launch")));

        tap(main, previews.getChildAt(0).findViewById(R.id.clock_t));
        // bt_s_ok in the dialog confirms the reminder.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_s_ok).performClick();

        // Once set, the clock's text must change to the dlg_cancel string.
        assertTrue(waitFor(5, () -> shows(previews.getChildAt(0).findViewById(R.id.clock_t), app.getString(R.string.dlg_cancel))));
    }

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void aPreviewWhosePublishTimeHasPassedStillShows() throws Exception {
        // One hour in the past, and no calendar permission is granted; the preview must still be
        // drawn.
        String pubTime = String.valueOf(System.currentTimeMillis() - 3600000L);
        answer("shopguide/api/activity/findByPreview", "{\"code\":102,\"dataObject\":["
                + "{\"actId\":\"a1\",\"actTitle\":\"Spring launch\",\"actType\":0,\"partNum\":\"3\",\"pubTime\":\"" + pubTime + "\"}]}");
        MainActivity main = MainActivityTest.openMain();
        tap(main, main.findViewById(R.id.main_re4));
        RecyclerView previews = main.findViewById(R.id.preview_list_view);

        assertTrue(waitFor(15, () -> shows(previews, "Spring launch")));
    }
}
