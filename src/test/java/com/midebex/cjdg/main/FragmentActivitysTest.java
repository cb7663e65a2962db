/*
 * Hosts FragmentActivitys in a bare FragmentActivity and answers one preview event, then taps the
 * event's clock button and confirms the dialog. It checks which request went out and how the row's
 * text changed. openAndTapClock grants calendar permissions and queues the three answers before
 * the fragment is added, so they are in place when the tab loads. The clock flag picks the branch:
 * false books the event and true unbooks it, and the shown partNum moves by one in each direction.
 */
package com.midebex.cjdg.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The activities tab's preview carousel: setting a reminder books the event, removing it unbooks it. */
public class FragmentActivitysTest extends ScreenTest {
    /**
     * Set in openAndTapClock. The After method checks it for null in case a test failed before the
     * tab was built.
     */
    private FragmentActivitys tab;

    /** Leaving the tab stops its preview clock, whose timer thread would otherwise tick into later tests. */
    @After
    public void leaveTheTab() {
        // Since the field outlives a test, clearing the hint here is what stops the clock the
        // Javadoc names before the next test.
        if (tab != null) tab.setUserVisibleHint(false);
    }

    /** Hosts the tab (shown, as its pager shows it) with one preview answered by the stand-in, then taps its clock. */
    private FragmentActivity openAndTapClock(boolean clock, String partNum) throws Exception {
        // Grants read and write calendar permissions to the app before the tab runs.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // pubTime is one hour after now, in milliseconds as a string, so the event always lies
        // ahead. clock and partNum are spliced in raw, for example false and "3".
        answer("shopguide/api/activity/findByPreview", "{\"code\":102,\"dataObject\":[{\"actId\":\"a5\",\"actTitle\":\"Spring launch\","
                + "\"intro\":\"New season\",\"clock\":" + clock + ",\"partNum\":\"" + partNum + "\",\"pubTime\":\""
                + (System.currentTimeMillis() + 3600000L) + "\"}]}");
        answer("shopguide/api/activity/booking", "{\"code\":102}");
        answer("shopguide/api/activity/unbooking", "{\"code\":102}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        tab = new FragmentActivitys();
        // The hint is set before the fragment is added, as a pager showing the tab would.
        tab.setUserVisibleHint(true);
        // commitNow adds the fragment synchronously, so its views exist before the wait.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        assertTrue(waitFor(15, () -> shows(host, "New season")));
        RecyclerView previews = host.findViewById(R.id.preview_viewpager);
        previews.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_clock).performClick();
        // bt_s_ok confirms the dialog that the clock button opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_s_ok).performClick();
        return host;
    }

    @Test
    public void settingTheReminderBooksTheEvent() throws Exception {
        FragmentActivity host = openAndTapClock(false, "3");

        assertTrue(waitFor(15, () -> sent("/activity/booking") != null));
        StubServer.Request r = sent("/activity/booking");
        assertEquals("a5", r.fields.get("actId"));
        assertEquals("tok-1", r.authorization);
        // Booking raises the count from 3 to 4, and the button now offers to cancel; the count
        // text joins Have, the number and People take with no spaces.
        assertTrue(waitFor(5, () -> shows(host, "Cancel clock") && shows(host, "Have4People take")));
    }

    @Test
    public void removingTheReminderUnbooksTheEvent() throws Exception {
        FragmentActivity host = openAndTapClock(true, "4");

        assertTrue(waitFor(15, () -> sent("/activity/unbooking") != null));
        assertEquals("a5", sent("/activity/unbooking").fields.get("actId"));
        // Unbooking lowers the count from 4 to 3, and the button offers to set the clock again.
        assertTrue(waitFor(5, () -> shows(host, "Set clock") && shows(host, "Have3People take")));
    }
}
