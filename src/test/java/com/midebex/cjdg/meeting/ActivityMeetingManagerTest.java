package com.midebex.cjdg.meeting;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The user's meetings (a home module: "name"); each row tells whether the meeting is on or not started yet. */
public class ActivityMeetingManagerTest extends ScreenTest {

    @Test
    public void aMeetingNotStartedSaysSo() throws Exception {
        answer("shopguide/api/meeting/listUserMeeting", "{\"code\":102,\"dataObject\":{\"rows\":[{\"meetingId\":\"m1\","
                + "\"meetingTitle\":\"Spring launch\",\"meetingSpan\":\"2h\",\"meetingFlag\":\"0\",\"meetingDist\":\"5\"}]}}");
        Intent intent = new Intent(app, ActivityMeetingManager.class).putExtra("name", "Meetings");
        ActivityMeetingManager screen = Robolectric.buildActivity(ActivityMeetingManager.class, intent).setup().get();

        assertTrue(waitFor(15, () -> shows(screen, "Spring launch")));
        assertTrue(shows(screen, "Out meeting"));
    }
}
