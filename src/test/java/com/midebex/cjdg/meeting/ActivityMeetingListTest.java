/*
 * Opens the created-meetings list with a title extra and a stubbed first page holding one meeting,
 * then checks that the meeting's title and place appear and that the list asked for page 1.
 */
package com.midebex.cjdg.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.meeting.meetingcreate.ActivityMeetingList;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The meetings the user created, opened from a home module of type 52 (ViewUtile.getModleView: "name"). */
public class ActivityMeetingListTest extends ScreenTest {

    @Test
    public void theFirstPageListsTheCreatedMeetings() throws Exception {
        answer("shopguide/api/meeting/listUserCreatedMeeting", "{\"code\":102,\"dataObject\":{\"rows\":[{\"meetingId\":\"m1\","
                + "\"meetingTitle\":\"Spring launch briefing\",\"meetingPlace\":\"Hall B\",\"meetingFlag\":\"1\","
                + "\"estimatedNumber\":\"20\",\"signCount\":\"3\"}]}}");
        Intent intent = new Intent(app, ActivityMeetingList.class).putExtra("name", "Meetings");
        ActivityMeetingList screen = Robolectric.buildActivity(ActivityMeetingList.class, intent).setup().get();

        // The reply is handled asynchronously, so the test polls until the title shows before it
        // checks the other fields.
        assertTrue(waitFor(15, () -> shows(screen, "Spring launch briefing")));
        assertTrue(shows(screen, "Hall B"));
        // The first load asks for page "1", sent as a string field.
        assertEquals("1", sent("/meeting/listUserCreatedMeeting").fields.get("page"));
    }
}
