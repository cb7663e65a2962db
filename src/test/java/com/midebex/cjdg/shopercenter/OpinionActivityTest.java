/*
 * Drives the opinion screen under Robolectric against canned server replies and checks what
 * reaches the addGameTaskFeedback endpoint. Each test types into the feedback field, taps the add
 * button, and then taps the title's send button. The add tap must come first: sending with nothing
 * added only shows a toast and posts nothing. A send that the server rejects can be repeated, and
 * the repeat still posts the opinion as a single copy.
 */
package com.midebex.cjdg.shopercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** System suggestions: the typed opinion is added to the list and sent as text (type "1"). */
public class OpinionActivityTest extends ScreenTest {

    @Test
    public void sendsTheTypedOpinion() throws Exception {
        // Register the reply before the screen is built, so the send triggered later finds an
        // answer waiting; code 102 is the reply under which the screen finishes.
        answer("shopguide/api/newTask/addGameTaskFeedback", "{\"code\":102}");
        OpinionActivity screen = Robolectric.buildActivity(OpinionActivity.class).setup().get();

        ((EditText) screen.findViewById(R.id.feedback_ed)).setText("More sizes please ");
        // The add tap moves the typed text into the screen's list. Only an opinion added this way
        // is sent by the title button below.
        screen.findViewById(R.id.feedback_send).performClick();
        screen.findViewById(R.id.title_other).performClick();

        // Finishing is the visible sign of a successful send, so the test waits for it before
        // reading the recorded request.
        assertTrue(waitFor(15, screen::isFinishing));
        StubServer.Request r = sent("/newTask/addGameTaskFeedback");
        // The typed text ends with a space but the posted text has none, so the screen trims the
        // opinion before sending it.
        assertEquals("More sizes please", r.fields.get("text"));
        assertEquals("1", r.fields.get("type"));
    }

    @Test
    public void sendsNothingBeforeAnOpinionIsAdded() throws Exception {
        OpinionActivity screen = Robolectric.buildActivity(OpinionActivity.class).setup().get();

        screen.findViewById(R.id.title_other).performClick();

        // With nothing added, the send tap ends in this toast text and never reaches the network.
        assertEquals("请先反馈信息", ShadowToast.getTextOfLatestToast());
        assertNull(sent("/newTask/addGameTaskFeedback"));
    }

    @Test
    public void sendingAgainAfterAFailedSendSendsTheOpinionOnce() throws Exception {
        // The first reply carries code 500, so the first send fails and the screen stays open.
        answer("shopguide/api/newTask/addGameTaskFeedback", "{\"code\":500}");
        OpinionActivity screen = Robolectric.buildActivity(OpinionActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.feedback_ed)).setText("More sizes please");
        screen.findViewById(R.id.feedback_send).performClick();
        screen.findViewById(R.id.title_other).performClick();
        // The failure shows up only as this toast. The test waits for it so the retry starts after
        // the failed request has completed.
        assertTrue(waitFor(15, () -> "提交失败".equals(ShadowToast.getTextOfLatestToast())));

        // The reply is swapped to the success code before the second tap. The opinion is not added
        // again; it stays in the screen's list from the first attempt.
        answer("shopguide/api/newTask/addGameTaskFeedback", "{\"code\":102}");
        screen.findViewById(R.id.title_other).performClick();

        assertTrue(waitFor(15, screen::isFinishing));
        // After a failure and a retry, the posted text still equals one copy of the opinion, with
        // no duplicate entry.
        assertEquals("More sizes please", sent("/newTask/addGameTaskFeedback").fields.get("text"));
    }
}
