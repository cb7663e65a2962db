/*
 * Opens the sign list of meeting m5 with one stubbed reply that serves both tabs, then checks that
 * a member shows and that each tab asked for its own first page.
 */
package com.midebex.cjdg.meeting;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The sign list of a meeting (signed in / not signed in), opened from the meeting detail ("meetingId"). */
public class ActivityMeetingPeopleDetailTest extends ScreenTest {

    @Test
    public void bothTabsLoadAndTheSignedPeopleShow() throws Exception {
        // The same reply answers both the signed and the unsigned request, so the member shown may
        // come from either tab.
        answer("shopguide/api/meeting/getCountMemAll", "{\"code\":102,\"dataObject\":{\"count\":\"1\",\"member\":[{\"userName\":"
                + "\"Han Meimei\",\"userId\":\"u3\"}]}}");
        Intent intent = new Intent(app, ActivityMeetingPeopleDetail.class).putExtra("meetingId", "m5");
        ActivityMeetingPeopleDetail screen = Robolectric.buildActivity(ActivityMeetingPeopleDetail.class, intent).setup().get();

        assertTrue(waitFor(15, () -> shows(screen, "Han Meimei")));
        // The values 1 and 2 of the signed field stand for the two tabs' requests, and each one
        // must name meeting m5 and page 1.
        for (String signed : new String[] {"1", "2"}) {
            assertNotNull(sentWhere("/meeting/getCountMemAll", r -> "m5".equals(r.fields.get("meetingId")) && signed.equals(r.fields.get("signed"))
                    && "1".equals(r.fields.get("page"))));
        }
    }
}
