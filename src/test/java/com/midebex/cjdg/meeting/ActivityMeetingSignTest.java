/*
 * Opens the sign-in screen of meeting m5 and hands it a decoded QR result directly, without the
 * camera, then checks that the screen closes and that the sign-in request carries the meeting and
 * the scanned code.
 */
package com.midebex.cjdg.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/** Signing in to a meeting by scanning its code, opened from the meeting detail ("meetingId", "meetingCode"). */
public class ActivityMeetingSignTest extends ScreenTest {

    @Test
    public void theScannedCodeOfThisMeetingSignsInAndCloses() throws Exception {
        answer("shopguide/api/meeting/signin", "{\"code\":102,\"dataObject\":{\"infoCode\":\"1\",\"info\":\"Signed in\"}}");
        Intent intent = new Intent(app, ActivityMeetingSign.class).putExtra("meetingId", "m5").putExtra("meetingCode", "ABC");
        ActivityMeetingSign screen = Robolectric.buildActivity(ActivityMeetingSign.class, intent).setup().get();

        // From the scanned text MEETING-ABC_42 the screen sends ABC_42, the part after the prefix,
        // and not the intent's meetingCode ABC.
        screen.handleDecode(new Result("MEETING-ABC_42", null, null, BarcodeFormat.QR_CODE));

        // The screen finishes only once the sign-in reply has been handled, so the test polls for
        // it.
        assertTrue(waitFor(15, screen::isFinishing));
        StubServer.Request r = sent("/meeting/signin");
        assertEquals("m5", r.fields.get("meetingId"));
        assertEquals("ABC_42", r.fields.get("meetingCode"));
    }
}
