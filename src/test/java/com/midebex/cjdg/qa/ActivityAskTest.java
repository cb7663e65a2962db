/*
 * Builds the ask intent through Deppon.getAskIntent, checks that it targets ActivityAsk, and
 * submits a typed question. Once the screen finishes, the recorded addBbsQuestion request must
 * carry the text under context and goldSet 0.
 */
package com.midebex.cjdg.qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.util.customized.Deppon;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/** Asking a question, opened from a home module of type 28 (ViewUtile: Deppon.getAskIntent). */
public class ActivityAskTest extends ScreenTest {

    @Test
    public void sendsTheQuestion() throws Exception {
        answer("shopguide/api/bbs/addBbsQuestion", "{\"code\":102}");
        // An empty from extra is added on top of what getAskIntent provides.
        Intent intent = Deppon.getAskIntent(app).putExtra("from", "");
        assertEquals(ActivityAsk.class.getName(), intent.getComponent().getClassName());
        ActivityAsk screen = Robolectric.buildActivity(ActivityAsk.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.ed_content)).setText("How to fold jeans?");
        screen.findViewById(R.id.tv_submit).performClick();

        assertTrue(waitFor(15, screen::isFinishing));
        StubServer.Request r = sent("/addBbsQuestion");
        assertEquals("How to fold jeans?", r.fields.get("context"));
        // Nothing besides the text is filled in, and goldSet is expected to be sent as 0.
        assertEquals("0", r.fields.get("goldSet"));
    }
}
