/*
 * Fills the create-meeting form, sets the start and end times through the screen's date callback,
 * saves, and then checks that the request carries the typed fields and that the screen closes.
 */
package com.midebex.cjdg.meeting.meetingcreate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/** Creating a meeting, opened from the created-meetings list (ActivityMeetingList's add button). */
public class ActivityCreateMeetingTest extends ScreenTest {

    @Test
    public void savingSendsTheMeetingAndCloses() throws Exception {
        answer("shopguide/api/meeting/addMeeting", "{\"code\":102}");
        ActivityCreateMeeting screen = Robolectric.buildActivity(ActivityCreateMeeting.class).setup().get();
        ((EditText) screen.findViewById(R.id.meeting_name)).setText("Spring launch");
        ((EditText) screen.findViewById(R.id.meeting_address)).setText("Hall 2");
        ((EditText) screen.findViewById(R.id.plan_persons)).setText("12");
        // One hour in milliseconds; the start is set one hour ahead of now and the end two hours
        // ahead.
        long hour = 3600_000L;
        // The field has to be tapped before onSure, because the tap picks which of the two times
        // the next date fills.
        screen.findViewById(R.id.meeting_start_time).performClick();
        // onSure is called directly in place of a real picker choice.
        screen.onSure(new Date(System.currentTimeMillis() + hour));
        screen.findViewById(R.id.meeting_end_time).performClick();
        screen.onSure(new Date(System.currentTimeMillis() + 2 * hour));

        // Saving sends the request, and the screen finishes only after the reply.
        screen.findViewById(R.id.save).performClick();

        assertTrue(waitFor(15, screen::isFinishing));
        StubServer.Request r = sent("/meeting/addMeeting");
        assertEquals("Spring launch", r.fields.get("meetingTitle"));
        assertEquals("Hall 2", r.fields.get("meetingPlace"));
        assertEquals("12", r.fields.get("estimatedNumber"));
        // The chosen time carries the clock's current seconds, yet the value sent must still end
        // in :00.
        assertTrue(r.fields.get("beginDate").endsWith(":00"));
    }
}
