/*
 * Opens the answer screen with a question id, types an answer, presses send and waits for the
 * screen to finish. It then checks that the recorded addBbsAnswer request carried the id under QId
 * and the typed text under cont.
 */
package com.midebex.cjdg.qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Answering a question, opened from the answer list's add button with the question's "qId". */
public class ActivityAddAnserTest extends ScreenTest {

    @Test
    public void sendsTheAnswerAndCloses() throws Exception {
        answer("shopguide/api/bbs/addBbsAnswer", "{\"code\":102,\"dataObject\":5}");
        Intent intent = new Intent(app, ActivityAddAnser.class).putExtra("qId", "q1");
        ActivityAddAnser screen = Robolectric.buildActivity(ActivityAddAnser.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.ed_content)).setText("Roll them tightly");
        screen.findViewById(R.id.send_bt).performClick();

        // Finishing is the signal that the reply was handled, so the request fields are read only
        // after it.
        assertTrue(waitFor(15, screen::isFinishing));
        assertEquals("q1", sent("/bbs/addBbsAnswer").fields.get("QId"));
        assertEquals("Roll them tightly", sent("/bbs/addBbsAnswer").fields.get("cont"));
    }
}
